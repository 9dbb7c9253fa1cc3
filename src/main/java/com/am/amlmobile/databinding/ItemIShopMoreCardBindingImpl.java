/*
 * Binds a CardView item holding two TextViews to a DescriptionButtonState and a click listener for
 * the whole card. The card is wired up by setOnClickListener, and the two texts come from the
 * state's buttonTitle and description ObservableFields, registered as local fields 0 and 1.
 * Setters and field-change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, then re-reads and re-registers each field only when
 * its own bit, the view model bit or the full-refresh bit is set. A change to one field therefore
 * rewrites only its own TextView.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.amlmobile.productstate.DescriptionButtonState;

public class ItemIShopMoreCardBindingImpl extends ItemIShopMoreCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ItemIShopMoreCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 3 slots filled by binding index: 0 is the card root, 1 the description
        // text, 2 the button title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemIShopMoreCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observables are tracked: buttonTitle as id 0 and description as id 1.
        super(bindingComponent, root, 2);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting fully invalid makes the first pass write the listener and both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit; every mask in executeBindings (0x14, 0x19, 0x1a)
            // contains it.
            dirtyFlags = 0x10L;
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
        // Unknown ids return false so the caller knows the variable was not bound here.
        switch (variableId) {
            case 20:
                setOnClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 28:
                setViewModel((DescriptionButtonState) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateRegistration in executeBindings: 0 for
        // buttonTitle, 1 for description.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelButtonTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelButtonTitle(ObservableField<String> ViewModelButtonTitle, int fieldId) {
        // Only fieldId 0, a change of the field's value, marks the title dirty; other ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        // Same rule as for the title, but this sets the description bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass schedule another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        ClickWrapper onClickListenerAndroidViewViewOnClickListener = null;
        DescriptionButtonState viewModel = mViewModel;
        String viewModelButtonTitleGet = null;
        String viewModelDescriptionGet = null;
        ObservableField<String> viewModelButtonTitle = null;
        ObservableField<String> viewModelDescription = null;

        // 0x14 is the listener bit 0x4 plus the full-refresh bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            if (onClickListener != null) {
                // read (onClickListener != null) ? ((v) -> {     onClickListener.onClick(v); }) : null
                onClickListenerAndroidViewViewOnClickListener = (clickWrapper == null) ? (clickWrapper = new ClickWrapper()) : clickWrapper;
                // The one cached wrapper is reused and only its target listener changes.
                onClickListenerAndroidViewViewOnClickListener = onClickListenerAndroidViewViewOnClickListener.wrap(onClickListener);
            }
        }
        // 0x1b is the union of the two masks below, checked first to skip both reads when neither
        // text can have changed.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers title 0x1, view model 0x8 and full refresh 0x10. For example, a
            // description change sets only 0x2, and 0x2 & 0x19 is 0, so the title is not re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonTitle
                    viewModelButtonTitle = viewModel.getButtonTitle();
                }
                // Registering null when there is no view model drops the observer on the previous
                // state's field.
                updateRegistration(0, viewModelButtonTitle);


                if (viewModelButtonTitle != null) {
                    // read viewModel.buttonTitle.get()
                    viewModelButtonTitleGet = viewModelButtonTitle.get();
                }
            }
            // 0x1a covers description 0x2, view model 0x8 and full refresh 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                // Slot 1 here is the one onFieldChange routes to onChangeViewModelDescription.
                updateRegistration(1, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The listener goes on the root card, so a tap anywhere on the item triggers it; null
            // clears it.
            this.mboundView0.setOnClickListener(onClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // mboundView1 shows the description and mboundView2 the button title; a null state
            // leaves both texts null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelButtonTitleGet);
        }
    }

    public static class ClickWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickWrapper wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // A null listener yields null, so no wrapper is installed and onClick never runs
            // without a target.
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

    @Override
    public void setViewModel(DescriptionButtonState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the viewModel property changed before asking for
        // a rebind.
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.am.BR.onClickListener);
        super.requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonTitle
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    private ClickWrapper clickWrapper;
}
