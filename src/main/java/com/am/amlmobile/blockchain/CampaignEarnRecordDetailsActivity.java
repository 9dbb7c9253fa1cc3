/*
 * Shows the details of one campaign earn record passed in through the launching intent. onCreate
 * binds the views, reads the record, looks up its parent campaign through CampaignManager by the
 * record's mother id, then fills the screen in three passes: per-subclass fields (icon, subtitle,
 * partner, miles description), shared fields (description, title, dates), and the status block
 * chosen by the record's status string. The back button closes the screen.
 */
package com.am.amlmobile.blockchain;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.blockchain.manager.CampaignManager;
import com.am.amlmobile.blockchain.model.CampaignBonusEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignCheckInEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignMemberEarnRecord;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.ImageTextUtils;

import java.text.NumberFormat;

public class CampaignEarnRecordDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.ll_partner)
    LinearLayout llPartner;
    @BindView(R.id.tv_partner_name)
    TextView tvPartnerName;
    @BindView(R.id.tv_crediting_date)
    TextView tvCreditingDate;
    @BindView(R.id.tv_activity_date)
    TextView tvActivityDate;
    @BindView(R.id.tv_earning_details)
    TextView tvEarningDetails;
    @BindView(R.id.ll_earning_status)
    LinearLayout llEarningStatus;
    @BindView(R.id.tv_earning_status)
    TextView tvEarningStatus;
    @BindView(R.id.rl_miles_earned)
    RelativeLayout rlMilesEarned;
    @BindView(R.id.tv_miles_earned_description)
    TextView tvMilesEarnedDescription;
    @BindView(R.id.tv_miles_earned)
    TextView tvMilesEarned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_earn_record_details);
        // ButterKnife.bind must run after setContentView, because the @BindView fields are looked
        // up in the inflated layout; before this call every bound field is still null.
        ButterKnife.bind(this);

        // The record arrives as a Parcelable extra under "CAMPAIGN_EARN_RECORD"; its runtime
        // subclass decides which of the branches below runs.
        CampaignEarnRecord campaignEarnRecord = getIntent().getExtras().getParcelable("CAMPAIGN_EARN_RECORD");
        // The campaign is only used for the title; when no campaign is found the title is set to
        // empty text further down.
        Campaign promotion = CampaignManager.getInstance().getCampaign(campaignEarnRecord.getMotherId());

        // Only these three subclasses are handled; for any other subclass the icon, subtitle,
        // partner row and miles description keep whatever the layout defines.
        if (campaignEarnRecord instanceof CampaignMemberEarnRecord) {
            ivIcon.setImageResource(R.drawable.campaign_icon_earn);
            tvSubtitle.setText(R.string.campaign_earn_record_details_spending_earn);

            final CampaignMemberEarnRecord memberEarnRecord = (CampaignMemberEarnRecord) campaignEarnRecord;
            tvPartnerName.setText(memberEarnRecord.getChildName());
            tvMilesEarnedDescription.setText(getString(R.string.campaign_earn_record_details_spending_miles_earned_description));
        } else if (campaignEarnRecord instanceof CampaignCheckInEarnRecord) {
            ivIcon.setImageResource(R.drawable.campaign_icon_checkin);
            tvSubtitle.setText(R.string.campaign_earn_record_details_check_in_earn);

            final CampaignCheckInEarnRecord checkInEarnRecord = (CampaignCheckInEarnRecord) campaignEarnRecord;
            tvPartnerName.setText(checkInEarnRecord.getChildName());
            tvMilesEarnedDescription.setText(getString(R.string.campaign_earn_record_details_check_in_miles_earned_description));
        } else if (campaignEarnRecord instanceof CampaignBonusEarnRecord) {
            ivIcon.setImageResource(R.drawable.campaign_icon_bonus);
            tvSubtitle.setText(R.string.campaign_earn_record_details_bonus_earn);

            // Bonus records carry no partner, so the whole partner row is hidden instead of being
            // filled.
            llPartner.setVisibility(View.GONE);
            tvMilesEarnedDescription.setText(getString(R.string.campaign_earn_record_details_bonus_miles_earned_description));
        }

        // Placeholders in the description are replaced with the miles icon; the text height of
        // tvEarningDetails is passed so the inserted icon can match that view's text.
        SpannableString spannableEarnRecordTitle = ImageTextUtils.insertImageAtPlaceholders(
                campaignEarnRecord.getDescription(),
                ContextCompat.getDrawable(this, R.drawable.explore_icn_miles),
                ImageTextUtils.getTextHeight(tvEarningDetails));
        tvEarningDetails.setText(spannableEarnRecordTitle);

        if (promotion != null) {
            tvTitle.setText(promotion.getTitle());
        } else {
            tvTitle.setText("");
        }
        // The crediting date comes from the record's creation date and the activity date from its
        // transaction date, both formatted by DateUtils.formatIsoDate.
        tvCreditingDate.setText(DateUtils.formatIsoDate(this, campaignEarnRecord.getCreationDate()));
        tvActivityDate.setText(DateUtils.formatIsoDate(this, campaignEarnRecord.getTransactionDate()));

        // Status strings are matched case-sensitively here; a value with no case below leaves both
        // the status row and the miles row as the layout defines them.
        switch (campaignEarnRecord.getStatus()) {
            // The three pending states share one "processing" label, and the miles row is hidden
            // because no miles are shown until approval.
            case "received":
            case "pendingAccrual":
            case "pendingApproval":
                tvEarningStatus.setText(R.string.transaction_claim_status_processing);
                rlMilesEarned.setVisibility(View.GONE);
                break;

            // Approved records hide the status row and show the base miles with a leading space,
            // formatted for the default locale. Example: 1500 in an English locale gives " 1,500";
            // the icon goes at index 0, ahead of the space, so it reads icon, space, number.
            case "approved":
                llEarningStatus.setVisibility(View.GONE);
                SpannableString spannableText = ImageTextUtils.insertImageAt(
                        " " + NumberFormat.getNumberInstance().format(campaignEarnRecord.getBaseMiles()),
                        ContextCompat.getDrawable(this, R.drawable.profile_icn_amlamout),
                        0,
                        ImageTextUtils.getTextHeight(tvMilesEarned));
                tvMilesEarned.setText(spannableText);
                break;

            // Rejected records show the rejected label and hide the miles row, the same layout as
            // the pending states with a different text.
            case "rejected":
                tvEarningStatus.setText(R.string.transaction_claim_status_rejected);
                rlMilesEarned.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Closes this screen, returning to whatever started it.
     */
    @OnClick(R.id.btn_back)
    public void onBackClick() {
        finish();
    }
}
