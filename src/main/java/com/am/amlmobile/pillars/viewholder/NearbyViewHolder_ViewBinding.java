/*
 * Connects a NearbyViewHolder to the views of its item layout and later lets them go. The
 * constructor looks up five views by id in the source view and assigns each to a field of the
 * holder. unbind sets those fields back to null and then drops the holder reference, so it works
 * only once per binding.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;
import com.am.amlmobile.customwidgets.CircleImageView;

public class NearbyViewHolder_ViewBinding<T extends NearbyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup stops with an error if the id is missing or the view is of another
    // type; the quoted text names the field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo_circle, "field 'ivLogo'", CircleImageView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    target.tvWalkingTime = Utils.findRequiredViewAsType(source, R.id.tv_walking_time, "field 'tvWalkingTime'", TextView.class);
    target.rlWalkingTime = Utils.findRequiredViewAsType(source, R.id.rl_walking_time, "field 'rlWalkingTime'", RelativeLayout.class);
    // view_border is kept as a plain View, so no widget type is checked for it.
    target.viewBorder = Utils.findRequiredView(source, R.id.view_border, "field 'viewBorder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one clears target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvPartnerName = null;
    target.tvWalkingTime = null;
    target.rlWalkingTime = null;
    target.viewBorder = null;

    this.target = null;
  }
}
