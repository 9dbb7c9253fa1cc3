/*
 * Binds the purchase selector layout by collecting the root and seven child views into the base
 * class, with one dirty-flag word tracking whether a rebind is pending. setVariable sends each
 * known variable id to a setter that only stores the value in its field. executeBindings just
 * clears the flag, so no view is updated from these variables here. The constructor calls
 * invalidateAll once, so a new binding starts out pending.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class CxPurchaseSelectorBindingImpl extends CxPurchaseSelectorBinding {

    /**
     * No other layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root, so the seven
     * ids take slots 1 to 7, matching the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctvCount, 1);
        sViewsWithIds.put(R.id.ctvCurrency, 2);
        sViewsWithIds.put(R.id.ctvDescription, 3);
        sViewsWithIds.put(R.id.ctvPrice, 4);
        sViewsWithIds.put(R.id.ivAdd, 5);
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(R.id.ivMinus, 7);
    }

    public CxPurchaseSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root plus the seven mapped ids; this count has to grow if an id is
        // added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CxPurchaseSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked; bindings[1] to bindings[7] are cast in
        // the same order as the id map, so reordering either side hands the wrong view to the base
        // class or fails the cast.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by the single flag 1 and a first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, because no variable has a dirty bit of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each branch casts the object to the setter's parameter type, so a value of the wrong
        // type throws ClassCastException, while null passes any cast.
        if (BR.countStrList == variableId) {
            setCountStrList((java.util.List<java.lang.String>) variable);
            return true;
        }
        if (BR.currency == variableId) {
            setCurrency((java.lang.String) variable);
            return true;
        }
        if (BR.defCount == variableId) {
            setDefCount((java.lang.String) variable);
            return true;
        }
        if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
            return true;
        }
        if (BR.index == variableId) {
            setIndex((androidx.databinding.ObservableField<java.lang.Integer>) variable);
            return true;
        }
        if (BR.priceStrList == variableId) {
            setPriceStrList((java.util.List<java.lang.String>) variable);
            return true;
        }
        if (BR.purchaseCallback == variableId) {
            setPurchaseCallback((com.jallenex.mobile.uicomponent.CxPurchaseSelector.CxPurchaseCallback) variable);
            return true;
        }
        // An unknown id returns false so the caller can tell this layout has no such variable.
        return false;
    }

    @Override
    public void setCountStrList(@Nullable java.util.List<java.lang.String> CountStrList) {
        // Stores the value only; no dirty bit is set and no rebind is requested, which holds for
        // every setter below.
        this.mCountStrList = CountStrList;
    }

    @Override
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
    }

    @Override
    public void setDefCount(@Nullable java.lang.String DefCount) {
        this.mDefCount = DefCount;
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
    }

    @Override
    public void setIndex(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Index) {
        this.mIndex = Index;
    }

    @Override
    public void setPriceStrList(@Nullable java.util.List<java.lang.String> PriceStrList) {
        this.mPriceStrList = PriceStrList;
    }

    @Override
    public void setPurchaseCallback(@Nullable com.jallenex.mobile.uicomponent.CxPurchaseSelector.CxPurchaseCallback PurchaseCallback) {
        this.mPurchaseCallback = PurchaseCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without writing to any view.
            mDirtyFlags = 0;
        }
    }

    /**
     * Assigned right after the super constructor returns, then overwritten with 1 by invalidateAll
     * in the same constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
