/*
 * Binds a layout whose only named view is a logo image inside a frame layout. No view depends on
 * data, so no field is observed, and a bind only clears the dirty state. The view model can be
 * set, but no view reads it.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.offerlisting.viewmodels.EmptyViewModel;

public class LogoBinding extends ListLoadingItemBinding {

    private long dirtyFlags = -1L;

    private final FrameLayout rootLayout;

    private static final SparseIntArray sViewsWithIds;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_logo is found by its id rather than a tag and placed in slot 1, which the constructor
        // hands to the superclass.
        sViewsWithIds.put(R.id.iv_logo, 1);
    }

    public LogoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private LogoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0, (ImageView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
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
            // Bit 1 is the only bit in use; executeBindings never reads it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        switch (variableId) {
            case 28:
                setViewModel((EmptyViewModel) obj);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(EmptyViewModel emptyViewModel) {
        // Stores the model only: no dirty bit or rebind request follows, and none is needed
        // because no view is bound to it.
        this.mViewModel = emptyViewModel;
    }

    @Override
    protected void executeBindings() {
        // Nothing to push to views, so a bind just marks the state clean for hasPendingBindings.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
