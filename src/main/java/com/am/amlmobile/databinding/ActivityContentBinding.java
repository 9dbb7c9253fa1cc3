/*
 * Binds a layout whose root RelativeLayout holds an included back-title header and a FrameLayout,
 * and feeds the inherited back-click listener and the view model's title into that header binding.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and pushes only the affected values into the
 * header. Changes to the header and to the title LiveData arrive through onFieldChange, and each
 * pass ends by flushing the header's own bindings, so this outer binding drives the included one.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.am.R;
import com.am.amlmobile.alertmessages.viewmodel.AlertMessagesViewModel;

public class ActivityContentBinding extends AlertMessageListBinding {

    /**
     * Three binding slots: the root (slot 0) contains one include of layout_back_title_header, and
     * that include's binding is stored in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(3);
        String[] layouts = new String[]{"layout_back_title_header"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.layout_back_title_header};
        sIncludes.setIncludes(0, layouts, indexes, layoutIds);
    }

    /**
     * Maps fl_activity_content to slot 2, which the private constructor casts to FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_activity_content, 2);
    }

    /**
     * One bit per input: 0x1 header, 0x2 title LiveData, 0x4 back listener, 0x8 view model and
     * 0x10 full refresh. It starts with every bit set until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-entry array from the include table and the id table above, and
        // the private constructor then reads it by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observed slots handled in onFieldChange: 0 for the
        // header binding and 1 for the title LiveData.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[2]
                , (BackTitleHeaderBinding) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, because 0x10 by itself falls inside every
            // mask that executeBindings tests, so it forces all three header updates.
            mDirtyFlags = 0x10L;
        }
        // The included header is invalidated too, so its own bindings rerun as well.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either this binding or the included header still has
        // changes to apply.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each accepted id is the one that its setter passes to notifyPropertyChanged. Any other
        // id returns false, which tells the caller that the variable does not belong to this
        // layout.
        if (44 == variableId) {
            setOnBackClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((AlertMessagesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized (this) {
            // Bit 0x4 appears only in the 0x14 mask, so a new listener re-sends only the header's
            // click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AlertMessagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 falls inside 0x1a, so the title is re-read. For example, with flags 0x8, 0x8
            // & 0x1a = 0x8 refreshes the title, while 0x8 & 0x14 = 0 leaves the listener alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the included header observes LiveData with the same
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeHeader(BackTitleHeaderBinding Header, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other fieldId returns false and sets
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the header and 1 is the title LiveData that
        // executeBindings registers.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((BackTitleHeaderBinding) object, fieldId);
            case 1:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onBackClickListener = mOnBackClickListener;
        AlertMessagesViewModel viewModel = mViewModel;
        LiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;

        // 0x1a = 0x2 | 0x8 | 0x10, so the title is read again when the LiveData changes, when the
        // view model changes, or on a full refresh.
        if ((dirtyFlags & 0x1aL) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Registering on every such pass moves observation to the current view model's title.
            // When there is no view model, null is registered in slot 1.
            updateLiveDataRegistration(1, viewModelTitle);


            // If the view model or its LiveData is null, the value stays null and the header title
            // is set to null.
            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        // 0x14 = 0x4 | 0x10, so the listener is re-sent on a listener change or on a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

            this.header.setOnBackClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.header.setTitle(viewModelTitleGetValue);
        }
        // The back button is always shown, so this constant value is pushed only on a full
        // refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.header.setShowBack(true);
        }
        // The header's pending bindings run now, in the same pass, instead of waiting for a rebind
        // of their own.
        ViewDataBinding.executeBindingsOn(header);
    }

}
