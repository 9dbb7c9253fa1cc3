/*
 * Binds a settings row, made of a title and a switch, to a settings view model plus a
 * checked-change listener. The title observable, the switchOn observable and the listener each own
 * a dirty bit. Setters and field callbacks raise these bits and request a rebind. executeBindings
 * reads and clears them, re-registers the observables, and writes the title text, the checked
 * state and the listener. The listener reaches the switch through one reused
 * CheckedChangeForwarder, while a click listener can be set but is only stored.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.settings.viewmodel.SettingsItemViewModel;

public class SwitchItemBinding extends ItemSettingsV2ItemSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only right_section needs an id lookup and lands in slot 3; root, switch and title take
        // slots 0, 1 and 2.
        sViewsWithIds.put(R.id.right_section, 3);
    }

    // views
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    // listeners
    private CheckedChangeForwarder listenerWrapper;
    // bits: 0x1 title, 0x2 switchOn, 0x4 checked-change listener, 0x10 view model, 0x20 full rebind
    private long dirtyFlags = -1;

    public SwitchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Two observable local fields: title at index 0 and switchOn at index 1.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[3]
                , (Switch) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.switchOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 39 and 28 are the ones the listener and view-model setters pass to
        // notifyPropertyChanged; any id other than 39, 20 or 28 returns false.
        if (39 == variableId) {
            setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        } else if (20 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((SettingsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = OnCheckedChangeListener;
        synchronized (this) {
            // 0x4 is matched only by the listener mask 0x24, so the title and checked state are
            // left alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Only stored: no dirty bit, no rebind, and executeBindings never reads it.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case index must match the index used in updateRegistration: 0 for the title and 1
        // for switchOn.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSwitchOn((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSwitchOn(ObservableBoolean ViewModelSwitchOn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingsItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 appears in both 0x31 and 0x32, so a new model re-reads the title and the switch
            // state. It is not in 0x24, so the installed listener stays.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = this.mOnCheckedChangeListener;
        SettingsItemViewModel viewModel = this.mViewModel;
        String title = null;
        boolean switchOn = false;
        ObservableField<String> ViewModelTitle = null;
        ObservableBoolean ViewModelSwitchOn = null;
        // The forwarder is fetched only when 0x24 bits are set, and a null listener yields null.
        // For example, after setOnCheckedChangeListener(null), dirty holds 0x4, listenerWrapper is
        // null, and setListeners leaves the switch with no listener.
        CheckedChangeForwarder listenerWrapper = ((dirtyFlags & 0x24) != 0) ? (mOnCheckedChangeListener != null) ? getListenerWrapper().setDelegate(mOnCheckedChangeListener) : null : null;

        // 0x33 covers the title, switchOn, the view model and a full rebind; the listener bit
        // alone skips the read stage.
        if ((dirtyFlags & 0x33) != 0) {


            if ((dirtyFlags & 0x31) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    ViewModelTitle = viewModel.getTitle();
                }
                // Registers the title observable as local field 0, replacing any registration left
                // from a previous model.
                updateRegistration(0, ViewModelTitle);

                if (ViewModelTitle != null) {
                    // read viewModel.title.get()
                    title = ViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x32) != 0) {
                if (viewModel != null) {
                    // read viewModel.switchOn
                    ViewModelSwitchOn = viewModel.isSwitchOn();
                }
                updateRegistration(1, ViewModelSwitchOn);

                if (ViewModelSwitchOn != null) {
                    // read viewModel.switchOn.get()
                    switchOn = ViewModelSwitchOn.get();
                }
            }
        }
        // A null model or a null title observable sets the text to null.
        if ((dirtyFlags & 0x31) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x32) != 0) {

            // switchOn stays false when the model or its observable is null, so the switch shows
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOption, switchOn);
        }
        if ((dirtyFlags & 0x24) != 0) {

            // Runs after setChecked, so in a full rebind the checked state is applied before this
            // binding attaches its listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOption, listenerWrapper, null);
        }
    }

    @NonNull
    private CheckedChangeForwarder getListenerWrapper() {
        CheckedChangeForwarder listenerWrapper = this.listenerWrapper;
        // One forwarder per binding; a later listener change swaps its delegate instead of
        // creating a new object.
        return listenerWrapper == null ? (this.listenerWrapper = new CheckedChangeForwarder())
                : listenerWrapper;
    }

    /**
     * Forwards checked-change events to a delegate that can be replaced without reinstalling the
     * listener on the switch.
     */
    public static class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
        private CompoundButton.OnCheckedChangeListener delegate;

        public CheckedChangeForwarder setDelegate(CompoundButton.OnCheckedChangeListener delegate) {
            this.delegate = delegate;
            // Returns null for a null delegate, so a caller can pass the result straight to
            // setListeners to remove the listener.
            return this.delegate == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // Relies on a non-null delegate; executeBindings only calls setDelegate when the
            // listener is non-null.
            this.delegate.onCheckedChanged(arg0, arg1);
        }
    }
}
