/*
 * Holds continent, country and city names for a region and picks one of them for display. Gson
 * fills the fields, and the Parcel methods keep the order continent, country, city.
 */
package com.am.amlmobile.pillars.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RegionTitles implements Parcelable {

    @SerializedName("continent")
    private String continent;

    @SerializedName("country")
    private String country;

    @SerializedName("city")
    private String city;

    public RegionTitles() {
    }

    /**
     * Returns the most specific name that is not null, checking city before country before
     * continent. For city null, country "X" and continent "Y", the result is "X"; with all three
     * null, it stays the empty string. A city set to an empty string still wins, since only null
     * is skipped.
     */
    public String getDisplayTitle() {
        String displayTitle = "";

        if (city != null) {
            displayTitle = city;
        } else if (country != null) {
            displayTitle = country;
        } else if (continent != null) {
            displayTitle = continent;
        }

        return displayTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.continent);
        dest.writeString(this.country);
        dest.writeString(this.city);
    }

    protected RegionTitles(Parcel in) {
        this.continent = in.readString();
        this.country = in.readString();
        this.city = in.readString();
    }

    public static final Parcelable.Creator<RegionTitles> CREATOR = new Parcelable.Creator<RegionTitles>() {
        @Override
        public RegionTitles createFromParcel(Parcel source) {
            return new RegionTitles(source);
        }

        @Override
        public RegionTitles[] newArray(int size) {
            return new RegionTitles[size];
        }
    };
}
