package com.am.amlmobile.nearme.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The directions answer (DirectionsApi.getWalkingTime, mode=walking): routes, each with its legs,
 * and each leg with its duration in seconds and as text.
 */
public class NearMeResponse {
    @SerializedName("routes")
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes != null ? routes : new ArrayList<Route>();
    }

    public static class Route {
        @SerializedName("legs")
        private List<Leg> legs;

        public List<Leg> getLegs() {
            return legs != null ? legs : new ArrayList<Leg>();
        }
    }

    public static class Leg {
        @SerializedName("duration")
        private Duration duration;

        @SerializedName("distance")
        private Duration distance;

        public Duration getDuration() {
            return duration;
        }

        public Duration getDistance() {
            return distance;
        }
    }

    /** A value (seconds for a duration, metres for a distance) and its text ("5 mins"). */
    public static class Duration {
        @SerializedName("value")
        private int value;

        @SerializedName("text")
        private String text;

        public int getValue() {
            return value;
        }

        public String getText() {
            return text;
        }
    }
}
