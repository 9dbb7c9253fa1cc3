/*
 * Binds a section header layout with a root LinearLayout and three TextViews, tvTitle, tvCount and
 * tvMore, which are passed to ViewSearchResultSectionBinding. There are no variables or
 * observables. executeBindings just clears the dirty flag, and onFieldChange reports nothing. The
 * constructor still calls invalidateAll, which schedules one empty pass.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public class SectionHeaderBinding extends ViewSearchResultSectionBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the bindings array, with slot 0 kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvCount,2);
        sViewsWithIds.put(R.id.tvMore,3);
    }

    public SectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in the order count, more, title, so slots 2, 3 and 1 are
        // passed in that order; swapping them would give the fields the wrong views.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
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
            // One bit stands for the single empty pass, and hasPendingBindings is true until
            // executeBindings clears it.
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
