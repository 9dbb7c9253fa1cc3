/*
 * Fills the remark panel fields from the inflated tree. Views with ids take slots 1 to 8, and the
 * root LinearLayout takes slot 0, so mapBindings builds a 9-entry array. The root is not one of
 * the superclass fields, so it is held in its own field. The listener is only stored, and
 * executeBindings clears mDirtyFlags and writes nothing to the views.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxRemarkPanelBindingImpl extends CxRemarkPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The highest slot is 8, so mapBindings needs a length of 9. A new view needs a new slot,
        // a larger length and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vRemarkPanelTopShadow, 1);
        sViewsWithIds.put(R.id.rlRemarkPanel, 2);
        sViewsWithIds.put(R.id.ivRemarkPanelIcon, 3);
        sViewsWithIds.put(R.id.ctvRemarkPanelTitle, 4);
        sViewsWithIds.put(R.id.svRemarkPanelContent, 5);
        sViewsWithIds.put(R.id.llTextContentHolder, 6);
        sViewsWithIds.put(R.id.ctvRemarkPanelContent, 7);
        sViewsWithIds.put(R.id.vRemarkPanelBottomShadow, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CxRemarkPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CxRemarkPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order.
        // ctvRemarkPanelContent was mapped to 7, so bindings[7] comes first, while
        // vRemarkPanelTopShadow in slot 1 comes last.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            );
        // Slot 0 holds the root, which has no id in the table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under the lock, and the rebind is requested after the lock is
        // released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any flag bit is nonzero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches only BR.remarkPanelEventListener, and any other id returns false without a
        // change. A non-null value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.remarkPanelEventListener == variableId) {
            setRemarkPanelEventListener((com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemarkPanelEventListener(@Nullable com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener RemarkPanelEventListener) {
        // Stores the listener without touching the flags or asking for a rebind.
        this.mRemarkPanelEventListener = RemarkPanelEventListener;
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
