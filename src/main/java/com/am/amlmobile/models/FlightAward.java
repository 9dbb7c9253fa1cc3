/*
 * Gson fills one award option: the cabin class, the miles needed, the cash and miles for a top-up,
 * a possible upgrade cabin, whether the balance is enough, and untyped sector entries.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightAward {
    @SerializedName("cabinClass")
    private String cabinClass;
    /**
     * When a key is missing, the int fields stay 0 and the boolean stays false, so an absent value
     * reads the same as a real zero or false.
     */
    @SerializedName("asiaMilesRequired")
    private int milesRequired;
    @SerializedName("cashAmountRequiredToPurchaseTopUpMiles")
    private int amountToTopUp; // in cash
    @SerializedName("topUpMilesRequired")
    private int topUpMilesRequired;
    @SerializedName("upgradeToCabinClass")
    private String upgradeToCabinClass;
    @SerializedName("isEnoughMiles")
    private boolean isEnoughMiles;
    /**
     * Elements are typed Object, so Gson gives each entry in its generic form, such as a map for a
     * JSON object, a list for an array, a Double for a number or a String.
     */
    @SerializedName("sector")
    private List<Object> sectorList;





    public int getAmountToTopUp() {
        return amountToTopUp;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public int getMilesRequired() {
        return milesRequired;
    }

    public String getUpgradeToCabinClass() {
        return upgradeToCabinClass;
    }

    public boolean isEnoughMiles() {
        return isEnoughMiles;
    }

    public List<Object> getSectorList() {
        return sectorList;
    }






}
