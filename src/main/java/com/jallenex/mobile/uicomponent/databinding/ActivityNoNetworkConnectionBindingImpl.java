/*
 * Concrete binding for the no-network screen: it maps five views into an array, wraps the included
 * header in a StatusBarBinding and passes them all to the parent class. Its one binding expression
 * sets the retry button's text from a localized string, so the dirty-flag cycle decides when that
 * text is applied. invalidateAll raises bit 0 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and writes the text only when bit 0 was set.
 */
package com.jallenex.mobile.uicomponent.databinding;

import localization.LocalizedStrings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public class ActivityNoNetworkConnectionBindingImpl extends ActivityNoNetworkConnectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are 0 for the root, 1 for the retry button, found through its binding tag rather
        // than an id entry, and 2 to 4 for the ids listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noNetworkHeader, 2);
        sViewsWithIds.put(R.id.tvNoNetworkHeader, 3);
        sViewsWithIds.put(R.id.tvNoNetworkMessage, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNoNetworkConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNoNetworkConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CXCtaButton) bindings[1]
            , bindings[2] != null ? StatusBarBinding.bind((View) bindings[2]) : null
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            );
        // Clears the tags mapBindings used to place the two views that carry binding work.
        this.ctaRetry.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 so the first pass writes the retry text.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means an invalidateAll arriving meanwhile
        // sets them again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll, so the text is refreshed on the first pass and after
        // each full invalidation, not on other rebinds.
        if ((dirtyFlags & 0x1L) != 0) {
                CXCtaButton.setText(this.ctaRetry, LocalizedStrings.get("lrp.offlineHandling.noConnectionPage.CTA"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
