/*
 * Fills the remark bar fields from the inflated tree. The id table assigns slots 1 to 7, and
 * mapBindings fills an 8-entry array with the root LinearLayout in slot 0. In this layout the root
 * is itself one of the named fields, llRemarkBarView, so it has no separate root field. The
 * callback is only stored, and executeBindings clears mDirtyFlags without touching any view.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxRemarkBarBindingImpl extends CxRemarkBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 7 and the root takes 0, which is why mapBindings gets a length of 8.
        // A new view needs a new slot, a larger length and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadowView, 1);
        sViewsWithIds.put(R.id.llRemarkBar, 2);
        sViewsWithIds.put(R.id.ivRemarkIcon, 3);
        sViewsWithIds.put(R.id.ctvRemarkMessage, 4);
        sViewsWithIds.put(R.id.tvRemarkButton, 5);
        sViewsWithIds.put(R.id.lottieRemarkLoading, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CxRemarkBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CxRemarkBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // barrier was mapped to 7, so bindings[7] is passed first as the Barrier. bindings[0], the
        // root, is passed as llRemarkBarView. Arguments follow the superclass parameter order, not
        // the slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            );
        // The root is reached through the inherited field, because slot 0 went to llRemarkBarView.
        this.llRemarkBarView.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags change under the lock and the rebind is requested after it is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit remains set, meaning until executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.remarkBarCallback is accepted, and other ids return false. A non-null object of
        // the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.remarkBarCallback == variableId) {
            setRemarkBarCallback((com.jallenex.mobile.uicomponent.CxRemarkBar.CxRemarkBarCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemarkBarCallback(@Nullable com.jallenex.mobile.uicomponent.CxRemarkBar.CxRemarkBarCallback RemarkBarCallback) {
        // Stores the callback without setting flags or requesting a rebind.
        this.mRemarkBarCallback = RemarkBarCallback;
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
}
