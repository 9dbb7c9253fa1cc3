package com.am.amlmobile.blockchain.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A campaign (a "mother" content of the campaign service) with its texts, dates, merchants
 * ("children", filled by CampaignService.getMerchantList) and the settings of its kind: check-in
 * bonus, tier earn bonus, or lucky draw ("badge") with spending stimulation. Dates are yyyy-MM-dd;
 * a campaign ends at the end of its end date. It travels between screens as a parcel of its JSON.
 */
public class Campaign implements Parcelable {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @SerializedName("id") private String id;
    @SerializedName("motherID") private String motherId;
    @SerializedName(value = "name", alternate = {"campaignName"}) private String name;
    @SerializedName("title") private String title;
    @SerializedName("description") private String description;
    @SerializedName("analyticsName") private String analyticsName;
    @SerializedName("campaignCode") private String campaignCode;
    @SerializedName("type") private String campaignType;
    @SerializedName("startDate") private String startDate;
    @SerializedName("endDate") private String endDate;
    @SerializedName("imageUrls") private List<String> imageUrls;
    @SerializedName("promotionDetailsId") private String promotionDetailsId;
    @SerializedName("checkInId") private String checkInId;
    @SerializedName("tierEarnBonusId") private String tierEarnBonusId;
    @SerializedName("bonusTypes") private List<String> bonusTypes;
    @SerializedName("announcement") private String announcement;
    @SerializedName("bonusMilesAnnouncement") private String bonusMilesAnnouncement;
    @SerializedName("bonusMilesSuffix") private String bonusMilesSuffix;
    @SerializedName("joinButtonTitle") private String joinButtonTitle;
    @SerializedName("expiredMessage") private String expiredMessage;
    @SerializedName("expiredDescription") private String expiredDescription;
    @SerializedName("totalEarnTitle") private String totalEarnTitle;
    @SerializedName("bonusEarnTitle") private String bonusEarnTitle;
    @SerializedName("nextBonusText") private String nextBonusText;
    @SerializedName("allBonusEarnedText") private String allBonusEarnedText;
    @SerializedName("content") private CampaignContent content;
    @SerializedName("monthlyContent") private Map<String, CampaignContent> monthlyContent;
    @SerializedName("spendingStimulation") private SpendingStimulation spendingStimulation;
    @SerializedName(value = "children", alternate = {"merchants"}) private List<CampaignMerchant> merchantList;

    public String getId() {
        return id;
    }

    /** The campaign's id as the check-in, summary and merchant records name it. */
    public String getMotherId() {
        return motherId != null ? motherId : id;
    }

    public String getName() {
        return name != null ? name : title;
    }

    public String getCampaignName() {
        return getName();
    }

    public String getTitle() {
        return title != null ? title : name;
    }

    public String getDescription() {
        return description;
    }

    /** The name the analytics events carry: the analytics name, else the campaign code, else the name. */
    public String getAnalyticsName() {
        if (analyticsName != null) return analyticsName;
        if (campaignCode != null) return campaignCode;
        return getName();
    }

    public String getCampaignCode() {
        return campaignCode != null ? campaignCode : getMotherId();
    }

    /** "badge" for a lucky draw; "checkin" when the type is not given. */
    public String getCampaignType() {
        return campaignType != null ? campaignType : "checkin";
    }

    public Date getStartDate() {
        return DateUtils.parseDate(startDate);
    }

    public Date getEndDate() {
        return DateUtils.parseDate(endDate);
    }

    /** True once the end date has passed (the campaign runs to the end of that day). */
    public boolean isEnded() {
        Date end = getEndDate();
        return end != null && new Date().getTime() >= end.getTime() + DAY;
    }

    public boolean isExpired() {
        return isEnded();
    }

    public boolean isStarted() {
        Date start = getStartDate();
        return start == null || !new Date().before(start);
    }

    public boolean isBonusMilesCampaign() {
        return checkInId != null || "checkin".equals(getCampaignType());
    }

    public boolean isTierEarnBonusCampaign() {
        return tierEarnBonusId != null;
    }

    public List<String> getImageUrls() {
        return imageUrls != null ? imageUrls : new ArrayList<String>();
    }

    /** The first image, or null. */
    public String getImageUrl() {
        return getImageUrls().isEmpty() ? null : getImageUrls().get(0);
    }

    public String getPromotionDetailsId() {
        return promotionDetailsId;
    }

    /** The id that the summary's check-in records carry: the campaign's own when none is given. */
    public String getCheckInId() {
        return checkInId != null ? checkInId : getMotherId();
    }

    public String getCampaignId() {
        return getCheckInId();
    }

    public String getTierEarnBonusId() {
        return tierEarnBonusId;
    }

    public String getTier() {
        return tierEarnBonusId;
    }

