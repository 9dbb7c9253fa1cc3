/*
 * Binds a settings row: a RelativeLayout whose click is routed through a reusable ClickDelegate,
 * and a TextView that shows the view model's title ObservableField. Variables arrive through
 * setVariable by numeric id, and the click-listener and view-model setters OR dirty bits and
 * request a rebind. executeBindings snapshots the bits, then wraps the current listener and
 * re-reads the title only when their masks match. The arrow image and right section, found by id,
 * are left untouched.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.R;

public class SettingsRowBinding extends SettingsArrowItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id and passed to the base; slot 1, the title view, is not in
        // this map.
        sViewsWithIds.put(R.id.right_section, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    // listeners
    private ClickDelegate clickListenerWrapper;

    public SettingsRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the title ObservableField.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of both masks in executeBindings, so a full rebind sets both the click
            // listener and the title.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 39, 20 and 28 go to the matching setters, and any other id returns false.
        if (39 == variableId) {
            setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (20 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.settings.viewmodel.SettingsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
        // Only stores the listener: it sets no dirty bit and requests no rebind, and
        // executeBindings does not read it.
        mOnCheckedChangeListener = OnCheckedChangeListener;
    }
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        mOnClickListener = OnClickListener;
        synchronized (this) {
            // Bit 0x4 is caught by the 0x14 mask, so the next pass wraps the listener again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.am.amlmobile.settings.viewmodel.SettingsItemViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in the 0x19 mask, so the next pass re-reads the title from the new model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // An ObservableField value change arrives with fieldId 0 and sets 0x1, so only the title
        // is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.am.amlmobile.settings.viewmodel.SettingsItemViewModel viewModel = mViewModel;

        java.lang.String viewModelTitleGet = null;
        ClickDelegate onClickListenerDelegate = null;
        ObservableField<String> viewModelTitle = null;

        // 0x14 means full rebind or listener changed. Example: after setOnClickListener(l) the
        // flags are 0x4; 0x4 & 0x14 = 0x4, so l is wrapped and attached, while 0x4 & 0x19 = 0
        // skips the title. A null listener skips wrapping and leaves the delegate null.
        if ((dirtyFlags & 0x14L) != 0 && onClickListener != null) {
            // the delegate instance is created once and reused
            if (clickListenerWrapper == null) {
                clickListenerWrapper = new ClickDelegate();
            }
            // wrap hands back the same instance every time, so the row keeps one listener object
            // whose target is swapped.
            onClickListenerDelegate = clickListenerWrapper.wrap(onClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Slot 0 follows the current model's title field; a null model registers null.
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Passing a null delegate here removes the row's click listener.
            this.rootLayout.setOnClickListener(onClickListenerDelegate);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    // dirty bits: 0x1 viewModel.title, 0x4 onClickListener, 0x8 viewModel, 0x10 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Holds one target listener and forwards clicks to it, so the row's listener object stays the
     * same across rebinds.
     */
    public static class ClickDelegate implements View.OnClickListener{
        private View.OnClickListener delegate;

        public ClickDelegate wrap(View.OnClickListener delegate1){
                this.delegate = delegate1;
                // Returns null for a null target, so callers attach nothing rather than a delegate
                // with no target.
                return this.delegate == null ? null : this;
            }

        @Override
        public void onClick(View arg0) {
            // Forwards the click, with the same view, to the target set by the last wrap call.
            this.delegate.onClick(arg0);
        }
    }
}
