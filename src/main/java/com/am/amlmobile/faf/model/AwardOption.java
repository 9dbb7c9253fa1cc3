package com.am.amlmobile.faf.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One award of an award search: its fare (cabin) code, the miles it needs, the top-up price when
 * the balance falls short, its trip type (one_way, round_trip, one_way_upgrade,
 * round_trip_upgrade or companion) and its flight segments.
 */
public class AwardOption {

    @SerializedName("fareCode") private String fareCode;
    @SerializedName("requiredMiles") private int requiredMiles;
    @SerializedName("topUpAmount") private int topUpAmount;
    @SerializedName("tripType") private String tripType;
    @SerializedName("segments") private List<Segment> segments;

    public String getFareCode() {
        return fareCode;
    }

    public int getRequiredMiles() {
        return requiredMiles;
    }

    public int getTopUpAmount() {
        return topUpAmount;
    }

    /** "" when not given. */
    public String getTripType() {
        return tripType != null ? tripType : "";
    }

    public List<Segment> getSegments() {
        return segments != null ? segments : new ArrayList<Segment>();
    }

    /** One flight of the award: airline and airport codes. */
    public static class Segment {
        @SerializedName("airlineCode") private String airlineCode;
        @SerializedName("origin") private String origin;
        @SerializedName("destination") private String destination;

        public String getAirlineCode() {
            return airlineCode;
        }

        public String getOrigin() {
            return origin;
        }

        public String getDestination() {
            return destination;
        }
    }
}
