/*
 * Carries one country of the region list, filled by Gson from the JSON keys below or rebuilt from
 * a Parcel. The constructor that takes a Parcel reads the four values in the order writeToParcel
 * writes them: code, name, cities, language. Reordering either side without the other makes each
 * value land in the wrong field.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A country of the region list, between its continent and its cities: code, name, cities and the
 * language its content defaults to.
 */
public class Country implements Parcelable {

    @Expose
    @SerializedName("code")
    protected String code;
    @Expose
    @SerializedName("name")
    protected String name;
    /**
     * Starts as an empty list so a freshly built country has cities to iterate.
     */
    @Expose
    @SerializedName("cities")
    protected List<City> cityList = new ArrayList<>();
    @Expose
    @SerializedName("lang")
    protected String language;

    public Country() {
    }

    /**
     * Each cities entry is read back through City.CREATOR, so City must remain Parcelable.
     */
    protected Country(Parcel in) {
        code = in.readString();
        name = in.readString();
        cityList = in.createTypedArrayList(City.CREATOR);
        language = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this country.
     */
    public List<City> getCityList() {
        return cityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        // Cities go between name and language, in the same position the constructor reads them.
        dest.writeTypedList(cityList);
        dest.writeString(language);
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
