/*
 * Ties the select list row layout to a SelectListItemViewModel. At construction it finds the item
 * text, title and title divider views by id and hands them to the base binding. Setting the view
 * model only stores it, and executeBindings writes nothing to the views. The row's text therefore
 * has to be set by other code, and the single dirty bit only records whether a rebind is still
 * pending.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxBottomSheetSelectItemBindingImpl extends CxBottomSheetSelectItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These are slots 1 to 3 of the bindings array; slot 0 is the root, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.itemText, 1);
        sViewsWithIds.put(R.id.itemTitle, 2);
        sViewsWithIds.put(R.id.itemTitleDivider, 3);
    }

    public CxBottomSheetSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CxBottomSheetSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding observes no fields, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so hasPendingBindings stays true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // viewModel is the only variable accepted; any other id returns false to tell the caller
        // the value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.uicomponent.cxListBottomSheet.viewModel.SelectListItemViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so this call does not refresh any view.
        this.mViewModel = ViewModel;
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
