/*
 * Holds a call-to-action entry with a title, a location type, the continent, country and city it
 * belongs to, and contact details as e-mail, phone and website strings. Gson fills the fields from
 * JSON, and getters expose the location and contact parts. Parcelable support copies all eight
 * strings in one fixed order.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CallToAction implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("locationType")
    private String locationType;

    @SerializedName("continent")
    private String continent;

    @SerializedName("country")
    private String country;

    @SerializedName("city")
    private String city;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("website")
    private String website;

    public String getCity() {
        return city;
    }

    public String getContinent() {
        return continent;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All eight fields are strings written in declaration order, and the Parcel constructor
        // below reads them in exactly this order. Adding a field means adding it at the same
        // position on both sides.
        dest.writeString(this.title);
        dest.writeString(this.locationType);
        dest.writeString(this.continent);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.website);
    }

    public CallToAction() {
    }

    /**
     * readString returns null for any string that was null when written. Absent contact details
     * therefore stay null after the round trip rather than becoming empty strings.
     */
    protected CallToAction(Parcel in) {
        this.title = in.readString();
        this.locationType = in.readString();
        this.continent = in.readString();
        this.country = in.readString();
        this.city = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.website = in.readString();
    }

    public static final Parcelable.Creator<CallToAction> CREATOR = new Parcelable.Creator<CallToAction>() {
        @Override
        public CallToAction createFromParcel(Parcel source) {
            return new CallToAction(source);
        }

        @Override
        public CallToAction[] newArray(int size) {
            return new CallToAction[size];
        }
    };
}
