/*
 * Gson-mapped, parcelable partner record holding identity, logo, contact details, an optional
 * note, terms and conditions, and a list of Promotion offers. The has* checks treat a null or
 * empty string as missing, and hasContactInfo is true when any of website, email or phone is
 * present. getSharingUrl walks a chain of fallbacks, checking at run time whether the object is a
 * TravelPartner or a DiningRetailPartner. writeToParcel and the Parcel constructor form a pair
 * whose field order must stay identical.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.pillars.models.DiningRetailPartner;
import com.am.amlmobile.pillars.travel.models.TravelPartner;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Partner implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private String id;
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "logo_image")
    private Image logoImage;
    @Expose
    @SerializedName(value = "sharing_url")
    private String sharingUrl;
    @Expose
    @SerializedName(value = "logo")
    private Image logo;

    @Expose
    @SerializedName(value = "note_title")
    private String noteTitle;
    @Expose
    @SerializedName(value = "note")
    private String note;

    @Expose
    @SerializedName(value = "phone")
    private String phone;
    @Expose
    @SerializedName(value = "email")
    private String email;
    @Expose
    @SerializedName(value = "website")
    private String website;
    /**
     * Starts empty so getOffers returns a list, not null, when the JSON has no offers key;
     * setPromotionList can still replace it with null.
     */
    @Expose
    @SerializedName(value = "offers")
    private ArrayList<Promotion> offers = new ArrayList<>();

    @Expose
    @SerializedName(value = "terms_and_conditions_title")
    private String termsAndConditionsTitle;

    @Expose
    @SerializedName(value = "terms_and_conditions")
    private String termsAndConditions;

    @Expose
    @SerializedName(value = "websiteUrl")
    private String websiteUrl;

    /**
     * The no-arg constructor runs the field initializers, so offers begins as an empty list for
     * Gson-built and subclass instances.
     */
    protected Partner() {

    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The name that analytics hits carry for this partner: its id, as a category falls back to its
     * code when it has no tracking name of its own.
     */
    public String getTrackingName() {
        return id;
    }

    /**
     * Prefers the logo_image object and falls back to logo, so either JSON key can supply the
     * logo; returns null when both are absent.
     */
    public Image getLogoImage() {
        if (null != logoImage)
            return logoImage;

        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<Promotion> getOffers() {
        return offers;
    }

    /**
     * Returns the same list object as getOffers, so a change made through either getter shows in
     * both.
     */
    public ArrayList<Promotion> getPromotionList() {
        return offers;
    }

    // Falls back from the explicit sharing URL to the partner's call-to-action link, then to its website.
    public String getSharingUrl() {

        // An empty sharing URL counts as missing, just like null.
        if (sharingUrl != null && !sharingUrl.isEmpty()) {
            return sharingUrl;
        }

        // Runs only for TravelPartner instances; the call-to-action link is used only when the
        // type equals "website" exactly (case-sensitive) and the link is non-empty.
        if (this instanceof TravelPartner) {
            TravelPartner travelPartner = (TravelPartner) this;

            if (travelPartner.getCallToActionType().equals("website")) {
                String url = travelPartner.getCallToActionWebsite();
                if (url != null && !url.isEmpty()) {
                    return url;
                }
            }
        }


        if (this instanceof DiningRetailPartner) {
            DiningRetailPartner diningRetailPartner = (DiningRetailPartner) this;
            String url = diningRetailPartner.getCallToAction();

            if (url != null) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return url;
                }
            }
        }

        if (website != null && !website.isEmpty()) {
            return website;
        }

        // Returns an empty string, never null, when no source has a URL.
        return "";
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTermsAndConditionsTitle() {
        return termsAndConditionsTitle;
    }

    public String getWebsite() {
        return website;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public boolean hasContactInfo() {
        return hasWebsite() || hasEmail() || hasPhone();
    }

    public boolean hasEmail() {
        return null != email && email.length() > 0;
    }

    public boolean hasPhone() {
        return null != phone && phone.length() > 0;
    }

    public boolean hasWebsite() {
        return null != website && website.length() > 0;
    }

    /**
     * A note counts only when both its title and its text are non-empty.
     */
    public boolean hasNote() {
        return null != noteTitle && noteTitle.length() > 0 && null != note && note.length() > 0;
    }

    public boolean hasTermsAndConditions() {
        return null != termsAndConditionsTitle && termsAndConditionsTitle.length() > 0 && null != termsAndConditions
                && termsAndConditions.length() > 0;
    }

    public void setPromotionList(ArrayList<Promotion> promotionList) {
        this.offers = promotionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below; a new field has to be written
        // and read at the same position in both.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(logo, flags);
        dest.writeString(website);
        dest.writeString(email);
        // Offers are written as a typed list and rebuilt with Promotion.CREATOR on read.
        dest.writeTypedList(offers);
        dest.writeString(termsAndConditions);
        dest.writeString(websiteUrl);
    }

    public String getEmail() {
        return email;
    }

    public void setNote(String note) {
        this.note = note;
    }

    protected Partner(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A restored partner gets logo from the parcel, which getLogoImage returns as its
        // fallback.
        logo = in.readParcelable(Image.class.getClassLoader());
        website = in.readString();
        email = in.readString();
        offers = in.createTypedArrayList(Promotion.CREATOR);
        termsAndConditions = in.readString();
        websiteUrl = in.readString();
    }

    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel in) {
            return new Partner(in);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };

    /**
     * Gives the thumbnail rendition URL of the offer at the given position, or "" when the list is
     * null or the position is past its end; with three offers, position 2 is the last that yields
     * a URL and position 3 returns "".
     */
    public String getOfferImageUrl(int position) {
        if (offers != null && position < offers.size()) {
            return offers.get(position).getImageThumbnail().getRenditionUrl("d_750_1334");
        }

        return "";
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }
}
