/*
 * An airport as read by Gson, plus a region, subregion and continent set afterwards through
 * setters, carried as a Parcelable. compareTo orders airports by continent and then by subregion,
 * and LVOPackage uses it to break ties between packages with equal miles. getCountryNameOrCode
 * lets callers show the country name when one was sent and the code otherwise.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LVOAirport implements Comparable<LVOAirport>, Parcelable {

    @SerializedName("airportCode")
    private String airportCode;

    @SerializedName("cityName")
    private String cityName;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("countryName")
    private String countryName;

    /**
     * Coordinates are kept as strings exactly as received; nothing in this class converts them to
     * numbers.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("name")
    private String airportName;

    @SerializedName("shortName")
    private String airportShortName;

    /**
     * These three have no JSON mapping here and stay null until their setters run; compareTo needs
     * continent and subregion.
     */
    private String region;
    private String subregion;
    private String continent;

    /**
     * Reads in writeToParcel's order, which differs from the declaration order: city name comes
     * first and airport code fourth. The two methods must change together.
     */
    protected LVOAirport(Parcel in) {
        cityName = in.readString();
        countryCode = in.readString();
        airportName = in.readString();
        airportCode = in.readString();
        airportShortName = in.readString();
        countryName = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        region = in.readString();
        subregion = in.readString();
        continent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(countryCode);
        dest.writeString(airportName);
        dest.writeString(airportCode);
        dest.writeString(airportShortName);
        dest.writeString(countryName);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(region);
        dest.writeString(subregion);
        dest.writeString(continent);
    }

    public static final Creator<LVOAirport> CREATOR = new Creator<LVOAirport>() {
        @Override
        public LVOAirport createFromParcel(Parcel in) {
            return new LVOAirport(in);
        }

        @Override
        public LVOAirport[] newArray(int size) {
            return new LVOAirport[size];
        }
    };

    public String getAirportCode() {
        return airportCode;
    }

    public String getAirportName() {
        return airportName;
    }

    public String getAirportShortName() {
        return airportShortName;
    }

    public String  getCityName() {
        return cityName;
    }

    public String getRegion() {
        return region;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryNameOrCode() {
        // Falls back to countryCode only when countryName is null; an empty name is returned as it
        // is.
        return countryName == null ? countryCode : countryName;
    }

    public String getContinent() {
        return continent;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSubregion() {
        return subregion;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setSubregion(String subregion) {
        this.subregion = subregion;
    }

    /**
     * Orders by continent, then by subregion, using String natural order. Region is not
     * considered, so two airports with the same continent and subregion compare as 0. For example,
     * continents "A" and "B" give a negative result whatever the subregions. Each call
     * dereferences continent and subregion, so they must be set on both airports.
     */
    @Override
    public int compareTo(LVOAirport lvoAirport) {
        if (!continent.equals(lvoAirport.continent)) {
            return continent.compareTo(lvoAirport.continent);
        }

        return subregion.compareTo(lvoAirport.subregion);
    }
}
