/*
 * Parcelable continent model filled by Gson from the JSON keys code, name, countries and lang. It
 * contains a list of Country objects that can be replaced through a setter. Parcelling writes
 * code, name, the typed country list and language, and the Parcel constructor reads them back in
 * that same order.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Continent implements Parcelable {
    // Code
    @Expose
    @SerializedName("code")
    protected String code;
    // Name
    @Expose
    @SerializedName("name")
    protected String name;
    // Country List
    @Expose
    @SerializedName("countries")
    protected List<Country> countryList = new ArrayList<>();
    // Language
    @Expose
    @SerializedName("lang")
    protected String language;

    /**
     * Countries are rebuilt through Country.CREATOR, matching writeTypedList in writeToParcel. A
     * list written as null is read back as null.
     */
    protected Continent(Parcel in) {
        code = in.readString();
        name = in.readString();
        countryList = in.createTypedArrayList(Country.CREATOR);
        language = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns the stored list itself, so changes made by callers alter this continent.
     */
    public List<Country> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<Country> countryList) {
        this.countryList = countryList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor above.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeTypedList(this.countryList);
        dest.writeString(this.language);
    }

    public static final Creator<Continent> CREATOR = new Creator<Continent>() {
        @Override
        public Continent createFromParcel(Parcel source) {
            return new Continent(source);
        }

        @Override
        public Continent[] newArray(int size) {
            return new Continent[size];
        }
    };
}
