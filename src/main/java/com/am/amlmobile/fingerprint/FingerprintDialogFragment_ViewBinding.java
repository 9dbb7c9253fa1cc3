/*
 * Binds FingerprintDialogFragment's view fields to the inflated layout, routes the two button
 * clicks to its handlers, and undoes both on unbind. A missing view or a view of the wrong type
 * fails with an exception naming the field. The two clickable views are kept so unbind can detach
 * their listeners.
 */
package com.am.amlmobile.fingerprint;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class FingerprintDialogFragment_ViewBinding implements Unbinder {
  private FingerprintDialogFragment target;

  private View fallbackView;

  private View cancelView;

  public FingerprintDialogFragment_ViewBinding(final FingerprintDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivFingerprint = Utils.findRequiredViewAsType(source, R.id.iv_fingerprint, "field 'ivFingerprint'", ImageView.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fallback, "field 'btnFallback' and method 'onFallbackClick'");
    target.btnFallback = Utils.castView(view, R.id.btn_fallback, "field 'btnFallback'", Button.class);
    fallbackView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFallbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    FingerprintDialogFragment target = this.target;
    // A second unbind throws, which is why the fragment sets its unbinder to null after calling it
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFingerprint = null;
    target.tvInstruction = null;
    target.btnFallback = null;
    target.btnCancel = null;

    fallbackView.setOnClickListener(null);
    fallbackView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
