/*
 * Completes the checkbox binding by mapping the four view ids to array slots, taking those views
 * from the inflated hierarchy and passing them to the base class. It declares no variables and
 * observes nothing, so a rebind only clears its single dirty bit.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxCtaCheckboxBindingImpl extends CxCtaCheckboxBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 go in layout order, and slot 0 is the root, so mapBindings is asked for 5.
        sViewsWithIds.put(R.id.lavCb, 1);
        sViewsWithIds.put(R.id.tvCheckbox, 2);
        sViewsWithIds.put(R.id.liCbErrorContainer, 3);
        sViewsWithIds.put(R.id.tvCbError, 4);
    }

    public CxCtaCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CxCtaCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order differs from the slot order: lavCb takes slot 1,
        // liCbErrorContainer slot 3, tvCbError slot 4 and tvCheckbox slot 2. Reordering either
        // list swaps the views or fails a cast.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // The layout declares no variable, so every id is refused with false.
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
     * The field starts with every bit set; the constructor's invalidateAll then narrows it to the
     * one bit this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
