/*
 * Builds the rows of a campaign summary list for a RecyclerView from one campaign, its content
 * text and its earn history. setCampaignData must run first: it stores the three objects and
 * derives viewTypeList, an ordered list of row codes (0 header, 1 lucky draw, 2 spending
 * stimulation, -1 license number). That list drives item count, view types and holder creation.
 * onCreateViewHolder inflates a layout per code, and onBindViewHolder calls the matching holder's
 * B method, which reads the shared data fields at bind time. The lucky-draw and
 * spending-stimulation holders count earn records into diamond views and can open a details screen
 * when their card is tapped.
 */
package com.am.amlmobile.blockchain;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignBonusEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignContent;
import com.am.amlmobile.blockchain.model.CampaignTransactionHistory;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.ImageTextUtils;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CampaignLuckyDrawSummaryAdapter extends RecyclerView.Adapter {

    /**
     * These three fields are set together by setCampaignData and read by every holder's B method,
     * so a bind shows whatever data was set last.
     */
    private Campaign campaign;
    private CampaignContent summary;
    private CampaignTransactionHistory earnRecords;
    /**
     * Row codes in display order. It is null until setCampaignData runs, and getItemCount treats
     * that as an empty list.
     */
    private List<Integer> viewTypeList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on onCreateViewHolder having created that holder class for the same
        // code; a code outside these four leaves the row unbound.
        switch (getItemViewType(position)) {
            case 0:
                ((TitleViewHolder) holder).B();
                break;

            case 1:
                ((MonthChanceViewHolder) holder).B();
                break;

            case 2:
                ((SpendingStimulationViewHolder) holder).B();
                break;

            case -1: // License number
                ((LicenseNumberViewHolder) holder).B();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each code maps to its own layout. Inflating with attachToRoot false lets the
        // RecyclerView add the view itself while the view still gets the parent's layout params.
        switch (viewType) {
            case 0:
                View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_lucky_draw_summary_header, parent, false);
                return new TitleViewHolder(titleView);

            case 1:
                View monthChanceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_lucky_draw_summary_month_chance, parent, false);
                return new MonthChanceViewHolder(monthChanceView);

            case 2:
                View spendingStimulationView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_lucky_draw_summary_spending_stimulation, parent, false);
                return new SpendingStimulationViewHolder(spendingStimulationView);

            case -1: // License number
                View licenseNumberView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_campaign_lucky_draw_license_number, parent, false);
                return new LicenseNumberViewHolder(licenseNumberView);
        }

        // Reached only for codes that setCampaignData never puts in the list.
        return null;
    }

    @Override
    public int getItemCount() {
        return viewTypeList == null ? 0 : viewTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Not guarded against null: the RecyclerView asks only for positions below getItemCount,
        // which is 0 until viewTypeList exists.
        return viewTypeList.get(position);
    }

    /**
     * Rebuilds the row list from scratch, so repeated calls replace rows rather than add to them.
     * Example: bonus types ["spending_stimulation", "lucky_draw"] give [0, 2, 1, -1], and an empty
     * list gives [0, 1, -1].
     */
    public void setCampaignData(Campaign campaign, CampaignContent summary, CampaignTransactionHistory earnRecords) {
        this.campaign = campaign;
        this.summary = summary;
        this.earnRecords = earnRecords;
        this.viewTypeList = new ArrayList<>();

        this.viewTypeList.add(0);
        List<String> types = campaign.getBonusTypes();
        if (types.isEmpty()) {
            this.viewTypeList.add(1);
        } else {
            for (String type : types) {
                // An unrecognised type string adds no row, and a repeated type adds a repeated
                // row.
                switch (type) {
                    case "lucky_draw":
                        this.viewTypeList.add(1);
                        break;
                    case "spending_stimulation":
                        this.viewTypeList.add(2);
                        break;
                }
            }
        }
        // The license row always comes last, after the header and any bonus rows.
        this.viewTypeList.add(-1); // license number
        // Redraws every row because the whole list may have changed.
        notifyDataSetChanged();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_campaign)
        ImageView ivCampaign;
        @BindView(R.id.tv_campaign_name)
        TextView tvCampaignName;
        @BindView(R.id.tv_date)
        TextView tvDate;

        TitleViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class, so they are
            // non-null from here on.
            ButterKnife.bind(this, view);
        }

        void B() {
            tvCampaignName.setText(ImageTextUtils.applyBoldTypefaceWithSize(AndroidUtils.fromHtmlCompat(campaign.getName()), 24));
            tvDate.setText(campaign.getDateText(tvDate.getContext()));
            // Clears any image left in a recycled holder. Without it, a campaign with no URL, or
            // one whose image is still loading, would show the previous campaign's picture.
            ivCampaign.setImageResource(0);
            String url = campaign.getImageUrl();
            if (null != url) {
                Glide.with(ivCampaign.getContext())
                        .load(url)
                        .error(R.drawable.icn_image_unavailable)
                        .listener(new RequestListener<Drawable>() {
                            // Both callbacks return false, so Glide still applies its own result
                            // (the error drawable or the loaded image). They only change scaling:
                            // CENTER_INSIDE keeps the error icon from being scaled up, and
                            // FIT_CENTER fits a loaded image.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object s, Target<Drawable> target, boolean b) {
                                ivCampaign.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object s, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ivCampaign.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                return false;
                            }
                        })
                        .into(ivCampaign);
            }
        }
    }

    class MonthChanceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_lucky_draw_card)
        CardView cvLuckyDrawCard;
        @BindView(R.id.tv_spend_to_earn)
        TextView tvSpendToEarn;
        @BindView(R.id.diamond_view)
        CampaignLuckyDrawDiamondView diamondView;

        MonthChanceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Fills the lucky-draw card with the bold spending text from HTML, the reward text with
         * the miles drawable inserted at its placeholders at the text's height, and a count of
         * this month's member earn records.
         */
        void B() {
            tvSpendToEarn.setText(ImageTextUtils.applyBoldTypeface(AndroidUtils.fromHtmlCompat(summary.getLuckyDrawSpending())));
            diamondView.tvText.setText(ImageTextUtils.insertImageAtPlaceholders(summary.getLuckyDrawReward(), ContextCompat.getDrawable(itemView.getContext(), R.drawable.explore_icn_miles), ImageTextUtils.getTextHeight(diamondView.tvText)));

            // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged, so
            // getMonthlyCampaignMemberEarnRecordList receives that convention.
            Calendar cal = Calendar.getInstance();
            int count = CampaignTransactionHistory.getMonthlyCampaignMemberEarnRecordList(
                    earnRecords.getCampaignEarnRecordList(),
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), false).size();
            diamondView.setCount(count);

            // Captured once at bind time; the click handler uses this value, not the time of the
            // tap.
            boolean isEnded = Calendar.getInstance().getTime().after(campaign.getEndDate());

            cvLuckyDrawCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing while the current time is at or before the campaign end
                    // date. After it, a tap opens the details screen with the same campaign and
                    // records.
                    if (!isEnded) { return; }
                    CampaignLuckyDrawDetailsActivity.start(v.getContext(), campaign, earnRecords);
                }
            });
        }
    }

    class SpendingStimulationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_card)
        CardView cvCard;
        @BindView(R.id.ll_miles_earned)
        LinearLayout llMilesEarned;
        @BindView(R.id.tv_miles_earned)
        TextView tvMilesEarned;

        @BindView(R.id.tv_spend_to_earn_a)
        TextView tvSpendToEarnA;
        @BindView(R.id.diamond_view_a)
        CampaignLuckyDrawDiamondView diamondViewA;

        @BindView(R.id.tv_spend_to_earn_b)
        TextView tvSpendToEarnB;
        @BindView(R.id.diamond_view_b)
        CampaignLuckyDrawDiamondView diamondViewB;

        @BindView(R.id.tv_spend_to_earn_ae)
        TextView tvSpendToEarnAE;
        @BindView(R.id.diamond_view_ae)
        CampaignLuckyDrawDiamondView diamondViewAE;

        public SpendingStimulationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void B() {
            // Each diamond view gets a fixed type number: 2 for A, 3 for B and 4 for AE. They are
            // set again on every bind, so a recycled holder always shows the right type.
            diamondViewA.setDiamondType(2);
            diamondViewB.setDiamondType(3);
            diamondViewAE.setDiamondType(4);
            tvSpendToEarnA.setText(Html.fromHtml(summary.getTier1Spending()));
            tvSpendToEarnB.setText(Html.fromHtml(summary.getTier2Spending()));
            tvSpendToEarnAE.setText(Html.fromHtml(summary.getAmexSpending()));

            diamondViewA.tvText.setText(ImageTextUtils.insertImageAtPlaceholders(summary.getTier1Title(), ContextCompat.getDrawable(itemView.getContext(), R.drawable.explore_icn_miles), ImageTextUtils.getTextHeight(diamondViewA.tvText)));
            diamondViewB.tvText.setText(ImageTextUtils.insertImageAtPlaceholders(summary.getTier2Title(), ContextCompat.getDrawable(itemView.getContext(), R.drawable.explore_icn_miles), ImageTextUtils.getTextHeight(diamondViewB.tvText)));
            diamondViewAE.tvText.setText(ImageTextUtils.insertImageAtPlaceholders(summary.getAmexTitle(), ContextCompat.getDrawable(itemView.getContext(), R.drawable.explore_icn_miles), ImageTextUtils.getTextHeight(diamondViewAE.tvText)));

            // The tallies are local and start at zero on each bind, so rebinding a recycled holder
            // never carries counts over.
            int countA = 0, countB = 0, countAE = 0, milesEarned = 0;
            // Passes -1, -1 where the lucky-draw row passes the calendar year and month.
            List<CampaignBonusEarnRecord> bonusEarnRecords = CampaignTransactionHistory.getMonthlyCampaignBonusEarnRecordList(
                    earnRecords.getCampaignEarnRecordList(),
                    -1, -1, false);
            for (CampaignBonusEarnRecord record : bonusEarnRecords) {
                switch (record.getBonusType()) {
                    case "elements_spending_bonus_elements":
                    case "elements_spending_bonus_voucher":
                        // For the two elements bonus types, tier code 1 counts toward A and code 2
                        // toward B; any other code counts toward neither.
                        switch (record.getTier().getCode()) {
                            case 1:
                                ++countA;
                                break;
                            case 2:
                                ++countB;
                                break;
                        }
                        break;
                    case "elements_spending_bonus_cobrand":
                        ++countAE;
                        break;
                }
                // Miles are summed for every record not marked voided, whatever its bonus type, so
                // a record can add miles without adding to any count. Example: a tier-1 elements
                // record of 500 miles plus a voided cobrand record of 300 give countA 1, countAE 1
                // and 500 miles.
                if (!record.getStatus().equals("voided")) {
                    milesEarned += record.getMiles();
                }
            }
            diamondViewA.setCount(countA);
            diamondViewB.setCount(countB);
            diamondViewAE.setCount(countAE);
            // Locale.US grouping gives a fixed comma format, so 1234567 becomes "1,234,567". The
            // number is prefixed with the {{amicon}} token, which is passed with the miles
            // drawable to insertImageAtPlaceholders.
            tvMilesEarned.setText(ImageTextUtils.insertImageAtPlaceholders("{{amicon}}" + NumberFormat.getNumberInstance(Locale.US).format(milesEarned), ContextCompat.getDrawable(itemView.getContext(), R.drawable.explore_icn_miles), ImageTextUtils.getTextHeight(tvMilesEarned)));

            cvCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the lucky-draw card, this card opens its details screen on every tap,
                    // whatever the end date.
                    CampaignSpendingStimulationDetailsActivity.start(v.getContext(), campaign, earnRecords);
                }
            });
        }
    }

    class LicenseNumberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_license_number)
        TextView tvLicenseNumber;

        LicenseNumberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Reads the license text from summary as HTML on each bind.
         */
        void B() {
            tvLicenseNumber.setText(AndroidUtils.fromHtmlCompat(summary.getLicenseNumber()));
        }
    }
}
