/*
 * Binds the landing fragment's two buttons to its fields and click handlers when constructed, and
 * undoes all of it in unbind. findRequiredView throws with the quoted description if a button is
 * absent from the layout, so the layout and these ids must match. Each click goes through a
 * debouncing listener that drops rapid repeat clicks before calling the fragment.
 */
package com.am.amlmobile.massresetpin;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class MassResetPinFragment_ViewBinding implements Unbinder {
  private MassResetPinFragment target;

  private View importantReasonView;

  private View updatePasswordView;

  public MassResetPinFragment_ViewBinding(final MassResetPinFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_mass_reset_pin_important_reason, "field 'mButtonImportantReason' and method 'importantReasonOnClick'");
    target.mButtonImportantReason = Utils.castView(view, R.id.btn_mass_reset_pin_important_reason, "field 'mButtonImportantReason'", Button.class);
    importantReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.importantReasonOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mass_reset_pin_update_password, "field 'mButtonUpdatePassword' and method 'updatePasswordOnClick'");
    target.mButtonUpdatePassword = Utils.castView(view, R.id.btn_mass_reset_pin_update_password, "field 'mButtonUpdatePassword'", Button.class);
    updatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updatePasswordOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MassResetPinFragment target = this.target;
    // Calling unbind twice throws here; the fragment avoids that by nulling its Unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonImportantReason = null;
    target.mButtonUpdatePassword = null;

    // Removing the listeners drops the views' references to the fragment, so it can be collected
    // once its view is gone.
    importantReasonView.setOnClickListener(null);
    importantReasonView = null;
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
  }
}
