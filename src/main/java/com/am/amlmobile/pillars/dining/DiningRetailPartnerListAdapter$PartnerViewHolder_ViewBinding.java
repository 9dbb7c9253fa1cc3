/*
 * Fills the view fields of a partner row holder from an inflated row view and clears them again on
 * unbind. Each view is looked up by resource id and cast to its declared widget type. The
 * constructor must run first. unbind can then run once, after which the binding no longer refers
 * to the holder.
 */
package com.am.amlmobile.pillars.dining;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;
import com.am.amlmobile.customwidgets.PorterShapeUpperRoundImageView;

public class DiningRetailPartnerListAdapter$PartnerViewHolder_ViewBinding<T extends DiningRetailPartnerListAdapter.PartnerViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DiningRetailPartnerListAdapter$PartnerViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // so the row layout must contain all nine views. The quoted text names the field in that
    // error.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", PorterShapeUpperRoundImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivLogoUnavailable = Utils.findRequiredViewAsType(source, R.id.iv_logo_unavailable, "field 'ivLogoUnavailable'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.ivOffer = Utils.findRequiredViewAsType(source, R.id.iv_offer, "field 'ivOffer'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCuisine = Utils.findRequiredViewAsType(source, R.id.tv_cuisine, "field 'tvCuisine'", TextView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item_dining_partner_listing, "field 'layoutItem'", RelativeLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently repeating, because target was set to null at
    // the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackground = null;
    target.ivLogo = null;
    target.ivLogoUnavailable = null;
    target.ivNew = null;
    target.ivOffer = null;
    target.tvName = null;
    target.tvCuisine = null;
    target.layoutItem = null;
    target.rlInfo = null;

    this.target = null;
  }
}
