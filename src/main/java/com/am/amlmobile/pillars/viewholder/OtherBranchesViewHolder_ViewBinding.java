/*
 * Puts the tv_num_branches TextView into OtherBranchesViewHolder.mTvNumBranches and sets it back
 * to null on unbind. The holder sets its rootView field and click handler itself, not here. A
 * second unbind throws, since target is cleared after the first.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class OtherBranchesViewHolder_ViewBinding<T extends OtherBranchesViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OtherBranchesViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvNumBranches = Utils.findRequiredViewAsType(source, R.id.tv_num_branches, "field 'mTvNumBranches'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNumBranches = null;

    this.target = null;
  }
}
