/*
 * Binds one settings row to a SettingsItemViewModel. The view model's title observable fills the
 * row's text view, and a supplied View.OnClickListener is attached to the row's root through a
 * reusable OnClickListenerImpl wrapper. Bits in mDirtyFlags are 0x1 for title changes, 0x4 for the
 * click listener, 0x8 for the view model and 0x10 for a full refresh. executeBindings clears them,
 * then updates the click listener under mask 0x14 and the title under 0x19.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.settings.viewmodel.SettingsItemViewModel;

public class ItemSettingsV2ItemBindingImpl extends ItemSettingsV2ItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * right_section is found by id at slot 2 and handed to the parent; slots 0 and 1 come from
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.right_section, 2);
    }

    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Created on first need and kept, so binding a different listener reuses one wrapper instead
     * of allocating a new one.
     */
    private OnClickListenerImpl mOnClickListenerImpl;
    private long mDirtyFlags = -1L;

    public ItemSettingsV2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSettingsV2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local id 0, holds the title.
        super(bindingComponent, root, 1, (LinearLayout) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
            // 0x10 is in both masks, so the first pass sets both the click listener and the title.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.am.BR.onCheckedChangeListener == variableId) {
            setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        } else if (com.am.BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (com.am.BR.viewModel == variableId) {
            setViewModel((SettingsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = OnCheckedChangeListener;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x14, so the title is not re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.am.BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SettingsItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in the title mask 0x19, so the new view model's title is read and its
            // observable registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so changes during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.am.amlmobile.settings.viewmodel.SettingsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        OnClickListenerImpl onClickListenerImpl1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // When the listener is null, the wrapper step is skipped and null is attached below,
        // clearing the row's click handler.
        if ((dirtyFlags & 0x14L) != 0) {
            if(onClickListener != null) {
                // read onClickListener::onClick
                onClickListenerImpl1 = (mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl;
                // For a non-null listener, setListener returns the wrapper itself.
                onClickListenerImpl1 = onClickListenerImpl1.setListener(onClickListener);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // With no view model, registering null drops the listener on the previous title
                // observable, and the text becomes null.
                updateRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Example: setting a listener sets 0x4, matches 0x14, and only this line runs among
            // the view updates.
            this.mboundView0.setOnClickListener(onClickListenerImpl1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on the initial pass, a new view model, or a title change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
    }

    // Forwards clicks to the bound listener; reused between bindings.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller attach nothing, rather than a
            // wrapper with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the stored listener; in this binding the wrapper is attached only after
            // a non-null listener was stored.
            this.value.onClick(arg0);
        }
    }

    // fieldId 0: every property of the observable changed
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other property ids return false and request no rebind.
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
