/*
 * Shows a campaign's earnings summary as a RecyclerView list of up to four sections: a title card
 * with mile bubbles and animated coins, a bonus tier progress card, a check-in grid and a short
 * list of earn records. set() stores the campaign data, works out which sections exist and
 * rebuilds the row list, and each inner view holder then reads the adapter's shared fields when
 * bound. Bound flags kept by the adapter let each section fill itself only once per set() call, so
 * rebinding the same row does not redraw it or restart its animations. The title card first lays
 * out its bubbles after a layout pass and then flies coins from them into the total. It then
 * counts the total up and finally reports through AnimationsFinishedListener.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignCheckInRecord;
import com.am.amlmobile.blockchain.model.CampaignEarnRecord;
import com.am.amlmobile.blockchain.model.CampaignSummary;
import com.am.amlmobile.blockchain.model.CampaignTierEarnBonusRule;
import com.am.amlmobile.blockchain.model.CampaignTierEarnBonusSummary;
import com.am.amlmobile.customwidgets.BubbleView;
import com.jallenex.mobile.uicomponent.utility.CustomTypefaceSpan;
import com.am.amlmobile.promotion.details.PromotionDetailsActivity;
import com.am.amlmobile.theme.ThemeFonts;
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
import java.util.List;
import java.util.Random;

/**
 * Holds all campaign data as shared state for its inner, non-static view holders. No rows are
 * shown until set() has run, because getItemCount returns 0 while viewTypeList is null.
 */
