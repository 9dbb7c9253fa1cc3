/*
 * Binds an OfferItemViewModel and a click listener onto an offer card. The card shows an offer
 * image, a type tag whose text, background and text colour come from the model, an earn icon with
 * its own logo resource and visibility, an earn-criteria text and a title. Seven observable fields
 * are registered under local ids from 0 to 6, and each change sets one bit of dirtyFlags. The
 * listener, the model and invalidateAll set 0x80, 0x100 and 0x200. executeBindings takes and
 * clears the bits under the lock and then updates only the views those bits touch. The ids for the
 * listener and the model variables come from com.am.BR.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.R;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.offerlisting.viewmodels.OfferItemViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

/**
 * Holds the card root and the type tag text itself; the base class holds the two images, the two
 * AmIconTextViews, the linear layout and the plain view.
 */
public class ItemLandingOfferSectionBindingImpl extends ItemLandingOfferSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two views found by resource id go to indices 6 and 7. That is why mapBindings asks
        // for 8 slots while only 7 observables are tracked.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
    }

    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Bits 0x1 to 0x40 stand for the seven fields in local-id order, 0x80 for the listener, 0x100
     * for the model and 0x200 for a full rebind. The constructor's invalidateAll narrows the
     * all-set start value to 0x200.
     */
    private long dirtyFlags = -1L;

    public ItemLandingOfferSectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemLandingOfferSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets the views at indices 4, 1, 7, 5, 3 and 6 in its own parameter order;
        // index 0 is the card and index 2 the type tag text.
        super(bindingComponent, root, 7
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[7]
                , (AmIconTextView) bindings[5]
                , (AmIconTextView) bindings[3]
                , (View) bindings[6]
        );
        // Clears the tags of the views found by tag index; the two views at 6 and 7, found by id,
        // are left as they are.
        this.ivEarn.setTag(null);
        this.ivOffer.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvOffer.setTag(null);
        this.tvOfferTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks 0x1 for the tag background. Only fieldId 0 counts as a change; other ids return false
     * and request no rebind.
     */
    private boolean onChangeViewModelTypeTagBg(ObservableInt ViewModelTypeTagBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2, so only the tag's text colour is reapplied.
     */
    private boolean onChangeViewModelTypeTagNameColor(ObservableInt ViewModelTypeTagNameColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, so only the earn icon's image resource is reset.
     */
    private boolean onChangeViewModelTypeLogo(ObservableInt ViewModelTypeLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, so only the offer image is reloaded.
     */
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10, which updates both the earn icon's visibility and the criteria text.
     */
    private boolean onChangeViewModelEarnCriteria(ObservableField<String> ViewModelEarnCriteria, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20, so only the title is rewritten.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40, so only the tag text is rewritten.
     */
    private boolean onChangeViewModelTypeTagName(ObservableField<String> ViewModelTypeTagName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id passed to updateRegistration. For example, a new tag
        // colour arrives as id 1, sets 0x2, and leads only to setTextColor on the tag view.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTypeTagBg((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelTypeTagNameColor((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelTypeLogo((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelEarnCriteria((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelTypeTagName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x200; every mask below includes it, so each read and each view
        // update runs.
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // The card's listener is replaced only on the next executeBindings, not here.
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.am.BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OfferItemViewModel ViewModel) {
        // 0x100 is in every model mask, so a new or null model re-reads all seven fields and moves
        // each registration.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and sets nothing.
        if (com.am.BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (com.am.BR.viewModel == variableId) {
            setViewModel((OfferItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so changes marked during this pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        OfferItemViewModel ViewModel = mViewModel;
        OfferClickHandler onClickListenerHandler;
        // Reuses one OfferClickHandler with its delegate swapped. When there is no listener, null
        // is applied and the card loses its click listener.
        if ((dirtyFlags & 0x280L) != 0 && onClickListener != null) {
            OfferClickHandler handler = this.clickHandler;
            if (handler == null) {
                handler = new OfferClickHandler();
                this.clickHandler = handler;
            }
            onClickListenerHandler = handler.wrap(onClickListener);
        } else {
            onClickListenerHandler = null;
        }
        // Ints default to 0 and strings to null when the model or a field is null. A default is
        // applied only if its own block ran, because each read and its view update share a mask.
        int typeTagBgValue = 0;
        int typeTagNameColorValue = 0;
        int typeLogoValue = 0;
        String imageUrlValue = null;
        String earnCriteriaValue = null;
        int earnCriteriaVisibility = 0;
        String titleValue = null;
        String typeTagNameValue = null;

        // 0x37f covers the seven field bits plus the model and full-bind bits, so a listener-only
        // change skips all model reads.
        if ((dirtyFlags & 0x37fL) != 0) {
            // The background, text colour and logo are plain ints; a missing field gives 0.
            if ((dirtyFlags & 0x301L) != 0) {
                // read ViewModel.typeTagBg
                ObservableInt typeTagBg = (ViewModel != null) ? ViewModel.getTypeTagBg() : null;
                updateRegistration(0, typeTagBg);
                if (typeTagBg != null) {
                    typeTagBgValue = typeTagBg.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read ViewModel.typeTagNameColor
                ObservableInt typeTagNameColor = (ViewModel != null) ? ViewModel.getTypeTagNameColor() : null;
                updateRegistration(1, typeTagNameColor);
                if (typeTagNameColor != null) {
                    typeTagNameColorValue = typeTagNameColor.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read ViewModel.typeLogo
                ObservableInt typeLogo = (ViewModel != null) ? ViewModel.getTypeLogo() : null;
                updateRegistration(2, typeLogo);
                if (typeLogo != null) {
                    typeLogoValue = typeLogo.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read ViewModel.imageUrl
                ObservableField<String> imageUrl = (ViewModel != null) ? ViewModel.getImageUrl() : null;
                updateRegistration(3, imageUrl);
                if (imageUrl != null) {
                    imageUrlValue = imageUrl.get();
                }
            }
            // Only a null criteria hides the earn icon. For example, "" is not null and keeps it
            // VISIBLE, while a null model gives null and GONE.
            if ((dirtyFlags & 0x310L) != 0) {
                // read ViewModel.earnCriteria
                ObservableField<String> earnCriteria = (ViewModel != null) ? ViewModel.getEarnCriteria() : null;
                updateRegistration(4, earnCriteria);
                if (earnCriteria != null) {
                    earnCriteriaValue = earnCriteria.get();
                }
                boolean earnCriteriaMissing = earnCriteriaValue == null;
                if ((dirtyFlags & 0x310L) != 0) {
                    if (earnCriteriaMissing) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // the earn icon is hidden when there is no earn criteria
                earnCriteriaVisibility = earnCriteriaMissing ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read ViewModel.title
                ObservableField<String> title = (ViewModel != null) ? ViewModel.getTitle() : null;
                updateRegistration(5, title);
                if (title != null) {
                    titleValue = title.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read ViewModel.typeTagName
                ObservableField<String> typeTagName = (ViewModel != null) ? ViewModel.getTypeTagName() : null;
                updateRegistration(6, typeTagName);
                if (typeTagName != null) {
                    typeTagNameValue = typeTagName.get();
                }
            }
        }
        // The logo (0x4) and the visibility (0x10) have separate bits, so a logo change leaves
        // visibility alone.
        if ((dirtyFlags & 0x304L) != 0) {
            ViewLayoutUtils.setImageViewResource(this.ivEarn, typeLogoValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.ivEarn.setVisibility(earnCriteriaVisibility);
            // The criteria text goes through AmIconTextView.setAmIconText with 0 as its third
            // argument, the same call the title uses.
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.tvOffer, earnCriteriaValue, ((int) (0)));
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The offer image is loaded with center-crop scaling; a null URL is passed through as
            // null.
            ViewLayoutUtils.setImageUrl(this.ivOffer, imageUrlValue, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView0.setOnClickListener(onClickListenerHandler);
        }
        // The tag view is updated in three independent steps. For example, a colour-only change
        // (0x2) calls only setTextColor, leaving the background and text untouched.
        if ((dirtyFlags & 0x301L) != 0) {
            ViewLayoutUtils.setBackground(this.mboundView2, typeTagBgValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, typeTagNameValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The int goes straight to setTextColor, so a missing field gives colour 0.
            this.mboundView2.setTextColor(typeTagNameColorValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.tvOfferTitle, titleValue, ((int) (0)));
        }
    }

    /**
     * Created on the first bind that has a listener and kept for the life of this binding.
     */
    @Nullable
    private OfferClickHandler clickHandler;

    // Forwards clicks to the bound listener
    public static class OfferClickHandler implements View.OnClickListener {
        @Nullable
        private View.OnClickListener delegate;

        /**
         * Returns null for a null listener so the card ends up with no listener, and otherwise
         * returns this same instance.
         */
        public com.am.amlmobile.databinding.ItemLandingOfferSectionBindingImpl.OfferClickHandler wrap(View.OnClickListener value) {
            this.delegate = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener stored by the latest wrap.
            this.delegate.onClick(arg0);
        }
    }

}
