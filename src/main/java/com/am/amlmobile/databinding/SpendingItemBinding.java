/*
 * Binds a travel card to a GrabAndFlyViewModel: four observable fields of the model supply an
 * image URL, an icon resource, a destination and spending-criteria text, and a click listener is
 * set on the card. Bits 0x1 to 0x8 of mDirtyFlags stand for those observables, 0x10 for the
 * listener, 0x20 for the view model and 0x40 for invalidate-all. Setters and onFieldChange set
 * bits and request a rebind. executeBindings then takes the bits, re-reads and re-registers the
 * flagged observables, and writes only the matching views.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.travel.redeem.GrabAndFlyViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class SpendingItemBinding  extends ItemTravelLandingGrabAndFlyBinding{

    public SpendingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five tagged views fill slots 0 to 4, and with sViewsWithIds null no view is looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SpendingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observable slot for each local field id 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                 );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.destinationView = (TextView) bindings[3];
        this.destinationView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.spendingCriteriaView = (AmIconTextView) bindings[4];
        this.spendingCriteriaView.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, since the rebind it requests writes to all five
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x40, which appears in every mask executeBindings tests,
            // so the next pass rewrites all five views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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

    // field id 0 means the whole observable changed
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> imageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each handler sets only its own bit, so an update to one observable refreshes one view. Other
     * field ids are ignored and return false.
     */
    private boolean onChangeViewModelIconImage(androidx.databinding.ObservableField<java.lang.Integer> iconImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDestination(androidx.databinding.ObservableField<java.lang.String> destination, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSpendingCriteria(androidx.databinding.ObservableField<java.lang.String> spendingCriteria, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slots passed to updateRegistration in executeBindings,
        // since each case sets the bit for the view fed by that slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelIconImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelDestination((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelSpendingCriteria((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((GrabAndFlyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GrabAndFlyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of each observable mask, so a new view model, or null, re-reads and
            // re-registers all four fields. With null, every field resolves to its default.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share one lock, so setters that run during the pass mark the
        // fresh flags and request another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        GrabAndFlyViewModel viewModel = mViewModel;

        OnClickListenerImpl onClickListenerImpl = null;
        java.lang.Integer iconImageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> iconImage = null;
        androidx.databinding.ObservableField<java.lang.String> destination = null;
        java.lang.String destinationGet = null;
        androidx.databinding.ObservableField<java.lang.String> imageUrl = null;
        java.lang.String imageUrlGet = null;
        int iconImageResource = 0;
        androidx.databinding.ObservableField<java.lang.String> spendingCriteria = null;
        java.lang.String spendingCriteriaGet = null;

        if ((dirtyFlags & 0x50L) != 0) {
            if(onClickListener != null) {
                if (mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl == null) {
                    mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl();
                }
                onClickListenerImpl = mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl.setClickListener(onClickListener);

            }
        }
        // Example: after onChangeViewModelImageUrl alone the flags are 0x1. The test 0x1 & 0x61 is
        // nonzero, while 0x1 against 0x62, 0x64, 0x68 and 0x50 is zero, so only the image is
        // reloaded.
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageUrl
                    imageUrl = viewModel.getImageUrl();
                }
                // Registration happens even for a null observable, so slot 0 stops following the
                // previous model's field.
                updateRegistration(0, imageUrl);


                if (imageUrl != null) {
                    // read viewModel.imageUrl.get()
                    imageUrlGet = imageUrl.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {


            if (viewModel != null) {
                // read viewModel.iconImage
                iconImage = viewModel.getIconImage();
            }
            updateRegistration(1, iconImage);


            // A null view model, a null iconImage field or a null value all unbox to 0, and that 0
            // is what setImageViewResource receives below.
            if (iconImage != null) {
                // read viewModel.iconImage.get()
                iconImageGet = iconImage.get();
            }


            // read ViewDataBinding.safeUnbox(viewModel.iconImage.get())
            iconImageResource = ViewDataBinding.safeUnbox(iconImageGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.destination
                    destination = viewModel.getDestination();
                }
                updateRegistration(2, destination);


                if (destination != null) {
                    // read viewModel.destination.get()
                    destinationGet = destination.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.spendingCriteria
                    spendingCriteria = viewModel.getSpendingCriteria();
                }
                updateRegistration(3, spendingCriteria);


                if (spendingCriteria != null) {
                    // read viewModel.spendingCriteria.get()
                    spendingCriteriaGet = spendingCriteria.get();
                }
        }
        // Each write uses the mask of its read above, so a view is written only with a freshly
        // read value and never with an untouched local default.
        if ((dirtyFlags & 0x50L) != 0) {
            this.cardView.setOnClickListener(onClickListenerImpl);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewLayoutUtils.setImageUrl(imageView, imageUrlGet, ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewLayoutUtils.setImageViewResource(iconView, iconImageResource);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(destinationView, destinationGet);

        }
        if ((dirtyFlags & 0x68L) != 0) {
            AmIconTextView.setAmIconText(spendingCriteriaView, spendingCriteriaGet, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView cardView;
    private final TextView destinationView;
    private final ImageView iconView;
    private final ImageView imageView;
    private final AmIconTextView spendingCriteriaView;
    // variables
    private  OnClickListenerImpl mOnClickListenerOnClickAndroidViewViewOnClickListenerImpl ;

    /**
     * One wrapper is created lazily and kept, and each pass only swaps its target.
     * setClickListener returns null for a null target, so the card's click handler is cleared
     * instead of holding an empty wrapper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setClickListener(android.view.View.OnClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            } else {
                return this;
            }        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
