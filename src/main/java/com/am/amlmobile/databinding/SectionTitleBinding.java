/*
 * Binds a header row, made of a frame and one text view, to a SettingsItemViewModel's title, and
 * hides the text when the title is null or empty. setViewModel and changes to the title
 * ObservableField set dirty bits and request a rebind. executeBindings clears the bits,
 * re-registers the title field, and updates the text and its visibility together.
 */
package com.am.amlmobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.settings.viewmodel.SettingsItemViewModel;

public class SectionTitleBinding extends SettingsV2HeaderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SectionTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the frame root at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SectionTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable-field slot, slot 0, used for the title.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (FrameLayout) bindings[0];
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
                // 0x4 falls within mask 0x7, so the first pass binds the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 28 is accepted and others return false; a value of the wrong type throws
        // ClassCastException.
        if (28 == variableId) {
            setViewModel((SettingsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x7, so a new view model's title is re-read and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title field registered in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Only field id 0 marks the title dirty and returns true, which schedules a rebind; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsItemViewModel ViewModel = mViewModel;
        java.lang.String viewmodelTitleGet0 = null;
        int viewmodelTitleGetEmptyBoo1 = 0;
        // Every bit that can be set outside this method (0x1, 0x2, 0x4) falls in 0x7, so any dirty
        // state re-reads the title.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewmodelTitle = null;
            if (ViewModel != null) {
                // read viewmodel.title
                viewmodelTitle = ViewModel.getTitle();
            }
            // Moves slot 0 to the current title field; a null view model registers null, so the
            // old field stops reporting.
            updateRegistration(0, viewmodelTitle);
            if (viewmodelTitle != null) {
                viewmodelTitleGet0 = viewmodelTitle.get();
            }
            // Null and "" both count as empty: "" gives View.GONE and "General" gives
            // View.VISIBLE.
            boolean viewmodelTitleGetEmptyBoo = TextUtils.isEmpty(viewmodelTitleGet0);
            if((dirtyFlags & 0x7L) != 0) {
                    // Records the branch in bit 0x10 or 0x8 of the local copy only.
                    dirtyFlags |= (viewmodelTitleGetEmptyBoo) ? 0x10L : 0x8L;
            }
            viewmodelTitleGetEmptyBoo1 = viewmodelTitleGetEmptyBoo ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelTitleGet0);
            // The text is set even when the view is being hidden, so a hidden row holds null or
            // "".
            this.mboundView1.setVisibility(viewmodelTitleGetEmptyBoo1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.title.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.title.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
