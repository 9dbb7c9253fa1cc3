/*
 * Binds one cabin-class list row to a CabinClassItemViewModel and a click listener. Each setter
 * stores its value, marks a dirty bit and requests a rebind. executeBindings later reads and
 * clears those bits and pushes only the affected values into the icon, the name text and the row
 * container. Bit 0x1 tracks the listener, 0x2 the view model, and 0x4 forces a full rebind. Row
 * clicks go through a reusable ItemClickBinding wrapper, and the selection state picks the name's
 * text color.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.R;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.CabinClassItemViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class AirlineEarnItemBinding extends AecCabinClassItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first rebind that has a listener and then reused, so a later listener change
     * only swaps the wrapper's target instead of allocating a new object.
     */
    private ItemClickBinding clickWrapper;
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public AirlineEarnItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the row's 3 tagged views into an array (index 0 container, 1 icon,
        // 2 name), which the private constructor casts into the superclass fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AirlineEarnItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // The tags only served to locate the views during mapping, so they are cleared here;
        // setRootTag then ties the root view to this binding.
        this.ivIcon.setTag(null);
        this.llItemView.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind bit set means the first executeBindings applies every
        // value even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 falls inside both the 0x5 listener mask and the 0x6
            // view-model mask in executeBindings, so every view is refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // wrong object type for a known id fails in the cast.
        if (7 == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((CabinClassItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // The lock guards dirtyFlags because executeBindings reads and clears it under the
            // same monitor.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CabinClassItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this row is observed, so field callbacks never mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelSelectedColorPrimaryDarkColorPrimaryDark73 = 0;
        String viewModelCabinClass = null;
        int viewModelIcon = 0;
        boolean viewModelSelected = false;
        android.view.View.OnClickListener listener = this.mListener;
        CabinClassItemViewModel viewModel = this.mViewModel;
        ItemClickBinding viewModelListenerAndroidViewViewOnClickListenerProxy = null;

        // Mask 0x5 is the listener bit plus the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
            if (listener != null) {


                ItemClickBinding itemClickBinding = this.clickWrapper;

                if (itemClickBinding == null) {
                    itemClickBinding = new ItemClickBinding();
                    this.clickWrapper = itemClickBinding;
                }

                // With a null listener the proxy stays null, so the row's click listener is
                // cleared.
                viewModelListenerAndroidViewViewOnClickListenerProxy = itemClickBinding.wrap(listener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model keeps the defaults: icon 0, null name and unselected, which
            // selects the colorPrimaryDark73 color.
            if (viewModel != null) {
                viewModelSelected = viewModel.selected;
                viewModelIcon = viewModel.iconResId;
                viewModelCabinClass = viewModel.cabinName;
            }
            if ((dirtyFlags & 0x6) != 0) {

                if (viewModelSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Example: selected true resolves colorPrimaryDark and false resolves
            // colorPrimaryDark73, both looked up through the name view.
            viewModelSelectedColorPrimaryDarkColorPrimaryDark73 = ViewDataBinding.getColorFromResource(this.tvName,
                    viewModelSelected ? R.color.colorPrimaryDark : R.color.colorPrimaryDark73);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewLayoutUtils.setImageViewResource(this.ivIcon, viewModelIcon);
            TextViewBindingAdapter.setText(this.tvName, viewModelCabinClass);
            this.tvName.setTextColor(viewModelSelectedColorPrimaryDarkColorPrimaryDark73);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.llItemView.setOnClickListener(viewModelListenerAndroidViewViewOnClickListenerProxy);
        }
    }

    // Listener Stub Implementations
    public static class ItemClickBinding implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public ItemClickBinding wrap(android.view.View.OnClickListener listener) {
            this.value = listener;
            // Returning null for a null listener lets the caller clear the view's listener instead
            // of installing a wrapper with no target.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whatever listener the last wrap call stored, so the view keeps the same
            // wrapper object across rebinds.
            this.value.onClick(arg0);
        }
    }
}
