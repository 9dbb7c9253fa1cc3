/*
 * Campaign display text that Gson maps from snake_case JSON keys into string fields, read back
 * through getters. Only a few methods do more than return a field: one builds a deep link URL from
 * the how-to-play path, and three tier selectors each pick between a pair of transaction titles.
 * CampaignMonthInfo reads the winner reference number from here to decide whether a member's lucky
 * draw number matched.
 */
package com.am.amlmobile.blockchain.model;

import android.content.Context;

import com.am.amlmobile.DeepLinks;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no setters or constructor, so field values come only from Gson's reflective
 * field binding; a key absent from the JSON leaves its field null.
 */
public class CampaignContent {

    @SerializedName(value = "amex_spending")
    private String amexSpending;

    @SerializedName(value = "amex_title")
    private String amexTitle;

    @SerializedName(value = "announcement_date")
    private String announcementDate;

    @SerializedName(value = "campaign_end_subtitle")
    private String campaignEndSubtitle;

    @SerializedName(value = "campaign_end_title")
    private String campaignEndTitle;

    /**
     * These Java names drop the lucky_draw_ prefix of their JSON keys; renaming either side breaks
     * the mapping silently and leaves the field null.
     */
    @SerializedName(value = "lucky_draw_congratulation_subtitle")
    private String congratulationSubTitle;

    @SerializedName(value = "lucky_draw_congratulation_title")
    private String congratulationTitle;

    /**
     * Has no getter; it is read only by getPromotionDetailUrl as the id query value.
     */
    @SerializedName(value = "how_to_play_content_path")
    private String howToPlayContentPath;

    @SerializedName(value = "lucky_draw_how_to_redeem_title")
    private String howToRedeemTitle;

    @SerializedName(value = "latest_transactions_title")
    private String latestTransactionsTitle;

    @SerializedName(value = "license_number")
    private String licenseNumber;

    @SerializedName(value = "lucky_draw_no_record")
    private String luckyDrawNoRecord;

    @SerializedName(value = "lucky_draw_reward")
    private String luckyDrawReward;

    @SerializedName(value = "lucky_draw_spending")
    private String luckyDrawSpending;

    @SerializedName(value = "participant_message")
    private String participantMessage;

    @SerializedName(value = "redeem_instruction")
    private String redeemInstruction;

    @SerializedName(value = "spending_stimulation_no_record")
    private String spendingStimulationNoRecord;

    @SerializedName(value = "spending_stimulation_title")
    private String spendingStimulationTitle;

    @SerializedName(value = "tier1_spending")
    private String tier1Spending;

    @SerializedName(value = "tier1_title")
    private String tier1Title;

    @SerializedName(value = "tier2_spending")
    private String tier2Spending;

    @SerializedName(value = "tier2_title")
    private String tier2Title;

    @SerializedName(value = "winner_message")
    private String winnerMessage;

    /**
     * CampaignMonthInfo.checkMatched compares this with equals against each member record's lucky
     * draw number; when it is null or empty, that check skips matching altogether.
     */
    @SerializedName(value = "winner_ref_number")
    private String winnerRefNumber;

    /**
     * The six transaction titles below have no getters of their own and are reached only through
     * the tier selectors at the end of the class.
     */
    @SerializedName(value = "transaction_cxamex_tier_1_title")
    private String transactionCxAmexTier1Title;

    @SerializedName(value = "transaction_cxamex_tier_2_title")
    private String transactionCxAmexTier2Title;

    @SerializedName(value = "transaction_voucher_tier_1_title")
    private String transactionVoucherTier1Title;

    @SerializedName(value = "transaction_voucher_tier_2_title")
    private String transactionVoucherTier2Title;

    @SerializedName(value = "transaction_asiamiles_tier_1_title")
    private String transactionAsiaMilesTier1Title;

    @SerializedName(value = "transaction_asiamiles_tier_2_title")
    private String transactionAsiaMilesTier2Title;


    public String getAmexSpending() {
        return amexSpending;
    }

    public String getAmexTitle() {
        return amexTitle;
    }

    public String getAnnouncementDate() {
        return announcementDate;
    }

    public String getCongratulationSubTitle() {
        return congratulationSubTitle;
    }

    public String getCongratulationTitle() {
        return congratulationTitle;
    }

    public String getHowToRedeemTitle() {
        return howToRedeemTitle;
    }

    public String getLatestTransactionsTitle() {
        return latestTransactionsTitle;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getLuckyDrawNoRecord() {
        return luckyDrawNoRecord;
    }

    public String getLuckyDrawReward() {
        return luckyDrawReward;
    }

    public String getLuckyDrawSpending() {
        return luckyDrawSpending;
    }

    public String getParticipantMessage() {
        return participantMessage;
    }

    public String getRedeemInstruction() {
        return redeemInstruction;
    }

    public String getSpendingStimulationNoRecord() {
        return spendingStimulationNoRecord;
    }

    public String getSpendingStimulationTitle() {
        return spendingStimulationTitle;
    }

    public String getTier1Spending() {
        return tier1Spending;
    }

    public String getTier1Title() {
        return tier1Title;
    }

    public String getTier2Spending() {
        return tier2Spending;
    }

    public String getTier2Title() {
        return tier2Title;
    }

    public String getWinnerMessage() {
        return winnerMessage;
    }

    public String getWinnerRefNumber() {
        return winnerRefNumber;
    }

    public String getPromotionDetailUrl(Context context) {
        return DeepLinks.getDeepLinkScheme(context) + "://promotion_detail?id=" + this.howToPlayContentPath;
    }

    /**
     * Only tier 2 picks the second title; any other int, such as 1, 0 or 3, falls back to the tier
     * 1 title, and the same rule holds for the two selectors below.
     */
    public String getCxAmexTransactionTitle(int tier) {
        if (tier == 2) return transactionCxAmexTier2Title;
        return transactionCxAmexTier1Title;
    }

    public String getVoucherTransactionTitle(int tier) {
        if (tier == 2) return transactionVoucherTier2Title;
        return transactionVoucherTier1Title;
    }

    public String getAsiaMilesTransactionTitle(int tier) {
        if (tier == 2) return transactionAsiaMilesTier2Title;
        return transactionAsiaMilesTier1Title;
    }

}
