/*
 * Binds a card header to a title string and a back-click listener; the header holds a back button,
 * a title text, a header layout and a filter list. Setters set dirty bits and request a rebind.
 * executeBindings then clears the bits and applies the title and the listener, the latter through
 * a cached forwarding delegate. No observable fields are registered, so only the two setters and
 * invalidateAll can change what is shown.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

public class FilterHeaderBinding extends BackTitleHeaderWithFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The header and the filter list have no bound expressions but are found by id, and they
        // land at indices 3 and 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.filter_recycler_view, 4);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // cached listener delegate
    private HeaderBackClickDelegate mOnBackClickListenerV;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FilterHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root card at 0, the title at 1, the back button at 2, plus the two views
        // mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable-field slots, which is why onFieldChange can only return false; the cast
        // entries go to the parent constructor, and btnBack and tvTitle are then read back as
        // inherited fields.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.btnBack.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls in both masks in executeBindings (0x6 and 0x5), so the first pass sets
                // both the title and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for id 37 or 44 throws
        // ClassCastException.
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
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 reaches only mask 0x5, which updates just the title text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            // Bit 0x2 reaches only mask 0x6, which updates just the back button's listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        android.view.View.OnClickListener OnBackClickListener = mOnBackClickListener;
        HeaderBackClickDelegate mOnBackClickListenerVDelegate = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // read mOnBackClickListener
            if (OnBackClickListener != null) {
                // read mOnBackClickListener != null
                HeaderBackClickDelegate mOnBackClickListenerVmDelegate_ = mOnBackClickListenerV;
                // The delegate is created on the first non-null listener and reused afterwards; a
                // null listener leaves the local delegate null, which clears the button's click
                // handler.
                if (mOnBackClickListenerVmDelegate_ == null) {
                    // no cached delegate yet
                    mOnBackClickListenerVmDelegate_ = new HeaderBackClickDelegate();
                    mOnBackClickListenerV = mOnBackClickListenerVmDelegate_;
                }
                // write listener delegate when mOnBackClickListener != null
                mOnBackClickListenerVDelegate = mOnBackClickListenerVmDelegate_.setDelegate(OnBackClickListener);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnBack.setOnClickListener(mOnBackClickListenerVDelegate);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Title may be null; it is passed unchanged to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, Title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onBackClickListener
        flag 2 (0x4L): null
    flag mapping end*/
    public static class HeaderBackClickDelegate implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to the current listener; setDelegate returns null for a null listener so
         * the caller can clear the handler directly.
         */
        private android.view.View.OnClickListener value;
        public HeaderBackClickDelegate setDelegate( android.view.View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
