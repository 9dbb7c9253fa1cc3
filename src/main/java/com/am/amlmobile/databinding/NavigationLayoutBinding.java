/*
 * Binds a layout whose only captured views are a root LinearLayout and the LinearLayout with id
 * navigation_layout, which is handed to LayoutTabBarBinding. It has no variables or observable
 * fields. executeBindings only clears the dirty flag, and onFieldChange never reports a change.
 * The constructor maps the views, resets the root tag and calls invalidateAll, which schedules one
 * empty pass.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public class NavigationLayoutBinding extends LayoutTabBarBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts navigation_layout at slot 1 of the array filled by mapBindings, while slot 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    /**
     * Replaced by 1 in invalidateAll during construction, so the starting value only matters
     * before the constructor finishes.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.navigation_layout, 1);
    }

    public NavigationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the bindings array: the root plus the one id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NavigationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-mapped LinearLayout at slot 1 is the view the parent constructor takes.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing is bound, and hasPendingBindings stays true
            // until executeBindings resets the flag to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
