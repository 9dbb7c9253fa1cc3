package com.am.amlmobile.models;

/**
 * One offer of the "inspire me" offer lists: what it is (title, tagline, description, pictures),
 * whether it earns or redeems miles, and where a tap leads: its own detail page for an internal
 * non-air offer (by id), else its website.
 */
public class Offer {

    private String id;
    private String title;
    private String tagline;
    private String description;
    private Image image;
    private Image logoImage;
    private String rewardType;
    private String type;
    private String offerType;
    private String websiteUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTagline() {
        return tagline;
    }

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }

    public Image getLogoImage() {
        return logoImage;
    }

    /** "earn" or "redeem". */
    public String getRewardType() {
        return rewardType;
    }

    /** "internal-offer" for offers with a page of their own. */
    public String getType() {
        return type;
    }

    /** "air" or "non-air". */
    public String getOfferType() {
        return offerType;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }
}
