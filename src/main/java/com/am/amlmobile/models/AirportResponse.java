/*
 * Gson fills one airport record from snake_case JSON keys, including a nested city object and a
 * code-and-name country object. Every field carries @Expose, so Gson instances limited to exposed
 * fields still read all of them. Latitude and longitude stay as the strings received, and callers
 * must parse them to get numbers.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirportResponse {
    @Expose
    @SerializedName("airport_code")
    private String airportCode;
    @Expose
    @SerializedName("airport_full_name")
    private String airportFullName;
    @Expose
    @SerializedName("airport_full_name_pinyin")
    private String airportFullNamePinyin;
    @Expose
    @SerializedName("airport_short_name")
    private String airportShortName;
    public String getAirportCode() {
        return airportCode;
    }
    public String getAirportShortName() {
        return airportShortName;
    }
    public AirportCity getCity() {
        return city;
    }
    public CodeName getCountry() {
        return country;
    }
    public String getLatitude() {
        return latitude;
    }
    public String getLongitude() {
        return longitude;
    }


    @Expose
    @SerializedName("airport_short_name_pinyin")
    private String airportShortNamePinyin;
    @Expose
    @SerializedName("city")
    private AirportCity city;
    @Expose
    @SerializedName("country")
    private CodeName country;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;



}
