/*
 * Models the postal part of an address, with street lines, city, country, postal code and state,
 * as mapped by Gson and nested inside Address. The Parcel constructor reads the nested
 * AddressLines first and then four strings, in exactly writeToParcel's order. Only the country has
 * a getter.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MailAddress implements Parcelable {

    @Expose
    @SerializedName("addressLines")
    private AddressLines addressLines;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("postalCode")
    private String postalCode;

    @Expose
    @SerializedName("state")
    private String state;

    public static final Creator<MailAddress> CREATOR = new Creator<MailAddress>() {
        @Override
        public MailAddress createFromParcel(Parcel in) {
            return new MailAddress(in);
        }

        @Override
        public MailAddress[] newArray(int size) {
            return new MailAddress[size];
        }
    };

    protected MailAddress(Parcel in) {
        // AddressLines is a Parcelable of its own, so it is read with its class loader; a null
        // written by writeParcelable reads back as null.
        addressLines = in.readParcelable(AddressLines.class.getClassLoader());
        city = in.readString();
        country = in.readString();
        postalCode = in.readString();
        state = in.readString();
    }

    public String getCountry() {
        return country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(addressLines, flags);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(postalCode);
        dest.writeString(state);
    }
}
