/*
 * Binds the rating-flow layout to typed view fields. A static table gives each view id a slot
 * index. The public constructor has the base class fill a slot array from the inflated tree, and
 * the private constructor passes those slots to the superclass fields. It then marks everything
 * dirty and asks for a rebind. The dialog variable is only stored, and executeBindings only clears
 * mDirtyFlags, so hasPendingBindings turns false after the first pass. mDirtyFlags is shared
 * state, read and written only while synchronized on this instance.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxRatingFlowBindingImpl extends CxRatingFlowBinding  {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array, and slot 0 is kept for the root
        // ScrollView. The highest slot is 20, which is why mapBindings gets a length of 21. A new
        // view needs a new slot, a larger length and a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingDialog, 1);
        sViewsWithIds.put(R.id.ratingBar, 2);
        sViewsWithIds.put(R.id.ratingDialogStar1, 3);
        sViewsWithIds.put(R.id.ratingDialogStar2, 4);
        sViewsWithIds.put(R.id.ratingDialogStar3, 5);
        sViewsWithIds.put(R.id.ratingDialogStar4, 6);
        sViewsWithIds.put(R.id.ratingDialogStar5, 7);
        sViewsWithIds.put(R.id.tvTellMoreDetail, 8);
        sViewsWithIds.put(R.id.ratingRadioGroup, 9);
        sViewsWithIds.put(R.id.radioBtn1, 10);
        sViewsWithIds.put(R.id.radioBtn2, 11);
        sViewsWithIds.put(R.id.radioBtn3, 12);
        sViewsWithIds.put(R.id.dialog_comment, 13);
        sViewsWithIds.put(R.id.llInputOversizeHint, 14);
        sViewsWithIds.put(R.id.errorIcon, 15);
        sViewsWithIds.put(R.id.tvInputOversizeHint, 16);
        sViewsWithIds.put(R.id.thankYouDialog, 17);
        sViewsWithIds.put(R.id.thankYouTitle, 18);
        sViewsWithIds.put(R.id.btnRatingDialogConfirm, 19);
        sViewsWithIds.put(R.id.btnRedirectAppStore, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CxRatingFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and fills a 21-entry array by the table above
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CxRatingFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched. Each cast picks its slot by index:
        // btnRatingDialogConfirm was mapped to 19, so bindings[19] becomes the first CXCtaButton
        // argument. The argument order must match the superclass constructor, not the slot order.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[19]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[20]
            , (com.jallenex.mobile.uicomponent.CustomEditText) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.jallenex.mobile.uicomponent.CXCtaRadioButton) bindings[10]
            , (com.jallenex.mobile.uicomponent.CXCtaRadioButton) bindings[11]
            , (com.jallenex.mobile.uicomponent.CXCtaRadioButton) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CXRadioGroup) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            );
        // The root has no entry in the id table, so it is read from slot 0 and held in its own
        // field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are set under the lock and the rebind is requested outside it.
        // hasPendingBindings reports true until executeBindings zeroes the flags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This uses the same lock as the writers, so a concurrent invalidateAll or executeBindings
        // is seen whole. It returns true whenever any bit is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.dialog, and any other id changes nothing. A non-null object of
        // another type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.jallenex.mobile.uicomponent.cxRatingFlow.CxRatingFlow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.jallenex.mobile.uicomponent.cxRatingFlow.CxRatingFlow Dialog) {
        // Stores the reference only. No flag is set and no rebind is requested.
        this.mDialog = Dialog;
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
