/*
 * Binds the eight views of a PartnerListViewHolder: the clickable row container, the partner image
 * and logo each paired with an "unavailable" overlay, and the name, subcategory and region text
 * views. Each lookup requires the id to exist in the partner list item layout with the declared
 * class, and it throws otherwise. unbind clears all eight fields and can be called only once.
 */
package com.am.amlmobile.pillars.travel.adatpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class TravelHomeListAdapter$PartnerListViewHolder_ViewBinding implements Unbinder {
  private TravelHomeListAdapter.PartnerListViewHolder target;

  @UiThread
  public TravelHomeListAdapter$PartnerListViewHolder_ViewBinding(TravelHomeListAdapter.PartnerListViewHolder target,
      View source) {
    this.target = target;

    // The adapter attaches its click listener to this container, so the whole row responds to
    // taps.
    target.rlPartnerItem = Utils.findRequiredViewAsType(source, R.id.rl_partner_item, "field 'rlPartnerItem'", RelativeLayout.class);
    target.ivPartner = Utils.findRequiredViewAsType(source, R.id.iv_partner, "field 'ivPartner'", ImageView.class);
    // The overlay views are shown or hidden by the adapter's Glide callbacks and by its
    // missing-image branches.
    target.ivPartnerUnavailable = Utils.findRequiredViewAsType(source, R.id.iv_partner_unavailable, "field 'ivPartnerUnavailable'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivLogoUnavailable = Utils.findRequiredViewAsType(source, R.id.iv_logo_unavailable, "field 'ivLogoUnavailable'", ImageView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    target.tvSubcategory = Utils.findRequiredViewAsType(source, R.id.tv_subcategory, "field 'tvSubcategory'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelHomeListAdapter.PartnerListViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the two lists must stay in step when
    // views are added or removed.
    target.rlPartnerItem = null;
    target.ivPartner = null;
    target.ivPartnerUnavailable = null;
    target.ivLogo = null;
    target.ivLogoUnavailable = null;
    target.tvPartnerName = null;
    target.tvSubcategory = null;
    target.tvRegion = null;
  }
}
