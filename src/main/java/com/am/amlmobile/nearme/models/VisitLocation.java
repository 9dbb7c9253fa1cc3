/*
 * Holds one coordinate and the visits recorded there, and can be parcelled together with its Visit
 * list. It measures the distance from another coordinate and flags the place as a long stay when
 * the summed visit durations pass a threshold.
 */
package com.am.amlmobile.nearme.models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VisitLocation implements Parcelable {
    private double latitude;
    private double longitude;
    private List<Visit> visitList;

    /**
     * Starts with an empty list so isLongStay and writeToParcel have a list to work on. The
     * coordinates default to 0.0.
     */
    public VisitLocation() {
        this.visitList = new ArrayList<>();
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public List<Visit> getVisitList() {
        return visitList;
    }

    /**
     * Stores the given list as is. Passing null makes isLongStay throw NullPointerException.
     */
    public void setVisitList(List<Visit> visitList) {
        this.visitList = visitList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeTypedList(visitList);
    }

    /**
     * Returns the distance in metres, from Location.distanceTo, between the given point and this
     * object's stored coordinates.
     */
    public float distanceFrom(double latitude, double longitude) {
        Location _lastLocation = new Location("");
        _lastLocation.setLatitude(latitude);
        _lastLocation.setLongitude(longitude);

        Location oldLocation = new Location("");
        oldLocation.setLatitude(this.latitude);
        oldLocation.setLongitude(this.longitude);

        return _lastLocation.distanceTo(oldLocation);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected VisitLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        visitList = in.createTypedArrayList(Visit.CREATOR);
    }

    public static final Creator<VisitLocation> CREATOR = new Creator<VisitLocation>() {
        @Override
        public VisitLocation createFromParcel(Parcel in) {
            return new VisitLocation(in);
        }

        @Override
        public VisitLocation[] newArray(int size) {
            return new VisitLocation[size];
        }
    };

    public boolean isLongStay() {
        // Adds up every visit duration. An empty list totals 0 and returns false.
        long duration = 0L;
        for (Visit visit : visitList) {
            duration += visit.getDuration();
        }
        // total visit time above 30 hours, in milliseconds
        return duration > 108000000L;
    }
}
