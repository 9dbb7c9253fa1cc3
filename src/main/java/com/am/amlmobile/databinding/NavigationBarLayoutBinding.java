/*
 * Binds a layout in which the only dynamic part is the back ImageButton's click listener; the
 * root, bar, title view and RecyclerView are mapped but never written. setOnBackClickListener sets
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the bits under lock and
 * installs a cached wrapper on the button. No fields are observed, and the view model is only
 * stored.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.dinepartnerdetail.DiningPartnerDetailViewModel;

public class NavigationBarLayoutBinding extends DiningPartnerDetailAllBranchesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationBar, 2);
        sViewsWithIds.put(R.id.navigationBarTV, 3);
        // Slots 2 to 4 must match the casts passed to the superclass in the private constructor.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageButton mboundView1;
    // listeners
    @Nullable
    private NavigationBarLayoutBinding.BackClickListener backClickListenerCache;

    public NavigationBarLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 is the back button, and 2 to 4 are the views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NavigationBarLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, so nothing is registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        // Clears the tags that were used to locate the root and the button during mapping.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the only mask in executeBindings, 0x5, includes it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 44 and 28 select the back listener and the view model; any other id returns false.
        if (44 == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((DiningPartnerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            // Bit 0x1 is the back-listener bit checked by the 0x5 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DiningPartnerDetailViewModel ViewModel) {
        // Only stores the value; no dirty bit or rebind follows, and executeBindings never reads
        // mViewModel, so no view changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered here, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a listener set during this pass triggers
            // another pass.
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener OnBackClickListener = mOnBackClickListener;
        // 0x5 is 0x1 | 0x4. After setOnBackClickListener the flags are 0x1, and 0x1 & 0x5 is
        // nonzero, so the button's listener is reinstalled.
        if ((dirtyFlags & 0x5L) != 0) {
                android.view.View.OnClickListener OnBackClickListenerandroidViewViewOnClickListener = null;
                if (OnBackClickListener != null) {
                    if (backClickListenerCache == null) {
                        backClickListenerCache = new BackClickListener();
                    }
                    // Reuses the cached wrapper; a null listener yields null and removes the
                    // button's click handling.
                    OnBackClickListenerandroidViewViewOnClickListener = backClickListenerCache.setListener(OnBackClickListener);
                }
                this.mboundView1.setOnClickListener(OnBackClickListenerandroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public BackClickListener setListener(android.view.View.OnClickListener value) {
            this.value = value;
                // Null in means null out, so the caller can clear the button's listener.
                return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the click to the listener last passed to setListener.
                this.value.onClick(arg0);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnBackClickListener
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
