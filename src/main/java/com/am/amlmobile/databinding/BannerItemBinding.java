/*
 * Binds a DinePartnerItemViewModel and a click listener onto a banner card. The layout has a root
 * frame sized from the model's width and height in dp, a card that takes the click, an image
 * loaded from a URL, title, subtitle and tag texts, and a location icon. Each of the model's seven
 * observable fields is registered under a local id from 0 to 6, and a change to one reaches
 * onFieldChange and sets one bit of dirtyFlags. Setting the listener, setting the model and
 * invalidateAll each set a further bit. Setters and change callbacks only mark bits and request a
 * rebind; executeBindings later takes and clears the bits under the object's lock and updates only
 * the views whose bits are set.
 */
package com.am.amlmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.amlmobile.dine.viewmodel.DinePartnerItemViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

/**
 * Adds the remaining bound views and the dirty-bit bookkeeping to the base binding, which holds
 * bannerImageView, textView2, mOnClickListener and mViewModel.
 */
public class BannerItemBinding extends ItemPartnerDineBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds every bound view by its tag
     * index alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * These are views the base binding does not expose, kept by the index mapBindings gave them: 5
     * is the location icon, 6 the subtitle, 0 the root frame, 1 the clickable card and 3 the tag
     * title.
     */
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final TextView mboundView3;

    /**
     * Bits 0x1 to 0x40 stand for the seven observable fields in local-id order, 0x80 for the
     * listener, 0x100 for the view model and 0x200 for a full rebind. It starts with every bit
     * set, so the binding counts as pending until the constructor's invalidateAll narrows it to
     * 0x200.
     */
    private long dirtyFlags = -1L;

    /**
     * Collects the seven tagged views into an array indexed 0 to 6 and hands it to the private
     * constructor.
     */
    public BannerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observables this binding can register, matching local ids 0 to 6;
        // the base class receives the image at index 2 and the title text at index 4.
        super(bindingComponent, root, 7
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        // Clears the tags mapBindings used to find each view; setRootTag then ties the root to
        // this binding, and invalidateAll schedules the first full bind.
        this.bannerImageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks 0x1 for the tag title. Only fieldId 0 counts as a change; any other id returns false,
     * so no rebind follows.
     */
    private boolean onChangeViewModelTagTitle(ObservableField<String> ViewModelTagTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2, so the next bind only re-reads the height and resizes the root frame.
     */
    private boolean onChangeViewModelItemHeightDp(ObservableInt ViewModelItemHeightDp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4, so only the banner image is reloaded.
     */
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x8, so only the root frame's width is reset.
     */
    private boolean onChangeViewModelItemWidthDp(ObservableInt ViewModelItemWidthDp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10, so only the title text is rewritten.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20, so only the location icon's visibility is recomputed.
     */
    private boolean onChangeViewModelShowLocationIcon(ObservableBoolean ViewModelShowLocationIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40, so only the subtitle text is rewritten.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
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
        // Routes a change by the local id that executeBindings passed to updateRegistration. For
        // example, a new title arrives as id 4, sets 0x10, and in executeBindings passes the 0x37f
        // and 0x310 masks, so textView2 alone is updated.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTagTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelItemHeightDp((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelItemWidthDp((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelShowLocationIcon((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The check and the read share the lock with every writer, so a bit set during a bind is
        // not missed.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x200 instead of adding it. Every mask in executeBindings
            // includes 0x200, so this bit alone reruns every read and every view update.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Stores the listener, marks 0x80 and notifies property id 20, the same id setVariable
        // maps to this setter. The card's listener changes only on the next executeBindings.
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DinePartnerItemViewModel ViewModel) {
        // 0x100 is part of every model mask, so a new model, or null, re-reads all seven fields
        // and moves each registration to the new model's observables.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 20 or 28 returns false and leaves both variables as they were.
        boolean variableSet = true;
        if (20 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((DinePartnerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the bits and clears them under the lock, so a change marked while the views
        // are being updated stays set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        DinePartnerItemViewModel ViewModel = mViewModel;
        BannerClickHandler onClickListenerHandler;
        // The wrapper is built only when the listener or full-bind bit is set and a listener
        // exists. One BannerClickHandler is reused with its delegate swapped, so repeated binds do
        // not allocate. With no listener the card's click listener is set to null.
        if ((dirtyFlags & 0x280L) != 0 && onClickListener != null) {
            BannerClickHandler handler = this.clickHandler;
            if (handler == null) {
                handler = new BannerClickHandler();
                this.clickHandler = handler;
            }
            onClickListenerHandler = handler.wrap(onClickListener);
        } else {
            onClickListenerHandler = null;
        }
        // These defaults are used when the model or a field is null. A value left unset because
        // its block was skipped is never applied, since each view update below uses the same mask
        // as its read.
        java.lang.String androidDatabindingViewModelTagTitle = null;
        int androidDatabindingViewModelTagTitleVisibility = 0;
        int androidDatabindingViewModelItemHeightDp = 0;
        java.lang.String androidDatabindingViewModelImageUrl = null;
        int androidDatabindingViewModelItemWidthDp = 0;
        java.lang.String androidDatabindingViewModelTitle = null;
        int androidDatabindingViewModelShowLocationIconViewVISIBLEViewGONE = 0;
        java.lang.String androidDatabindingViewModelSubtitle = null;

        // 0x37f covers the seven field bits plus the model and full-bind bits, so a listener-only
        // change (0x80) skips all model reads.
        if ((dirtyFlags & 0x37fL) != 0) {
            // The tag title is hidden when it is null or empty. For example, "" gives GONE, while
            // "New" gives VISIBLE with that text. A null model yields a null field, and
            // updateRegistration with null drops the earlier listener at id 0.
            if ((dirtyFlags & 0x301L) != 0) {
                // read ViewModel.tagTitle
                ObservableField<String> ViewModelTagTitle = (ViewModel != null) ? ViewModel.getTagTitle() : null;
                updateRegistration(0, ViewModelTagTitle);
                if (ViewModelTagTitle != null) {
                    androidDatabindingViewModelTagTitle = ViewModelTagTitle.get();
                }

                // read android.text.TextUtils.isEmpty(ViewModel.tagTitle)
                boolean androidDatabindingViewModelEmptyTagTitle = TextUtils.isEmpty(androidDatabindingViewModelTagTitle);
                if ((dirtyFlags & 0x301L) != 0) {
                    if (androidDatabindingViewModelEmptyTagTitle) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read android.text.TextUtils.isEmpty(ViewModel.tagTitle) ? View.GONE : View.VISIBLE
                androidDatabindingViewModelTagTitleVisibility = ((androidDatabindingViewModelEmptyTagTitle) ? (View.GONE) : (View.VISIBLE));
            }
            // Height and width are read under separate bits, so a change to one resizes only that
            // dimension of the root frame; with no model, 0 is passed.
            if ((dirtyFlags & 0x302L) != 0) {
                // read ViewModel.itemHeightDp
                ObservableInt ViewModelItemHeightDp = (ViewModel != null) ? ViewModel.getItemHeightDp() : null;
                updateRegistration(1, ViewModelItemHeightDp);
                if (ViewModelItemHeightDp != null) {
                    androidDatabindingViewModelItemHeightDp = ViewModelItemHeightDp.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read ViewModel.imageUrl
                ObservableField<String> ViewModelImageUrl = (ViewModel != null) ? ViewModel.getImageUrl() : null;
                updateRegistration(2, ViewModelImageUrl);
                if (ViewModelImageUrl != null) {
                    androidDatabindingViewModelImageUrl = ViewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read ViewModel.itemWidthDp
                ObservableInt ViewModelItemWidthDp = (ViewModel != null) ? ViewModel.getItemWidthDp() : null;
                updateRegistration(3, ViewModelItemWidthDp);
                if (ViewModelItemWidthDp != null) {
                    androidDatabindingViewModelItemWidthDp = ViewModelItemWidthDp.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read ViewModel.title
                ObservableField<String> ViewModelTitle = (ViewModel != null) ? ViewModel.getTitle() : null;
                updateRegistration(4, ViewModelTitle);
                if (ViewModelTitle != null) {
                    androidDatabindingViewModelTitle = ViewModelTitle.get();
                }
            }
            // A null model or field leaves the flag false, so the icon is GONE; true gives
            // VISIBLE.
            if ((dirtyFlags & 0x320L) != 0) {
                // read ViewModel.showLocationIcon
                ObservableBoolean ViewModelShowLocationIcon = (ViewModel != null) ? ViewModel.isShowLocationIcon() : null;
                updateRegistration(5, ViewModelShowLocationIcon);
                boolean androidDatabindingViewModelShowLocationIcon = false;
                if (ViewModelShowLocationIcon != null) {
                    androidDatabindingViewModelShowLocationIcon = ViewModelShowLocationIcon.get();
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (androidDatabindingViewModelShowLocationIcon) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read ViewModel.showLocationIcon ? View.VISIBLE : View.GONE
                androidDatabindingViewModelShowLocationIconViewVISIBLEViewGONE = ((androidDatabindingViewModelShowLocationIcon) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read ViewModel.subtitle
                ObservableField<String> ViewModelSubtitle = (ViewModel != null) ? ViewModel.getSubtitle() : null;
                updateRegistration(6, ViewModelSubtitle);
                if (ViewModelSubtitle != null) {
                    androidDatabindingViewModelSubtitle = ViewModelSubtitle.get();
                }
            }
        }
        // The image goes into the base binding's bannerImageView with center-crop scaling; a null
        // URL is passed through as null.
        if ((dirtyFlags & 0x304L) != 0) {
            ViewLayoutUtils.setImageUrl(this.bannerImageView, androidDatabindingViewModelImageUrl, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewLayoutUtils.setWidth(this.mboundView0, androidDatabindingViewModelItemWidthDp);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ViewLayoutUtils.setHeight(this.mboundView0, androidDatabindingViewModelItemHeightDp);
        }
        // Runs for a listener change or a full bind, applying the wrapper or null chosen at the
        // top of this method.
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView1.setOnClickListener(onClickListenerHandler);
        }
        // Text and visibility are applied together under 0x301, so an emptied tag title both
        // clears the text and hides the view.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, androidDatabindingViewModelTagTitle);
            this.mboundView3.setVisibility(androidDatabindingViewModelTagTitleVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mboundView5.setVisibility(androidDatabindingViewModelShowLocationIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, androidDatabindingViewModelSubtitle);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, androidDatabindingViewModelTitle);
        }
    }

    /**
     * Created on the first bind that has a listener and kept for the life of this binding.
     */
    @Nullable
    private BannerClickHandler clickHandler;

    // Forwards clicks to the bound listener
    public static class BannerClickHandler implements View.OnClickListener {
        @Nullable
        private View.OnClickListener delegate;

        /**
         * Stores the listener and returns this handler, or returns null when the listener is null
         * so the view gets no click listener at all.
         */
        public com.am.amlmobile.databinding.BannerItemBinding.BannerClickHandler wrap(View.OnClickListener value) {
            this.delegate = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever listener the last wrap stored, so a listener replaced by a later
            // bind takes effect on the same handler instance.
            this.delegate.onClick(arg0);
        }
    }

}
