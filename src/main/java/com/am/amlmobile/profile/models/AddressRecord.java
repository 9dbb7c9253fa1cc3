/*
 * Groups a member's addresses and phone numbers with mailing preferences, as mapped by Gson from
 * JSON. Two typed lists and three strings are parcelled in a fixed order: addresses, mail
 * preference, phone numbers, preferred language, program code. That order differs from the field
 * declaration order, and the Parcel constructor reads back in that same order.
 */
package com.am.amlmobile.profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddressRecord implements Parcelable {

    /**
     * The JSON key is "address" while the field and getter use the plural; setAddress writes this
     * same list.
     */
    @Expose
    @SerializedName("address")
    private List<Address> addresses = new ArrayList<>();

    @Expose
    @SerializedName("phoneNumber")
    private List<PhoneNumber> phoneNumber = new ArrayList<>();

    @Expose
    @SerializedName("mailPreference")
    private String mailPreference;

    @Expose
    @SerializedName("preferredMailingLanguage")
    private String preferredMailingLanguage;

    @Expose
    @SerializedName("programCode")
    private String programCode;

    public static final Creator<AddressRecord> CREATOR = new Creator<AddressRecord>() {
        @Override
        public AddressRecord createFromParcel(Parcel in) {
            return new AddressRecord(in);
        }

        @Override
        public AddressRecord[] newArray(int size) {
            return new AddressRecord[size];
        }
    };

    protected AddressRecord(Parcel in) {
        // Each element is rebuilt through Address.CREATOR; a list written as null comes back as
        // null.
        addresses = in.createTypedArrayList(Address.CREATOR);
        mailPreference = in.readString();
        phoneNumber = in.createTypedArrayList(PhoneNumber.CREATOR);
        preferredMailingLanguage = in.readString();
        programCode = in.readString();
    }

    public String getMailPreference() {
        return mailPreference;
    }

    public List<Address> getAddresses() {
        return this.addresses;
    }

    public List<PhoneNumber> getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Replaces the list returned by getAddresses, storing the reference as given, null included.
     */
    public void setAddress(List<Address> address) {
        this.addresses = address;
    }


    public void setPhoneNumber(List<PhoneNumber> phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls each element's writeToParcel; the order of the five writes below is
        // the contract the Parcel constructor reads back.
        dest.writeTypedList(addresses);
        dest.writeString(mailPreference);
        dest.writeTypedList(phoneNumber);
        dest.writeString(preferredMailingLanguage);
        dest.writeString(programCode);
    }
}