public class CampaignSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, resolve strings and drawables, and start activities from the click
     * handlers.
     */
    private Context context;

    private Campaign campaign;
    private CampaignSummary campaignSummary;
    private List<CampaignEarnRecord> campaignEarnRecordList;
    /**
     * Looked up in campaignSummary by the campaign's ids inside set(). It may be null, which every
     * check in this class treats the same as an empty section.
     */
    private CampaignTierEarnBonusSummary tierEarnBonusSummary;

    private List<CampaignCheckInRecord> checkInRecordList;

    /**
     * Ordered view types, one per visible row: 0 title, 1 bonus progress, 2 check-ins, 3 earn
     * records. An adapter position is used directly as an index into this list.
     */
    private List<Integer> viewTypeList;

    /**
     * Notified when the total earn count finishes, when there are no coins to animate, or when a
     * bound title row is detached.
     */
    private AnimationsFinishedListener listener;

    /**
     * Each flag is set by its holder's bind method and cleared by set() and by that holder type's
     * constructor. While a flag is true, later binds of that section do nothing, so content and
     * animations are produced once per data set.
     */
    private boolean titleBound = false;
    private boolean bonusBound = false;
    private boolean checkInBound = false;
    private boolean earnRecordBound = false;

    public CampaignSummaryAdapter(Context context, AnimationsFinishedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Inflates one layout per view type without attaching it to parent. viewTypeList only ever
     * holds 0 to 3, so the null default is never reached for types that set() produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_campaign_summary_title, parent, false));
            case 1:
                return new BonusProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_campaign_summary_bonus_progress, parent, false));
            case 2:
                return new CheckInViewHolder(LayoutInflater.from(context).inflate(R.layout.item_campaign_summary_check_in, parent, false));
            case 3:
                return new EarnRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_campaign_summary_earn_record, parent, false));
            default:
                return null;
        }
    }

    /**
     * Dispatches on the row's view type. Title and bonus rows receive the campaign, while the
     * check-in and earn record rows read the adapter's lists directly.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((TitleViewHolder) holder).bindCampaign(campaign);
                break;
            case 1:
                ((BonusProgressViewHolder) holder).bindCampaign(campaign);
                break;
            case 2:
                ((CheckInViewHolder) holder).bindCheckIns();
                break;
            case 3:
                ((EarnRecordViewHolder) holder).bindRecords();
                break;
        }
    }

    /**
     * When the bound title row scrolls off, its coin views are removed and the listener is told
     * the animations are finished, even if the count-up had not completed. titleBound stays true,
     * so binding the same holder again later does not replay the animation.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof TitleViewHolder && titleBound) {
            ((TitleViewHolder) holder).clearAnimations();
            listener.onAnimationsFinished();
        }

    }

    /**
     * campaign and campaignSummary must be non-null because both are dereferenced below. Example:
     * a summary with bonus rules, no check-in records and two earn records gives viewTypeList [0,
     * 1, 3], so position 2 shows the earn records.
     */
    void set(Campaign campaign, CampaignSummary campaignSummary, List<CampaignEarnRecord> campaignEarnRecordList) {
        this.campaign = campaign;
        this.campaignSummary = campaignSummary;
        this.campaignEarnRecordList = campaignEarnRecordList;

        tierEarnBonusSummary = campaignSummary.findTierEarnBonusSummary(campaign.getTierEarnBonusId());
        checkInRecordList = campaignSummary.findCampaignCheckInRecord(campaign.getCheckInId());

        // Initialize view type list
        viewTypeList = new ArrayList<>();
        // The title row is always first. The other rows follow in a fixed order, and each appears
        // only when its data is non-null and non-empty.
        viewTypeList.add(0);
        if (tierEarnBonusSummary != null && tierEarnBonusSummary.getTierEarnBonusRuleList().size() > 0) {
            viewTypeList.add(1);
        }
        if (checkInRecordList != null && checkInRecordList.size() > 0) {
            viewTypeList.add(2);
        }
        if (campaignEarnRecordList != null && campaignEarnRecordList.size() > 0) {
            viewTypeList.add(3);
        }

        // Clearing the flags lets every section redraw from the new data, and notifyDataSetChanged
        // then triggers a rebind of all rows.
        titleBound = false;
        bonusBound = false;
        checkInBound = false;
        earnRecordBound = false;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (viewTypeList != null) {
            return viewTypeList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeList.get(position);
    }

    /**
     * Title row: campaign image, name, date, total earned and a cluster of up to three bubbles for
     * spending, check-in and bonus miles. As an inner class it reads campaign, campaignSummary,
     * the section lists and listener straight from the adapter.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        private final int bubbleGap = AndroidUtils.dpToPx(10);		// gap between two bubbles

        // Max radius added to the spending and check-in bubbles
        private final int maxBubbleSpan = AndroidUtils.dpToPx(40);
        // Max radius added to the bonus bubble
        private final int maxBubbleSize = AndroidUtils.dpToPx(40);
        // Min radius added to the bonus bubble
        private final int minBubbleSize = AndroidUtils.dpToPx(10);

        /**
         * Guards animateTotalEarn, which every arriving coin calls, so the total counts up only
         * once per bind.
         */
        private boolean animationStarted;

        @BindView(R.id.rl_image)
        RelativeLayout rlImage;

        @BindView(R.id.iv_campaign)
        ImageView ivCampaign;

        @BindView(R.id.rl_campaign_name)
        RelativeLayout rlCampaignName;

        @BindView(R.id.tv_campaign_name)
        TextView tvCampaignName;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_total_earn)
        TextView tvTotalEarn;

        @BindView(R.id.tv_total_earn_miles)
        TextView tvTotalEarnMiles;

        @BindView(R.id.rl_bubbles)
        RelativeLayout rlBubbles;

        @BindView(R.id.rl_check_in_earn)
        RelativeLayout rlCheckInEarn;

        @BindView(R.id.rl_bonus_earn)
        RelativeLayout rlBonusEarn;

        @BindView(R.id.tv_spending_earn_miles)
        TextView tvSpendingEarnMiles;

        @BindView(R.id.tv_check_in_earn_miles)
        TextView tvCheckInEarnMiles;

        @BindView(R.id.tv_bonus_earn_miles)
        TextView tvBonusEarnMiles;

        @BindView(R.id.bv_spending_earn)
        BubbleView bvSpendingEarn;

        @BindView(R.id.bv_check_in_earn)
        BubbleView bvCheckInEarn;

        @BindView(R.id.bv_bonus_earn)
        BubbleView bvBonusEarn;

        @BindView(R.id.rl_animation_container)
        RelativeLayout rlAnimationContainer;

        /**
         * The image and its container are given a height of two thirds of the screen width, for
         * example 720 px on a 1080 px wide screen. adjustViewBounds is turned off so the view's
         * bounds are not resized to the drawable's aspect ratio.
         */
        TitleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivCampaign.getLayoutParams();
            params.height = 2 * AndroidUtils.getScreenWidth() / 3;
            ivCampaign.setLayoutParams(params);
            ivCampaign.setAdjustViewBounds(false);

            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) rlImage.getLayoutParams();
            imageParams.height = 2 * AndroidUtils.getScreenWidth() / 3;
            rlImage.setLayoutParams(imageParams);

            rlCampaignName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the adapter's current campaign, not the one shown when the
                    // holder was created. It opens promotion details only when a details id is
                    // present, and it does nothing otherwise.
                    if (campaign.getPromotionDetailsId() != null) {
                        Intent intent = new Intent(context, PromotionDetailsActivity.class);
                        intent.putExtra("MOTHER_ID", campaign.getMotherId());
                        intent.putExtra("PROMOTION_DETAILS_ID", campaign.getPromotionDetailsId());
                        intent.putExtra("SHOULD_SHOW_CALL_TO_ACTION", false);
                        context.startActivity(intent);

                        // Logs a Campaign category event whose action is the campaign name
                        // followed by _HowToPlay, only after the details screen was started.
                        AnalyticsEventBuilder ab = AnalyticsEventBuilder.forEvent(context);
                        ab.setEventCategory("Campaign");
                        ab.setEventAction(campaign.getName() + "_HowToPlay");
                        AnalyticsTracker.getInstance().logEvent(ab);
                    }
                }
            });

            // A freshly created holder has shown nothing yet, so both the adapter-wide titleBound
            // and this holder's animationStarted start out false.
            titleBound = false;
            animationStarted = false;
        }

        /**
         * Returns the number of whole thresholds reached, at least 1 when there are any miles, and
         * at most 10. With threshold 100: 250 miles gives 2, 50 gives 1, 0 gives 0 and 5000 gives
         * 10. The callers always pass a non-zero threshold.
         */
        private int toBubbleCount(int miles, int threshold) {
            int bubbleCount = miles / threshold;
            if (bubbleCount == 0 && miles > 0) {
                bubbleCount = 1;
            }

            return Math.min(10, bubbleCount);
        }

        /**
         * Spending gets one coin per 100 miles, while check-in and bonus get one coin per 10
         * miles.
         */
        private int getSpendingBubbleCount() {
            return toBubbleCount(campaignSummary.getInvoiceMiles(), 100);
        }

        private int getCheckInBubbleCount() {
            return toBubbleCount(campaignSummary.getCheckInMiles(), 10);
        }

        private int getBonusBubbleCount() {
            return toBubbleCount(campaignSummary.getBonusMiles(), 10);
        }

        /**
         * Each hide or show call toggles a bubble together with its label container, so the two
         * never get out of step.
         */
        private void hideCheckInBubble() {
            bvCheckInEarn.setVisibility(View.GONE);
            rlCheckInEarn.setVisibility(View.GONE);

        }

        private void hideBonusBubble() {
            bvBonusEarn.setVisibility(View.GONE);
            rlBonusEarn.setVisibility(View.GONE);
        }

        private void showCheckInBubble() {
            bvCheckInEarn.setVisibility(View.VISIBLE);
            rlCheckInEarn.setVisibility(View.VISIBLE);
        }

        private void showBonusBubble() {
            bvBonusEarn.setVisibility(View.VISIBLE);
            rlBonusEarn.setVisibility(View.VISIBLE);
        }

        /**
         * Writes the three mile labels with a miles icon in front, then shows both optional
         * bubbles so they take part in the coming layout pass. The global layout listener then
         * sizes and places the bubbles from measured view sizes and hides the bubbles of missing
         * sections. Finally it chains to launchCoins.
         */
        private void bindEarnBreakdown() {
            SpannableString spendingMilesText = ImageTextUtils.insertImageAt(NumberFormat.getNumberInstance().format(campaignSummary.getInvoiceMiles()), ContextCompat.getDrawable(context, R.drawable.explore_icn_miles), 0, ImageTextUtils.getTextHeight(tvSpendingEarnMiles));
            SpannableString checkInMilesText = ImageTextUtils.insertImageAt(NumberFormat.getNumberInstance().format(campaignSummary.getCheckInMiles()), ContextCompat.getDrawable(context, R.drawable.explore_icn_miles), 0, ImageTextUtils.getTextHeight(tvCheckInEarnMiles));
            SpannableString bonusMilesText = ImageTextUtils.insertImageAt(NumberFormat.getNumberInstance().format(campaignSummary.getBonusMiles()), ContextCompat.getDrawable(context, R.drawable.explore_icn_miles), 0, ImageTextUtils.getTextHeight(tvBonusEarnMiles));
            tvSpendingEarnMiles.setText(spendingMilesText);
            tvCheckInEarnMiles.setText(checkInMilesText);
            tvBonusEarnMiles.setText(bonusMilesText);

            showCheckInBubble();
            showBonusBubble();
            itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // The total is spending miles plus bonus and check-in miles, counting the
                    // latter two only for sections that are shown.
                    int totalMiles = 0;
                    totalMiles += campaignSummary.getInvoiceMiles();
                    if (tierEarnBonusSummary != null && tierEarnBonusSummary.getTierEarnBonusRuleList().size() > 0) {
                        totalMiles += campaignSummary.getBonusMiles();
                    }
                    if (checkInRecordList != null && checkInRecordList.size() > 0) {
                        totalMiles += campaignSummary.getCheckInMiles();
                    }

                    // With a non-zero total, each bubble's extra radius is its share of
                    // totalMiles. Spending and check-in grow by up to maxBubbleSpan, while bonus
                    // grows by minBubbleSize plus its share of the remaining 30 dp. Example with
                    // total 400, spending 300, check-in 100 and bonus 0: spending gets three
                    // quarters of maxBubbleSpan, check-in one quarter, and bonus exactly
                    // minBubbleSize.
                    if (totalMiles > 0) {
                        // Calculate bubble size
                        int spendingDistance = maxBubbleSpan * campaignSummary.getInvoiceMiles() / totalMiles;
                        int checkInDistance = maxBubbleSpan * campaignSummary.getCheckInMiles() / totalMiles;
                        int bonusDistance = (maxBubbleSize - minBubbleSize) * campaignSummary.getBonusMiles() / totalMiles + minBubbleSize;

                        RelativeLayout.LayoutParams spendingBubbleParams = (RelativeLayout.LayoutParams) bvSpendingEarn.getLayoutParams();
                        // The diameter is the icon diameter plus the extra radius on each side.
                        // The spending bubble's margins are left unchanged, and its centre, taken
                        // as half its diameter on both axes, is the origin for placing the other
                        // bubbles.
                        double diameter = bvSpendingEarn.getIconDiameter() + 2 * spendingDistance;
                        spendingBubbleParams.width = spendingBubbleParams.height = (int) diameter;
                        bvSpendingEarn.setLayoutParams(spendingBubbleParams);

                        double spendingCenter = diameter / 2;

                        if (checkInRecordList != null && checkInRecordList.size() > 0) {
                            RelativeLayout.LayoutParams checkInBubbleParams = (RelativeLayout.LayoutParams) bvCheckInEarn.getLayoutParams();
                            diameter = bvCheckInEarn.getIconDiameter() + 2 * checkInDistance;
                            checkInBubbleParams.width = checkInBubbleParams.height = (int) diameter;

                            double checkInRadius = diameter / 2;

                            // Centre-to-centre distance that leaves bubbleGap between the edges of
                            // the spending and check-in bubbles.
                            double offsetRadius = spendingCenter + checkInRadius + bubbleGap;

                            // Get the angle of check-in bubble
                            double angle;
                            // With a bonus bubble as well, the check-in centre is placed on a
                            // fixed angle measured from straight down. x uses sin and y uses cos,
                            // both offset by the spending centre, and the margins then move the
                            // centre to the top-left corner.
                            if (tierEarnBonusSummary != null && tierEarnBonusSummary.getTierEarnBonusRuleList().size() > 0) {
                                angle = Math.atan(-0.42696629213483145);

                                double x = offsetRadius * Math.sin(angle) + spendingCenter;
                                double y = offsetRadius * Math.cos(angle) + spendingCenter;

                                checkInBubbleParams.leftMargin = (int) Math.round(x - checkInRadius);
                                checkInBubbleParams.topMargin = (int) Math.round(y - checkInRadius);
                                bvCheckInEarn.setLayoutParams(checkInBubbleParams);

                                RelativeLayout.LayoutParams raveEarnBubbleParams = (RelativeLayout.LayoutParams) bvBonusEarn.getLayoutParams();
                                diameter = bvBonusEarn.getIconDiameter() + 2 * bonusDistance;
                                raveEarnBubbleParams.width = raveEarnBubbleParams.height = (int) diameter;

                                double bonusRadius = diameter / 2;

                                // The bonus centre must lie this far from the spending centre, so
                                // that its edge clears the spending bubble by 10 dp.
                                offsetRadius = spendingCenter + AndroidUtils.dpToPx(10) + bonusRadius;

                                double leftBubbles = (rlCheckInEarn.getWidth() + rlBonusEarn.getWidth()) / 2;

                                leftBubbles += AndroidUtils.dpToPx(10);

                                // Distance to bonus should take bonus radius into account
                                double minimumBonusDistance = checkInRadius + AndroidUtils.dpToPx(10) + bonusRadius;

                                // The distance from the check-in centre is the larger of two
                                // values: the two radii plus 10 dp, or half the two label widths
                                // plus 10 dp. This way the label widths are accounted for as well
                                // as the bubble sizes.
                                double bonusDistanceToLeft = Math.max(minimumBonusDistance, leftBubbles);

                                // Intersection of the circles around the spending and check-in bubbles
                                double squaredDistance = Math.pow(spendingCenter - x, 2) + Math.pow(spendingCenter - y, 2);
                                double centerDistance = Math.sqrt(Math.pow(spendingCenter - x, 2) + Math.pow(spendingCenter - y, 2));
                                // This is the intersection of two circles: one around the spending
                                // centre with radius offsetRadius, one around the check-in centre
                                // with radius bonusDistanceToLeft. baseLength is the distance from
                                // the spending centre, along the line of centres, to the common
                                // chord. triangleHeight is half the chord's length.
                                double baseLength = (Math.pow(offsetRadius, 2) - Math.pow(bonusDistanceToLeft, 2) + squaredDistance) / (centerDistance * 2);
                                double triangleHeight = Math.sqrt(Math.pow(offsetRadius, 2) - Math.pow(baseLength, 2));

                                // Stepping triangleHeight along the perpendicular (y minus centre,
                                // minus (x minus centre)) picks one of the two intersection points
                                // as the bonus centre. Subtracting bonusRadius then turns that
                                // centre into top-left margins.
                                double xOffset = baseLength * (x - spendingCenter) / centerDistance + spendingCenter + (y - spendingCenter) * triangleHeight / centerDistance;
                                double yOffset = spendingCenter + baseLength * (y - spendingCenter) / centerDistance - triangleHeight * (x - spendingCenter) / centerDistance;

                                raveEarnBubbleParams.leftMargin = (int) Math.round(xOffset - bonusRadius);
                                raveEarnBubbleParams.topMargin = (int) Math.round(yOffset - bonusRadius);
                                bvBonusEarn.setLayoutParams(raveEarnBubbleParams);
                            } else {
                                // Put the check-in bubble below the spending bubble
                                double yOffset = spendingCenter + offsetRadius;
                                // Both margins subtract checkInRadius, so the bubble's centre
                                // lands on the spending centre's vertical axis, offsetRadius below
                                // it.
                                checkInBubbleParams.leftMargin = (int) Math.round(spendingCenter - checkInRadius);
                                checkInBubbleParams.topMargin = (int) Math.round(yOffset - checkInRadius);

                                bvCheckInEarn.setLayoutParams(checkInBubbleParams);
                            }
                        } else if (tierEarnBonusSummary != null && tierEarnBonusSummary.getTierEarnBonusRuleList().size() > 0) {
                            RelativeLayout.LayoutParams raveEarnBubbleParams = (RelativeLayout.LayoutParams) bvBonusEarn.getLayoutParams();
                            diameter = bvBonusEarn.getIconDiameter() + 2 * bonusDistance;
                            raveEarnBubbleParams.width = raveEarnBubbleParams.height = (int) diameter;

                            double bonusRadius = diameter / 2;

                            // Just put the rave earn bubble below the spending bubble
                            double distanceToBottom = spendingCenter + bonusRadius + bubbleGap + spendingCenter;
                            // distanceToBottom is the spending diameter plus the gap plus the
                            // bonus radius, so the top margin works out to the spending diameter
                            // plus bubbleGap.
                            raveEarnBubbleParams.leftMargin = (int) Math.round(spendingCenter - bonusRadius);
                            raveEarnBubbleParams.topMargin = (int) Math.round(distanceToBottom - bonusRadius);

                            bvBonusEarn.setLayoutParams(raveEarnBubbleParams);
                        }

                    } else {
                        // With no miles at all, every bubble is drawn at bare icon size. The
                        // optional bubbles are placed at a radius of half the summed label widths
                        // plus 10 dp; the sum is halved in integer arithmetic. Example: labels 200
                        // and 160 px wide with 10 dp equal to 30 px give a radius of 210 px.
                        double radius = (rlCheckInEarn.getWidth() + rlBonusEarn.getWidth()) / 2;

                        radius += AndroidUtils.dpToPx(10);

                        RelativeLayout.LayoutParams spendingBubbleParams = (RelativeLayout.LayoutParams) bvSpendingEarn.getLayoutParams();
                        spendingBubbleParams.width = bvSpendingEarn.getIconDiameter();
                        spendingBubbleParams.height = bvSpendingEarn.getIconDiameter();
                        bvSpendingEarn.setLayoutParams(spendingBubbleParams);

                        // With both optional bubbles, check-in sits at one fixed angle and bonus
                        // at 60 degrees, both as offsets from the cluster's top-left corner. With
                        // radius 210 the bonus margins are 105 and 181.
                        if (checkInRecordList != null && checkInRecordList.size() > 0 && tierEarnBonusSummary != null && tierEarnBonusSummary.getTierEarnBonusRuleList().size() > 0) {
                            RelativeLayout.LayoutParams checkInBubbleParams = (RelativeLayout.LayoutParams) bvCheckInEarn.getLayoutParams();
                            checkInBubbleParams.width = bvCheckInEarn.getIconDiameter();
                            checkInBubbleParams.height = bvCheckInEarn.getIconDiameter();
                            checkInBubbleParams.leftMargin = (int) (radius * Math.cos(2.0943951648110333));
                            checkInBubbleParams.topMargin = (int) (radius * Math.sin(2.0943951648110333));
                            bvCheckInEarn.setLayoutParams(checkInBubbleParams);


                            RelativeLayout.LayoutParams bonusBubbleParams = (RelativeLayout.LayoutParams) bvBonusEarn.getLayoutParams();
                            bonusBubbleParams.width = bvBonusEarn.getIconDiameter();
                            bonusBubbleParams.height = bvBonusEarn.getIconDiameter();
                            bonusBubbleParams.leftMargin = (int) (radius * Math.cos(Math.PI * 1 / 3));
                            bonusBubbleParams.topMargin = (int) (radius * Math.sin(Math.PI * 1 / 3));
                            bvBonusEarn.setLayoutParams(bonusBubbleParams);
                        } else if (checkInRecordList != null && checkInRecordList.size() > 0) {
                            RelativeLayout.LayoutParams checkInBubbleParams = (RelativeLayout.LayoutParams) bvCheckInEarn.getLayoutParams();
                            checkInBubbleParams.width = bvCheckInEarn.getIconDiameter();
                            checkInBubbleParams.height = bvCheckInEarn.getIconDiameter();
                            checkInBubbleParams.leftMargin = 0;
                            checkInBubbleParams.topMargin = (int) radius;
                            bvCheckInEarn.setLayoutParams(checkInBubbleParams);
                        } else if (tierEarnBonusSummary != null && tierEarnBonusSummary.getTierEarnBonusRuleList().size() > 0) {
                            RelativeLayout.LayoutParams bonusBubbleParams = (RelativeLayout.LayoutParams) bvBonusEarn.getLayoutParams();
                            bonusBubbleParams.width = bvBonusEarn.getIconDiameter();
                            bonusBubbleParams.height = bvBonusEarn.getIconDiameter();
                            bonusBubbleParams.leftMargin = 0;
                            bonusBubbleParams.topMargin = (int) radius;
                            bvBonusEarn.setLayoutParams(bonusBubbleParams);
                        }
                    }

                    // Bubbles that were shown only to be measured are hidden again for missing
                    // sections, after their label widths have been read above.
                    if (checkInRecordList == null || checkInRecordList.size() == 0) {
                        hideCheckInBubble();
                    }

                    if (tierEarnBonusSummary == null || tierEarnBonusSummary.getTierEarnBonusRuleList().size() == 0) {
                        hideBonusBubble();
                    }

                    // Removing the listener stops this block from running on every later layout.
                    // launchCoins waits for the next layout pass, so the new layout params are
                    // applied before any positions are read.
                    itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    launchCoins();
                }
            });
        }

        /**
         * Clears coins left from an earlier run. After the next layout it computes each bubble's
         * centre, offset by rlBubbles's position, and the total label's centre, then sends coins
         * from every bubble toward the total.
         */
        private void launchCoins() {
            rlAnimationContainer.removeAllViews();

            itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // getX and getY already include any translation, and half the width and height
                    // move each point from the top-left corner to the centre.
                    Point spendingBubble = new Point(((int) bvSpendingEarn.getX()) + ((int) rlBubbles.getX() + bvSpendingEarn.getWidth() / 2), ((int) bvSpendingEarn.getY() + ((int) rlBubbles.getY() + bvSpendingEarn.getHeight() / 2)));
                    Point checkInBubble = new Point(((int) bvCheckInEarn.getX()) + ((int) rlBubbles.getX() + bvCheckInEarn.getWidth() / 2), ((int) bvCheckInEarn.getY() + ((int) rlBubbles.getY() + bvCheckInEarn.getHeight() / 2)));
                    Point bonusBubble = new Point(((int) bvBonusEarn.getX()) + ((int) rlBubbles.getX() + bvBonusEarn.getWidth() / 2), ((int) bvBonusEarn.getY() + ((int) rlBubbles.getY() + bvBonusEarn.getHeight() / 2)));

                    Point totalEarn = new Point(((int) tvTotalEarnMiles.getX() + tvTotalEarnMiles.getWidth() / 2), (int) tvTotalEarnMiles.getY() + tvTotalEarnMiles.getHeight() / 2);

                    Random random = new Random();

                    int spendingBubbleCount = getSpendingBubbleCount();
                    int checkInBubbleCount = getCheckInBubbleCount();
                    int bonusBubbleCount = getBonusBubbleCount();

                    // If all three counts are zero, no coin ever arrives to start
                    // animateTotalEarn, so the listener is notified at once instead.
                    if (spendingBubbleCount + checkInBubbleCount + bonusBubbleCount > 0) {
                        spawnCoins(random, spendingBubble, totalEarn, spendingBubbleCount);
                        spawnCoins(random, checkInBubble, totalEarn, checkInBubbleCount);
                        spawnCoins(random, bonusBubble, totalEarn, bonusBubbleCount);
                    } else {
                        if (listener != null) {
                            listener.onAnimationsFinished();
                        }
                    }

                    itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        /**
         * Runs when a coin's outward flight ends and starts the second stage, from the random
         * waypoint to the total label. Both Points are top-left positions that were already
         * shifted by half the coin size.
         */
        class CoinArrivalListener implements Animation.AnimationListener {
            final ImageView coin;
            final Point target;
            final Point randomPoint;

            CoinArrivalListener(ImageView coin, Point target, Point randomPoint) {
                this.coin = coin;
                this.target = target;
                this.randomPoint = randomPoint;
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Do second animation
                class CoinCollectAnimation extends Animation {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // The coin stays opaque for the first half, then fades linearly to
                        // transparent. At 0.75 the alpha is 0.5, and at 1 it is 0.
                        float alpha = 1;
                        if (interpolatedTime > 0.5f) {
                            alpha = 1 - (interpolatedTime - 0.5f) / 0.5f;
                        }

                        coin.setX((target.x - randomPoint.x) * interpolatedTime + randomPoint.x);
                        coin.setY((target.y - randomPoint.y) * interpolatedTime + randomPoint.y);
                        coin.setAlpha(alpha);
                    }
                }


                Animation coinFlyAnimation = new CoinCollectAnimation();


                // The accelerating interpolator makes the coin speed up as it nears the total
                // label, over 500 ms.
                coinFlyAnimation.setInterpolator(new AccelerateInterpolator(1.5f));
                coinFlyAnimation.setDuration(500);
                coinFlyAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Each coin removes its own view. Only the first coin to arrive starts the
                        // count-up, because animationStarted makes later calls do nothing.
                        rlAnimationContainer.removeView(coin);
                        animateTotalEarn();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                coin.startAnimation(coinFlyAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

        /**
         * First stage: moves the coin in a straight line from point to randomPoint over 500 ms,
         * slowing down as it goes. It fades in during the first half with alpha equal to twice the
         * time, so 0.5 at 0.25. CoinArrivalListener then chains the flight to target.
         */
        private void flyCoin(ImageView coin, Point point, Point randomPoint, Point target) {
            class CoinFlyAnimation extends Animation {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Fade in during the first half
                    float alpha = 1;
                    if (interpolatedTime < 0.5f) {
                        alpha = 1 - (0.5f - interpolatedTime) / 0.5f;
                    }

                    coin.setX((randomPoint.x - point.x) * interpolatedTime + point.x);
                    coin.setY((randomPoint.y - point.y) * interpolatedTime + point.y);
                    coin.setAlpha(alpha);
                }
            }

            CoinFlyAnimation coinFlyAnimation = new CoinFlyAnimation();
            coinFlyAnimation.setInterpolator(new DecelerateInterpolator());
            coinFlyAnimation.setDuration(500);
            coinFlyAnimation.setAnimationListener(new CoinArrivalListener(coin, target, randomPoint));

            coin.startAnimation(coinFlyAnimation);
        }

        /**
         * Adds count coins at point, invisible at first, and gives each a random waypoint within
         * 50 dp of point on both axes. nextInt draws from 2 times the range plus 1 values, so both
         * bounds are included. A count of 0 or less adds nothing.
         */
        private void spawnCoins(Random random, Point point, Point target, int count) {
            Drawable coinDrawable = ContextCompat.getDrawable(context, R.drawable.campaign_icon_coin);
            int coinDiameter = AndroidUtils.dpToPx(30);

            if (coinDrawable == null) {
                return;
            }

            int tempRange = AndroidUtils.dpToPx(50);
            int upperBoundX = point.x + tempRange;
            int lowerBoundX = point.x - tempRange;
            int upperBoundY = point.y + tempRange;
            int lowerBoundY = point.y - tempRange;
            for (int i = 0; i < count; i++) {
                int x = random.nextInt(upperBoundX - lowerBoundX + 1) + lowerBoundX;
                int y = random.nextInt(upperBoundY - lowerBoundY + 1) + lowerBoundY;
                Point randomPoint = new Point(x, y);

                final ImageView coin = new ImageView(context);
                coin.setLayoutParams(new RelativeLayout.LayoutParams(coinDiameter, coinDiameter));
                coin.setImageDrawable(coinDrawable);
                coin.setAlpha(0.0f);
                coin.setX(point.x - coinDiameter / 2);
                coin.setY(point.y - coinDiameter / 2);

                rlAnimationContainer.addView(coin);

                // All three points are shifted by half the coin diameter because setX and setY
                // place the top-left corner, so the coins' centres travel between the given
                // centres.
                final Point originPoint = new Point(point.x - coinDiameter / 2, point.y - coinDiameter / 2);
                final Point randomCoinPoint = new Point(randomPoint.x - coinDiameter / 2, randomPoint.y - coinDiameter / 2);
                final Point targetPoint = new Point(target.x - coinDiameter / 2, target.y - coinDiameter / 2);

                final Runnable coinFlyRunnable = new Runnable() {
                    @Override
                    public void run() {
                        flyCoin(coin, originPoint, randomCoinPoint, targetPoint);
                    }
                };
                // Coin i starts after i times 50 ms, so ten coins spread their start over 450 ms.
                coin.postDelayed(coinFlyRunnable, i * 50);
            }
        }

        /**
         * Counts the total label up from 0 to getTotalMiles, rewriting the text and miles icon on
         * every frame. The duration is 50 ms per coin of the largest bubble count: counts 2, 10
         * and 1 give 500 ms. The animation's end notifies the listener.
         */
        final void animateTotalEarn() {
            if (!animationStarted) {
                animationStarted = true;
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // This frame's rounded share of the total, for example 617 for a total of
                        // 1234 halfway through.
                        final int randomMilesEarned = Math.round(interpolatedTime * campaignSummary.getTotalMiles());
                        SpannableString miles = ImageTextUtils.insertImageAt(NumberFormat.getNumberInstance().format(randomMilesEarned), ContextCompat.getDrawable(context, R.drawable.explore_icn_miles), 0, ImageTextUtils.getTextHeight(tvTotalEarnMiles));
                        tvTotalEarnMiles.setText(miles);
                    }
                };

                animation.setDuration(Math.max(Math.max(getBonusBubbleCount(), getSpendingBubbleCount()), getCheckInBubbleCount()) *  50);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (listener != null) {
                            listener.onAnimationsFinished();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                tvTotalEarnMiles.startAnimation(animation);
            }
        }

        /**
         * Removes every coin view from the animation container. It is used when the row is
         * detached from the window.
         */
        void clearAnimations() {
            rlAnimationContainer.removeAllViews();
        }

        /**
         * Moves the image down by a quarter of scrollY, so 200 px of scroll shifts it by 50 px and
         * it moves more slowly than the row.
         */
        void applyParallax(int scrollY) {
            ivCampaign.setTranslationY(scrollY * 0.25f);
        }

        /**
         * Runs only while titleBound is false, which means once per set() call or per newly
         * created holder. It resets animationStarted so the coming coin run can count up again.
         */
        void bindCampaign(Campaign campaign) {
            if (!titleBound) {
                titleBound = true;
                animationStarted = false;

                String headerText = campaign.getTotalEarnTitle();
                // An empty title falls back to the string resource. getTotalEarnTitle must not
                // return null, because isEmpty is called on it.
                if (headerText.isEmpty()) {
                    headerText = context.getString(R.string.campaign_summary_total_earn);
                }
                tvTotalEarn.setText(headerText);

                // The total starts at 0 and is counted up by animateTotalEarn once the first coin
                // arrives.
                SpannableString miles = ImageTextUtils.insertImageAt(NumberFormat.getNumberInstance().format(0), ContextCompat.getDrawable(context, R.drawable.explore_icn_miles), 0, ImageTextUtils.getTextHeight(tvTotalEarnMiles));
                tvTotalEarnMiles.setText(miles);
                tvCampaignName.setText(campaign.getName());
                tvDate.setText(campaign.getDisplayDate(context));

                List<String> imageUrls = campaign.getImageUrls();

                // Only the first image URL is used. getImageUrls must return a non-null list, and
                // when it is empty the load gets a null model.
                String imageUrl = null;
                if (imageUrls.size() > 0) {
                    imageUrl = imageUrls.get(0);
                }

                // Clears any image from a previous bind before the new load starts.
                ivCampaign.setImageResource(0);
                Glide.with(context)
                        .load(imageUrl)
                        .error(R.drawable.icn_image_unavailable)
                        .listener(new RequestListener<Drawable>() {

                            // A failed load shows the error drawable centred without being scaled
                            // up, while a loaded image is fitted to the view. Returning false
                            // leaves it to Glide to set the drawable on the view.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                ivCampaign.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ivCampaign.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                return false;
                            }
                        })
                        .into(ivCampaign);

                // Bubble layout and coin animations start only after the labels above hold their
                // final text, because the layout step measures them.
                bindEarnBreakdown();
            }
        }
    }

    /**
     * Bonus row: a heading, the amount still to spend for the next unmet tier, and a progress view
     * fed with the tier summary and total spending.
     */
    class BonusProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bonus_earn)
        TextView tvBonusEarn;

        @BindView(R.id.tv_next_bonus_amount)
        TextView tvNextBonusAmount;

        @BindView(R.id.bonus_miles_progress_view)
        BonusMilesProgressView bonusMilesProgressView;

        /**
         * Guards playProgressAnimation so the progress view starts its animation at most once per
         * bind.
         */
        private boolean progressAnimated = false;

        void playProgressAnimation() {
            if (!progressAnimated) {
                progressAnimated = true;
                bonusMilesProgressView.startAnimation();
            }
        }

        /**
         * Clearing the adapter's bonusBound makes a newly created holder bind, even if an earlier
         * holder already did.
         */
        private BonusProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            bonusBound = false;
        }

        /**
         * tierEarnBonusSummary is non-null here, because view type 1 is only added when it has at
         * least one rule.
         */
        private void bindCampaign(Campaign campaign) {
            if (!bonusBound) {
                bonusBound = true;
                progressAnimated = false;

                String bonusEarnTitle = campaign.getBonusEarnTitle();
                if (bonusEarnTitle.isEmpty()) {
                    bonusEarnTitle = context.getString(R.string.campaign_summary_bonus_earn_title);
                }

                tvBonusEarn.setText(bonusEarnTitle);

                // Rules are scanned in list order, and the first one not yet accomplished is the
                // next target. If every rule is accomplished, the all-earned text is shown
                // instead.
                CampaignTierEarnBonusRule nextTierBonusRule = null;
                for (CampaignTierEarnBonusRule campaignTierEarnBonusRule : tierEarnBonusSummary.getTierEarnBonusRuleList()) {
                    if (!campaignTierEarnBonusRule.isAccomplished()) {
                        nextTierBonusRule = campaignTierEarnBonusRule;
                        break;
                    }
                }

                if (nextTierBonusRule != null) {
                    String nextBonusAmount = campaign.getNextBonusText();
                    if (nextBonusAmount.isEmpty()) {
                        nextBonusAmount = context.getString(R.string.campaign_summary_amount_until_next_bonus);
                    }

                    // The remaining amount is the rule's spending threshold minus total spending,
                    // prefixed by the currency string. For example, a threshold of 1000 with
                    // spending of 650 gives the currency text followed by 350.
                    String amount = context.getString(R.string.campaign_summary_currency) + NumberFormat.getInstance().format(nextTierBonusRule.getAccumulatedSpentAmountFrom() - campaignSummary.getTotalSpending());
                    // Since the amount replaces the tag at the tag's own start index, tagEndIndex
                    // marks where the amount ends. Text before the amount is regular, the amount
                    // is bold and the rest is regular. The template must contain [amount].
                    int tagStartIndex = nextBonusAmount.indexOf("[amount]");
                    int tagEndIndex = tagStartIndex + amount.length();
                    nextBonusAmount = nextBonusAmount.replace("[amount]", amount);
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(nextBonusAmount);
                    spannableString.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontRegular), 0, tagStartIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontBold), tagStartIndex, tagEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new CustomTypefaceSpan("", ThemeFonts.fontRegular), tagEndIndex, nextBonusAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvNextBonusAmount.setText(spannableString);
                } else {
                    tvNextBonusAmount.setText(campaign.getAllBonusEarnedText());
                }

                // The progress view receives the full tier summary and total spending to render
                // its own state.
                bonusMilesProgressView.setSummary(tierEarnBonusSummary, campaignSummary.getTotalSpending());
            }
        }
    }

    /**
     * Check-in row: a progress line plus a grid of check-in record views, with a view-all entry
     * when the grid cannot hold every record.
     */
    class CheckInViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        @BindView(R.id.tv_progress)
        TextView tvProgress;

        @BindView(R.id.rl_view_all)
        RelativeLayout rlViewAll;

        private CheckInViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkInBound = false;
        }

        private void bindCheckIns() {
            if (!checkInBound) {
                checkInBound = true;

                // Only records marked as checked in are counted.
                int checkInCount = 0;
                for (CampaignCheckInRecord record : checkInRecordList) {
                    if (record.isCheckedIn()) {
                        checkInCount++;
                    }
                }

                // For example, 5 of 14 check-ins done puts 5 in place of [progress] and 14 in
                // place of [total].
                tvProgress.setText(context.getString(R.string.campaign_summary_check_in_progress).replace("[progress]", String.valueOf(checkInCount)).replace("[total]", String.valueOf(checkInRecordList.size())));

                // Builds rows of at most 3 record views and at most 4 rows, so no more than 12
                // records are shown and the loop stops at the 13th. Every row shares
                // containerParams, which centres it horizontally.
                llContainer.removeAllViews();
                LinearLayout currentContainer = new LinearLayout(context);
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                containerParams.gravity = Gravity.CENTER_HORIZONTAL;
                currentContainer.setLayoutParams(containerParams);
                llContainer.addView(currentContainer);

                for (CampaignCheckInRecord checkInRecord : checkInRecordList) {
                    if (currentContainer.getChildCount() >= 3) {
                        if (llContainer.getChildCount() >= 4) {
                            break;
                        }

                        currentContainer = new LinearLayout(context);
                        currentContainer.setLayoutParams(containerParams);
                        llContainer.addView(currentContainer);
                    }

                    CampaignCheckInRecordView campaignCheckInRecordView = new CampaignCheckInRecordView(context);
                    // Each cell uses the fixed item width CampaignCheckInRecordsAdapter.itemWidth,
                    // and the mother id is passed to every record view.
                    campaignCheckInRecordView.setLayoutParams(new LinearLayout.LayoutParams(CampaignCheckInRecordsAdapter.itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                    campaignCheckInRecordView.bindRecord(checkInRecord, campaign.getMotherId());
                    currentContainer.addView(campaignCheckInRecordView);
                }

                // View all appears exactly when records were left out of the grid, that is more
                // than 12. It passes a copy of the full list and the mother id to the check-in
                // records screen.
                if (checkInRecordList.size() > 12) {
                    // Show view all button

                    rlViewAll.setVisibility(View.VISIBLE);
                    rlViewAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CampaignCheckInRecordsActivity.class);
                            intent.putParcelableArrayListExtra("CAMPAIGN_CHECK_IN_RECORD_LIST", new ArrayList<>(checkInRecordList));
                            intent.putExtra("MOTHER_ID", campaign.getMotherId());
                            context.startActivity(intent);
                        }
                    });

                } else {
                    rlViewAll.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Earn record row: the first few earn records as stacked views, with the whole row opening the
     * full list when some were left out.
     */
    class EarnRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        @BindView(R.id.rl_view_all)
        RelativeLayout rlViewAll;

        private EarnRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            earnRecordBound = false;
        }

        private void bindRecords() {
            if (!earnRecordBound) {
                earnRecordBound = true;
                llContainer.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Shows at most the first 3 records, each stretched to the container's width.
                for (int i = 0; i < campaignEarnRecordList.size() && i < 3; i++) {
                    CampaignEarnRecordView campaignEarnRecordView = new CampaignEarnRecordView(context);
                    campaignEarnRecordView.setLayoutParams(params);
                    campaignEarnRecordView.setCampaignEarnRecordSummary(campaignEarnRecordList.get(i));


                    // Every shown record gets a separator except the last one shown. With 5
                    // records, rows 0 and 1 have one and row 2 has none; with 2 records, only row
                    // 0 has one.
                    if (i != campaignEarnRecordList.size() - 1 && i != 2) {
                        campaignEarnRecordView.setSeparatorVisibility(View.VISIBLE);
                    } else {
                        campaignEarnRecordView.setSeparatorVisibility(View.GONE);
                    }

                    llContainer.addView(campaignEarnRecordView);
                }

                // When records were cut, the whole row, not only rlViewAll, opens the full list.
                // Otherwise the click listener is cleared so a rebound holder keeps no earlier
                // listener.
                if (campaignEarnRecordList.size() > 3) {
                    // Show view all button
                    rlViewAll.setVisibility(View.VISIBLE);

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, CampaignEarnRecordActivity.class);
                            intent.putParcelableArrayListExtra("CAMPAIGN_EARN_RECORD_LIST", new ArrayList<>(campaignEarnRecordList));
                            intent.putExtra("CAMPAIGN", campaign);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    rlViewAll.setVisibility(View.GONE);
                    itemView.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list. It is called when the total count-up ends,
     * when there are no coins at all, or when the bound title row is detached.
     */
    public interface AnimationsFinishedListener {
        void onAnimationsFinished();
    }
}
