package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of a cabin class in the accrual calculator: the fare classes it covers (or, when it
 * names none, the text of its points rate, such as "50%") and the miles they earn on the route.
 */
public class LVOCalculatorCabin {

    @SerializedName("fareClasses")
    private List<String> fareClasses;

    @SerializedName("pointsRate")
    private String pointsRate;

    @SerializedName("points")
    private int points;

    public List<String> getFareClasses() {
        return fareClasses;
    }

    public String getPointsRate() {
        return pointsRate;
    }

    public int getPoints() {
        return points;
    }
}
