package com.am.amlmobile.tools.airlineearncalculator.models;

import com.am.amlmobile.models.LVOCalculator;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The accrual calculator's answer for one route: the miles earned per cabin class, each with its
 * fare-class rows. results stays null when the body has none.
 */
public class AECCabinClassResult {

    @SerializedName("results")
    private List<LVOCalculator> results;

    public List<LVOCalculator> getResults() {
        return results;
    }
}
