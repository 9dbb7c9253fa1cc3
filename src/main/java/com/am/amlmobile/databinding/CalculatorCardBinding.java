/*
 * Binds a layout holding one card and forwards the calculator click listener to that card.
 * setOnClickCalculatorListener stores the listener, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the bits and, when bit 0x1 or the full-rebind bit 0x2
 * is set, attaches the listener through a cached wrapper. A null listener leaves the card with no
 * click listener.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalculatorCardBinding extends AirPartnerWhatYouCanEarnBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final CardView mboundView1;
    /**
     * Created on the first bind that has a non-null listener and reused afterwards; only its
     * delegate changes.
     */
    private ClickListenerImpl clickListenerCache;
    private long mDirtyFlags = -1L;

    public CalculatorCardBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at 0 and the card at 1; no views are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CalculatorCardBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2 so that the first pass applies the current listener, even
        // if it is null.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the lock the setter uses, so a change made after
        // this point stays dirty for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickCalculatorListener = this.mOnClickCalculatorListener;

        CalculatorCardBinding.ClickListenerImpl androidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {


            if (onClickCalculatorListener != null) {
                // read onClickCalculatorListener::onClick
                if (clickListenerCache == null) {
                    clickListenerCache = new CalculatorCardBinding.ClickListenerImpl();
                }

                // Returns null when the delegate is null, which clears the card's listener instead
                // of attaching a wrapper with nothing to call.
                androidViewViewOnClickListener = clickListenerCache.setListener(onClickCalculatorListener);
            }
        }
        // 0x3 covers the listener bit and the full-rebind bit. Example: a setter call leaves dirty
        // at 0x1, which passes the mask, so the card's listener is replaced.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to handle.
        return false;
    }

    @Override
    public void setOnClickCalculatorListener(android.view.View.OnClickListener OnClickCalculatorListener) {
        this.mOnClickCalculatorListener = OnClickCalculatorListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 47 is the id the setter announces; any other id returns false.
        if (47 == variableId) {
            setOnClickCalculatorListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static class ClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener listener;

        public CalculatorCardBinding.ClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
