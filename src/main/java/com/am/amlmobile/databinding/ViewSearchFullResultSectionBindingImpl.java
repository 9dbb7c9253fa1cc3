/*
 * Binding for a search result section layout whose one child of note is a section-title TextView
 * found by id; it carries no variables and no binding expressions. The rebind cycle only clears
 * the flag that invalidateAll sets.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public class ViewSearchFullResultSectionBindingImpl extends ViewSearchFullResultSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The section title is slot 1 and is passed to the base; slot 0 is the root.
        sViewsWithIds.put(R.id.tvSectionTitle, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ViewSearchFullResultSectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSearchFullResultSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single full-rebind bit keeps hasPendingBindings true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything; this class has no variable field.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole binding pass.
            this.dirtyFlags = 0;
        }
    }
    // dirty bits: 0x1 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
