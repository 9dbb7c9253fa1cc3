/*
 * Binds an air redeem option card: the root CardView gets a click listener, the logo ImageView
 * gets a drawable resource, and two TextViews show the view model's title and destination. Setters
 * and observable-field callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and pushes only the
 * affected values to the views. Each ObservableField read from the view model is registered under
 * its own local id (0 destination, 1 logo, 2 title), so later changes come back through
 * onFieldChange and mark their bit.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.am.amlmobile.pillars.air.viewmodel.AirRedeemOptionViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class AirPillarBinding extends AirPartnerRedeemItemBinding {
    /**
     * Null because this layout has no included layouts and no views looked up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Reused wrapper for the click listener
    private ClickDelegate mOnClickDelegate;
    private final CardView mboundView0;
    private final TextView mboundView3;
    /**
     * Bits: 0x1 destination, 0x2 logo source, 0x4 title, 0x8 click listener, 0x10 view model, 0x20
     * full refresh from invalidateAll. Every read and write outside the constructor happens under
     * synchronized(this).
     */
    private long dirtyFlags = -1;

    public AirPillarBinding(DataBindingComponent bindingComponent, View root) {
        // Walks the inflated hierarchy and collects its 4 bound views into an array by index: 0
        // root card, 1 logo, 2 title, 3 destination text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AirPillarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can track, matching local ids 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Tags are cleared once mapBindings has located the views.
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a full invalidate rebinds the
            // click listener and all three view-model values.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell this layout has no such variable.
        if (20 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (28 == variableId) {
            setViewModel((com.am.amlmobile.pillars.air.viewmodel.AirRedeemOptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.am.amlmobile.pillars.air.viewmodel.AirRedeemOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDestination((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelLogoSrc((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDestination(androidx.databinding.ObservableField<String> ViewModelDestination, int fieldId) {
        // fieldId 0 signals that the field's whole value changed; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLogoSrc(androidx.databinding.ObservableField<Integer> ViewModelLogoSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the pending bits and resets them under the lock, so changes arriving
        // during this pass set fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClickListener = mOnClickListener;
        AirRedeemOptionViewModel ViewModel = mViewModel;
        // 0x28 means the listener changed (0x8) or a full refresh (0x20).
        long dirtyOnClickListener = dirtyFlags & 0x28L;
        ClickDelegate OnClickListenerCastToClick = null;
        int ViewModelLogoSrcGetValueViewModeJavaLangIntegerUnbo = 0;
        java.lang.String ViewModelDestinationGetValue = null;
        java.lang.String ViewModelTitleGetValue = null;

        // When the listener is null the delegate is left alone and the card later gets a null
        // listener, which clears any earlier one.
        if (dirtyOnClickListener != 0 && OnClickListener != null) {
            ClickDelegate clickDelegate = mOnClickDelegate;
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
                mOnClickDelegate = clickDelegate;
            }
            OnClickListenerCastToClick = clickDelegate.wrap(OnClickListener);
        }
        // 0x37 covers the three field bits, the view model bit and the full refresh; a change to
        // the click listener alone skips every view-model read.
        if ((dirtyFlags & 0x37L) != 0) {
            // Destination is reread when its field fired (0x1), the view model was swapped (0x10)
            // or on full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> ViewModelDestination1 = null;
                if (ViewModel != null) {
                    ViewModelDestination1 = ViewModel.getDestination();
                }
                // Registering with a null field drops the observer on the old view model's field,
                // so a replaced view model stops triggering this binding.
                updateRegistration(0, ViewModelDestination1);
                if (ViewModelDestination1 != null) {
                    ViewModelDestinationGetValue = ViewModelDestination1.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> ViewModelLogoSrc1 = null;
                if (ViewModel != null) {
                    ViewModelLogoSrc1 = ViewModel.getLogoSrc();
                }
                updateRegistration(1, ViewModelLogoSrc1);
                // safeUnbox turns a null value into 0; for example a null view model leaves the
                // logo bound with resource 0.
                ViewModelLogoSrcGetValueViewModeJavaLangIntegerUnbo = ViewDataBinding.safeUnbox(
                        ViewModelLogoSrc1 != null ? ViewModelLogoSrc1.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> ViewModelTitle1 = null;
                if (ViewModel != null) {
                    ViewModelTitle1 = ViewModel.getTitle();
                }
                updateRegistration(2, ViewModelTitle1);
                if (ViewModelTitle1 != null) {
                    ViewModelTitleGetValue = ViewModelTitle1.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewLayoutUtils.setImageViewResource(ivLogo, ViewModelLogoSrcGetValueViewModeJavaLangIntegerUnbo);
        }
        if (dirtyOnClickListener != 0) {
            this.mboundView0.setOnClickListener(OnClickListenerCastToClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ViewModelDestinationGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, ViewModelTitleGetValue);
        }
    }

    // Forwards clicks to the wrapped listener
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        /**
         * Returning null for a null listener lets the view's listener be cleared instead of set to
         * a delegate with nothing to forward to.
         */
        public ClickDelegate wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
