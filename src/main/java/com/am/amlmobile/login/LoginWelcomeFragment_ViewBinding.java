/*
 * Binds LoginWelcomeFragment's views from a source view when constructed and clears them in
 * unbind. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which fail
 * when the id is missing or the view has the wrong type, so a layout without one of these four ids
 * fails at binding time. The two clickable views are also kept in fields so that unbind can remove
 * their listeners. unbind works once; a second call throws.
 */
package com.am.amlmobile.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.jallenex.cxauthsdk.view.SocialLoginButtonSet;

/**
 * Finds the welcome screen's views (the sign-in and join buttons, the logo and the social sign-in
 * buttons), stores them on the fragment and routes the two buttons' clicks to its handlers. Written
 * from the fragment's @BindView and @OnClick marks, as ButterKnife generates it.
 */
public class LoginWelcomeFragment_ViewBinding implements Unbinder {
  private LoginWelcomeFragment target;

  private View loginView;

  private View joinUsView;

  public LoginWelcomeFragment_ViewBinding(final LoginWelcomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'btnLoginOnClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a fast double
    // tap calls btnLoginOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnLoginOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_us, "field 'mButtonJoinUs' and method 'btnJoinUsOnClick'");
    target.mButtonJoinUs = Utils.castView(view, R.id.btn_join_us, "field 'mButtonJoinUs'", Button.class);
    joinUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnJoinUsOnClick();
      }
    });
    // The logo and the social buttons get no click handler here; they are only stored on the
    // fragment.
    target.mIvAmlLogo = Utils.findRequiredViewAsType(source, R.id.iv_aml_logo, "field 'mIvAmlLogo'", ImageView.class);
    target.socialLoginButtonSet = Utils.findRequiredViewAsType(source, R.id.social_login_button_set, "field 'socialLoginButtonSet'", SocialLoginButtonSet.class);
  }

  @Override
  public void unbind() {
    LoginWelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what marks the bindings as cleared for a later call.
    this.target = null;

    target.mBtnLogin = null;
    target.mButtonJoinUs = null;
    target.mIvAmlLogo = null;
    target.socialLoginButtonSet = null;

    // The anonymous listeners capture the fragment, so removing them drops those references from
    // views that may outlive the fragment.
    loginView.setOnClickListener(null);
    loginView = null;
    joinUsView.setOnClickListener(null);
    joinUsView = null;
  }
}
