/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up each
 * required view by id, casts it to the field's type, and attaches DebouncingOnClickListener
 * instances that call dobOnClick, submitOnClick and hintOnClick. The DOB field and the submit
 * button are both bound fields and click targets, while the hint button is kept only for its
 * listener. unbind sets the fragment's view fields to null and removes the three listeners, so the
 * views stop holding the fragment.
 */
package com.am.amlmobile.massresetpin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class MassResetPinGetResetLinkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, which marks the bindings as cleared.
   */
  private MassResetPinGetResetLinkFragment target;

  private View submitView;

  private View dobView;

  private View hintView;

  public MassResetPinGetResetLinkFragment_ViewBinding(final MassResetPinGetResetLinkFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_get_reset_link_dob, "field 'mEditTextDob' and method 'dobOnClick'");
    target.mEditTextDob = Utils.castView(view, R.id.et_get_reset_link_dob, "field 'mEditTextDob'", EditText.class);
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dobOnClick();
      }
    });
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.et_get_reset_link_email, "field 'mEditTextEmail'", EditText.class);
    target.mLayoutDOBField = Utils.findRequiredViewAsType(source, R.id.rl_dob_field, "field 'mLayoutDOBField'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get_reset_link_submit, "field 'mButtonGetResetLinkSubmit' and method 'submitOnClick'");
    target.mButtonGetResetLinkSubmit = Utils.castView(view, R.id.btn_get_reset_link_submit, "field 'mButtonGetResetLinkSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dob_hint, "method 'hintOnClick'");
    hintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hintOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MassResetPinGetResetLinkFragment target = this.target;
    // A second unbind call finds target null and throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEditTextDob = null;
    target.mEditTextEmail = null;
    target.mLayoutDOBField = null;
    target.mButtonGetResetLinkSubmit = null;

    dobView.setOnClickListener(null);
    dobView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    hintView.setOnClickListener(null);
    hintView = null;
  }
}
