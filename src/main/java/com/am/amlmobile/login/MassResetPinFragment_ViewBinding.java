/*
 * Binds MassResetPinFragment's two buttons from its layout and routes their clicks to
 * importantReasonOnClick and updatePasswordOnClick. A missing id or wrong view type makes the
 * constructor throw, and unbind clears the fields and listeners and may run only once.
 */
package com.am.amlmobile.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class MassResetPinFragment_ViewBinding<T extends MassResetPinFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  private View importantReasonView;
  private View updatePasswordView;

  @UiThread
  public MassResetPinFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_mass_reset_pin_important_reason, "field 'mButtonImportantReason' and method 'importantReasonOnClick'");
    target.mButtonImportantReason = Utils.castView(view, R.id.btn_mass_reset_pin_important_reason, "field 'mButtonImportantReason'", Button.class);
    importantReasonView = view;
    // Debouncing ignores rapid repeat taps, so one quick double tap logs one event and opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.importantReasonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mass_reset_pin_update_password, "field 'mButtonUpdatePassword' and method 'updatePasswordOnClick'");
    target.mButtonUpdatePassword = Utils.castView(view, R.id.btn_mass_reset_pin_update_password, "field 'mButtonUpdatePassword'", Button.class);
    updatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePasswordOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButtonImportantReason = null;
    target.mButtonUpdatePassword = null;

    importantReasonView.setOnClickListener(null);
    importantReasonView = null;
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;

    this.target = null;
  }
}
