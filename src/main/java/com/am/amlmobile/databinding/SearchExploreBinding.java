/*
 * Binds a ScrollView layout holding two SearchTagView sections and a SearchExploreView, all
 * located by view id and passed to the base binding. It declares no variables or observable
 * fields. Binding therefore only clears the pending flag that invalidateAll sets.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.customwidgets.SearchExploreView;
import com.am.amlmobile.customwidgets.SearchTagView;

public class SearchExploreBinding extends SearchLandingExploreBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds;

    static {
        // These indexes must match the casts in the private constructor; index 0 is the ScrollView
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stvPopular, 1);
        sViewsWithIds.put(R.id.stvRecent, 2);
        sViewsWithIds.put(R.id.sevExplore, 3);
    }

    // Views
    private final ScrollView mboundView0;

    // dirty flag
    private long dirtyFlags = -1;

    public SearchExploreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchExploreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, explore view first, so index 3 is passed
        // before 1 and 2.
        super(bindingComponent, root, 0
                , (SearchExploreView) bindings[3]
                , (SearchTagView) bindings[1]
                , (SearchTagView) bindings[2]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
        // Nothing is bound, so clearing the flag is the whole pass; hasPendingBindings turns false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
