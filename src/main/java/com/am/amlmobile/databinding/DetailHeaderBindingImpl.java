/*
 * Keeps a title text view and a back button in step with a title string and a click listener,
 * using bits of mDirtyFlags to record which inputs changed. Setters store the value, set their bit
 * under a lock on this and request a rebind. executeBindings later snapshots the bits, clears them
 * and updates only the views those bits cover. The back listener reaches the button through one
 * cached OnBackClickWrapper, which is refilled on each pass rather than replaced.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DetailHeaderBindingImpl extends LayoutTitleShadowHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    // listeners
    private OnBackClickWrapper backClickWrapper;

    public DetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views: index 0 is the root RelativeLayout, index 2 the back
        // button and index 1 the title view, which the private constructor hands to the superclass
        // in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.btnDetailBack.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDetailTitle.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4, so the first executeBindings pass applies
        // both the title and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; any other id returns false so the caller knows
        // this layout has no such variable. The cast throws ClassCastException if the value's type
        // does not match.
        if (37 == variableId) {
            setTitle((String) variable);
        }
        else if (44 == variableId) {
            setOnBackClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setOnBackClickListener(View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets its
            // bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        View.OnClickListener onBackClickListener = mOnBackClickListener;
        View.OnClickListener wrappedOnBackClickListener = null;

        // 0x6 covers the listener bit and the full-invalidate bit; after setTitle alone the flags
        // are 0x1, so 0x1 & 0x6 is 0 and the button keeps its current listener.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null listener leaves the wrapped value null, so the button's listener is
                // cleared below.
                if (onBackClickListener != null) {
                    // wrap onBackClickListener, reusing the cached wrapper
                    wrappedOnBackClickListener = ((backClickWrapper == null) ? (backClickWrapper = new OnBackClickWrapper()) : backClickWrapper).wrap(onBackClickListener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnDetailBack.setOnClickListener(wrappedOnBackClickListener);
        }
        // 0x5 is the title bit plus the full-invalidate bit; flags of 0x4 from invalidateAll give
        // 0x4 & 0x5 = 0x4, so the title is written.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvDetailTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onBackClickListener
        flag 2 (0x4L): null
    flag mapping end*/

    public static class OnBackClickWrapper implements View.OnClickListener {
        private View.OnClickListener value;
        /**
         * Returns itself only for a non-null listener, so one wrapper object serves every pass
         * while the listener it forwards to changes.
         */
        public OnBackClickWrapper wrap(View.OnClickListener value) {
            this.value = value;
            return  value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to the listener most recently passed to wrap.
            this.value.onClick(arg0);
        }
    }
}
