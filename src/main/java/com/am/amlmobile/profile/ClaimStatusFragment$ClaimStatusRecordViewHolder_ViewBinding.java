/*
 * Connects a ClaimStatusRecordViewHolder to its row view using ButterKnife helpers. It finds the
 * icon, activity text, status text, date, arrow and separator views by id and stores each one in
 * the holder's matching field. unbind clears those fields. No click listener is attached here,
 * because the holder sets its own row listener in bind.
 */
package com.am.amlmobile.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class ClaimStatusFragment$ClaimStatusRecordViewHolder_ViewBinding implements Unbinder
{
  private ClaimStatusFragment.ClaimStatusRecordViewHolder target;

  public ClaimStatusFragment$ClaimStatusRecordViewHolder_ViewBinding(ClaimStatusFragment.ClaimStatusRecordViewHolder target,
      View source)
  {
    this.target = target;

    // Each lookup also checks the type, so the row layout must contain these six ids with these
    // view classes.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rlSeparator = Utils.findRequiredViewAsType(source, R.id.rl_separator, "field 'rlSeparator'", RelativeLayout.class);
  }

  @Override
  public void unbind()
  {
    ClaimStatusFragment.ClaimStatusRecordViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvActivity = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.ivArrow = null;
    target.rlSeparator = null;
  }
}
