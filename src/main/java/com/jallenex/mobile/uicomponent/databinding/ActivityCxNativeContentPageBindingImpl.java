/*
 * Concrete binding for the native content page: it maps the root FrameLayout and the ComposeView
 * into a two-slot array and hands the ComposeView to the parent class. There are no variables or
 * observed fields, so the dirty-flag cycle only records that a rebind was requested. invalidateAll
 * sets bit 0 and requests a rebind, executeBindings clears the flags, and hasPendingBindings
 * reports whether any bit is still set.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;

public class ActivityCxNativeContentPageBindingImpl extends ActivityCxNativeContentPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 of the bindings array is the ComposeView; slot 0 is the root, mapped without an
        // id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootComposeView, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityCxNativeContentPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: root at 0 and ComposeView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityCxNativeContentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag now that mapBindings has used it to place the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; this replaces the all-ones starting value of mDirtyFlags with
        // 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
