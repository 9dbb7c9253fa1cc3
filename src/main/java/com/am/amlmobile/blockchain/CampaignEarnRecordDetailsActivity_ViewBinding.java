/*
 * Connects the details activity's view fields and its back-button click to views found under a
 * source view, and undoes all of it in unbind. The one-argument constructor searches the
 * activity's whole window. Every lookup is required, so a missing id or wrong view type fails
 * during construction rather than later. unbind may run only once per instance.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignEarnRecordDetailsActivity_ViewBinding implements Unbinder {
  private CampaignEarnRecordDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back button.
   */
  private View view2131230831;

  public CampaignEarnRecordDetailsActivity_ViewBinding(CampaignEarnRecordDetailsActivity target) {
    // The decor view is the root of the activity's window, so every id in the content view set by
    // setContentView can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public CampaignEarnRecordDetailsActivity_ViewBinding(final CampaignEarnRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.llPartner = Utils.findRequiredViewAsType(source, R.id.ll_partner, "field 'llPartner'", LinearLayout.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    target.tvCreditingDate = Utils.findRequiredViewAsType(source, R.id.tv_crediting_date, "field 'tvCreditingDate'", TextView.class);
    target.tvActivityDate = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tvActivityDate'", TextView.class);
    target.tvEarningDetails = Utils.findRequiredViewAsType(source, R.id.tv_earning_details, "field 'tvEarningDetails'", TextView.class);
    target.llEarningStatus = Utils.findRequiredViewAsType(source, R.id.ll_earning_status, "field 'llEarningStatus'", LinearLayout.class);
    target.tvEarningStatus = Utils.findRequiredViewAsType(source, R.id.tv_earning_status, "field 'tvEarningStatus'", TextView.class);
    target.rlMilesEarned = Utils.findRequiredViewAsType(source, R.id.rl_miles_earned, "field 'rlMilesEarned'", RelativeLayout.class);
    target.tvMilesEarnedDescription = Utils.findRequiredViewAsType(source, R.id.tv_miles_earned_description, "field 'tvMilesEarnedDescription'", TextView.class);
    target.tvMilesEarned = Utils.findRequiredViewAsType(source, R.id.tv_miles_earned, "field 'tvMilesEarned'", TextView.class);
    // The quoted text names the handler method in the error raised if the back button id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    view2131230831 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not call
    // onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CampaignEarnRecordDetailsActivity target = this.target;
    // A second call finds target already null and throws, which marks a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above detect a later repeated call.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.llPartner = null;
    target.tvPartnerName = null;
    target.tvCreditingDate = null;
    target.tvActivityDate = null;
    target.tvEarningDetails = null;
    target.llEarningStatus = null;
    target.tvEarningStatus = null;
    target.rlMilesEarned = null;
    target.tvMilesEarnedDescription = null;
    target.tvMilesEarned = null;

    // Removing the listener drops the anonymous listener's hold on the activity along with the
    // view reference.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
  }
}
