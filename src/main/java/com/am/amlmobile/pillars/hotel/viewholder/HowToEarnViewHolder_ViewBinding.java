/*
 * Wires the two fields of a HowToEarnViewHolder to views found by id in the given root, and sets
 * them back to null on unbind.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class HowToEarnViewHolder_ViewBinding<T extends HowToEarnViewHolder> implements Unbinder {
  protected T target;

  @UiThread public HowToEarnViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not of the requested type.
    target.mLlHowToEarn =
        Utils.findRequiredViewAsType(source, R.id.ll_how_to_earn, "field 'mLlHowToEarn'", LinearLayout.class);
    target.mTvHowToEarn = Utils.findRequiredViewAsType(source, R.id.tv_how_to_earn, "field 'mTvHowToEarn'", TextView.class);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlHowToEarn = null;
    target.mTvHowToEarn = null;

    this.target = null;
  }
}
