/*
 * Connects the fragment to its layout. The constructor finds each required view by id, stores it
 * in the fragment's package-private fields, and adds debounced click listeners that call the
 * fragment's handler methods. The clickable views are also kept here, so that unbind can remove
 * their listeners after it clears the fragment's fields. unbind may run only once and throws on a
 * second call.
 */
package com.am.amlmobile.forgotlogindetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class ForgotLoginDetailFragment_ViewBinding implements Unbinder {
  private ForgotLoginDetailFragment target;

  private View viewRlDob;

  private View viewBtnSubmit;

  private View viewIvBtnHeaderBack;

  private View viewIvQuestionMark;

  public ForgotLoginDetailFragment_ViewBinding(final ForgotLoginDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type makes this throw, and the quoted field
    // name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // One lookup serves both the field and the click handler. It is kept in viewRlDob because
    // unbind clears the fragment's field before it removes the listener.
    view = Utils.findRequiredView(source, R.id.rl_dob, "field 'rlDOB' and method 'resetpwDobOnClickEvent'");
    target.rlDOB = Utils.castView(view, R.id.rl_dob, "field 'rlDOB'", RelativeLayout.class);
    viewRlDob = view;
    // ButterKnife's debouncing listener drops taps that arrive before the main thread has handled
    // the earlier one, which also stops a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetpwDobOnClickEvent();
      }
    });
    target.tvDOBHint = Utils.findRequiredViewAsType(source, R.id.tv_dob_hint, "field 'tvDOBHint'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tvDOB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'resetpwSubmitOnClickEvent'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetpwSubmitOnClickEvent();
      }
    });
    // The back and question-mark views have no fragment fields; they are kept only so that their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_btn_header_back, "method 'onBackPressed'");
    viewIvBtnHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question_mark, "method 'dobQuestionOnClickEvent'");
    viewIvQuestionMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dobQuestionOnClickEvent();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotLoginDetailFragment target = this.target;
    // target is cleared right after this check, so a second call fails here instead of writing to
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etUsername = null;
    target.etEmail = null;
    target.rlDOB = null;
    target.tvDOBHint = null;
    target.tvDOB = null;
    target.btnSubmit = null;

    // Removing the listeners stops views that are still on screen from calling into the fragment
    // after unbind.
    viewRlDob.setOnClickListener(null);
    viewRlDob = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvBtnHeaderBack.setOnClickListener(null);
    viewIvBtnHeaderBack = null;
    viewIvQuestionMark.setOnClickListener(null);
    viewIvQuestionMark = null;
  }
}
