/*
 * Holds the views of a selection-field layout and two click listeners, but binds no expression to
 * any view. The public constructor has mapBindings fill a 15-slot array. The private constructor
 * hands slots 1 to 14 to the base class, keeps slot 0 as the root, and calls invalidateAll to mark
 * the binding dirty. setVariable routes a variable by its BR id to one of the two listener
 * setters, and each setter only stores the value. executeBindings then just clears the dirty
 * flags, so no view state changes when a pass runs.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.R;

public class CxSelectionFieldBindingImpl extends CxSelectionFieldBinding  {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids start at 1, and the 15 given to mapBindings is the 14 ids plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctvHeader, 1);
        sViewsWithIds.put(R.id.rlCxSelectionField, 2);
        sViewsWithIds.put(R.id.llCxImageFiled, 3);
        sViewsWithIds.put(R.id.ivCxSelectionFieldNotifyIcon, 4);
        sViewsWithIds.put(R.id.ivCxSelectionFieldInfoIcon, 5);
        sViewsWithIds.put(R.id.rlIconContainer, 6);
        sViewsWithIds.put(R.id.ivCxSelectionFieldShowMoreIcon, 7);
        sViewsWithIds.put(R.id.ivCxSelectionFieldCrossMarkIcon, 8);
        sViewsWithIds.put(R.id.llCxSelectionFieldInputArea, 9);
        sViewsWithIds.put(R.id.ctvCxSelectionFieldTitle, 10);
        sViewsWithIds.put(R.id.ctvCxSelectionFieldContent, 11);
        sViewsWithIds.put(R.id.ctvCxSelectionFieldRemark, 12);
        sViewsWithIds.put(R.id.ctvCxSelectionFieldNotifyMessage, 13);
        sViewsWithIds.put(R.id.selectionFieldBottomSpace, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    public CxSelectionFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CxSelectionFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the binding observes no fields, so onFieldChange never has a change to
        // handle. Each cast must match the view type at that slot in the layout, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Space) bindings[14]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it; setRootTag then
        // links the root view to this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the one bit this binding uses for a full rebind; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false so a caller can tell the variable is not part of this
        // layout; a value of the wrong type fails with ClassCastException.
        if (BR.onSelectionFieldClickListener == variableId) {
            setOnSelectionFieldClickListener((CXSelectionField.OnSelectionFieldOnClickListener) variable);
        }
        else if (BR.onInfoIconClickListener == variableId) {
            setOnInfoIconClickListener((CXSelectionField.OnInfoIconClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnSelectionFieldClickListener(@Nullable CXSelectionField.OnSelectionFieldOnClickListener OnSelectionFieldClickListener) {
        // Only stores the listener: no dirty bit is set and no rebind is requested, and the same
        // holds for the info-icon setter.
        this.mOnSelectionFieldClickListener = OnSelectionFieldClickListener;
    }
    @Override
    public void setOnInfoIconClickListener(@Nullable CXSelectionField.OnInfoIconClickListener OnInfoIconClickListener) {
        this.mOnInfoIconClickListener = OnInfoIconClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
