/*
 * Connects LoginDetailsFragment to its inflated layout: the constructor looks up each annotated
 * view, stores it in the fragment's fields and wires the three clickable views to the fragment's
 * handlers, and unbind reverses all of it. Lookups throw when a view id is missing or has the
 * wrong type, so the layout must contain every id used here.
 */
package com.am.amlmobile.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class LoginDetailsFragment_ViewBinding<T extends LoginDetailsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View btnLoginView;
  private View btnLoginBackView;
  private View tvLoginHelpView;

  @UiThread
  public LoginDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Click handlers use DebouncingOnClickListener, which ignores rapid repeat clicks, so a quick
    // double tap on login sends one request.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'btnLoginOnClickEvent'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLoginOnClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_back, "field 'mBtnLoginBack' and method 'onBackPressed'");
    target.mBtnLoginBack = Utils.castView(view, R.id.btn_login_back, "field 'mBtnLoginBack'", ImageButton.class);
    btnLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.mLlLoginInputFields = Utils.findRequiredViewAsType(source, R.id.ll_login_input_fields, "field 'mLlLoginInputFields'", LinearLayout.class);
    target.mLlLoginButtons = Utils.findRequiredViewAsType(source, R.id.ll_login_buttons, "field 'mLlLoginButtons'", LinearLayout.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_help, "field 'mTvLoginHelp' and method 'forgotPwOnClickEvent'");
    target.mTvLoginHelp = Utils.castView(view, R.id.tv_login_help, "field 'mTvLoginHelp'", TextView.class);
    tvLoginHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPwOnClickEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLogin = null;
    target.mBtnLoginBack = null;
    target.mLlLoginInputFields = null;
    target.mLlLoginButtons = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mIvBackground = null;
    target.mTvLoginHelp = null;

    // Detaching listeners stops the views from calling into a fragment whose view fields are now
    // null.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLoginBackView.setOnClickListener(null);
    btnLoginBackView = null;
    tvLoginHelpView.setOnClickListener(null);
    tvLoginHelpView = null;

    this.target = null;
  }
}
