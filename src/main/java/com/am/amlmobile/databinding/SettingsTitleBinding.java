/*
 * Shows a settings view model's observable title in a text view and hides the view when the title
 * is null or empty. setViewModel and changes to the title field set bits in dirtyFlags and request
 * a rebind. executeBindings reads the title, re-registers its observer in slot 0 and updates text
 * and visibility together, since all three bits share the mask 0x7.
 */
package com.am.amlmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.settings.viewmodel.SettingsItemViewModel;

public class SettingsTitleBinding extends ItemSettingsV2VersionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup; the two views at indices 0 and 1 are held directly by this
        // class.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.TextView titleView;

    private long dirtyFlags = -1;

    public SettingsTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SettingsTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the title field, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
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
                // Bit 0x4 alone is enough because the only mask used, 0x7, includes it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 28 matches the id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (28 == variableId) {
            setViewModel((SettingsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SettingsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the title dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means changes during this pass start another
            // one.
            this.dirtyFlags = 0;
        }
        boolean viewModelTitleGetIsEmpty = false;
        java.lang.String viewModelTitleGet = null;
        SettingsItemViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        int titleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Passing null when there is no view model removes the observer from the old title
                // field.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }


                // read TextUtils.isEmpty(viewModel.title.get())
                viewModelTitleGetIsEmpty = android.text.TextUtils.isEmpty(viewModelTitleGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTitleGetIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(viewModel.title.get()) ? View.GONE : View.VISIBLE
                titleViewVISIBLEViewGONE = viewModelTitleGetIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is set even when the view becomes GONE, so a null title also clears the old
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
            this.titleView.setVisibility(titleViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.title is not empty
        flag 4 (0x10L): viewModel.title is empty
    flag mapping end*/
}
