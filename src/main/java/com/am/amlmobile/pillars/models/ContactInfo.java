/*
 * Contact details for one region or for worldwide use, read by Gson from the is_worldwide, region,
 * phone, email and website keys and parcelled so they can move between screens. The Parcel
 * constructor and writeToParcel share one fixed field order.
 */
package com.am.amlmobile.pillars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.Region;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInfo implements Parcelable {

    @Expose
    @SerializedName("is_worldwide")
    private boolean isWorldwide;

    @Expose
    @SerializedName("region")
    private Region region;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("website")
    private String website;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public Region getRegion() {
        return region;
    }

    public String getWebsite () {
        return website;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: email, phone, website, the
     * worldwide byte, then the region; changing one side without the other shifts every later
     * value.
     */
    protected ContactInfo(Parcel in) {
        email = in.readString();
        phone = in.readString();
        website = in.readString();
        // The flag travels as one byte, written as 1 for true and 0 for false; any nonzero byte
        // reads back as true.
        isWorldwide = in.readByte() != 0;
        region = in.readParcelable(Region.class.getClassLoader());
    }

    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel in) {
            return new ContactInfo(in);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(website);
        dest.writeByte((byte) (isWorldwide ? 1 : 0));
        // The region goes last and may be null; writeParcelable records the null and
        // readParcelable returns null for it.
        dest.writeParcelable(region, flags);
    }
}
