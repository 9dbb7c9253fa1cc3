/*
 * Binds the full-result search layout, a LinearLayout root holding the rvFullResult RecyclerView,
 * with no variables and no observed fields. Its flags only track whether a pass is pending:
 * invalidateAll sets bit 1, and executeBindings just clears it, because nothing in the layout is
 * bound to data.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

public class SearchFullResultBinding extends SearchLandingFullResultBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    // Bit set of the bindings that still have to be executed
    private long privateFlags;

    public SearchFullResultBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root LinearLayout and 1 for the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.privateFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.privateFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every id without storing the value, so setting any variable has no
        // effect on the views.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.rvFullResult, 1);
    }

    private SearchFullResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.privateFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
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
        synchronized (this) {
            // Clearing the flags is the whole pass; without it hasPendingBindings would keep
            // reporting work.
            this.privateFlags = 0;
        }
    }
}
