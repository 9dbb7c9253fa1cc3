/*
 * Binds a screen made of a root RelativeLayout, an included back-title header and a content
 * FrameLayout, and feeds a back-click listener and a view model's title into the header binding.
 * Setters and observer callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the header
 * properties whose bits are set. The header is a nested binding, so pending checks, full
 * invalidation, the lifecycle owner and execution are all passed on to it.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.am.R;

public class BackTitleActivityBinding extends ActivityProfileBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three bound slots in all; slot 0, the root, hosts the header include, whose binding
        // lands in bindings[1].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_back_title_header"},
                        new int[] {1},
                        new int[] {com.am.R.layout.layout_back_title_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The content container has an id but no expression, so it is only looked up and stored at
        // slot 2.
        sViewsWithIds.put(R.id.fl_activity_content, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public BackTitleActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 3-slot array, indexed by the
        // numbers declared in the static block.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BackTitleActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: 0 for the header and 1 for the title LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (com.am.amlmobile.databinding.BackTitleHeaderBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from a full refresh, so the first executeBindings sets every header property,
        // including the constant showBack value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, since executeBindings runs the header's bindings
        // as its last step.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. Every mask tested in executeBindings contains it, so
            // all three header properties are rewritten; assigning instead of OR-ing drops single
            // bits that this bit already covers.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration; returning true tells the caller
        // that a rebind is needed.
        switch  (localFieldId) {
            case 0 :
                return onChangeHeader((com.am.amlmobile.databinding.BackTitleHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.am.amlmobile.databinding.BackTitleHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 dirties the title; any other id is ignored and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is the value its setter passes to notifyPropertyChanged; an unknown id returns
        // false and nothing is stored.
        if (44 == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.profile.menu.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.am.amlmobile.profile.menu.MyAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view-model bit is set; executeBindings turns it into a fresh title read
            // because 0x8 is part of mask 0x1a.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter that runs during this pass sets
        // its bit in the cleared word and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
        com.am.amlmobile.profile.menu.MyAccountViewModel viewModel = mViewModel;
        LiveData viewModelTitle = null;
        java.lang.String viewModelTitleValue = null;

        // 0x1a = title (0x2) | view model (0x8) | full refresh (0x10). Example: after setViewModel
        // the word is 0x8, and 0x8 & 0x1a is non-zero, so the title is read again; 0x8 & 0x14 is
        // zero, so the back listener is not reapplied.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Runs even when viewModel is null, so the observer in slot 1 moves to the new
                // LiveData or is dropped. Without it, a replaced view model's title would keep
                // dirtying this binding.
                updateLiveDataRegistration(1, viewModelTitle);


                // With no view model or no LiveData, the header title is set to null.
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = (java.lang.String) viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.header.setOnBackClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.header.setTitle(viewModelTitleValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The value is constant, so only a full refresh writes it.
            this.header.setShowBack(true);
        }
        // Runs the header's pending bindings now, in the same pass, rather than waiting for its
        // own scheduled pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the header binding observes its LiveData under the same lifecycle as
        // this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): onBackClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
