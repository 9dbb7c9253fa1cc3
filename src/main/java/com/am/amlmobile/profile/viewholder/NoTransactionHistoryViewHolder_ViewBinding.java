/*
 * Binds the explore button of a NoTransactionHistoryViewHolder to its field when built, and clears
 * that field on unbind. Unbind works only once, because the target is nulled after the first call.
 */
package com.am.amlmobile.profile.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class NoTransactionHistoryViewHolder_ViewBinding<T extends NoTransactionHistoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NoTransactionHistoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the layout has no btn_explore view or that view is not a Button.
    target.btnExplore = Utils.findRequiredViewAsType(source, R.id.btn_explore, "field 'btnExplore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnExplore = null;

    this.target = null;
  }
}
