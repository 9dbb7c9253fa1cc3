/*
 * Binds the social account linking screen to a SocialAccountLinkingViewModel and a back-button
 * listener. Four LiveData values from the view model (message, login-enabled state,
 * password-hidden state and platform icon) are observed in slots 0 to 3. Their changes and the two
 * setters set bits in dirtyFlags and request a rebind, and executeBindings then updates only the
 * views whose mask matches. Typed text flows the other way: two TextChangeCallback instances route
 * into onTextChanged, which forwards to whatever view model is current at that moment. Back and
 * login clicks go through cached wrapper listeners that are rebound rather than recreated.
 */
package com.am.amlmobile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.generated.callback.TextChangeCallback;
import com.am.amlmobile.login.social.LoginBaseViewModel;
import com.am.amlmobile.login.social.SocialAccountLinkingViewModel;
import com.am.amlmobile.util.ViewLayoutUtils;

public class FragmentSocialLoginLinkingBindingImpl extends FragmentSocialLoginLinkingBinding  implements TextChangeCallback.TextChangeListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 8 to 11 belong to views held only by the parent class; indices 0 to 7 are filled by
     * mapBindings and picked up in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.am.R.id.navigationBar, 8);
        sViewsWithIds.put(com.am.R.id.cv_socialInfoView, 9);
        sViewsWithIds.put(com.am.R.id.login_forgot_userName, 10);
        sViewsWithIds.put(com.am.R.id.login_forgot_password, 11);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final ImageButton backButton;
    private final ImageView socialPlatformIconView;
    private final TextView socialLoginMessageView;
    private final TextView loginButton;
    // OnTextChanged callbacks
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged passwordTextChangeListener;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged membershipTextChangeListener;
    // listeners
    private LoginClickListener cachedLoginListener;
    private BackClickListener cachedBackListener;

    // listener class definitions
    public static class LoginClickListener implements View.OnClickListener {
        private SocialAccountLinkingViewModel viewModel;
        public LoginClickListener bindViewModel(SocialAccountLinkingViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model makes executeBindings leave the login button
            // with no click listener.
            return this.viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewModel.login(arg0);
        }
    }

    public static class BackClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public BackClickListener bindListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the back button's listener be cleared rather
            // than pointed at a wrapper with nothing to call.
            return this.listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x40 alone.
     */
    private long dirtyFlags = -1;

    public FragmentSocialLoginLinkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentSocialLoginLinkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of LiveData slots, matching the cases in onFieldChange. The two
        // EditTexts and the eye icon at indices 4 to 6 become inherited fields, so their tags are
        // cleared through this.etMembership and the others.
        super(bindingComponent, root, 4, (LinearLayout) bindings[9], (EditText) bindings[4], (EditText) bindings[5], (ImageView) bindings[6],
                (TextView) bindings[11], (TextView) bindings[10], (RelativeLayout) bindings[8]);
        this.etMembership.setTag(null);
        this.etPassword.setTag(null);
        this.imChangePWInputType.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.socialPlatformIconView = (ImageView) bindings[2];
        this.socialPlatformIconView.setTag(null);
        this.socialLoginMessageView = (TextView) bindings[3];
        this.socialLoginMessageView.setTag(null);
        this.loginButton = (TextView) bindings[7];
        this.loginButton.setTag(null);
        setRootTag(root);
        // The second argument is the id handed back to onTextChanged: 2 selects the password
        // branch and 1 the membership branch.
        passwordTextChangeListener = new TextChangeCallback(this, 2);
        membershipTextChangeListener = new TextChangeCallback(this, 1);
        // Setting 0x40 makes the first pass also attach the text watchers, which no other bit
        // does.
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
                // Bit 0x40 is part of every mask in executeBindings, so this one bit refreshes all
                // views.
                dirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids come from com.am.BR; an unknown id returns false.
        if (com.am.BR.onBackClickListener == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.am.BR.viewModel == variableId) {
            setViewModel((SocialAccountLinkingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x50, so a new back listener touches only the back
            // button.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.am.BR.onBackClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SocialAccountLinkingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x60 to 0x68. A new view model therefore re-reads all four
            // LiveData values, re-registers their observers and rebinds the login listener, while
            // the back listener and text watchers stay as they are.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId equals the slot passed to updateLiveDataRegistration: 0 message, 1 login
        // enabled, 2 password hidden, 3 platform icon. Each case sets the bit with the same
        // number.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSocialLoginMessage((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoginButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPasswordHidden((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSocialPlatformIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSocialLoginMessage(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelSocialLoginMessage, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoginButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPasswordHidden(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPasswordHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSocialPlatformIcon(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSocialPlatformIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means changes that land during this pass
            // set new bits and get their own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener mOnBackClickListener = this.mOnBackClickListener;
        BackClickListener onBackClickListenerWrapper = null;
        java.lang.CharSequence viewModelSocialLoginMessageGetValue = null;
        SocialAccountLinkingViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelSocialLoginMessage = null;
        java.lang.Boolean viewModelIsPasswordHiddenGetValue = null;
        java.lang.Integer viewModelSocialPlatformIconGetValue = null;
        int viewModelSocialPlatformIconInt = 0;
        java.lang.Boolean viewModelIsLoginButtonEnabledGetValue = null;
        LoginClickListener viewModelLoginListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSocialPlatformIcon = null;
        boolean isPasswordHiddenBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoginButtonEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPasswordHidden = null;
        boolean viewModelIsLoginButtonEnabledBoolean = false;

        // For example, after setOnBackClickListener only 0x10 is set. 0x10 & 0x50 is nonzero while
        // 0x10 & 0x61 and the other view-model masks are zero, so only this block and the
        // backButton update run.
        if ((dirtyFlags & 0x50L) != 0) {

                if (mOnBackClickListener != null) {
                    // wrap onBackClickListener in the cached listener
                    if (cachedBackListener == null) {
                        cachedBackListener = new BackClickListener();
                    }
                    onBackClickListenerWrapper = cachedBackListener.bindListener(mOnBackClickListener);
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.socialLoginMessage
                    viewModelSocialLoginMessage = viewModel.getSocialLoginMessage();
                }
                // Passing null here when there is no view model removes the observer from a
                // previous view model's LiveData, so it can no longer mark this binding dirty.
                updateLiveDataRegistration(0, viewModelSocialLoginMessage);


                if (viewModelSocialLoginMessage != null) {
                    // read viewModel.socialLoginMessage.getValue()
                    viewModelSocialLoginMessageGetValue = viewModelSocialLoginMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoginButtonEnabled
                    viewModelIsLoginButtonEnabled = viewModel.isLoginButtonEnabled();
                }
                updateLiveDataRegistration(1, viewModelIsLoginButtonEnabled);


                if (viewModelIsLoginButtonEnabled != null) {
                    // read viewModel.isLoginButtonEnabled.getValue()
                    viewModelIsLoginButtonEnabledGetValue = viewModelIsLoginButtonEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoginButtonEnabled.getValue())
                viewModelIsLoginButtonEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoginButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // bind viewModel.login to the cached listener
                    if (cachedLoginListener == null) {
                        cachedLoginListener = new LoginClickListener();
                    }
                    // Reusing one wrapper means the login button keeps the same listener object
                    // across view model changes; only its target changes.
                    viewModelLoginListener = cachedLoginListener.bindViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPasswordHidden
                    viewModelIsPasswordHidden = viewModel.isPasswordHidden();
                }
                updateLiveDataRegistration(2, viewModelIsPasswordHidden);


                if (viewModelIsPasswordHidden != null) {
                    // read viewModel.isPasswordHidden.getValue()
                    viewModelIsPasswordHiddenGetValue = viewModelIsPasswordHidden.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPasswordHidden.getValue())
                isPasswordHiddenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPasswordHiddenGetValue);
            if((dirtyFlags & 0x64L) != 0) {
                if(isPasswordHiddenBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.socialPlatformIcon
                    viewModelSocialPlatformIcon = viewModel.getSocialPlatformIcon();
                }
                updateLiveDataRegistration(3, viewModelSocialPlatformIcon);


                if (viewModelSocialPlatformIcon != null) {
                    // read viewModel.socialPlatformIcon.getValue()
                    viewModelSocialPlatformIconGetValue = viewModelSocialPlatformIcon.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.socialPlatformIcon.getValue())
                viewModelSocialPlatformIconInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSocialPlatformIconGetValue);
        }
        // Only the invalidateAll bit attaches the watchers. They need no refresh when the view
        // model changes, because onTextChanged reads mViewModel on every call.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMembership, null, membershipTextChangeListener, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, passwordTextChangeListener, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // For example, isPasswordHidden true selects input_hide_password, and false or null
            // selects input_show_password.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imChangePWInputType, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.imChangePWInputType, isPasswordHiddenBoolean ? R.drawable.input_hide_password : R.drawable.input_show_password));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // A null wrapper, which comes from a null listener, clears the back button's click
            // listener.
            this.backButton.setOnClickListener(onBackClickListenerWrapper);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewLayoutUtils.setImageViewResource(this.socialPlatformIconView, viewModelSocialPlatformIconInt);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socialLoginMessageView, viewModelSocialLoginMessageGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The enabled state and the click listener use different masks: 0x62 also fires on a
            // login-enabled change, while 0x60 fires only on a new view model or invalidateAll.
            this.loginButton.setEnabled(viewModelIsLoginButtonEnabledBoolean);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.loginButton.setOnClickListener(viewModelLoginListener);
        }
    }

    // callback impls
    @Override
    public final void onTextChanged(int id, java.lang.CharSequence s, int start, int before, int count) {
        // viewModel.onUserNameTextChange
        LoginBaseViewModel viewModelOnUserNameTextChange = mViewModel;
        // mViewModel is read when the text changes, not when bindings run, so edits go to the most
        // recently set view model. The assignment compiles only because
        // SocialAccountLinkingViewModel is a LoginBaseViewModel.
        boolean viewModelOnUserNameTextChangeJavaLangObjectNull = false;
        // viewModel.onPasswordTextChange
        LoginBaseViewModel viewModelOnPasswordTextChange = mViewModel;
        boolean viewModelOnPasswordTextChangeJavaLangObjectNull = false;


        // Id 1 comes from membershipTextChangeListener and calls onUserNameTextChange; id 2 comes
        // from passwordTextChangeListener and calls onPasswordTextChange. With no view model the
        // text is dropped, and other ids do nothing.
        switch(id) {
            case 1: {
                // viewModel != null
                viewModelOnUserNameTextChangeJavaLangObjectNull = (viewModelOnUserNameTextChange) != (null);
                if (viewModelOnUserNameTextChangeJavaLangObjectNull) {

                    viewModelOnUserNameTextChange.onUserNameTextChange(s);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelOnPasswordTextChangeJavaLangObjectNull = (viewModelOnPasswordTextChange) != (null);
                if (viewModelOnPasswordTextChangeJavaLangObjectNull) {

                    viewModelOnPasswordTextChange.onPasswordTextChange(s);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.socialLoginMessage
        flag 1 (0x2L): viewModel.isLoginButtonEnabled
        flag 2 (0x4L): viewModel.isPasswordHidden
        flag 3 (0x8L): viewModel.socialPlatformIcon
        flag 4 (0x10L): onBackClickListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): viewModel.isPasswordHidden is false
        flag 8 (0x100L): viewModel.isPasswordHidden is true
    flag mapping end*/
}
