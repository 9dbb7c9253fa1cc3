/*
 * Binds a layout whose LinearLayout root holds a LandingSectionView and a
 * LandingLocationPermissionView, both found by view id and handed to the base binding. There are
 * no variables or observable fields, so the dirty-flag cycle only tracks whether a bind is
 * pending. invalidateAll sets one bit, and executeBindings clears it without touching any view.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.commonlanding.views.LandingLocationPermissionView;
import com.am.amlmobile.commonlanding.views.LandingSectionView;

public class LandingBinding extends LandingSectionWithLocationBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 1 and 2 must match the casts in the private constructor; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.landing_section_view, 1);
        sViewsWithIds.put(R.id.location_permission_view, 2);
    }

    // Views
    private final LinearLayout mboundView0;

    // dirty flag
    private long dirtyFlags = -1;

    public LandingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, so onFieldChange has no slots to handle.
        super(bindingComponent, root, 0
                , (LandingSectionView) bindings[1]
                , (LandingLocationPermissionView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // hasPendingBindings stays true from construction until this run clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
