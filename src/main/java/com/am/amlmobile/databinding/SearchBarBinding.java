/*
 * Holds the search landing layout's views with no bound variables. The constructor maps three
 * views, passes the search bar and container to the superclass and keeps the root LinearLayout.
 * executeBindings only clears the pending flags, so a rebind changes nothing on screen.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.customwidgets.SearchBarView;

public class SearchBarBinding
        extends SearchLandingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are found by id, and slot 0 is the root LinearLayout taken by the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBarView, 1);
        sViewsWithIds.put(R.id.flContainer, 2);
    }

    private final LinearLayout mboundView0;
    private long dirtyFlags = -1L;

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed, which matches onFieldChange always reporting no
        // change.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (SearchBarView) bindings[1]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass only clears the flags that hasPendingBindings
        // reports.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting one bit keeps hasPendingBindings true until the scheduled pass clears it.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;

    }
}
