/*
 * Binds one fare-class row: a click listener on the row's root layout and the fare class text of a
 * FareClassItemViewModel. Two setters each store a value, set a dirty bit (0x1 for the listener,
 * 0x2 for the view model) and request a rebind. executeBindings snapshots and clears the bits,
 * then updates only what those bits, or the full-rebind bit 0x4, select. The miles-earned view and
 * the separator are handed to the superclass but are not bound here.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.R;
import com.am.amlmobile.profile.view.MilesAmountTextView;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.FareClassItemViewModel;

public class FareClassBinding extends AirlineFareClassBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These id-only views go to slots 2 and 3 of the mapped array, after the root at 0 and the
        // fare class text at 1.
        sViewsWithIds.put(R.id.matv_miles_earned, 2);
        sViewsWithIds.put(R.id.view_separator, 3);
    }

    private final RelativeLayout mboundView0;
    /**
     * Reused across passes, so a listener change swaps the delegate without allocating a new
     * object.
     */
    private ClickListenerImpl clickListenerCache;
    private long mDirtyFlags = -1L;

    public FareClassBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FareClassBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The superclass fields receive slot 2 as the miles view, slot 1 as the fare class text
        // and slot 3 as the separator.
        super(bindingComponent, root, 0
                , (MilesAmountTextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFareClass.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first pass applies both the listener and the text.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the setters' lock keeps a concurrent setter's bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        android.view.View.OnClickListener listener = this.mListener;
        FareClassItemViewModel viewModel = this.mViewModel;
        String viewModelFareClass = null;

        ClickListenerImpl androidViewViewOnClickListener = null;
        // Mask 5 is the listener bit 0x1 plus the full-rebind bit 0x4. The wrapper stays null when
        // the listener is null, which clears the row's listener.
        if ((dirtyFlags & 5) != 0) {


            if (listener != null) {
                // read listener
                if (clickListenerCache == null) {
                    clickListenerCache = new ClickListenerImpl();
                }

                androidViewViewOnClickListener = clickListenerCache.setListener(listener);
            }
        }

        // Mask 6 is the view-model bit 0x2 plus 0x4. A null view model leaves the string null, and
        // that null is what gets passed to setText.
        if ((dirtyFlags & 6) != 0) {


            if (viewModel != null) {
                // read viewModel.fareClass
                viewModelFareClass = viewModel.fareClass;
            }
        }
        // Example: setViewModel leaves dirty at 0x2, and 0x2 & 5 is 0, so the listener is left as
        // it is while the text is refreshed.
        if ((dirtyFlags & 5) != 0) {

            this.mboundView0.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 6) != 0) {

            TextViewBindingAdapter.setText(this.tvFareClass, viewModelFareClass);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FareClassItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7 and 28 match the ids the two setters announce; other ids return false.
        if (7 == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((FareClassItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static class ClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener listener;

        public ClickListenerImpl setListener(View.OnClickListener value) {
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
