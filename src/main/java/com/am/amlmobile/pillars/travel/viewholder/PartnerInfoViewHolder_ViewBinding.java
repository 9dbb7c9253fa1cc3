/*
 * Looks up the seven views of a partner header by id and assigns them to the matching
 * PartnerInfoViewHolder fields; unbind sets them all back to null. No click listeners are attached
 * here, because the holder sets its contact button listeners itself in bind.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class PartnerInfoViewHolder_ViewBinding implements Unbinder{

  private PartnerInfoViewHolder target;
  /**
   * Every lookup is required and typed, so a missing id or a view of another class fails here,
   * with the field name in the message.
   */
  public PartnerInfoViewHolder_ViewBinding(PartnerInfoViewHolder target, View source) {
    this.target = target;

    target.mIvPartnerLogo = Utils.findRequiredViewAsType(source, R.id.iv_partner_logo, "field 'mIvPartnerLogo'", ImageView.class);
    target.mTvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'mTvPartnerName'", TextView.class);
    target.mTvPartnerRegion = Utils.findRequiredViewAsType(source, R.id.tv_partner_region, "field 'mTvPartnerRegion'", TextView.class);
    target.llPartnerContact = Utils.findRequiredViewAsType(source, R.id.ll_partner_contact, "field 'llPartnerContact'", LinearLayout.class);
    target.btnWebsite = Utils.findRequiredViewAsType(source, R.id.btn_website, "field 'btnWebsite'", ImageButton.class);
    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btn_email, "field 'btnEmail'", ImageButton.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PartnerInfoViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared. Listeners set by the holder's bind stay on the
    // buttons.
    target.mIvPartnerLogo = null;
    target.mTvPartnerName = null;
    target.mTvPartnerRegion = null;
    target.llPartnerContact = null;
    target.btnWebsite = null;
    target.btnEmail = null;
    target.btnPhone = null;
  }
}
