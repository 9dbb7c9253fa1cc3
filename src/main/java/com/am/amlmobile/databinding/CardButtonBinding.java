/*
 * Binds a card layout to a click listener and to a view model that exposes two observable strings,
 * a button title and a description. The setters and field-change callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes those bits, reads the current
 * values and pushes only the affected ones to the views. The two ObservableFields are observed in
 * slots 0 and 1, so onFieldChange can map a change back to its bit. The click listener is wrapped
 * in one reused CardClickListener instance.
 */
package com.am.amlmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.redeem.viewmodel.CardViewModel;

public class CardButtonBinding extends ItemIRedeemMoreCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three ids here belong to views held only by the parent class and get indices 3, 4 and 5
     * in the array mapBindings fills; indices 0 to 2 are picked up directly in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.am.R.id.yellow_background_view, 3);
        sViewsWithIds.put(com.am.R.id.iv_logo, 4);
        sViewsWithIds.put(com.am.R.id.cardView4, 5);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    private final TextView descriptionView;
    private final TextView buttonTitleView;
    // listeners
    private CardClickListener cachedClickListener;

    // listener class definitions
    public static class CardClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public CardClickListener bindListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets executeBindings clear the card's click
            // listener instead of installing a wrapper with nothing to call.
            return this.listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 0x10 alone.
     */
    private long dirtyFlags = -1;

    public CardButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six is the number of view slots, indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable field slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (CardView) bindings[5], (ImageView) bindings[4], (View) bindings[3]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.descriptionView = (TextView) bindings[1];
        this.descriptionView.setTag(null);
        this.buttonTitleView = (TextView) bindings[2];
        this.buttonTitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the invalidateAll bit, means executeBindings still has work
            // to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 20 and 28 are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows this binding has no such variable.
        if (20 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x14, so a new listener re-runs just the wrapping and
            // the card's setOnClickListener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19 and 0x1a, so a new view model re-reads both strings and
            // re-registers both observers but leaves the click listener alone.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 for
        // the button title field, 1 for the description.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonTitle, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the title dirty; other ids return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelButtonTitleGet = null;
        java.lang.String viewModelDescriptionGet = null;
        android.view.View.OnClickListener mOnClickListener = this.mOnClickListener;
        CardClickListener onClickListenerWrapper = null;
        CardViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonTitle = null;

        if ((dirtyFlags & 0x14L) != 0) {

                if (mOnClickListener != null) {
                    // wrap onClickListener in the cached listener
                    if (cachedClickListener == null) {
                        cachedClickListener = new CardClickListener();
                    }
                    onClickListenerWrapper = cachedClickListener.bindListener(mOnClickListener);
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonTitle
                    viewModelButtonTitle = viewModel.getButtonTitle();
                }
                // Registering slot 0 even with null drops the observer on a previous view model's
                // field, so a replaced view model can no longer mark this binding dirty.
                updateRegistration(0, viewModelButtonTitle);


                // With no view model or no field the text stays null, and setText then leaves the
                // view empty.
                if (viewModelButtonTitle != null) {
                    // read viewModel.buttonTitle.get()
                    viewModelButtonTitleGet = viewModelButtonTitle.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(1, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        // Views are written only after all values are read; for example, a description change sets
        // 0x2, which matches 0x1a but not 0x19 or 0x14, so only descriptionView is updated.
        if ((dirtyFlags & 0x14L) != 0) {

            this.cardView.setOnClickListener(onClickListenerWrapper);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTitleView, viewModelButtonTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonTitle
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
