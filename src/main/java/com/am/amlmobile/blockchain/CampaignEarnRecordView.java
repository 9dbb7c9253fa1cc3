/*
 * Renders one earn record as a list row: an icon chosen by the record's type string, either a
 * miles amount or a status badge chosen by its status string, the creation date, and the
 * description with miles icons at its placeholders. Every constructor inflates the row layout into
 * this view and binds the fields, so setCampaignEarnRecordSummary can be called right after
 * construction. setSeparatorVisibility lets the caller toggle the divider line independently of
 * the record.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.blockchain.model.CampaignEarnRecord;
import com.am.amlmobile.util.DateUtils;
import com.am.amlmobile.util.ImageTextUtils;

import java.text.NumberFormat;

public class CampaignEarnRecordView extends RelativeLayout {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_miles)
    TextView tvMiles;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.view_separator)
    View viewSeparator;

    public CampaignEarnRecordView(Context context) {
        super(context);
        inflateLayout();
    }

    public CampaignEarnRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public CampaignEarnRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    public CampaignEarnRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }

    /**
     * Passing this as the root attaches the layout's children directly to this RelativeLayout;
     * ButterKnife.bind must follow so the fields resolve against those children.
     */
    public void inflateLayout() {
        inflate(getContext(), R.layout.view_campaign_earn_record, this);
        ButterKnife.bind(this);
    }

    /**
     * Each status branch sets only the view properties it names; any property a branch leaves
     * alone keeps the value from the previous record shown in this view.
     */
    public void setCampaignEarnRecordSummary(CampaignEarnRecord campaignEarnRecord) {
        // The type is matched case-sensitively; an unknown type leaves the icon unchanged.
        switch (campaignEarnRecord.getType()) {
            case "member":
                ivIcon.setImageResource(R.drawable.campaign_icon_earn);
                break;

            case "checkIn":
                ivIcon.setImageResource(R.drawable.campaign_icon_checkin);
                break;

            case "bonus":
                ivIcon.setImageResource(R.drawable.campaign_icon_bonus);
                break;
        }

        // Status is compared ignoring case here, so "Approved" and "approved" take the same
        // branch.
        if (campaignEarnRecord.getStatus().equalsIgnoreCase("approved")) {
            // 0x00000000 is a fully transparent color, clearing any background the miles text had
            // before.
            tvMiles.setBackgroundColor(0x00000000);
            tvMiles.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            // setTextSize with a single argument uses scaled pixels.
            tvMiles.setTextSize(20);

            // Only positive amounts get a "+"; a negative amount keeps the minus sign from the
            // formatter, and zero stays "0".
            String formattedNumber = NumberFormat.getInstance().format(campaignEarnRecord.getBaseMiles());
            if (campaignEarnRecord.getBaseMiles() > 0) {
                formattedNumber = "+" + formattedNumber;
            }
            // The icon index is 0 for zero miles and 1 otherwise. Example: 1500 becomes "+1,500"
            // with the icon at index 1, just after the plus; -200 becomes "-200" with the icon
            // after the minus; 0 becomes "0" with the icon before the digit.
            SpannableString spannableText = ImageTextUtils.insertImageAt(
                formattedNumber,
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.explore_icn_miles),
                    campaignEarnRecord.getBaseMiles() == 0 ? 0 : 1,
                ImageTextUtils.getTextHeight(tvMiles));
            tvMiles.setText(spannableText);

            tvMiles.setVisibility(VISIBLE);
            tvStatus.setVisibility(GONE);
        } else if (campaignEarnRecord.getStatus().equalsIgnoreCase("received") ||
            campaignEarnRecord.getStatus().equalsIgnoreCase("pendingAccrual") ||
            campaignEarnRecord.getStatus().equalsIgnoreCase("pendingApproval")) {
            // The three pending states hide the amount and show a dark "processing" badge with
            // white text.
            tvMiles.setVisibility(GONE);
            tvStatus.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            tvStatus.setTextColor(getResources().getColor(R.color.colorPrimaryWhite));
            tvStatus.setText(R.string.transaction_claim_status_processing);
            tvStatus.setTextSize(14);
            tvStatus.setVisibility(VISIBLE);
        } else if (campaignEarnRecord.getStatus().equalsIgnoreCase("rejected")) {
            // Rejected uses the lighter background with dark text, the reverse of the pending
            // badge.
            tvMiles.setVisibility(GONE);
            tvStatus.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark30));
            tvStatus.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvStatus.setText(R.string.transaction_claim_status_rejected);
            tvStatus.setTextSize(14);
            tvStatus.setVisibility(VISIBLE);
        } else if (campaignEarnRecord.getStatus().equalsIgnoreCase("voided")) {
            // Voided shows both the amount, built exactly as in the approved branch, and a
            // "voided" badge next to it.
            tvMiles.setBackgroundColor(0x00000000);
            tvMiles.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvMiles.setTextSize(20);

            String formattedNumber = NumberFormat.getInstance().format(campaignEarnRecord.getBaseMiles());
            if (campaignEarnRecord.getBaseMiles() > 0) {
                formattedNumber = "+" + formattedNumber;
            }
            SpannableString spannableText = ImageTextUtils.insertImageAt(
                    formattedNumber,
                    ContextCompat.getDrawable(getContext(), R.drawable.explore_icn_miles),
                    campaignEarnRecord.getBaseMiles() == 0 ? 0 : 1,
                    ImageTextUtils.getTextHeight(tvMiles));
            tvMiles.setText(spannableText);
            tvMiles.setVisibility(VISIBLE);
            tvStatus.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark30));
            tvStatus.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvStatus.setText(R.string.campaign_earn_record_status_voided);
            tvStatus.setTextSize(14);
            tvStatus.setVisibility(VISIBLE);
        } else {
            // For any other status the miles text is blanked and restyled, and neither view's
            // visibility is changed.
            tvMiles.setBackgroundColor(0x00000000);
            tvMiles.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvMiles.setText("");
            tvMiles.setTextSize(20);
        }

        // Only the creation date is shown in the row.
        tvDate.setText(DateUtils.formatIsoDate(getContext(), campaignEarnRecord.getCreationDate()));

        // Placeholders in the description become miles icons, using tvDescription's text height so
        // they match its text.
        SpannableString spannableDescription = ImageTextUtils.insertImageAtPlaceholders(
                campaignEarnRecord.getDescription(),
                ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.explore_icn_miles),
                ImageTextUtils.getTextHeight(tvDescription));
        tvDescription.setText(spannableDescription);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to the divider line.
     */
    public void setSeparatorVisibility(int visibility) {
        viewSeparator.setVisibility(visibility);
    }
}
