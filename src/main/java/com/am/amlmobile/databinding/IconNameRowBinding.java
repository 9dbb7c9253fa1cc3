/*
 * Binds a list row to an AirlineItemViewModel: the image URL field is loaded into ivIcon, the name
 * field fills tvName, and a click listener is set on the row's root layout. Setters and
 * ObservableField callbacks set bits in mDirtyFlags, and executeBindings reads and clears those
 * bits and updates only the matching views. Two observed slots are used, 0 for the image URL and 1
 * for the name.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class IconNameRowBinding extends AirlineListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    /**
     * Reused across rebinds once created, so a new listener only replaces what the wrapper
     * forwards to.
     */
    private RowClickWrapper listenerWrapper;

    static {
        sIncludes = null;
        // Both are null because all three slots of the bindings array are filled from bound views,
        // with no included layouts and no id-only views.
        sViewsWithIds = null;
    }

    public IconNameRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IconNameRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every executeBindings mask, so setting only this bit forces each
                // view to be refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave the binding as it is.
        if (7 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirlineItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirlineItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelNameGet = null;
        android.view.View.OnClickListener Listener = mListener;
        java.lang.String ViewModelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelName1 = null;
        RowClickWrapper ListenerGetWrapper = null;
        com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirlineItemViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl = null;

        // 0x14 is all (0x10) plus listener (0x4). A null listener leaves ListenerGetWrapper null,
        // so the row's click handler is removed below.
        if ((dirtyFlags & 0x14L) != 0) {



                if (Listener != null) {
                    // wrap Listener in a reused RowClickWrapper
                    ListenerGetWrapper = (((listenerWrapper == null) ? (listenerWrapper = new RowClickWrapper()) : listenerWrapper)).setUp(Listener);
                }
        }
        // 0x1b is the union of the image mask 0x19 (all, viewModel, imageUrl) and the name mask
        // 0x1a (all, viewModel, name). Each inner block re-reads only its own field, so a
        // name-only change with flags 0x2 skips the image block.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.imageUrl
                        ViewModelImageUrl = ViewModel.imageUrl;
                    }
                    // Observes the ObservableField itself rather than a LiveData. Passing null
                    // when there is no view model removes the observer from a previous field.
                    updateRegistration(0, ViewModelImageUrl);


                    if (ViewModelImageUrl != null) {
                        // read ViewModel.imageUrl.get()
                        ViewModelImageUrlGet = ViewModelImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.name
                        ViewModelName1 = ViewModel.name;
                    }
                    updateRegistration(1, ViewModelName1);


                    if (ViewModelName1 != null) {
                        // read ViewModel.name.get()
                        ViewModelNameGet = ViewModelName1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs only for mask 0x19, so a name-only change does not reload the image, which is
            // drawn with centre-crop scaling.
            com.am.amlmobile.util.ViewLayoutUtils.setImageUrl(this.ivIcon, ViewModelImageUrlGet, android.widget.ImageView.ScaleType.CENTER_CROP, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView0.setOnClickListener(ListenerGetWrapper);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ViewModelNameGet);
        }
    }
    // Listener Stub Implementations
    public static class RowClickWrapper implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        /**
         * Returns itself, or null for a null listener, so the result can be passed straight to
         * setOnClickListener.
         */
        public RowClickWrapper setUp(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.listener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.imageUrl
        0x2L: viewModel.name
        0x4L: listener
        0x8L: viewModel
        0x10L: all
    flag mapping end
    */
}
