/*
 * Binds one airport row: an AirportItemViewModel's observable spannable name is shown in a
 * TextView, and a click listener is installed on the row's root layout. The setters and the
 * field-change callback only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock, then updates only the views whose mask
 * matches. The name field is watched in local slot 0, so a change to it comes back through
 * onFieldChange and sets bit 0x1.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public class AirportInfoBinding extends AecAirportListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts views located only by id into these slots of the bindings array, so the
        // indices must match the casts in the private constructor.
        sViewsWithIds.put(R.id.ll_airport_info, 2);
        sViewsWithIds.put(R.id.view_separator, 3);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private AirportInfoBinding.ClickListener clickListenerCache;

    public AirportInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: slots 0 and 1 hold the root and the bound text
        // view, and slots 2 and 3 hold the views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AirportInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only viewModel.name uses it, as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.textViewAirport.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field value with the invalidateAll bit and schedules the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because both masks in executeBindings (0xa and 0xd) include
                // it.
                dirtyFlags = 0x8L;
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
        // Ids 7 and 28 select the listener and the view model; any other id returns false so the
        // caller knows the variable was not taken.
        if (7 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the name field registered in executeBindings; no other slot exists
                // here.
                return onChangeViewModelName((androidx.databinding.ObservableField<android.text.Spannable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<android.text.Spannable> ViewModelName, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports on set; any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.text.Spannable> viewModelName = null;
        // listener
        android.view.View.OnClickListener Listener = mListener;
        android.text.Spannable viewModelNameGet = null;
        com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportItemViewModel viewModel = mViewModel;
        // 0xa is the listener bit 0x2 plus invalidateAll 0x8. For example, setListener leaves
        // flags at 0x2, and 0x2 & 0xa is nonzero, so only the click listener is rebound.
        if ((dirtyFlags & 0xaL) != 0) {

                android.view.View.OnClickListener ListenerandroidViewViewOnClickListener = null;
                if (Listener != null) {
                    if (clickListenerCache == null) {
                        clickListenerCache = new ClickListener();
                    }
                    // The same cached wrapper is reused on every pass; a null listener yields
                    // null, which removes click handling from the row.
                    ListenerandroidViewViewOnClickListener = clickListenerCache.setListener3(Listener);
                }
                this.mboundView0.setOnClickListener(ListenerandroidViewViewOnClickListener);
        }
        // 0xd covers a name change 0x1, a new view model 0x4 and invalidateAll 0x8, so a
        // listener-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                // Moves slot 0 to the current name field, dropping any earlier registration; with
                // a null view model it registers null and the text is set to null.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAirport, viewModelNameGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public ClickListener setListener3(android.view.View.OnClickListener value) {
            this.value = value;
                // Returning null for a null delegate lets the caller clear the view's listener
                // instead of installing a wrapper with nothing to call.
                return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the click to the listener last passed to setListener3.
                this.value.onClick(arg0);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): Listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
