/*
 * Binds the reason screen's title TextView and attaches a debounced click listener to the back
 * button that calls onBackClick. unbind sets the title field to null and removes the listener; a
 * second call throws IllegalStateException because target is already null.
 */
package com.am.amlmobile.massresetpin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class MassResetPinReasonFragment_ViewBinding implements Unbinder {
  private MassResetPinReasonFragment target;

  private View backView;

  public MassResetPinReasonFragment_ViewBinding(final MassResetPinReasonFragment target,
      View source) {
    this.target = target;

    target.mTextViewDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTextViewDetailsTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_detail_back, "method 'onBackClick'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onBackClick does not fire twice from
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MassResetPinReasonFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewDetailsTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