    public List<String> getBonusTypes() {
        return bonusTypes != null ? bonusTypes : new ArrayList<String>();
    }

    public String getAnnouncement() {
        return announcement != null ? announcement : description;
    }

    public String getBonusMilesAnnouncement() {
        return bonusMilesAnnouncement != null ? bonusMilesAnnouncement : getAnnouncement();
    }

    public String getBonusMilesSuffix() {
        return bonusMilesSuffix;
    }

    public String getJoinButtonTitle() {
        return joinButtonTitle;
    }

    public String getExpiredMessage() {
        return expiredMessage;
    }

    public String getExpiredDescription() {
        return expiredDescription;
    }

    /** "" when not given, so the screen falls back to its own string. */
    public String getTotalEarnTitle() {
        return totalEarnTitle != null ? totalEarnTitle : "";
    }

    public String getBonusEarnTitle() {
        return bonusEarnTitle != null ? bonusEarnTitle : "";
    }

    public String getNextBonusText() {
        return nextBonusText != null ? nextBonusText : "";
    }

    public String getAllBonusEarnedText() {
        return allBonusEarnedText != null ? allBonusEarnedText : "";
    }

    /** The campaign's texts; never null. */
    public CampaignContent getContent() {
        return content != null ? content : new CampaignContent();
    }

    /** The texts of each month (key yyyyMM), in month order. */
    public TreeMap<String, CampaignContent> getSortedMonthlyContentMap() {
        TreeMap<String, CampaignContent> map = new TreeMap<>();
        if (monthlyContent != null) {
            map.putAll(monthlyContent);
        }
        return map;
    }

    public SpendingStimulation getSpendingStimulation() {
        return spendingStimulation != null ? spendingStimulation : new SpendingStimulation();
    }

    /** "start - end" in the app's date format. */
    public String getDisplayDate(Context context) {
        return DateUtils.formatDdMMyyyy(context, getStartDate()) + " - " + DateUtils.formatDdMMyyyy(context, getEndDate());
    }

    public String getDateText(Context context) {
        return getDisplayDate(context);
    }

    public String getTimeText(Context context) {
        return getDisplayDate(context);
    }

    public List<CampaignMerchant> getMerchantList() {
        return merchantList != null ? merchantList : new ArrayList<CampaignMerchant>();
    }

    public void setMerchantList(List<CampaignMerchant> merchantList) {
        this.merchantList = merchantList;
    }

    /** The merchant (child) with this id, or null. */
    public CampaignMerchant getMerchant(String childId) {
        if (childId == null) return null;
        for (CampaignMerchant merchant : getMerchantList()) {
            if (childId.equals(merchant.getId())) {
                return merchant;
            }
        }
        return null;
    }

    public CampaignMerchant findMerchant(String childId) {
        return getMerchant(childId);
    }

    /**
     * Texts of the spending-stimulation part of a lucky draw. The bonus titles are chosen by the
     * diamond group's type: 2 takes the second title, any other the first.
     */
    public static class SpendingStimulation {
        @SerializedName("summaryTitle") private String summaryTitle;
        @SerializedName("summarySubtitle") private String summarySubtitle;
        @SerializedName("noDataText") private String noDataText;
        @SerializedName("licenseNumber") private String licenseNumber;
        @SerializedName("diamondATagline") private String diamondATagline;
        @SerializedName("diamondBTagline") private String diamondBTagline;
        @SerializedName("diamondAeTagline") private String diamondAeTagline;
        @SerializedName("bonusTitles") private List<String> bonusTitles;
        @SerializedName("cobrandBonusTitles") private List<String> cobrandBonusTitles;
        @SerializedName("voucherBonusTitles") private List<String> voucherBonusTitles;

        public String getSummaryTitle() { return summaryTitle; }
        public String getSummarySubtitle() { return summarySubtitle; }
        public String getNoDataText() { return noDataText; }
        public String getLicenseNumber() { return licenseNumber; }
        public String getDiamondATagline() { return diamondATagline; }
        public String getDiamondBTagline() { return diamondBTagline; }
        public String getDiamondAeTagline() { return diamondAeTagline; }
        public String getBonusTitle(int type) { return byType(bonusTitles, type); }
        public String getCobrandBonusTitle(int type) { return byType(cobrandBonusTitles, type); }
        public String getVoucherBonusTitle(int type) { return byType(voucherBonusTitles, type); }

        private static String byType(List<String> titles, int type) {
            if (titles == null || titles.isEmpty()) return null;
            int index = type == 2 && titles.size() > 1 ? 1 : 0;
            return titles.get(index);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Campaign> CREATOR = new Creator<Campaign>() {
        @Override
        public Campaign createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Campaign.class);
        }

        @Override
        public Campaign[] newArray(int size) {
            return new Campaign[size];
        }
    };
}
