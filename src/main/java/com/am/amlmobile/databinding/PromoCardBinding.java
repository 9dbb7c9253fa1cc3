/*
 * Binds a card layout to a LandingSmarterViewModel and a card click listener; the card holds an
 * image, a call-to-action button and label, and a description. Setters and three observable-field
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, reads only the fields whose bits are set, and updates the matching views. The
 * call-to-action title controls both the label text and whether the button is shown. The card's
 * click listener goes through a cached delegate.
 */
package com.am.amlmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.travel.redeem.LandingSmarterViewModel;

/**
 * mViewModel and mOnClickListener are inherited fields, since this class does not declare them.
 */
public class PromoCardBinding extends LandingSmarterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final AmIconTextView mboundView4;
    // cached listener delegate
    private CardClickDelegate mOnCardClickV;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PromoCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, the image at 1, the button at 2, the label at 3 and the
        // description at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PromoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable-field slots: imageUrl at 0, callToActionTitle at 1 and description at 2;
        // bindings[2] goes to the parent and is read back as btnCallToAction.
        super(bindingComponent, root, 3
            , (CardView) bindings[2]
            );
        this.btnCallToAction.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AmIconTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 falls in every mask in executeBindings (0x28, 0x31, 0x32, 0x34), so the
                // first pass sets every view and the listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for id 20 or 28 throws
        // ClassCastException.
        if (20 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((LandingSmarterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x8 reaches only mask 0x28, which updates the card's click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LandingSmarterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 matches 0x31, 0x32 and 0x34, so a new view model re-reads and re-registers
            // all three fields but leaves the listener alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 is the image URL, 1 the call-to-action
        // title and 2 the description; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCallToActionTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<String> ViewModelImageUrl, int fieldId) {
        // Only field id 0 marks the field dirty and returns true. For example, setting imageUrl
        // sets 0x1, and only mask 0x31 contains it, so just the image reloads.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallToActionTitle(androidx.databinding.ObservableField<String> ViewModelCallToActionTitle, int fieldId) {
        // Bit 0x2 reaches mask 0x32, so both the button's visibility and the label text are
        // recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<String> ViewModelDescription, int fieldId) {
        // Bit 0x4 reaches mask 0x34, which updates only the description view.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock: changes made during binding set new bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClickListener = (android.view.View.OnClickListener) mOnClickListener;
        LandingSmarterViewModel ViewModel = mViewModel;
        CardClickDelegate mOnCardClickVDelegate = null;

        if ((dirtyFlags & 0x28L) != 0) {
            // read mOnClickListener
            if (OnClickListener != null) {
                // read mOnClickListener != null
                CardClickDelegate mOnCardClickVmDelegate_ = mOnCardClickV;
                // The delegate is created once and reused; a null listener leaves the local
                // delegate null, so the card's click handler is cleared.
                if (mOnCardClickVmDelegate_ == null) {
                    // no cached delegate yet
                    mOnCardClickVmDelegate_ = new CardClickDelegate();
                    mOnCardClickV = mOnCardClickVmDelegate_;
                }
                // write listener delegate when mOnClickListener != null
                mOnCardClickVDelegate = mOnCardClickVmDelegate_.setDelegate(OnClickListener);
            }
        }
        java.lang.String viewmodelImageUrlGet1 = null;
        java.lang.String viewmodelCallToActionTitleGet0 = null;
        java.lang.String viewmodelDescriptionGet0 = null;
        // Starts at 0, which equals View.VISIBLE; it is applied only when the title branch has run
        // and overwritten it.
        int viewmodelCallToActionTitleGetEmptyBoo1 = 0;
        // 0x37 gathers the three field bits, the view model bit and the full-invalidate bit, so
        // listener-only changes skip the view model.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelImageUrl = null;
                if (ViewModel != null) {
                    // read viewmodel.imageUrl
                    viewmodelImageUrl = ViewModel.getImageUrl();
                }
                // Moves slot 0 to the current field; with a null view model, null is registered
                // and the image URL stays null.
                updateRegistration(0, viewmodelImageUrl);
                if (viewmodelImageUrl != null) {
                    viewmodelImageUrlGet1 = viewmodelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelCallToActionTitle = null;
                if (ViewModel != null) {
                    // read viewmodel.callToActionTitle
                    viewmodelCallToActionTitle = ViewModel.getCallToActionTitle();
                }
                updateRegistration(1, viewmodelCallToActionTitle);
                if (viewmodelCallToActionTitle != null) {
                    viewmodelCallToActionTitleGet0 = viewmodelCallToActionTitle.get();
                }
                // TextUtils.isEmpty is true for both null and "", so a missing title and an empty
                // title both hide the button: "" gives GONE and "Book now" gives VISIBLE.
                boolean viewmodelCallToActionTitleGetEmptyBoo = TextUtils.isEmpty(viewmodelCallToActionTitleGet0);
                if((dirtyFlags & 0x32L) != 0) {
                        // Records which branch was taken in bit 0x80 (empty) or 0x40 (non-empty)
                        // of the local copy only; mDirtyFlags is not touched.
                        dirtyFlags |= (viewmodelCallToActionTitleGetEmptyBoo) ? 0x80L : 0x40L;
                }
                viewmodelCallToActionTitleGetEmptyBoo1 = viewmodelCallToActionTitleGetEmptyBoo ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelDescription = null;
                if (ViewModel != null) {
                    // read viewmodel.description
                    viewmodelDescription = ViewModel.getDescription();
                }
                updateRegistration(2, viewmodelDescription);
                if (viewmodelDescription != null) {
                    viewmodelDescriptionGet0 = viewmodelDescription.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {
            // Visibility and label text change together, since both come from the same title
            // value.
            this.btnCallToAction.setVisibility(viewmodelCallToActionTitleGetEmptyBoo1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelCallToActionTitleGet0);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView0.setOnClickListener(mOnCardClickVDelegate);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The image URL, which may be null, is passed with CENTER_CROP scaling.
            com.am.amlmobile.util.ViewLayoutUtils.setImageUrl(this.mboundView1, viewmodelImageUrlGet1, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.am.amlmobile.profile.view.AmIconTextView.setAmIconText(this.mboundView4, viewmodelDescriptionGet0, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.callToActionTitle
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): OnClickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.callToActionTitle.empty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.callToActionTitle.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
    public static class CardClickDelegate implements android.view.View.OnClickListener{
        /**
         * The current listener; it is replaced on every rebind through setDelegate.
         */
        private android.view.View.OnClickListener value;
        public CardClickDelegate setDelegate( android.view.View.OnClickListener value) {
            this.value = value;
            // A null return for a null listener lets executeBindings hand the result to
            // setOnClickListener and clear the handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
