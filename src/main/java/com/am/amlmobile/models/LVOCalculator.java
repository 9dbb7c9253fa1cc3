package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One cabin class (Y, W, J or F) of the accrual calculator, with the miles earned by each group of
 * its fare classes.
 */
public class LVOCalculator {

    @SerializedName("cabinClassCode")
    private String cabinClassCode;

    @SerializedName("records")
    private List<LVOCalculatorCabin> records;

    /** "" when not given. */
    public String getCabinClassCode() {
        return cabinClassCode != null ? cabinClassCode : "";
    }

    public List<LVOCalculatorCabin> getRecords() {
        return records != null ? records : new ArrayList<LVOCalculatorCabin>();
    }
}
