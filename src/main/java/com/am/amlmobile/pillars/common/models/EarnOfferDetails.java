package com.am.amlmobile.pillars.common.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An earn offer as the content server gives it (earn-offer-detail.mobile-v5.json/{offerId}): its
 * banner images, title, logo and description, how many miles it earns, the remarks under the earn
 * criteria, the call to action and the page address that sharing sends.
 */
public class EarnOfferDetails {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("logo")
    private String logo;

    @SerializedName("images")
    private List<String> images;

    @SerializedName("earnCriteria")
    private List<EarnCriteria> earnCriteria;

    @SerializedName("remarks")
    private List<String> remarks;

    @SerializedName("callToAction")
    private CallToAction callToAction;

    @SerializedName("callToActionTitle")
    private String callToActionTitle;

    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public List<String> getImages() {
        return images != null ? images : new ArrayList<String>();
    }

    public List<EarnCriteria> getEarnCriteria() {
        return earnCriteria != null ? earnCriteria : new ArrayList<EarnCriteria>();
    }

    public List<String> getRemarks() {
        return remarks != null ? remarks : new ArrayList<String>();
    }

    public CallToAction getCallToAction() {
        return callToAction;
    }

    public String getCallToActionTitle() {
        return callToActionTitle;
    }

    public String getUrl() {
        return url;
    }
}
