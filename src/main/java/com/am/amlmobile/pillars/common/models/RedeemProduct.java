/*
 * Extends Product with the fields of a redeemable offer: note, terms and call-to-action texts, two
 * period ranges with titles, flags, region titles, spending criteria, and nested groups of redeem
 * criteria and how-to steps. Gson fills the fields from the JSON keys in the annotations, and the
 * Parcel methods let the whole object, nested lists included, pass between Android components. The
 * parent's fields are written and read first. Every later field must be read back in exactly the
 * order writeToParcel writes it, because Parcel data is positional.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Product;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemProduct extends Product {

    @SerializedName("noteTitle")
    private String noteTitle;

    @SerializedName("note")
    private String note;

    @SerializedName("callToActionTitle")
    private String callToActionTitle;

    @SerializedName("description")
    private String description;

    @SerializedName("termsAndConditionsTitle")
    private String termsAndConditionsTitle;

    @SerializedName("spendingCriteria")
    private SpendingCriteria spendingCriteria;

    @SerializedName("termsAndConditions")
    private String termsAndConditions;

    @SerializedName("periodTo1")
    private String periodTo1;

    @SerializedName("periodTo2")
    private String periodTo2;

    @SerializedName("redeemCriteriaGroups")
    private List<RedeemCriteriaGroup> redeemCriteriaGroups;

    @SerializedName("image")
    private Image image;

    @SerializedName("periodFrom1")
    private String periodFrom1;

    @SerializedName("availableLocation")
    private AvailableLocation availableLocation;

    @SerializedName("isWorldwide")
    private boolean isWorldwide;

    @SerializedName("isMultipleContactInfo")
    private boolean isMultipleContactInfo;

    @SerializedName("periodFrom2")
    private String periodFrom2;

    @SerializedName("callToActionType")
    private String callToActionType;

    @SerializedName("periodTitle2")
    private String periodTitle2;

    @SerializedName("periodTitle1")
    private String periodTitle1;

    @SerializedName("isNew")
    private boolean isNew;

    @SerializedName("callToActionEmail")
    private String callToActionEmail;

    @SerializedName("howToRedeemGroups")
    private List<HowToRedeemGroup> howToRedeemGroups;

    /**
     * The JSON key is region while the field is regionTitles. The annotation alone makes the
     * mapping, so renaming the field is harmless but changing the key string is not.
     */
    @SerializedName("region")
    private RegionTitles regionTitles;

    @SerializedName("sharingUrl")
    private String sharingUrl;

    /**
     * Both getters return the stored lists as they are, which is null when the JSON omitted the
     * key.
     */
    public List<HowToRedeemGroup> getHowToRedeemGroups() {
        return howToRedeemGroups;
    }

    public List<RedeemCriteriaGroup> getRedeemCriteriaGroups() {
        return redeemCriteriaGroups;
    }

    /**
     * Returning 0 declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Product part goes first so that super(in) in the Parcel constructor consumes exactly
        // those bytes before the subclass fields are read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.noteTitle);
        dest.writeString(this.note);
        dest.writeString(this.callToActionTitle);
        dest.writeString(this.description);
        dest.writeString(this.termsAndConditionsTitle);
        dest.writeParcelable(this.spendingCriteria, flags);
        dest.writeString(this.termsAndConditions);
        dest.writeString(this.periodTo1);
        dest.writeString(this.periodTo2);
        // Typed lists write a size or a null marker, then each group through its own
        // writeToParcel.
        dest.writeTypedList(this.redeemCriteriaGroups);
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.periodFrom1);
        dest.writeParcelable(this.availableLocation, flags);
        // Each boolean goes as one byte, 1 for true and 0 for false. The reader maps any nonzero
        // byte back to true.
        dest.writeByte(this.isWorldwide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMultipleContactInfo ? (byte) 1 : (byte) 0);
        dest.writeString(this.periodFrom2);
        dest.writeString(this.callToActionType);
        dest.writeString(this.periodTitle2);
        dest.writeString(this.periodTitle1);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeString(this.callToActionEmail);
        dest.writeTypedList(this.howToRedeemGroups);
        dest.writeParcelable(this.regionTitles, flags);
        dest.writeString(this.sharingUrl);
    }

    protected RedeemProduct(Parcel in) {
        // super(in) runs first, as Java requires, and reads the Product fields, leaving the parcel
        // positioned at noteTitle.
        super(in);
        this.noteTitle = in.readString();
        this.note = in.readString();
        this.callToActionTitle = in.readString();
        this.description = in.readString();
        this.termsAndConditionsTitle = in.readString();
        this.spendingCriteria = in.readParcelable(SpendingCriteria.class.getClassLoader());
        this.termsAndConditions = in.readString();
        this.periodTo1 = in.readString();
        this.periodTo2 = in.readString();
        // The Creator must match the element type written at this position. createTypedArrayList
        // returns null for a list that was written as null.
        this.redeemCriteriaGroups = in.createTypedArrayList(RedeemCriteriaGroup.CREATOR);
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.periodFrom1 = in.readString();
        this.availableLocation = in.readParcelable(AvailableLocation.class.getClassLoader());
        this.isWorldwide = in.readByte() != 0;
        this.isMultipleContactInfo = in.readByte() != 0;
        this.periodFrom2 = in.readString();
        this.callToActionType = in.readString();
        this.periodTitle2 = in.readString();
        this.periodTitle1 = in.readString();
        this.isNew = in.readByte() != 0;
        this.callToActionEmail = in.readString();
        this.howToRedeemGroups = in.createTypedArrayList(HowToRedeemGroup.CREATOR);
        // A new field needs a write and a read at the same position in both methods. Adding one
        // without the other shifts every later read.
        this.regionTitles = in.readParcelable(RegionTitles.class.getClassLoader());
        this.sharingUrl = in.readString();
    }

    public static final Parcelable.Creator<RedeemProduct> CREATOR = new Parcelable.Creator<RedeemProduct>() {
        @Override
        public RedeemProduct createFromParcel(Parcel source) {
            return new RedeemProduct(source);
        }

        @Override
        public RedeemProduct[] newArray(int size) {
            return new RedeemProduct[size];
        }
    };
}
