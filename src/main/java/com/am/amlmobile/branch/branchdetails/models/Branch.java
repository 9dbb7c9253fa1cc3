/*
 * Holds one branch as read from the API by Gson through @SerializedName keys, and lets it move
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, since a parcel carries no field names. flagged is not
 * written, so a rebuilt copy always has flagged false. Nullable boxed values are preceded by a
 * marker byte so that null survives the round trip. Setters exist only for region,
 * websiteDisplayText, image, flagged, branchNote and the two partner category lists.
 */
package com.am.amlmobile.branch.branchdetails.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.promotion.home.apimodel.Category;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Branch implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("region")
    private Region region;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("opening_hours")
    private String openingHours;
    /**
     * Boxed so the parcel can carry three states: null, true and false.
     */
    @Expose
    @SerializedName("new_branch")
    private Boolean newBranch = false;
    /**
     * Has no Gson annotations, is changed through setFlagged and is left out of the parcel.
     */
    private boolean flagged = false;
    @Expose
    @SerializedName("image")
    private Image image;
    @Expose
    @SerializedName("website")
    private String website;
    @Expose
    @SerializedName("website_display_text")
    protected String websiteDisplayText;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone_no")
    private String phoneNo;
    /**
     * Boxed so a missing coordinate stays null, which getLatLng checks.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("call_to_action_title")
    private String callToActionTitle;
    @Expose
    @SerializedName("call_to_action_type")
    private String callToActionType;
    @Expose
    @SerializedName("call_to_action_website")
    private String callToActionWebsite;
    @Expose
    @SerializedName("call_to_action_email")
    private String callToActionEmail;
    @Expose
    @SerializedName("call_to_action_phone")
    private String callToActionPhone;
    @Expose
    @SerializedName("address_level_4")
    private String addressLevel4;
    @Expose
    @SerializedName("full_address")
    private String fullAddress;
    @Expose
    @SerializedName("brand_id")
    private String partnerId;
    @Expose
    @SerializedName("brand_name")
    private String partnerName;
    @Expose
    @SerializedName("brand_image")
    private Image partnerImage;

    @Expose
    @SerializedName("brand_categories")
    private List<Category> partnerCategories;
    @Expose
    @SerializedName("brand_type")
    private List<String> partnerSubcategories;

    /**
     * Primitive, so it stays 0.0 when the key is absent, and it is always written to the parcel
     * without a marker.
     */
    @Expose
    @SerializedName("distance_in_meter")
    private double distanceInMeter;
    @Expose
    @SerializedName("sub-district")
    private String subdistrict;

    /**
     * Has no Gson annotations and is set through setBranchNote; it is the last value in the
     * parcel.
     */
    private String branchNote;

    /**
     * No-arg constructor for Gson; fields not in the JSON keep their defaults, with newBranch and
     * flagged false.
     */
    public Branch(){}



    public boolean isFlagged() {
        return flagged;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public String getAddressLevel4() {
        return addressLevel4;
    }

    public String getCallToActionEmail() {
        return callToActionEmail;
    }

    public String getCallToActionPhone() {
        return callToActionPhone;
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

    public List<Category> getPartnerCategories() {
        return partnerCategories;
    }

    public List<String> getPartnerSubcategories() {
        return partnerSubcategories;
    }

    /**
     * Returns null when either coordinate is missing, so callers must check before building a map
     * marker.
     */
    public com.google.android.gms.maps.model.LatLng getLatLng() {
        if (getLatitude() == null || getLongitude() == null) {
            return null;
        }

        return new com.google.android.gms.maps.model.LatLng(getLatitude(), getLongitude());
    }

    public String getBranchNote() {
        return branchNote;
    }

    public double getDistanceInMeter() {
        return distanceInMeter;
    }

    public String getEmail() {
        return email;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    /**
     * Puts each semicolon-separated entry on its own line, so "Mon-Fri 9-18;Sat 10-14" becomes two
     * lines. A null value gives an empty string rather than null.
     */
    public String getOpeningHours() {
        if (openingHours != null) {
            return openingHours.replaceAll(";", "\n");
        }

        return "";
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerCategories(List<Category> partnerCategories) {
        this.partnerCategories = partnerCategories;
    }

    public void setPartnerSubcategories(List<String> partnerSubcategories) {
        this.partnerSubcategories = partnerSubcategories;
    }

    /**
     * Asks the partner image for its URL under a fixed key; returns "" when there is no partner
     * image.
     */
    public String getPartnerImageUrl() {
        if (partnerImage != null) {
            return partnerImage.getUrl("d_750_1334");
        }

        return "";
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }



    public Region getRegion() {
        return region;
    }

    /**
     * Used by Parcel to rebuild branches; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<Branch> CREATOR = new Creator<Branch>() {
        @Override
        public Branch createFromParcel(Parcel in) {
            return new Branch(in);
        }

        @Override
        public Branch[] newArray(int size) {
            return new Branch[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is forwarded to each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeParcelable(region, i);
        parcel.writeString(address);
        parcel.writeString(openingHours);
        // Encodes newBranch as 0 for null, 1 for true and 2 for false. For example, false is
        // written as 2 and read back as false because only 1 maps to true.
        parcel.writeByte((byte) (newBranch == null ? 0 : newBranch ? 1 : 2));
        parcel.writeParcelable(image, i);
        parcel.writeString(website);
        parcel.writeString(websiteDisplayText);
        parcel.writeString(email);
        parcel.writeString(phoneNo);
        // A presence byte precedes each coordinate: 0 means null with no double following, and 1
        // means a double follows. Reading the double without checking the byte would shift every
        // later field.
        if (latitude == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(latitude);
        }
        if (longitude == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(longitude);
        }
        parcel.writeString(callToActionTitle);
        parcel.writeString(callToActionType);
        parcel.writeString(callToActionWebsite);
        parcel.writeString(callToActionEmail);
        parcel.writeString(callToActionPhone);
        parcel.writeString(addressLevel4);
        parcel.writeString(fullAddress);
        parcel.writeString(partnerId);
        parcel.writeString(partnerName);
        parcel.writeParcelable(partnerImage, i);
        // writeTypedList and writeStringList record null lists, so the matching create calls read
        // them back as null.
        parcel.writeTypedList(partnerCategories);
        parcel.writeStringList(partnerSubcategories);
        parcel.writeDouble(distanceInMeter);
        parcel.writeString(subdistrict);
        parcel.writeString(branchNote);
    }

    public String getSubdistrict() {
        return subdistrict;
    }

    public String getWebsite() {
        return website;
    }

    public String getWebsiteDisplayText() {
        return websiteDisplayText;
    }

    public String getAddress() {
        return address;
    }

    public void setWebsiteDisplayText(String websiteDisplayText) {
        this.websiteDisplayText = websiteDisplayText;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order. A new field has to be
     * inserted at the same position in both methods.
     */
    protected Branch(Parcel in) {
        id = in.readString();
        name = in.readString();
        region = in.readParcelable(Region.class.getClassLoader());
        address = in.readString();
        openingHours = in.readString();
        byte tmpNewBranch = in.readByte();
        // 0 restores null; any other byte except 1 decodes to false, matching the 2 written for
        // false.
        newBranch = tmpNewBranch == 0 ? null : tmpNewBranch == 1;
        image = in.readParcelable(Image.class.getClassLoader());
        website = in.readString();
        websiteDisplayText = in.readString();
        email = in.readString();
        phoneNo = in.readString();
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        callToActionTitle = in.readString();
        callToActionType = in.readString();
        callToActionWebsite = in.readString();
        callToActionEmail = in.readString();
        callToActionPhone = in.readString();
        addressLevel4 = in.readString();
        fullAddress = in.readString();
        partnerId = in.readString();
        partnerName = in.readString();
        partnerImage = in.readParcelable(Image.class.getClassLoader());
        // Category.CREATOR rebuilds each category in the list.
        partnerCategories = in.createTypedArrayList(Category.CREATOR);
        partnerSubcategories = in.createStringArrayList();
        distanceInMeter = in.readDouble();
        subdistrict = in.readString();

        branchNote = in.readString();
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setBranchNote(String branchNote) {
        this.branchNote = branchNote;
    }
}
