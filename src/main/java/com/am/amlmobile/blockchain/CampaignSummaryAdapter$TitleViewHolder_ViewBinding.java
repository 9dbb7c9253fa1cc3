/*
 * Attaches a TitleViewHolder to its inflated title layout. It finds seventeen child views by id
 * inside source and stores each in the matching holder field, and unbind clears them again. The
 * views cover the campaign image area, the name and date texts, and the total earned texts. They
 * also cover the three bubble views with their mile labels and label containers, and the container
 * the coin animations are drawn into.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.BubbleView;

public class CampaignSummaryAdapter$TitleViewHolder_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until the first unbind, and it also serves as the marker that
    * bindings were already cleared.
    */
   private CampaignSummaryAdapter.TitleViewHolder target;

   /**
    * Every findRequiredViewAsType call searches only inside source and throws if the id is absent
    * or the view has another type. The inflated layout must therefore contain all seventeen views,
    * with these exact types, before the holder can be built.
    */
   public CampaignSummaryAdapter$TitleViewHolder_ViewBinding(CampaignSummaryAdapter.TitleViewHolder target, View source) {
      this.target = target;
      target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
      target.ivCampaign = Utils.findRequiredViewAsType(source, R.id.iv_campaign, "field 'ivCampaign'", ImageView.class);
      target.rlCampaignName = Utils.findRequiredViewAsType(source, R.id.rl_campaign_name, "field 'rlCampaignName'", RelativeLayout.class);
      target.tvCampaignName = Utils.findRequiredViewAsType(source, R.id.tv_campaign_name, "field 'tvCampaignName'", TextView.class);
      target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.tvTotalEarn = Utils.findRequiredViewAsType(source, R.id.tv_total_earn, "field 'tvTotalEarn'", TextView.class);
      target.tvTotalEarnMiles = Utils.findRequiredViewAsType(source, R.id.tv_total_earn_miles, "field 'tvTotalEarnMiles'", TextView.class);
      target.rlBubbles = Utils.findRequiredViewAsType(source, R.id.rl_bubbles, "field 'rlBubbles'", RelativeLayout.class);
      target.rlCheckInEarn = Utils.findRequiredViewAsType(source, R.id.rl_check_in_earn, "field 'rlCheckInEarn'", RelativeLayout.class);
      target.rlBonusEarn = Utils.findRequiredViewAsType(source, R.id.rl_bonus_earn, "field 'rlBonusEarn'", RelativeLayout.class);
      target.tvSpendingEarnMiles = Utils.findRequiredViewAsType(source, R.id.tv_spending_earn_miles, "field 'tvSpendingEarnMiles'", TextView.class);
      target.tvCheckInEarnMiles = Utils.findRequiredViewAsType(source, R.id.tv_check_in_earn_miles, "field 'tvCheckInEarnMiles'", TextView.class);
      target.tvBonusEarnMiles = Utils.findRequiredViewAsType(source, R.id.tv_bonus_earn_miles, "field 'tvBonusEarnMiles'", TextView.class);
      target.bvSpendingEarn = Utils.findRequiredViewAsType(source, R.id.bv_spending_earn, "field 'bvSpendingEarn'", BubbleView.class);
      target.bvCheckInEarn = Utils.findRequiredViewAsType(source, R.id.bv_check_in_earn, "field 'bvCheckInEarn'", BubbleView.class);
      target.bvBonusEarn = Utils.findRequiredViewAsType(source, R.id.bv_bonus_earn, "field 'bvBonusEarn'", BubbleView.class);
      target.rlAnimationContainer = Utils.findRequiredViewAsType(source, R.id.rl_animation_container, "field 'rlAnimationContainer'", RelativeLayout.class);
   }

   @Override
   public void unbind() {
      CampaignSummaryAdapter.TitleViewHolder target = this.target;
      // Reading target into a local first lets the field be cleared before the holder's references
      // are dropped, and a repeated unbind throws here.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Nulling every field drops the holder's references to its views, so nothing in the
         // layout stays reachable through the holder after unbind.
         target.rlImage = null;
         target.ivCampaign = null;
         target.rlCampaignName = null;
         target.tvCampaignName = null;
         target.tvDate = null;
         target.tvTotalEarn = null;
         target.tvTotalEarnMiles = null;
         target.rlBubbles = null;
         target.rlCheckInEarn = null;
         target.rlBonusEarn = null;
         target.tvSpendingEarnMiles = null;
         target.tvCheckInEarnMiles = null;
         target.tvBonusEarnMiles = null;
         target.bvSpendingEarn = null;
         target.bvCheckInEarn = null;
         target.bvBonusEarn = null;
         target.rlAnimationContainer = null;
      }
   }
}
