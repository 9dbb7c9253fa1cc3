/*
 * Connects the success step's two status texts and its Done button to the fragment when
 * constructed, and undoes that in unbind. The constructor fills the fragment's fields and gives
 * the button a click listener that calls doneOnClick. unbind clears those fields, detaches the
 * listener and drops the target, so each binding can be unbound once.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.am.R;
import butterknife.internal.DebouncingOnClickListener;
import android.widget.TextView;

/**
 * ButterKnife's binding of ClaimMissingMilesSubmitSuccessFragment: its bound views and click handlers. Every id is required.
 */
public class ClaimMissingMilesSubmitSuccessFragment_ViewBinding implements Unbinder {
  private ClaimMissingMilesSubmitSuccessFragment target;

  /**
   * Kept so that unbind can detach the listener from the same button it was attached to.
   */
  private View view_btn_cmm_done;

  @UiThread
  public ClaimMissingMilesSubmitSuccessFragment_ViewBinding(final ClaimMissingMilesSubmitSuccessFragment target, View source) {
    this.target = target;
    View view;
    // The quoted text names the field in the exception that is thrown when the id is absent or the
    // view is not a TextView.
    target.tvSubmitStatus = Utils.findRequiredViewAsType(source, R.id.tv_cmm_submit_status, "field 'tvSubmitStatus'", TextView.class);
    target.tvSubmitMessage = Utils.findRequiredViewAsType(source, R.id.tv_cmm_submit_message, "field 'tvSubmitMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cmm_done, "method 'doneOnClick'");
    view_btn_cmm_done = view;
    // The debouncing listener drops repeated taps until the first one has been handled, so a quick
    // double tap calls doneOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimMissingMilesSubmitSuccessFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmitStatus = null;
    target.tvSubmitMessage = null;
    // Detaching the listener stops the button from keeping the anonymous listener, and through it
    // the fragment, alive.
    view_btn_cmm_done.setOnClickListener(null);
    view_btn_cmm_done = null;
  }
}
