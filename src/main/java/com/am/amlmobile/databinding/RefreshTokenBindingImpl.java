/*
 * Binds a login-refresh screen to a SocialLoginViewModel. Six LiveData values drive the membership
 * text, the social info panel's visibility, a message, a platform icon, the password-visibility
 * icon and the login button's enabled state. Each LiveData has its own local slot 0–5 and dirty
 * bit 0x1–0x20; the back listener uses 0x40, a new view model 0x80 and invalidateAll 0x100.
 * executeBindings takes and clears the bits under lock, reads the values whose masks match, and
 * then writes the views in a second pass. Password edits go the other way, through a text watcher
 * that calls onTextChanged, which passes the text to the view model.
 */
package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.am.R;
import com.am.amlmobile.generated.callback.TextChangeCallback;
import com.am.amlmobile.login.social.LoginBaseViewModel;
import com.am.amlmobile.login.social.SocialLoginViewModel;

/**
 * Implements TextChangeListener so that the password field's watcher, mCallback10, calls back into
 * onTextChanged on this object.
 */
public class RefreshTokenBindingImpl extends RefreshTokenBinding implements TextChangeCallback.TextChangeListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The navigation bar is located by id into slot 9, matching the RelativeLayout cast in the
        // private constructor.
        sViewsWithIds.put(R.id.navigationBar, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView8;
    // listeners
    @Nullable
    private RefreshTokenBindingImpl.LoginClickListener loginClickListenerCache;
    @Nullable
    private RefreshTokenBindingImpl.BackClickListener backClickListenerCache;

    /**
     * Created once in the constructor; it is attached to etPassword only on passes that carry the
     * invalidateAll bit.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback10;

    public RefreshTokenBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 8 hold the tagged views, and 9 holds the bar mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RefreshTokenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields, one for each observed LiveData in slots 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clears the tags that were used to locate the bound views during mapping.
        this.cvSocialInfoView.setTag(null);
        this.etMembership.setTag(null);
        this.etPassword.setTag(null);
        this.imChangePWInputType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new TextChangeCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so this bit alone refreshes
                // every view and attaches the password watcher.
                dirtyFlags = 0x100L;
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
        // The BR constants select the back listener and the view model; any other id returns
        // false.
        if (com.am.BR.onBackClickListener == variableId) {
            setOnBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.am.BR.viewModel == variableId) {
            setViewModel((SocialLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            // Bit 0x40 drives only the back button's listener (mask 0x140).
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.am.BR.onBackClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SocialLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every view-model mask, so a new view model rereads all six
            // LiveData values and rebinds the login listener.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.am.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, slot 3, the login-button LiveData, sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMembershipNumber((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowSocialInfoView((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSocialLoginMessage((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoginButtonEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsPasswordHidden((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSocialPlatformIcon((androidx.lifecycle.LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMembershipNumber(androidx.lifecycle.LiveData<String> ViewModelMembershipNumber, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSocialInfoView(androidx.lifecycle.LiveData<Boolean> ViewModelIsShowSocialInfoView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSocialLoginMessage(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelSocialLoginMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoginButtonEnabled(androidx.lifecycle.LiveData<Boolean> ViewModelIsLoginButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPasswordHidden(androidx.lifecycle.LiveData<Boolean> ViewModelIsPasswordHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSocialPlatformIcon(androidx.lifecycle.LiveData<Integer> ViewModelSocialPlatformIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive during this pass schedule
            // another one.
            this.dirtyFlags = 0;
        }
        LiveData<String> viewModelMembershipNumber = null;
        boolean viewModelIsShowSocialInfoViewBoolean = false;
        LiveData<Integer> viewModelSocialPlatformIcon = null;
        android.view.View.OnClickListener OnBackClickListener = mOnBackClickListener;
        LiveData<java.lang.CharSequence> viewModelSocialLoginMessage = null;
        java.lang.CharSequence viewModelSocialLoginMessageGet = null;
        SocialLoginViewModel viewModel = mViewModel;
        java.lang.String viewModelMembershipNumberGet = null;
        int viewModelIsShowSocialInfoViewViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIsPasswordHiddenBooleanGetViewModelIsPasswordShowInvisibleIsRefreshLoadingGetViewModelIsPasswordHideVisibleDrawable = null;
        boolean viewModelIsLoginButtonEnabledBoolean = false;
        LiveData<Boolean> viewModelIsShowSocialInfoView = null;
        LiveData<Boolean> viewModelIsLoginButtonEnabled = null;
        int viewModelSocialPlatformIconGet = 0;
        boolean viewModelIsPasswordHiddenBooleanGet = false;
        LiveData<Boolean> viewModelIsPasswordHidden = null;
        android.view.View.OnClickListener OnBackClickListenerandroidViewViewOnClickListener = null;
        // 0x140 is the back-listener bit 0x40 plus invalidateAll 0x100; the wrapper is prepared
        // here and installed in the write pass below.
        if ((dirtyFlags & 0x140L) != 0) {
                if (OnBackClickListener != null) {
                    if (backClickListenerCache == null) {
                        backClickListenerCache = new BackClickListener();
                    }
                    OnBackClickListenerandroidViewViewOnClickListener = backClickListenerCache.setListener(OnBackClickListener);
                }
        }
        // 0x1bf is the six LiveData bits 0x3f plus 0x80 and 0x100; 0x40 is left out, so a
        // back-listener change alone skips every view-model read.
        if ((dirtyFlags & 0x1bfL) != 0) {


                // 0x181 is membership 0x1 plus view model 0x80 plus invalidateAll 0x100. For
                // example, a membership change leaves flags at 0x1, so only this value is read and
                // only etMembership is rewritten.
                if ((dirtyFlags & 0x181L) != 0) {
                        // read viewModel.membershipNumber
                        viewModelMembershipNumber = viewModel != null ? viewModel.getMembershipNumber() : null;
                        // Moves slot 0 to the current LiveData; a null view model registers null,
                        // and the field text becomes null.
                        updateLiveDataRegistration(0, viewModelMembershipNumber);


                        if (viewModelMembershipNumber != null) {
                            // read viewModel.membershipNumber.getValue()
                            viewModelMembershipNumberGet = viewModelMembershipNumber.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        // read viewModel.isShowSocialInfoView
                        viewModelIsShowSocialInfoView = viewModel != null ? viewModel.isShowSocialInfoView() : null;
                        // Moves slot 1 to the current panel-visibility LiveData, or to null
                        // without a view model.
                        updateLiveDataRegistration(1, viewModelIsShowSocialInfoView);


                        if (viewModelIsShowSocialInfoView != null) {
                            // read viewModel.isShowSocialInfoView.getValue()
                            viewModelIsShowSocialInfoViewBoolean = ViewDataBinding.safeUnbox(viewModelIsShowSocialInfoView.getValue());
                        }

                        if((dirtyFlags & 0x182L) != 0) {
                            if(viewModelIsShowSocialInfoViewBoolean) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                            // read viewModel.isShowSocialInfoView.getValue() ? View.VISIBLE : View.GONE
                            viewModelIsShowSocialInfoViewViewVISIBLEViewGONE = viewModelIsShowSocialInfoViewBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 0x184: the message is reread on its own change, on a new view model, or on
                // invalidateAll.
                if ((dirtyFlags & 0x184L) != 0) {
                        // read viewModel.socialLoginMessage
                        viewModelSocialLoginMessage = viewModel != null ? viewModel.getSocialLoginMessage() : null;
                        // Moves slot 2 to the current message LiveData; a null value leaves the
                        // message text null.
                        updateLiveDataRegistration(2, viewModelSocialLoginMessage);


                        if (viewModelSocialLoginMessage != null) {
                            // read viewModel.socialLoginMessage.getValue()
                            viewModelSocialLoginMessageGet = viewModelSocialLoginMessage.getValue();
                        }
                }
                // 0x188: a missing view model or null value unboxes to false, and the login button
                // is disabled.
                if ((dirtyFlags & 0x188L) != 0) {
                        // read viewModel.isLoginButtonEnabled
                        viewModelIsLoginButtonEnabled = viewModel != null ? viewModel.isLoginButtonEnabled() : null;
                        updateLiveDataRegistration(3, viewModelIsLoginButtonEnabled);


                        if (viewModelIsLoginButtonEnabled != null) {
                            // read viewModel.isLoginButtonEnabled.getValue()
                            viewModelIsLoginButtonEnabledBoolean = ViewDataBinding.safeUnbox(viewModelIsLoginButtonEnabled.getValue());
                        }
                }
                // 0x190: true selects the input_hide_password drawable; false or a null value
                // selects input_show_password.
                if ((dirtyFlags & 0x190L) != 0) {
                        // read viewModel.isPasswordHidden
                        viewModelIsPasswordHidden = viewModel != null ? viewModel.isPasswordHidden() : null;
                        updateLiveDataRegistration(4, viewModelIsPasswordHidden);


                        if (viewModelIsPasswordHidden != null) {
                            // read viewModel.isPasswordHidden.getValue()
                            viewModelIsPasswordHiddenBooleanGet = ViewDataBinding.safeUnbox(viewModelIsPasswordHidden.getValue());
                        }

                        if((dirtyFlags & 0x190L) != 0) {
                            if(viewModelIsPasswordHiddenBooleanGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                            // read viewModel.isPasswordHidden.getValue() ? @drawable/input_hide_password : @drawable/input_show_password
                            viewModelIsPasswordHiddenBooleanGetViewModelIsPasswordShowInvisibleIsRefreshLoadingGetViewModelIsPasswordHideVisibleDrawable = viewModelIsPasswordHiddenBooleanGet ? ViewDataBinding.getDrawableFromResource(imChangePWInputType, R.drawable.input_hide_password) : ViewDataBinding.getDrawableFromResource(imChangePWInputType, R.drawable.input_show_password);
                }
                // 0x1a0: a null Integer unboxes to 0, and that 0 is what is passed to
                // setImageViewResource.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        // read viewModel.socialPlatformIcon
                        viewModelSocialPlatformIcon = viewModel != null ? viewModel.getSocialPlatformIcon() : null;
                        updateLiveDataRegistration(5, viewModelSocialPlatformIcon);


                        if (viewModelSocialPlatformIcon != null) {
                            // read viewModel.socialPlatformIcon.getValue()
                            viewModelSocialPlatformIconGet = ViewDataBinding.safeUnbox(viewModelSocialPlatformIcon.getValue());
                        }
                }
        }
        // The write pass uses the values computed above, with their defaults (false, 0 or null)
        // when the view model is absent.
        if ((dirtyFlags & 0x182L) != 0) {

            this.cvSocialInfoView.setVisibility(viewModelIsShowSocialInfoViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Writing the membership text into the EditText replaces what is shown there whenever
            // the LiveData changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMembership, viewModelMembershipNumberGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The adapter replaces the watcher it attached before, so repeated full passes do not
            // stack watchers on etPassword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, mCallback10, null, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imChangePWInputType, viewModelIsPasswordHiddenBooleanGetViewModelIsPasswordShowInvisibleIsRefreshLoadingGetViewModelIsPasswordHideVisibleDrawable);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The back listener prepared above is installed here, or cleared when it is null.
            this.mboundView1.setOnClickListener(OnBackClickListenerandroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The icon value is a resource integer handed to the app's own adapter.
            com.am.amlmobile.util.BindingAdapters.setImageViewResource(this.mboundView3, viewModelSocialPlatformIconGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSocialLoginMessageGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The login TextView is enabled only when the LiveData holds true.
            this.mboundView8.setEnabled(viewModelIsLoginButtonEnabledBoolean);
        }
        // 0x180 is view model 0x80 plus invalidateAll 0x100; the login click is rebound only when
        // the view model changes.
        if ((dirtyFlags & 0x180L) != 0) {

            android.view.View.OnClickListener viewModelandroidViewViewOnClickListener = null;
            if (viewModel != null) {
                if (loginClickListenerCache == null) {
                    loginClickListenerCache = new LoginClickListener();
                }
                // The cached wrapper now points at the current view model; with no view model the
                // listener is null and the login click is removed.
                viewModelandroidViewViewOnClickListener = loginClickListenerCache.setLoginViewModel(viewModel);
            }
            this.mboundView8.setOnClickListener(viewModelandroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private SocialLoginViewModel value;
        public LoginClickListener setLoginViewModel(SocialLoginViewModel value) {
            this.value = value;
                // Null in means null out, so a missing view model clears the listener instead of
                // installing one that cannot call login.
                return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Calls login on the view model that was bound, passing the clicked view.
                this.value.login(arg0);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public BackClickListener setListener(android.view.View.OnClickListener value) {
            this.value = value;
                // Null in means null out, so the caller can clear the back button's listener.
                return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the click to the listener last passed to setListener.
                this.value.onClick(arg0);
        }
    }
    // callback impls
    @Override
    public final void onTextChanged(int sourceId, java.lang.CharSequence s, int start, int before, int count) {
        // Reads mViewModel when the text changes, so edits go to whichever view model is bound at
        // that moment; start, before and count are not used.
        LoginBaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, the edit is dropped.
        if (viewModelJavaLangObjectNull) {

            // Passes the whole current password text, not just the changed range.
            viewModel.onPasswordTextChange(s);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.membershipNumber
        flag 1 (0x2L): viewModel.isShowSocialInfoView
        flag 2 (0x4L): viewModel.socialLoginMessage
        flag 3 (0x8L): viewModel.isLoginButtonEnabled
        flag 4 (0x10L): viewModel.isPasswordHidden
        flag 5 (0x20L): viewModel.socialPlatformIcon
        flag 6 (0x40L): OnBackClickListener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.isShowSocialInfoView.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isShowSocialInfoView.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isPasswordHidden.getValue() ? @drawable/input_hide_password : @drawable/input_show_password
        flag 12 (0x1000L): viewModel.isPasswordHidden.getValue() ? @drawable/input_hide_password : @drawable/input_show_password
    flag mapping end*/
}
