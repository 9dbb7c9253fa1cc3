/*
 * Binds a list screen whose included back-title header gets a settings view model's title, a back
 * click listener and a fixed show-back flag. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits and
 * forwards just the values whose bits are set: 0x1 header changed, 0x2 title LiveData changed, 0x4
 * listener set, 0x8 view model set, 0x10 full invalidation. The header's own bindings run from
 * here, so its lifecycle owner, invalidation and pending state follow this binding.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.am.R;

@SuppressWarnings("unchecked")
public class BackTitleListBinding extends FragmentSettingsV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root LinearLayout, 1 is the included header layout inside
        // it, and 2 is the view with the recycler_view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_back_title_header"}, new int[]{1}, new int[]{R.layout.layout_back_title_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public BackTitleListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a three-entry array; the private
        // constructor casts each slot to the type its superclass field expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BackTitleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.am.amlmobile.databinding.BackTitleHeaderBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with the full-invalidation bit, so the first
        // executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and every mask in executeBindings contains it, so a full
                // invalidation refreshes the title, the listener and show-back together.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, because the header is
        // executed from this binding's executeBindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.am.amlmobile.databinding.BackTitleHeaderBinding) object, fieldId);
            case 1 :
                // Case 1 is the slot executeBindings registers the title LiveData in, so any
                // change of that LiveData marks bit 0x2.
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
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
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones each setter passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (44 == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.settings.viewmodel.SettingsV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.am.amlmobile.settings.viewmodel.SettingsV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter called while this pass runs
            // sets fresh bits for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
        com.am.amlmobile.settings.viewmodel.SettingsV2ViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;

        // Mask 0x1a is full invalidation, a new view model or a title change. Example:
        // setViewModel sets 0x8; 0x8 & 0x1a is nonzero, so the title is re-read, while 0x8 & 0x14
        // is zero, so the listener is not pushed again.
        if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.getTitle() : null
                    LiveData<java.lang.String> viewModelTitle = ((viewModel) != null) ? viewModel.getTitle() : null;

                    // Registering in slot 1 routes later changes of this LiveData to onFieldChange
                    // case 1; with no view model the title stays null.
                    updateLiveDataRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.header.setTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.header.setOnBackClickListener(onBackClickListener);
        }
        // Show-back is a constant, so it is only sent on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.header.setShowBack(true);
        }
        // Runs the header's pending bindings now, after its title and listener were set, so the
        // header updates in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
    }
}
