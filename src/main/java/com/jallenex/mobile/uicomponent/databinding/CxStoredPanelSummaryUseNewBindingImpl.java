/*
 * Keeps a one-bit dirty flag for a binding with no child views or variables to bind. The
 * constructor fills a one-slot array with the root, clears the root's tag, tags the root with this
 * binding and invalidates, so the first rebind is requested during construction. Every read and
 * write of mDirtyFlags takes this object's lock; executeBindings only resets the flag to zero.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxStoredPanelSummaryUseNewBindingImpl extends CxStoredPanelSummaryUseNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
    }

    public CxStoredPanelSummaryUseNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CxStoredPanelSummaryUseNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding when given the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it asks for executeBindings to run later rather than
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the bit, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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

    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
