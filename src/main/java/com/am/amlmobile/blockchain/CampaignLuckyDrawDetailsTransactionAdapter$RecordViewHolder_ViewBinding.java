/*
 * Connects the record row holder's five views to the inflated record layout: the date, result
 * label, draw code, title and diamond image. Each view is found by id in the source view and cast
 * to the declared class, so a layout without one of these ids fails at holder creation rather than
 * at bind time. unbind reverses this by nulling the same five fields.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

@SuppressWarnings("unchecked")
public class CampaignLuckyDrawDetailsTransactionAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private CampaignLuckyDrawDetailsTransactionAdapter.RecordViewHolder target;

  public CampaignLuckyDrawDetailsTransactionAdapter$RecordViewHolder_ViewBinding(CampaignLuckyDrawDetailsTransactionAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLuckyDrawResult = Utils.findRequiredViewAsType(source, R.id.tv_lucky_draw_result, "field 'tvLuckyDrawResult'", TextView.class);
    target.tvLuckyDrawCode = Utils.findRequiredViewAsType(source, R.id.tv_lucky_draw_code, "field 'tvLuckyDrawCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDiamond = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'ivDiamond'", ImageView.class);
  }

  @Override
  public void unbind() {
    CampaignLuckyDrawDetailsTransactionAdapter.RecordViewHolder target = this.target;
    // The null check depends on this.target being cleared on the next line, so a repeated unbind
    // fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvLuckyDrawResult = null;
    target.tvLuckyDrawCode = null;
    target.tvTitle = null;
    target.ivDiamond = null;
  }
}
