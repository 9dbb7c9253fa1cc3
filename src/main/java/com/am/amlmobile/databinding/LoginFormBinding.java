/*
 * Binds a login form to a LoginViewModel. Two LiveData values from the model decide whether the
 * login button is enabled and which icon the password toggle shows, and clicks on the login and
 * back buttons go through cached wrapper listeners. Setters and LiveData change callbacks each set
 * a bit in dirtyFlags and request a rebind; executeBindings snapshots the bits and recomputes only
 * the values whose masks overlap them. Text typed in the membership and password fields takes a
 * separate path: TextChangeCallback calls onTextChanged, which forwards the text straight to the
 * model.
 */
package com.am.amlmobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.am.R;
import com.am.amlmobile.generated.callback.TextChangeCallback;
import com.am.amlmobile.login.social.LoginBaseViewModel;
import com.am.amlmobile.login.social.LoginViewModel;

public class LoginFormBinding extends FragmentNativeLoginBinding implements TextChangeCallback.TextChangeListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Both watcher callbacks are built in the constructor with ids 1 and 2, which onTextChanged uses
   * to tell the user-name field from the password field.
   */
  private final TextViewBindingAdapter.OnTextChanged userNameWatcherCallback;
  private final TextViewBindingAdapter.OnTextChanged passwordWatcherCallback;

  static {
    sViewsWithIds.put(R.id.navigationBar, 6);
    sViewsWithIds.put(R.id.tv_forgotUserName, 7);
    sViewsWithIds.put(R.id.tv_forgorPassword, 8);
  }

  private LoginFormBinding.LoginBackClickListener backClickListener;

  private LoginFormBinding.LoginClickListener loginClickListener;

  /**
   * Bit 1 is the login-enabled LiveData, bit 2 the password-hidden LiveData, bit 4 the back
   * listener, bit 8 the view model and bit 16 a full rebind; 32 and 64 are set only on the local
   * copy during a pass.
   */
  private long dirtyFlags = -1L;


  private final LinearLayout rootLayout;


  private final ImageButton backButton;

  private final TextView loginButton;


  public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    android.view.View.OnClickListener mOnBackClickListener = this.mOnBackClickListener;
    // Reading the field once keeps the whole pass on one model, even if setViewModel is called
    // meanwhile.
    LoginViewModel viewModel = mViewModel;
    LiveData<java.lang.Boolean> viewModelIsLoginButtonEnabled = null;
    java.lang.Boolean viewModelIsLoginButtonEnabledGetValue = null;
    boolean viewModelIsLoginButtonEnabledSafeUnbox = false;
    LiveData<java.lang.Boolean> viewModelIsPasswordHidden = null;
    boolean viewModelIsPasswordHiddenGetValueJavaLangObjectNull = false;
    LoginFormBinding.LoginClickListener oldMViewModelOnClickAndroidViewViewOnClickListener = null;
    Drawable iconPassLoginInputForm = null;
    boolean mOnBackClickJavaLangObjectNull = false;
    LoginFormBinding.LoginBackClickListener oldMViewModelOnBackClickAndroidViewViewOnClickListener = null;
    java.lang.Boolean viewModelIsPasswordHiddenGetValue = null;

    // Mask 27 is bits 1, 2, 8 and 16, so a pass caused only by setOnBackClickListener (bit 4)
    // skips every view-model read.
    boolean flag2Else = (dirtyFlags & 27) != 0;
    if (flag2Else) {

      if ((dirtyFlags & 25) != 0) {

                if (viewModel != null) {
          // read viewModel.isLoginButtonEnabled()
          viewModelIsLoginButtonEnabled = viewModel.isLoginButtonEnabled();
        }
        // Registering under local id 0 ties this LiveData to case 0 of onFieldChange, so a later
        // value change sets bit 1 and rebinds the button state.
        updateLiveDataRegistration(0, viewModelIsLoginButtonEnabled);



                if (viewModelIsLoginButtonEnabled != null) {
          // read viewModel.isLoginButtonEnabled().getValue()
          viewModelIsLoginButtonEnabledGetValue = viewModelIsLoginButtonEnabled.getValue();
        }


        // read ViewDataBinding.safeUnbox(viewModel.isLoginButtonEnabled().getValue())
        viewModelIsLoginButtonEnabledSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsLoginButtonEnabledGetValue);
      }

      if ((dirtyFlags & 24) != 0) {

                // Mask 24 is the view-model bit plus a full rebind, so LiveData changes alone do
                // not rebuild the wrapper; with a null model the local stays null and the login
                // button loses its click listener.
                if (viewModel != null) {
          // read (viewModel::login)
          oldMViewModelOnClickAndroidViewViewOnClickListener = this.loginClickListener;
          if (oldMViewModelOnClickAndroidViewViewOnClickListener == null) {
            oldMViewModelOnClickAndroidViewViewOnClickListener = new LoginFormBinding.LoginClickListener();
            this.loginClickListener = oldMViewModelOnClickAndroidViewViewOnClickListener;
          }
          oldMViewModelOnClickAndroidViewViewOnClickListener = oldMViewModelOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);
        }
      }

      boolean flag2ElseIf1 = (dirtyFlags & 26) != 0;
      if (flag2ElseIf1) {

                if (viewModel != null) {
          // read viewModel.isPasswordHidden()
          viewModelIsPasswordHidden = viewModel.isPasswordHidden();
        }
        // Local id 1 links this LiveData to case 1 of onFieldChange, which sets bit 2.
        updateLiveDataRegistration(1, viewModelIsPasswordHidden);



                if (viewModelIsPasswordHidden != null) {
          // read viewModel.isPasswordHidden().getValue()
          viewModelIsPasswordHiddenGetValue = viewModelIsPasswordHidden.getValue();
        }


        // read ViewDataBinding.safeUnbox(viewModel.isPasswordHidden().getValue())
        viewModelIsPasswordHiddenGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsPasswordHiddenGetValue);
        // These branch bits go only into the local copy of the flags.
        if (viewModelIsPasswordHiddenGetValueJavaLangObjectNull) {
            dirtyFlags |= 64;
        }
        else {
            dirtyFlags |= 32;
        }

        // read ViewDataBinding.safeUnbox(viewModel.isPasswordHidden().getValue()) ? @drawable/input_hide_password : @drawable/input_show_password
        iconPassLoginInputForm = ViewDataBinding.getDrawableFromResource(this.imChangePWInputType, ((viewModelIsPasswordHiddenGetValueJavaLangObjectNull) ? (R.drawable.input_hide_password) : (R.drawable.input_show_password)));
      }
    }

    // Mask 20 is the back-listener bit plus a full rebind; a null back listener leaves the local
    // null and clears the back button's listener.
    boolean flag6ElseIf1 = (dirtyFlags & 20) != 0;
    if (flag6ElseIf1) {

            mOnBackClickJavaLangObjectNull = (mOnBackClickListener) != (null);
      if (mOnBackClickJavaLangObjectNull) {
        oldMViewModelOnBackClickAndroidViewViewOnClickListener = this.backClickListener;
        if (oldMViewModelOnBackClickAndroidViewViewOnClickListener == null) {
          oldMViewModelOnBackClickAndroidViewViewOnClickListener = new LoginFormBinding.LoginBackClickListener();
          this.backClickListener = oldMViewModelOnBackClickAndroidViewViewOnClickListener;
        }
        oldMViewModelOnBackClickAndroidViewViewOnClickListener = oldMViewModelOnBackClickAndroidViewViewOnClickListener.setListener(mOnBackClickListener);
      }
    }
    // Only bit 16 reaches this, so the watchers are attached on the first pass and after
    // invalidateAll, not on every change.
    if ((dirtyFlags & 16) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.etMembership, null, userNameWatcherCallback, null, null);
      TextViewBindingAdapter.setTextWatcher(this.etPassword, null, passwordWatcherCallback, null, null);
    }
    if ((dirtyFlags & 24) != 0) {

      this.loginButton.setOnClickListener(oldMViewModelOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 26) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.imChangePWInputType, iconPassLoginInputForm);
    }
    if ((dirtyFlags & 20) != 0) {

      this.backButton.setOnClickListener(oldMViewModelOnBackClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 25) != 0) {

      this.loginButton.setEnabled(viewModelIsLoginButtonEnabledSafeUnbox);
    }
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
      // 16 lies inside every mask in executeBindings, so the next pass rebinds every view,
      // including the text watchers.
      dirtyFlags = 16;
    }
    requestRebind();
  }

  private boolean onChangeViewModelIsLoginButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoginButtonEnabled, int fieldId) {
    // Only fieldId 0 marks the LiveData dirty; any other id returns false and causes no rebind.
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
  private boolean onChangeViewModelIsPasswordHidden(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPasswordHidden, int fieldId) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the login-enabled
    // LiveData and 1 for the password-hidden one.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoginButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsPasswordHidden((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setOnBackClickListener(View.OnClickListener OnBackClickListener) {
    this.mOnBackClickListener = OnBackClickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (44 == variableId) {
      setOnBackClickListener((android.view.View.OnClickListener) variable);
    }
    else if (28 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(LoginViewModel ViewModel) {
    // Bit 8 is in masks 25, 24 and 26, so a new model re-reads and re-registers both LiveData
    // values and rebuilds the login wrapper, but leaves the back button alone.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public final void onTextChanged(int type, CharSequence value, int start, int before, int count) {    switch(type) {
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginBaseViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPasswordTextChange(((java.lang.CharSequence) value));
        }
        break;
      }
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginBaseViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onUserNameTextChange(((java.lang.CharSequence) value));
        }
        break;
      }
    }
  }
  /**
   * Calls login on the model with the clicked view; setViewModel returns null for a null model, so
   * executeBindings attaches this wrapper only with a model inside.
   */
  public static class LoginClickListener implements android.view.View.OnClickListener{
    private LoginViewModel viewModel;

    public LoginClickListener setViewModel(LoginViewModel viewModel) {
      this.viewModel = viewModel;
      return this.viewModel == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.viewModel.login(arg0);
    }
  }
  /**
   * Lets the back button keep one wrapper object while the inner listener is swapped on each pass.
   */
  public static class LoginBackClickListener implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener listener;

    public LoginBackClickListener setListener(android.view.View.OnClickListener listener) {
      this.listener = listener;
      return this.listener == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.listener.onClick(arg0);
    }
  }
  private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the count of observed LiveData slots, matching the two cases in onFieldChange; indices
    // 2–4 and 6–8 go to superclass fields, and 6–8 are the ones located through sViewsWithIds.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    this.etMembership.setTag(null);
    this.etPassword.setTag(null);
    this.imChangePWInputType.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton = (android.widget.ImageButton) bindings[1];
    this.backButton.setTag(null);
    this.loginButton = (android.widget.TextView) bindings[5];
    this.loginButton.setTag(null);
    setRootTag(root);
    // listeners
    this.passwordWatcherCallback = new TextChangeCallback(this, 2);
    this.userNameWatcherCallback = new TextChangeCallback(this, 1);
    invalidateAll();
  }

}
