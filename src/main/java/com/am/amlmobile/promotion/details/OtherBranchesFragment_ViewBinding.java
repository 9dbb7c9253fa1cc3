/*
 * Wires an OtherBranchesFragment to its layout. It sets the RecyclerView field and sends clicks on
 * the back image to the fragment's onClick. On unbind it clears the field and removes the
 * listener. Unbind works only once, because the target is nulled after the first call.
 */
package com.am.amlmobile.promotion.details;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class OtherBranchesFragment_ViewBinding<T extends OtherBranchesFragment> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public OtherBranchesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvOtherBranches = Utils.findRequiredViewAsType(source, R.id.rv_other_branches, "field 'rvOtherBranches'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_white, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a click that comes right after another one, so back is not
    // pressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOtherBranches = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
