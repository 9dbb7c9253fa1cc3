package com.am.amlmobile.searchbymiles.models;

/**
 * One row of the destination list: the city (in the display language and in English), its
 * airport code, the miles it takes and its region.
 */
public class DestinationItem {

    private String cityName;
    private String cityNameEn;
    private String airportCode;
    private int miles;
    private String region;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public int getMiles() {
        return miles;
    }

    public void setMiles(int miles) {
        this.miles = miles;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
