/*
 * Extends Product with the detail content of one product. That content covers a description,
 * earning rules grouped three ways, extra services, offers, region and worldwide flags, an image,
 * spending criteria, call-to-action and note text, terms and conditions, a sharing URL and a
 * contact list. Gson fills the fields from the JSON keys shown, the getters return the stored
 * values, and hasContactInfo adds a null-safe emptiness check. Parceling runs Product's part first
 * through super, then twenty-two fields of this class in declaration order. The Parcel constructor
 * mirrors that order exactly.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Product;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonProduct extends Product {

    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("isNew")
    private boolean isNew;
    @Expose
    @SerializedName("earnCriteriaGroups")
    private List<EarnCriteriaGroup> earnCriteriaGroups;
    @Expose
    @SerializedName("extraServices")
    private List<ExtraService> extraServices;
    @Expose
    @SerializedName("howToEarnGroups")
    private List<HowToEarnGroup> howToEarnGroups;
    @Expose
    @SerializedName("offers")
    private List<CommonPromotion> offers;
    @Expose
    @SerializedName("isWorldwide")
    private boolean isWorldwide;
    @Expose
    @SerializedName("region")
    private RegionTitles regionTitles;
    @Expose
    @SerializedName("image")
    private Image image;
    @Expose
    @SerializedName("spendingCriteria")
    private SpendingCriteria spendingCriteria;

    /**
     * Taken as-is from the JSON; nothing here compares it with the size of contactInfoList.
     */
    @Expose
    @SerializedName("isMultipleContactInfo")
    private boolean isMultipleContactInfo;

    @Expose
    @SerializedName("callToActionTitle")
    private String callToActionTitle;

    @Expose
    @SerializedName("callToActionType")
    private String callToActionType;

    @Expose
    @SerializedName("callToActionEmail")
    private String callToActionEmail;

    @Expose
    @SerializedName("callToActionPhone")
    private String callToActionPhone;

    @Expose
    @SerializedName("callToActionWebsite")
    private String callToActionWebsite;

    @Expose
    @SerializedName("noteTitle")
    private String noteTitle;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("termsAndConditionsTitle")
    private String termsAndConditionsTitle;

    @Expose
    @SerializedName("termsAndConditions")
    private String termsAndConditions;

    @Expose
    @SerializedName("sharingUrl")
    private String sharingUrl;

    @Expose
    @SerializedName("contactInfoList")
    private List<ContactInfo> contactInfoList;

    public String getCallToActionEmail() {
        return callToActionEmail;
    }

    public String getCallToActionPhone() {
        return callToActionPhone;
    }

    public List<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }

    /** True when the product lists at least one contact (website, e-mail or phone). */
    public boolean hasContactInfo() {
        // Checks for null first, so a product whose JSON lacked the list, or whose parcel recorded
        // a null list, returns false instead of throwing.
        return contactInfoList != null && !contactInfoList.isEmpty();
    }

    public List<EarnCriteriaGroup> getEarnCriteriaGroups() {
        return earnCriteriaGroups;
    }

    public List<ExtraService> getExtraServices() {
        return extraServices;
    }

    public List<HowToEarnGroup> getHowToEarnGroups() {
        return howToEarnGroups;
    }

    public List<CommonPromotion> getOffers() {
        return offers;
    }

    public boolean isMultipleContactInfo() {
        return isMultipleContactInfo;
    }

    public boolean isWorldwide() {
        return isWorldwide;
    }

    public String getCallToActionTitle() {
        return callToActionTitle;
    }

    public String getCallToActionType() {
        return callToActionType;
    }

    public String getCallToActionWebsite() {
        return callToActionWebsite;
    }

    public Image getImage() {
        return image;
    }

    public String getNote() {
        return note;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public RegionTitles getRegionTitles() {
        return regionTitles;
    }

    public SpendingCriteria getSpendingCriteria() {
        return spendingCriteria;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getTermsAndConditionsTitle() {
        return termsAndConditionsTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Product's fields are written first, and the Parcel constructor's super(in) must read
        // exactly that part before these fields are read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.description);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        // Typed lists are written as a count followed by each element, or -1 for null. The
        // constructor rebuilds each list with the matching CREATOR, so the element type must agree
        // on both sides.
        dest.writeTypedList(this.earnCriteriaGroups);
        dest.writeTypedList(this.extraServices);
        dest.writeTypedList(this.howToEarnGroups);
        dest.writeTypedList(this.offers);
        dest.writeByte(this.isWorldwide ? (byte) 1 : (byte) 0);
        // These three nested objects are written with their class names and may be null. Each is
        // read back using the class loader of its own declared type.
        dest.writeParcelable(this.regionTitles, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.spendingCriteria, flags);
        // Booleans are written as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.isMultipleContactInfo ? (byte) 1 : (byte) 0);
        dest.writeString(this.callToActionTitle);
        dest.writeString(this.callToActionType);
        dest.writeString(this.callToActionEmail);
        dest.writeString(this.callToActionPhone);
        dest.writeString(this.callToActionWebsite);
        dest.writeString(this.noteTitle);
        dest.writeString(this.note);
        dest.writeString(this.termsAndConditionsTitle);
        dest.writeString(this.termsAndConditions);
        dest.writeString(this.sharingUrl);
        dest.writeTypedList(this.contactInfoList);
    }

    /**
     * This is the only constructor declared here, and CREATOR uses it. It reads fields in the
     * order writeToParcel wrote them. Inserting a field on one side without the other shifts every
     * later value and can make the typed-list reads fail.
     */
    protected CommonProduct(Parcel in) {
        super(in);
        this.description = in.readString();
        this.isNew = in.readByte() != 0;
        this.earnCriteriaGroups = in.createTypedArrayList(EarnCriteriaGroup.CREATOR);
        this.extraServices = in.createTypedArrayList(ExtraService.CREATOR);
        this.howToEarnGroups = in.createTypedArrayList(HowToEarnGroup.CREATOR);
        this.offers = in.createTypedArrayList(CommonPromotion.CREATOR);
        this.isWorldwide = in.readByte() != 0;
        this.regionTitles = in.readParcelable(RegionTitles.class.getClassLoader());
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.spendingCriteria = in.readParcelable(SpendingCriteria.class.getClassLoader());
        this.isMultipleContactInfo = in.readByte() != 0;
        this.callToActionTitle = in.readString();
        this.callToActionType = in.readString();
        this.callToActionEmail = in.readString();
        this.callToActionPhone = in.readString();
        this.callToActionWebsite = in.readString();
        this.noteTitle = in.readString();
        this.note = in.readString();
        this.termsAndConditionsTitle = in.readString();
        this.termsAndConditions = in.readString();
        this.sharingUrl = in.readString();
        // Read last because it was written last. A null list written as -1 comes back as null,
        // which hasContactInfo treats as having no contacts.
        this.contactInfoList = in.createTypedArrayList(ContactInfo.CREATOR);
    }

    public static final Parcelable.Creator<CommonProduct> CREATOR = new Parcelable.Creator<CommonProduct>() {
        @Override
        public CommonProduct createFromParcel(Parcel source) {
            return new CommonProduct(source);
        }

        @Override
        public CommonProduct[] newArray(int size) {
            return new CommonProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
