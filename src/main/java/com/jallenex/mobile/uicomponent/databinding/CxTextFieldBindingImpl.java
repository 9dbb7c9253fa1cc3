/*
 * Fills the CxTextFieldBinding view fields from one pass over the inflated tree and routes the
 * textFieldEventListener variable into its field. The static sViewsWithIds table gives each view
 * id a slot from 1 to 10, mapBindings fills an eleven-slot array with slot 0 as the root, and the
 * private constructor casts each slot to its field. Dirty state is one bit under this object's
 * lock: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxTextFieldBindingImpl extends CxTextFieldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must agree with the indexes the private constructor reads; for example
        // R.id.cetCxTextInputFieldEditText maps to 5, so bindings[5] becomes the CustomEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlCxTextInputField, 1);
        sViewsWithIds.put(R.id.llCxTextInputFieldInputArea, 2);
        sViewsWithIds.put(R.id.ctvHeader, 3);
        sViewsWithIds.put(R.id.ctvCxTextInputFieldTitle, 4);
        sViewsWithIds.put(R.id.cetCxTextInputFieldEditText, 5);
        sViewsWithIds.put(R.id.ctvCxTextInputFieldRemark, 6);
        sViewsWithIds.put(R.id.ivCxTextInputFieldNotifyIcon, 7);
        sViewsWithIds.put(R.id.ivCxTextInputFieldInfoIcon, 8);
        sViewsWithIds.put(R.id.ctvCxTextInputFieldNotifyMessage, 9);
        sViewsWithIds.put(R.id.textInputFieldBottomSpace, 10);
    }

    public CxTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one root slot plus the ten ids in sViewsWithIds; a smaller count would leave no
        // room for the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CxTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order rather than slot order: slot 5
        // comes first, then 9, 6, 4 and 3.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomEditText) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Space) bindings[10]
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
        // Only BR.textFieldEventListener is handled; the cast throws ClassCastException for a
        // value of another type, and any other id returns false so the caller knows it was not
        // used.
        if (BR.textFieldEventListener == variableId) {
            setTextFieldEventListener((com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTextFieldEventListener(@Nullable com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener TextFieldEventListener) {
        // Stores the listener only; no dirty bit is set and no rebind is requested.
        this.mTextFieldEventListener = TextFieldEventListener;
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
     * Every bit set at first; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
