/*
 * Models one promotion as read from JSON through the Gson field names and carries it between
 * Android components as a Parcelable. Beyond plain getters it derives several values. Image URLs
 * come from fixed rendition keys, with an empty string when an image is missing. Start and end
 * dates are parsed from text with two patterns. A sharing link is chosen from two fields, and
 * there are flags for announcements, partner promotions and hiding. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.am.amlmobile.promotion.details.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.am.amlmobile.util.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Promotion implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("start_datetime")
    @Expose
    private String startDateTime;

    @SerializedName("end_datetime")
    @Expose
    private String endDateTime;

    @SerializedName("weight")
    @Expose
    private int weight;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("page_content")
    @Expose
    private String pageContent;

    @SerializedName("tagline")
    @Expose
    private String tagline;

    @SerializedName("how_to_earn")
    @Expose
    private String howToEarn;

    @SerializedName("terms_and_conditions")
    @Expose
    private String termsAndConditions;

    @SerializedName("important_notes")
    @Expose
    private String importantNotes;

    @SerializedName("is_regional")
    @Expose
    private boolean isRegional;

    @SerializedName("region_list")
    @Expose
    private List<Region> regions = new ArrayList<Region>();

    @SerializedName("images")
    @Expose
    private List<Image> images;

    @SerializedName("offer_logo")
    @Expose
    private Image offerLogo;

    @SerializedName("image_thumbnail")
    @Expose
    private Image imageThumbnail;

    @SerializedName("offer_category")
    @Expose
    private List<Category> offerCategory = new ArrayList<Category>();

    @SerializedName("local_brands")
    @Expose
    private List<PromotionPartners> localPartnersList = new ArrayList<PromotionPartners>();

    @SerializedName("other_brands")
    @Expose
    private List<PromotionPartners> otherPartnersList = new ArrayList<PromotionPartners>();

    @SerializedName("call_to_action_title")
    @Expose
    private String callToActionTitle;

    /**
     * getSharingUrl calls startsWith on this value, so it must be non-null; its default is empty.
     */
    @SerializedName("call_to_action")
    @Expose
    private String callToAction = "";

    @SerializedName("external_link")
    @Expose
    private String externalLink;

    @SerializedName("sharing_url")
    @Expose
    private String sharingUrl = "";

    @SerializedName("featured_image")
    @Expose
    private Image featuredImage;

    @SerializedName("featured_image_animated")
    @Expose
    private boolean isFeaturedImageAnimated;

    @SerializedName("dateText")
    @Expose
    private String dateText;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("published_datetime")
    @Expose
    private String publishedDateTime;

    /**
     * Reads in the exact order writeToParcel writes. externalLink, dateText, source and
     * publishedDateTime are not in the parcel, so they are null in a copy built here.
     */
    protected Promotion(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        startDateTime = in.readString();
        endDateTime = in.readString();
        weight = in.readInt();
        description = in.readString();
        pageContent = in.readString();
        tagline = in.readString();
        howToEarn = in.readString();
        termsAndConditions = in.readString();
        importantNotes = in.readString();
        isRegional = in.readByte() != 0;
        regions = in.createTypedArrayList(Region.CREATOR);
        images = in.createTypedArrayList(Image.CREATOR);
        offerLogo = in.readParcelable(Image.class.getClassLoader());
        imageThumbnail = in.readParcelable(Image.class.getClassLoader());
        offerCategory = in.createTypedArrayList(Category.CREATOR);
        localPartnersList = in.createTypedArrayList(PromotionPartners.CREATOR);
        otherPartnersList = in.createTypedArrayList(PromotionPartners.CREATOR);
        callToActionTitle = in.readString();
        callToAction = in.readString();
        sharingUrl = in.readString();
        featuredImage = in.readParcelable(Image.class.getClassLoader());
        isFeaturedImageAnimated = in.readByte() != 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public Date getEndDate() {
        // Uses a 24-hour pattern with a numeric zone offset, then the pattern of
        // getFormattedDateRange. It returns null when the text does not parse, and endDateTime
        // must be non-null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
        try {
            // The first pattern takes the zone offset from the text. The fallback pattern has no
            // zone, so SimpleDateFormat reads that text in the device's default time zone.
            return format.parse(getEndDateTime());
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(getEndDateTime());
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getFeaturedImageUrl() {
        // Returns the rendition URL of the featured image, or an empty string rather than null
        // when there is none.
        if(featuredImage != null) {
            return featuredImage.getRenditionUrl("d_2560_1600");
        }
        else {
            return "";
        }
    }

    public String getHowToEarn() {
        return howToEarn;
    }

    /**
     * Builds one URL per image, all with the same rendition key. The result is an empty list when
     * images is null; each image in the list must be non-null.
     */
    public List<String> getImageUrls() {
        List<String> imageUrls = new ArrayList<String>();
        if (images != null) {
            for (Image image : images) {
                imageUrls.add(image.getRenditionUrl("d_750_1334"));
            }
        }
        return imageUrls;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<PromotionPartners> getLocalPartnersList() {
        return localPartnersList;
    }

    public List<Category> getOfferCategory() {
        return offerCategory;
    }

    public List<PromotionPartners> getOtherPartnersList() {
        return otherPartnersList;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public String getId() {
        return id;
    }

    /**
     * The name that analytics hits carry for this promotion: its id, as a category falls back to its
     * code when it has no tracking name of its own.
     */
    public String getTrackingName() {
        return id;
    }

    public Image getImageThumbnail() {
        return imageThumbnail;
    }

    public String getImageThumbnailUrl() {
        if (imageThumbnail != null) {
            return imageThumbnail.getRenditionUrl("d_750_1334");
        } else {
            return "";
        }
    }

    public String getImportantNotes() {
        return importantNotes;
    }

    /**
     * Like the other image URLs, this gives an empty string when the logo is missing, so callers
     * need no null check.
     */
    public String getOfferLogoUrl() {
        if (offerLogo != null) {
            return offerLogo.getRenditionUrl("d_330_240");
        } else {
            return "";
        }
    }

    public String getSharingUrl() {
        if (sharingUrl != null && !sharingUrl.isEmpty()) {
            return sharingUrl;
        } else if (callToAction.startsWith("http://") || callToAction.startsWith("https://")) {
            return callToAction;
        }

        return "";
    }

    public String getSource() {
        return source;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    /**
     * Uses the same two patterns and fallback as getEndDate, applied to startDateTime. It returns
     * null when neither pattern parses, and startDateTime must be non-null.
     */
    public Date getStartDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
        try {
            return format.parse(getStartDateTime());
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(getStartDateTime());
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    public String getTagline() {
        return tagline;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTitle() {
        return title;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setLocalPartnersList(List<PromotionPartners> localPartnersList) {
        this.localPartnersList = localPartnersList;
    }

    public void setOfferCategory(List<Category> offerCategory) {
        this.offerCategory = offerCategory;
    }

    public void setOtherPartnersList(List<PromotionPartners> otherPartnersList) {
        this.otherPartnersList = otherPartnersList;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }

    public String getType() {
        return type;
    }

    public boolean isAnnouncement() {
        // Only the first category counts, and its name must equal announcement exactly, case
        // included. A null or empty list, or a null name, gives false.
        return offerCategory != null && offerCategory.size() > 0 && offerCategory.get(0).getName() != null
                && offerCategory.get(0).getName().equals("announcement");
    }

    public boolean isFeaturedImageAnimated() { return isFeaturedImageAnimated; }

    /**
     * A promotion of partners: it names participating partners, in the region or outside it.
     */
    public boolean isPartnerPromotion() {
        // A non-empty group list counts even when its groups hold no partners.
        return (localPartnersList != null && !localPartnersList.isEmpty())
                || (otherPartnersList != null && !otherPartnersList.isEmpty());
    }

    /**
     * The lists leave out a promotion that has ended; one without a readable end date stays.
     */
    public boolean shouldHide() {
        // The null check keeps getEndDate from receiving null. An end date that fails to parse
        // also leaves the promotion shown. The comparison uses the device clock at the moment of
        // the call.
        Date endDate = endDateTime != null ? getEndDate() : null;
        return endDate != null && endDate.before(new Date());
    }

    public boolean isRegional() {
        return isRegional;
    }

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(type);
        parcel.writeString(title);
        parcel.writeString(startDateTime);
        parcel.writeString(endDateTime);
        parcel.writeInt(weight);
        parcel.writeString(description);
        parcel.writeString(pageContent);
        parcel.writeString(tagline);
        parcel.writeString(howToEarn);
        parcel.writeString(termsAndConditions);
        parcel.writeString(importantNotes);
        // Booleans travel as one byte, 1 or 0, matching the readByte checks in the Parcel
        // constructor.
        parcel.writeByte((byte) (isRegional ? 1 : 0));
        // Android writes a null list as a marker, so createTypedArrayList gives null back rather
        // than an empty list.
        parcel.writeTypedList(regions);
        parcel.writeTypedList(images);
        // A null image is allowed here; readParcelable returns it as null, using the class loader
        // of Image.
        parcel.writeParcelable(offerLogo, i);
        parcel.writeParcelable(imageThumbnail, i);
        parcel.writeTypedList(offerCategory);
        parcel.writeTypedList(localPartnersList);
        parcel.writeTypedList(otherPartnersList);
        parcel.writeString(callToActionTitle);
        parcel.writeString(callToAction);
        parcel.writeString(sharingUrl);
        parcel.writeParcelable(featuredImage, i);
        parcel.writeByte((byte) (isFeaturedImageAnimated ? 1 : 0));
    }

    public String getCallToActionTitle() {
        return callToActionTitle;
    }

    public String getFormattedDateRange(Context context) {
        // Uses only the fallback pattern of getStartDate and getEndDate: 24-hour time, a literal
        // 'T' and milliseconds.
        return DateUtils.formatOfferDateRange(context, startDateTime, endDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS", false);
    }

    public String getCallToAction(Context context){
        return callToAction;
    }
}
