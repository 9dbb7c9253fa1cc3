/*
 * Binds a layout whose only mapped view is a FrameLayout content container, handed to the
 * superclass as flActivityContent. The layout has no variables and no observed fields, so the
 * binding cycle only raises and clears a single dirty bit. Construction maps the view tree, clears
 * the view tag, tags the root and schedules a first rebind.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true before the first pass;
     * afterwards only bit 0x1 is ever set.
     */
    private long dirtyFlags = -1;

    public ActivityBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is mapped; slot 0 is the FrameLayout cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // The tag served only to find the view while mapping, so clearing it leaves the tag free
        // for other uses.
        this.flActivityContent.setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything, because no variable exists to receive
        // it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered for observation, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
