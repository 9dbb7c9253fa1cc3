/*
 * Parcelable Gson model for a product: an id, a name and the contact fields phone, website and
 * email, all plain strings returned as parsed. Its only constructor reads from a Parcel, so
 * writeToParcel must write the five strings in the order the constructor reads them: id, name,
 * phone, website, email.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private String id;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "phone")
    private String phone;

    @Expose
    @SerializedName(value = "website")
    private String website;

    @Expose
    @SerializedName(value = "email")
    private String email;

    /**
     * Reads in the exact order writeToParcel writes; reordering either side shifts every later
     * value into the wrong field.
     */
    protected Product(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        website = in.readString();
        email = in.readString();
    }

    /**
     * The creator the platform uses to rebuild products, singly or as arrays, from a Parcel.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(website);
        dest.writeString(email);
    }
}
