/*
 * Connects an EarningRateViewHolder to its layout. The constructor finds the container and text
 * views by id and stores them in the holder's fields. unbind clears both fields and then the
 * target, so the holder no longer keeps references to those views.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class EarningRateViewHolder_ViewBinding<T extends EarningRateViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EarningRateViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mLlEarningRate = Utils.findRequiredViewAsType(source, R.id.ll_earning_rate, "field 'mLlEarningRate'", LinearLayout.class);
    target.mTvEarningRate = Utils.findRequiredViewAsType(source, R.id.tv_earning_rate, "field 'mTvEarningRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlEarningRate = null;
    target.mTvEarningRate = null;

    this.target = null;
  }
}
