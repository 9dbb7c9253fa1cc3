/*
 * Shows an ImageViewModel's imageUrl in the single root ImageView, center-cropped, and reloads it
 * when the view model or that observable changes. mDirtyFlags holds 0x1 for the observable, 0x2
 * for the view model reference and 0x4 for a full refresh. Both checks in executeBindings test the
 * combined mask 0x7, so any of the three re-reads the URL and re-registers the listener.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.pillars.offerdetail.earn.ImageViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class ImageBinding extends LayoutCommonPillarEarnOfferBannerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are bound by id alone; the single slot is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView mboundView0;
    private long mDirtyFlags = -1L;

    public ImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, holds the imageUrl field.
        super(bindingComponent, root, 1);
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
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
            // 0x4 alone is enough, because both checks in executeBindings test 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is refused with false.
        if (28 == variableId) {
            setViewModel((ImageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ImageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the new view model's imageUrl and move the slot-0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so changes during the pass are kept for the next one.
            mDirtyFlags = 0;
        }
        com.am.amlmobile.pillars.offerdetail.earn.ImageViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;

        // Any set bit re-reads the URL. With a null view model, slot 0 is registered with null,
        // which drops the old listener, and a null URL is passed on.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                updateRegistration(0, viewModelImageUrl);


            if (viewModelImageUrl != null) {
                // read viewModel.imageUrl.get()
                viewModelImageUrlGet = viewModelImageUrl.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read, so the loader runs whenever the URL was re-read,
            // even when its text is unchanged.
            ViewLayoutUtils.setImageUrl(this.mboundView0, viewModelImageUrlGet, ImageView.ScaleType.CENTER_CROP);
        }
    }

    // fieldId 0: every property of the observable changed
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        // Only a whole-value change (fieldId 0) sets 0x1. Other ids return false and cause no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
