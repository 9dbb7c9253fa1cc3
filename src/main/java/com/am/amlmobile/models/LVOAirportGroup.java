/*
 * A group of airports that share one region, subregion and continent, with all four values set
 * through setters and carried as a Parcelable. The airport list is written with writeTypedList and
 * rebuilt through LVOAirport.CREATOR, so each airport follows its own parcel order. Nothing here
 * checks that the listed airports match the group's labels.
 */
package com.am.amlmobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class LVOAirportGroup implements Parcelable{
    private String region;
    private String subregion;
    private String continent;
    /**
     * Starts empty, but setAirportList can store null. A null list stays null after a parcel round
     * trip, because writeTypedList writes -1 and createTypedArrayList returns null for it.
     */
    private List<LVOAirport> airportList = new ArrayList<>();

    public LVOAirportGroup() {
    }

    protected LVOAirportGroup(Parcel in) {
        this.region = in.readString();
        this.subregion = in.readString();
        this.continent = in.readString();
        this.airportList = in.createTypedArrayList(LVOAirport.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.region);
        dest.writeString(this.subregion);
        dest.writeString(this.continent);
        dest.writeTypedList(this.airportList);
    }

    public static final Creator<LVOAirportGroup> CREATOR = new Creator<LVOAirportGroup>() {
        @Override
        public LVOAirportGroup createFromParcel(Parcel in) {
            return new LVOAirportGroup(in);
        }

        @Override
        public LVOAirportGroup[] newArray(int size) {
            return new LVOAirportGroup[size];
        }
    };

    public String getRegion() {
        return region;
    }

    public String getSubregion() {
        return subregion;
    }

    public String getContinent() {
        return continent;
    }

    /**
     * Returns the stored list itself, so callers that add to it change this group.
     */
    public List<LVOAirport> getAirportList() {
        return airportList;
    }

    public void setAirportList(List<LVOAirport> airportList) {
        this.airportList = airportList;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSubregion(String subregion) {
        this.subregion = subregion;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

}
