/*
 * Binds the login fragment's reset-password and forgot-account layout to the fragment's fields,
 * and routes taps on seven views to its handler methods through debouncing click listeners. The
 * constructor does all lookups and wiring in one pass, and the fragment is usable only after it
 * returns. The binding keeps its own references to the clickable views so that unbind can detach
 * their listeners. unbind must be called at most once: it nulls the fragment's view fields,
 * removes the listeners, then clears the target, and a second call throws.
 */
package com.am.amlmobile.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class ResetPwForgotAccFragment_ViewBinding<T extends ResetPwForgotAccFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what its
   * guard checks to detect a repeated call.
   */
  protected T target;

  /**
   * These references are separate from the target's fields so the listeners can still be removed
   * after those fields are nulled. The back button and both question icons have no field on the
   * target, so these are their only references.
   */
  private View resetpwDobView;
  private View resetpwSubmitView;
  private View forgotaccDobView;
  private View forgotaccSubmitView;
  private View backButtonView;
  private View resetpwQuestionView;
  private View forgotaccQuestionView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class fails with an exception,
   * and the quoted description is used in that error message.
   */
  @UiThread
  public ResetPwForgotAccFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
    target.mRlResetPw = Utils.findRequiredViewAsType(source, R.id.rl_reset_pw, "field 'mRlResetPw'", RelativeLayout.class);
    target.mEtResetpwUsername = Utils.findRequiredViewAsType(source, R.id.et_resetpw_username, "field 'mEtResetpwUsername'", EditText.class);
    target.mEtResetpwEmail = Utils.findRequiredViewAsType(source, R.id.et_resetpw_email, "field 'mEtResetpwEmail'", EditText.class);
    View view;
    // Views that need both a field and a handler are found once untyped and then cast, so the
    // field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.rl_resetpw_dob, "field 'mRlResetpwDob' and method 'resetpwDobOnClickEvent'");
    target.mRlResetpwDob = Utils.castView(view, R.id.rl_resetpw_dob, "field 'mRlResetpwDob'", RelativeLayout.class);
    resetpwDobView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the date row does
    // not open the date picker path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resetpwDobOnClickEvent();
      }
    });
    target.mTvResetpwDobHint = Utils.findRequiredViewAsType(source, R.id.tv_resetpw_dob_hint, "field 'mTvResetpwDobHint'", TextView.class);
    target.mTvResetpwDob = Utils.findRequiredViewAsType(source, R.id.tv_resetpw_dob, "field 'mTvResetpwDob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_resetpw_submit, "field 'mBtnResetpwSubmit' and method 'resetpwSubmitOnClickEvent'");
    target.mBtnResetpwSubmit = Utils.castView(view, R.id.btn_resetpw_submit, "field 'mBtnResetpwSubmit'", Button.class);
    resetpwSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resetpwSubmitOnClickEvent();
      }
    });
    target.mRlForgotAcc = Utils.findRequiredViewAsType(source, R.id.rl_forgot_acc, "field 'mRlForgotAcc'", RelativeLayout.class);
    target.mEtForgotaccEmail = Utils.findRequiredViewAsType(source, R.id.et_forgotacc_email, "field 'mEtForgotaccEmail'", EditText.class);
    target.mEtForgotAccFamilyName = Utils.findRequiredViewAsType(source, R.id.et_forgotacc_familyname, "field 'mEtForgotAccFamilyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_forgotacc_dob, "field 'mRlForgotaccDob' and method 'forgotaccDobOnClickEvent'");
    target.mRlForgotaccDob = Utils.castView(view, R.id.rl_forgotacc_dob, "field 'mRlForgotaccDob'", RelativeLayout.class);
    forgotaccDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forgotaccDobOnClickEvent();
      }
    });
    target.mTvForgotaccDobHint = Utils.findRequiredViewAsType(source, R.id.tv_forgotacc_dob_hint, "field 'mTvForgotaccDobHint'", TextView.class);
    target.mTvForgotaccDob = Utils.findRequiredViewAsType(source, R.id.tv_forgotacc_dob, "field 'mTvForgotaccDob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_forgotacc_submit, "field 'mBtnForgotaccSubmit' and method 'forgotaccSubmitOnClickEvent'");
    target.mBtnForgotaccSubmit = Utils.castView(view, R.id.btn_forgotacc_submit, "field 'mBtnForgotaccSubmit'", Button.class);
    forgotaccSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forgotaccSubmitOnClickEvent();
      }
    });
    // The back icon is bound only to a handler, so no cast is done and the target gets no field
    // for it.
    view = Utils.findRequiredView(source, R.id.iv_btn_header_back, "method 'onBackPressed'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_resetpw_question, "method 'dobQuestionOnClickEvent'");
    resetpwQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dobQuestionOnClickEvent();
      }
    });
    // Both question icons call the same handler, so the fragment cannot tell from the call which
    // form's icon was tapped.
    view = Utils.findRequiredView(source, R.id.iv_forgotacc_question, "method 'dobQuestionOnClickEvent'");
    forgotaccQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dobQuestionOnClickEvent();
      }
    });
  }

  /**
   * Order matters: fields are nulled first, then listeners are removed, and the target is cleared
   * last so the null check above catches any second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeaderTitle = null;
    target.mRlResetPw = null;
    target.mEtResetpwUsername = null;
    target.mEtResetpwEmail = null;
    target.mRlResetpwDob = null;
    target.mTvResetpwDobHint = null;
    target.mTvResetpwDob = null;
    target.mBtnResetpwSubmit = null;
    target.mRlForgotAcc = null;
    target.mEtForgotaccEmail = null;
    target.mEtForgotAccFamilyName = null;
    target.mRlForgotaccDob = null;
    target.mTvForgotaccDobHint = null;
    target.mTvForgotaccDob = null;
    target.mBtnForgotaccSubmit = null;

    // Each anonymous listener captures the target, so detaching it stops the views from keeping
    // the fragment reachable after unbind.
    resetpwDobView.setOnClickListener(null);
    resetpwDobView = null;
    resetpwSubmitView.setOnClickListener(null);
    resetpwSubmitView = null;
    forgotaccDobView.setOnClickListener(null);
    forgotaccDobView = null;
    forgotaccSubmitView.setOnClickListener(null);
    forgotaccSubmitView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    resetpwQuestionView.setOnClickListener(null);
    resetpwQuestionView = null;
    forgotaccQuestionView.setOnClickListener(null);
    forgotaccQuestionView = null;

    this.target = null;
  }
}
