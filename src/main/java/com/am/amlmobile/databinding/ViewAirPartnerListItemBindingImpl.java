/*
 * Binds an air-partner list item's banner image to the LiveData image URL of an
 * AirPartnerItemViewModel. Setting the model, or a new LiveData value, sets a dirty bit and
 * requests a rebind. executeBindings then re-reads the URL and hands it to
 * ViewLayoutUtils.setImageUrl with FIT_CENTER scaling.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.am.amlmobile.pillars.air.partner.AirPartnerItemViewModel;

public class ViewAirPartnerListItemBindingImpl extends ViewAirPartnerListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView mboundView0;
    /**
     * Bits: 0x1 imageUrl value, 0x2 view model, 0x4 full invalidate. Mask 0x7 covers all three, so
     * any change reruns the whole binding.
     */
    private long dirtyFlags = -1;

    public ViewAirPartnerListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewAirPartnerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single LiveData slot 0. bindings[1], the banner ImageView,
        // goes to the superclass.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                );
        this.bannerImageView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onChangeViewModelImageUrl(androidx.lifecycle.LiveData<String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }

    // variable id 28 is the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (com.am.BR.viewModel == variableId) {
            setViewModel((AirPartnerItemViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(AirPartnerItemViewModel ViewModel) {
        // A null model leaves the LiveData null, so slot 0 is unregistered and setImageUrl
        // receives null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelImageUrlGet = null;
        AirPartnerItemViewModel ViewModel = this.mViewModel;
        LiveData<String> ViewModelImageUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                // is viewModel != null
                ViewModelImageUrl = ViewModel.getImageUrl();
            }

            // LiveData is observed through the lifecycle owner set on the binding. Without one,
            // later URL changes do not come back through onFieldChange.
            updateLiveDataRegistration(0, ViewModelImageUrl);

            if (ViewModelImageUrl != null) {
                // is viewModel.imageUrl != null
                viewModelImageUrlGet = ViewModelImageUrl.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.am.amlmobile.util.ViewLayoutUtils.setImageUrl(this.bannerImageView, viewModelImageUrlGet, ImageView.ScaleType.FIT_CENTER);
        }
    }
}
