/*
 * Binds the group field layout by assigning twelve view IDs to slots 1–12 of a 13-slot array,
 * which mapBindings fills from the root. The private constructor casts each slot into its
 * superclass field and keeps the root LinearLayout, slot 0, as mboundView0. The only variable is
 * the action listener, routed through setVariable to setActionListener. Storing it marks nothing
 * dirty, and executeBindings only clears the flags, so no view reads the listener in this class.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxGroupFieldBindingImpl extends CxGroupFieldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the bindings[] indexes in the private constructor; for
        // example, ctvHeader is slot 1 and becomes the fourth superclass argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctvHeader, 1);
        sViewsWithIds.put(R.id.rlCode, 2);
        sViewsWithIds.put(R.id.ivShowMore, 3);
        sViewsWithIds.put(R.id.ctvCodeTitle, 4);
        sViewsWithIds.put(R.id.ctvCode, 5);
        sViewsWithIds.put(R.id.rlInputNumber, 6);
        sViewsWithIds.put(R.id.llIcon, 7);
        sViewsWithIds.put(R.id.ivInformationIcon, 8);
        sViewsWithIds.put(R.id.ivNotifyIcon, 9);
        sViewsWithIds.put(R.id.ctvInputNumberTitle, 10);
        sViewsWithIds.put(R.id.cetInputNumber, 11);
        sViewsWithIds.put(R.id.ctvRemarkMessage, 12);
    }
    /**
     * The root, slot 0, is kept in this field because the superclass declares no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CxGroupFieldBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, with slot 0 taken by the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CxGroupFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's alphabetical argument order: 11 for cetInputNumber,
        // then 5, 4, 1, 10, 12, 8, 9, 3, 7, 2 and 6.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomEditText) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that invalidateAll marks here, and setActionListener sets no bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches only the BR ID for actionListener; any other ID leaves the binding unchanged and
        // returns false.
        if (BR.actionListener == variableId) {
            // The cast lets null through but throws ClassCastException for a value of any other
            // type.
            setActionListener((com.jallenex.mobile.uicomponent.CXGroupField.ActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionListener(@Nullable com.jallenex.mobile.uicomponent.CXGroupField.ActionListener ActionListener) {
        // Only stores the listener; it neither sets a dirty bit nor calls requestRebind.
        this.mActionListener = ActionListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the rebind does, so hasPendingBindings becomes false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set initially, so pending bindings are reported until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
