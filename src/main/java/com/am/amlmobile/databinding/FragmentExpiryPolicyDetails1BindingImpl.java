/*
 * Binds the expiry policy details screen: a back button, a learn-more card, a learn-more text, an
 * expiry description, the total miles amount and a loading indicator, fed from LiveData fields of
 * ExpiryPolicyDetailsViewModel. Setters and LiveData change callbacks only OR bits into dirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits and updates just the views
 * those bits touch. The back button and card use ClickCallback objects that call onClick with ids
 * 1 and 2, which read the current listener or view model at click time. The description text gets
 * the caller's own listener through a reusable ClickDelegate.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.generated.callback.ClickCallback.ClickCallbackListener;
import com.am.amlmobile.generated.callback.ClickCallback;
import com.am.amlmobile.profile.expirypolicydetails.BackClickListener;
import com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel;
import com.am.amlmobile.profile.view.MilesAmountTextView;

public class FragmentExpiryPolicyDetails1BindingImpl extends FragmentExpiryPolicyDetails1Binding implements ClickCallbackListener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds;

    static {
        // tv_your_miles_text has an id but no binding expression, so it is located by id and
        // stored at index 7, after the seven bound views at 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_your_miles_text, 7);
    }

    // Views
    private final RelativeLayout mboundView0;
    private final ImageButton mboundView1;
    private final CardView mboundView4;
    private final TextView mboundView5;
    private final LoadingIndicator mboundView6;
    /**
     * Fixed listeners created once in the constructor; they forward to onClick with their source
     * id, so they need no rebinding when the listener or view model changes.
     */
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback18;

    // Reused wrapper for the description click listener
    private ClickDelegate mOnDescriptionClickDelegate;

    // dirty flag
    private long dirtyFlags = -1;

    public FragmentExpiryPolicyDetails1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 8 views: bound ones from the layout and tv_your_miles_text by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentExpiryPolicyDetails1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, matching local field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[3]
                , (com.am.amlmobile.profile.view.MilesAmountTextView) bindings[2]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator) bindings[6];
        this.mboundView6.setTag(null);
        this.tvExpiringMilesAfterCutoff.setTag(null);
        this.tvYourMilesAmount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ClickCallback(this, 2);
        mCallback18 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask below, so a full refresh rebinds everything, including
            // the fixed click callbacks.
            dirtyFlags = 0x80L;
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
        if (com.am.BR.listener == variableId) {
            setListener((com.am.amlmobile.profile.expirypolicydetails.BackClickListener) variable);
        } else if (com.am.BR.onDescriptionClickListener == variableId) {
            setOnDescriptionClickListener((android.view.View.OnClickListener) variable);
        } else if (com.am.BR.viewModel == variableId) {
            setViewModel((com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(com.am.amlmobile.profile.expirypolicydetails.BackClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // The back listener bit is in no mask in executeBindings: onClick reads mListener when
            // the button is pressed, so only the field assignment matters.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.am.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setOnDescriptionClickListener(android.view.View.OnClickListener OnDescriptionClickListener) {
        this.mOnDescriptionClickListener = OnDescriptionClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.am.BR.onDescriptionClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLearnMoreText((androidx.lifecycle.LiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeViewModelNewMilesExpiryDescription((androidx.lifecycle.LiveData<CharSequence>) object, fieldId);
            case 2:
                return onChangeViewModelTotalMilesAmount((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLearnMoreText(androidx.lifecycle.LiveData<CharSequence> ViewModelLearnMoreText, int fieldId) {
        // fieldId 0 signals that the whole value changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNewMilesExpiryDescription(androidx.lifecycle.LiveData<CharSequence> ViewModelNewMilesExpiryDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotalMilesAmount(androidx.lifecycle.LiveData<Integer> ViewModelTotalMilesAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener OnDescriptionClickListener = mOnDescriptionClickListener;
        com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel ViewModel = mViewModel;
        ClickDelegate OnDescriptionClickListenerCastToClick = null;
        java.lang.CharSequence ViewModelLearnMoreText = null;
        java.lang.CharSequence ViewModelNewMilesExpiryDescription = null;
        int ViewModelTotalMilesAmountGetValueViewModeJavaLangIntegerUnbo = 0;
        boolean ViewModelIsLoadingGetValueViewModeJavaLangBooleanUnboxV = false;
        int ViewModelIsLoadingViewVISIBLEViewGONE = 0;

        // 0xa0 means the description listener changed (0x20) or a full refresh (0x80).
        if ((dirtyFlags & 0xa0L) != 0 && OnDescriptionClickListener != null) {
            ClickDelegate clickDelegate = mOnDescriptionClickDelegate;
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
                mOnDescriptionClickDelegate = clickDelegate;
            }
            OnDescriptionClickListenerCastToClick = clickDelegate.wrap(OnDescriptionClickListener);
        }
        // 0xcf covers full refresh, view model change and the four LiveData bits; a change to a
        // listener alone skips every LiveData read.
        if ((dirtyFlags & 0xcfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<java.lang.CharSequence> ViewModelLearnMoreText1 = null;
                if (ViewModel != null) {
                    ViewModelLearnMoreText1 = ViewModel.learnMoreText;
                }
                // The LiveData is observed only while the binding has a lifecycle owner; passing
                // null when there is no view model removes the observer in slot 0.
                updateLiveDataRegistration(0, ViewModelLearnMoreText1);
                if (ViewModelLearnMoreText1 != null) {
                    ViewModelLearnMoreText = ViewModelLearnMoreText1.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<java.lang.CharSequence> ViewModelNewMilesExpiryDescription1 = null;
                if (ViewModel != null) {
                    ViewModelNewMilesExpiryDescription1 = ViewModel.newMilesExpiryDescription;
                }
                updateLiveDataRegistration(1, ViewModelNewMilesExpiryDescription1);
                if (ViewModelNewMilesExpiryDescription1 != null) {
                    ViewModelNewMilesExpiryDescription = ViewModelNewMilesExpiryDescription1.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<java.lang.Integer> ViewModelTotalMilesAmount = null;
                if (ViewModel != null) {
                    ViewModelTotalMilesAmount = ViewModel.totalMilesAmount;
                }
                updateLiveDataRegistration(2, ViewModelTotalMilesAmount);
                // A null LiveData or a null value becomes 0 through safeUnbox before reaching the
                // miles view.
                ViewModelTotalMilesAmountGetValueViewModeJavaLangIntegerUnbo = ViewDataBinding.safeUnbox(
                        ViewModelTotalMilesAmount != null ? ViewModelTotalMilesAmount.getValue() : null);
            }
            long dirtyIsLoading = dirtyFlags & 0xc8L;
            if (dirtyIsLoading != 0) {
                LiveData<java.lang.Boolean> ViewModelIsLoading = null;
                if (ViewModel != null) {
                    ViewModelIsLoading = ViewModel.isLoading;
                }
                updateLiveDataRegistration(3, ViewModelIsLoading);
                // A null value becomes false; for example, loading null gives GONE with animation
                // off, while true gives VISIBLE with animation on.
                ViewModelIsLoadingGetValueViewModeJavaLangBooleanUnboxV = ViewDataBinding.safeUnbox(
                        ViewModelIsLoading != null ? ViewModelIsLoading.getValue() : null);
                if (dirtyIsLoading != 0) {
                    dirtyFlags |= ViewModelIsLoadingGetValueViewModeJavaLangBooleanUnboxV ? 0x200L : 0x100L;
                }
                ViewModelIsLoadingViewVISIBLEViewGONE = ViewModelIsLoadingGetValueViewModeJavaLangBooleanUnboxV ? View.VISIBLE : View.GONE;
            }
        }

        // Only a full refresh attaches the two click callbacks; they stay attached across later
        // rebinds.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback18);
            this.mboundView4.setOnClickListener(this.mCallback19);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, ViewModelLearnMoreText);
        }
        // Visibility and animation are set in the same pass from one loading value.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView6.setVisibility(ViewModelIsLoadingViewVISIBLEViewGONE);
            LoadingIndicator.setAnimate(this.mboundView6, ViewModelIsLoadingGetValueViewModeJavaLangBooleanUnboxV);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.tvExpiringMilesAfterCutoff, ViewModelNewMilesExpiryDescription);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // A null description listener leaves the delegate unset, so null is set here and
            // clears any earlier listener.
            this.tvExpiringMilesAfterCutoff.setOnClickListener(OnDescriptionClickListenerCastToClick);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            MilesAmountTextView.setMilesAmountWithAnimation(this.tvYourMilesAmount, ViewModelTotalMilesAmountGetValueViewModeJavaLangIntegerUnbo, true);
        }
    }

    // Forwards clicks to the wrapped listener
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        /**
         * Returning null for a null listener lets the description's listener be cleared instead of
         * set to an empty delegate.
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

    // Click callbacks: 1 = back button, 2 = learn more card
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // A null listener or view model makes the click do nothing instead of throwing.
        switch(sourceId) {
            case 1: {
                com.am.amlmobile.profile.expirypolicydetails.BackClickListener Listener = this.mListener;
                boolean ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {
                    Listener.onBackClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel ViewModel = this.mViewModel;
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    // The learn-more card goes to the view model rather than to a listener
                    // variable, so it responds as soon as a view model is set.
                    ViewModel.onLearnMoreClicked();
                }
                break;
            }
        }
    }
}
