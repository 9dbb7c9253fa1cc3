/*
 * Binds a RedeemItemViewModel and a click listener onto a logo card made of a CardView root, a
 * logo ImageView and a name TextView. The setters and the two observable callbacks record work as
 * bits in dirtyFlags and request a rebind; executeBindings takes and clears the bits and applies
 * only the affected values. Bits 0x1 and 0x2 are imageUrl and name, 0x4 the listener, 0x8 the view
 * model and 0x10 a full invalidation.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.amlmobile.travel.redeem.RedeemItemViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

/**
 * No views are looked up by id here, so all three are found through their binding tags.
 */
public class LogoCardBinding extends TravelLandingRedeemItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Shows the view model's name; the logo is the parent's ivLogo.
     */
    private final android.widget.TextView mboundView2;
    // variables
    private LogoCardClickListener clickListenerCache;
    // dirty flag
    private  long dirtyFlags = -1L;
    public LogoCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: 0 is the root card, 1 the logo and 2 the name TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LogoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the observer slots for updateRegistration ids 0 and 1, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; dirtyFlags starts at -1, so the binding counts as pending
        // before this call.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings, so assigning it forces a
                // complete pass.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 20 and 28 go to the two setters; any other id returns false.
        if (20 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.am.amlmobile.travel.redeem.RedeemItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        // Marks bit 0x4, which the 0x14 mask in executeBindings picks up.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.am.amlmobile.travel.redeem.RedeemItemViewModel ViewModel) {
        // Bit 0x8 is part of both field masks, so a new view model re-reads and re-registers
        // imageUrl and name.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is imageUrl and slot 1 is name; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which makes the caller schedule a rebind.
     */
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as imageUrl, using bit 0x2.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes during the bind set
            // fresh bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = this.mOnClickListener;
        RedeemItemViewModel viewModel = this.mViewModel;
        // 0x14 is the listener bit 0x4 plus the full bit 0x10; it is kept in a local because both
        // the wrapper setup and the final write use it.
        long clickListenerDirty = dirtyFlags & 0x14L;
        java.lang.String viewModelNameGet = null;
        LogoCardClickListener onClickListenerImpl = null;
        java.lang.String viewModelImageUrlGet = null;

        // A null listener skips this block and leaves onClickListenerImpl null, which clears the
        // root card's listener below.
        if (clickListenerDirty != 0 && onClickListener != null) {
            // reuse the cached wrapper around the click listener
            LogoCardClickListener listenerCache = this.clickListenerCache;
            if (listenerCache == null) {
                listenerCache = new LogoCardClickListener();
                this.clickListenerCache = listenerCache;
            }
            onClickListenerImpl = listenerCache.setListener(onClickListener);
        }
        // 0x1b covers both field bits plus 0x8 and 0x10. For example, a name change alone (0x2)
        // passes 0x1a but not 0x19, so the logo is not reloaded.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<java.lang.String> viewModelImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // When the view model or the field is null, null is registered, the old observer
                // on slot 0 is dropped and the URL stays null.
                updateRegistration(0, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // When the view model or the field is null, null is registered, the old observer
                // on slot 1 is dropped and the name stays null.
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                ViewLayoutUtils.setImageUrl(this.ivLogo, viewModelImageUrlGet, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if (clickListenerDirty != 0) {
                // The listener goes on the root card, so the whole card is the click target.
                this.mboundView0.setOnClickListener(onClickListenerImpl);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // TextViewBindingAdapter.setText skips the write when the text has not changed.
                TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
    }
    /**
     * Click forwarder kept in clickListenerCache, so changing the listener reuses the same object.
     */
    public static class LogoCardClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public LogoCardClickListener setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            // Returning null for a null value lets the caller attach no wrapper at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setListener with a non-null listener before attaching
            // this wrapper.
            this.listener.onClick(arg0);
        }
    }
}
