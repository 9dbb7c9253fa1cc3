package com.am.amlmobile.travellanding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One travel period of a grab-and-fly offer: the outbound date and, for a return trip, the return. */
public class GrabAndFlyDate {
    @Expose
    @SerializedName("departureDate")
    private String departureDate;

    @Expose
    @SerializedName("returnDate")
    private String returnDate;

    public String getDepartureDate() {
        return departureDate;
    }

    public String getReturnDate() {
        return returnDate;
    }
}
