/*
 * Binds a layout whose only mapped view is the root CardView. A click listener and an
 * EarnTypeState can be handed in through the typed setters or setVariable, and each setter only
 * stores the value. The binding pass clears the dirty flags and writes nothing to the view.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.productstate.EarnTypeState;

public class ItemShopLandingNewFeaturesBindingImpl extends ItemShopLandingNewFeaturesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CardView mboundView0;
    public ItemShopLandingNewFeaturesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a one-slot array. Both lookup tables are null, so
        // there are no included layouts and no id-only views to add.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private ItemShopLandingNewFeaturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The field initializer's -1L is replaced by invalidateAll in the constructor before any pass
     * runs.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    //region Setter
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setViewModel(@Nullable EarnTypeState ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable ids are the com.am.BR constants. An unmatched id returns false, telling the
            // caller that this layout has no such variable.
            if (com.am.BR.onClickListener == variableId) {
                setOnClickListener((View.OnClickListener) variable);
            }
            else if (com.am.BR.viewModel == variableId) {
                setViewModel((EarnTypeState) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
    //endregion

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
