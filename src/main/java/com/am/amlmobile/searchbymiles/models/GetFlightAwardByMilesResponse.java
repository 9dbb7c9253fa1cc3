/*
 * Holds the result of a flight-award-by-miles search: Gson fills the destination and error lists
 * from the JSON keys "destinations" and "errors", while the origin and destination airports,
 * availability flag, code and count are set through setters. The object can pass between Android
 * components as a Parcelable. writeToParcel writes seven values in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must always be changed together.
 */
package com.am.amlmobile.searchbymiles.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.models.AirportWithMultiLang;
import com.am.amlmobile.models.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFlightAwardByMilesResponse implements Parcelable {

    /**
     * Mapped from the "destinations" key and null until deserialization or setDestinations fills
     * it.
     */
    @SerializedName("destinations")
    @Expose
    private List<Destination> destinations = null;

    @SerializedName("errors")
    @Expose
    private List<ResponseError> responseErrors = null;

    /**
     * The fields from here on have no Expose annotation and are filled through the setters below.
     */
    private AirportWithMultiLang originAirport;
    private boolean available;
    private String code;
    private AirportWithMultiLang destinationAirport;
    private int count;

    public GetFlightAwardByMilesResponse() {
    }

    /**
     * Reads in the exact order writeToParcel writes: destinations, errors, origin airport,
     * available flag, code, destination airport, count. A mismatch in one step shifts every later
     * read.
     */
    protected GetFlightAwardByMilesResponse(Parcel in) {
        destinations = in.createTypedArrayList(Destination.CREATOR);
        responseErrors = in.createTypedArrayList(ResponseError.CREATOR);
        originAirport = in.readParcelable(AirportWithMultiLang.class.getClassLoader());
        // The boolean travels as a single byte, 1 for true and 0 for false, so any non-zero byte
        // reads back as true.
        available = in.readByte() != 0;
        code = in.readString();
        destinationAirport = in.readParcelable(AirportWithMultiLang.class.getClassLoader());
        count = in.readInt();
    }

    public List<Destination> getDestinations() {
        return destinations;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOriginAirport(AirportWithMultiLang originAirport) {
        this.originAirport = originAirport;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDestinations(List<Destination> destinations) {
        this.destinations = destinations;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public AirportWithMultiLang getOriginAirport() {
        return originAirport;
    }

    public void setDestinationAirport(AirportWithMultiLang destinationAirport) {
        this.destinationAirport = destinationAirport;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, so a missing destinations or errors list stays null after the round trip.
        dest.writeTypedList(this.destinations);
        dest.writeTypedList(this.responseErrors);
        dest.writeParcelable(this.originAirport, flags);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeParcelable(this.destinationAirport, flags);
        dest.writeInt(this.count);
    }

    /**
     * Static creator that Android uses to rebuild single instances and arrays of this type from a
     * Parcel.
     */
    public static final Parcelable.Creator<GetFlightAwardByMilesResponse> CREATOR = new Parcelable.Creator<GetFlightAwardByMilesResponse>() {
        @Override
        public GetFlightAwardByMilesResponse createFromParcel(Parcel source) {
            return new GetFlightAwardByMilesResponse(source);
        }

        @Override
        public GetFlightAwardByMilesResponse[] newArray(int size) {
            return new GetFlightAwardByMilesResponse[size];
        }
    };

    public AirportWithMultiLang getDestinationAirport() {
        return destinationAirport;
    }

    public int getCount() {
        return count;
    }
}
