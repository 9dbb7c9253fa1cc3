/*
 * Binds a layout that holds a results RecyclerView inside a linear layout. No view depends on
 * data, so the binding keeps only the dirty flag that hasPendingBindings checks and that a bind
 * clears.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

public class ResultListBinding extends SearchLandingQuickResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rvResult is found by its id and placed in slot 1, then passed to the superclass.
        sViewsWithIds.put(R.id.rvResult, 1);
    }

    public ResultListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ResultListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has a change to handle.
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit; executeBindings clears it without reading it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Reports every variable id as handled and stores nothing; no view here reads a variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole bind, after which hasPendingBindings returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
