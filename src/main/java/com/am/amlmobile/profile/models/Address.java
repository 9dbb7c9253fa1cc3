/*
 * Models one address entry as Gson maps it from JSON and lets it travel between Android components
 * as a Parcelable. Five strings and a nested MailAddress are read by the Parcel constructor in
 * exactly the order writeToParcel writes them. Only the type, the invalid indicator and the mail
 * address have getters.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable {

    @Expose
    @SerializedName("addressInvalidIndicator")
    private String addressInvalidIndicator;

    @Expose
    @SerializedName("addressType")
    private String addressType;

    @Expose
    @SerializedName("businessTitle")
    private String businessTitle;

    @Expose
    @SerializedName("companyName")
    private String companyName;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("mailAddress")
    private MailAddress mailAddress;

    /**
     * Android uses CREATOR to rebuild an Address from a Parcel; AddressRecord passes it to
     * createTypedArrayList for its list.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Reads must mirror writeToParcel field for field; adding or reordering a field on one side
     * alone shifts every later value.
     */
    protected Address(Parcel in) {
        addressInvalidIndicator = in.readString();
        addressType = in.readString();
        businessTitle = in.readString();
        companyName = in.readString();
        language = in.readString();
        // The nested MailAddress is read with its own class loader so its type resolves when
        // unparcelled; a null written by writeParcelable reads back as null.
        mailAddress = in.readParcelable(MailAddress.class.getClassLoader());
    }

    public String getAddressInvalidIndicator() {
        return addressInvalidIndicator;
    }

    public String getAddressType() {
        return addressType;
    }

    public MailAddress getMailAddress() {
        return mailAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressInvalidIndicator);
        dest.writeString(addressType);
        dest.writeString(businessTitle);
        dest.writeString(companyName);
        dest.writeString(language);
        dest.writeParcelable(mailAddress, flags);
    }
}
