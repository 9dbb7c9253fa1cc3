/*
 * Gson model for a finance brand that adds three lists of earn options, keyed by direct_earns,
 * point_conversions and insurances, plus a few flags, to the shared brand fields.
 */
package com.am.amlmobile.pillars.finance.models;

import com.am.amlmobile.models.AsiaMilesBrand;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FinanceBrand extends AsiaMilesBrand {

    /**
     * The empty-list initializers apply when the object is built through its constructor; an
     * explicit JSON null for a key still sets the field to null.
     */
    @SerializedName("direct_earns")
    @Expose
    private List<EarnOption> directEarnList = new ArrayList<>();
    @SerializedName("point_conversions")
    @Expose
    private List<EarnOption> pointConversionList = new ArrayList<>();
    @SerializedName("insurances")
    @Expose
    private List<EarnOption> insuranceList = new ArrayList<>();
    /**
     * Boxed, so an absent key leaves null rather than false.
     */
    @SerializedName("new_brand")
    @Expose
    private Boolean newBrand;
    @SerializedName("has_offer")
    @Expose
    private Boolean hasOffer;
    @SerializedName("brand_type")
    @Expose
    private List<String> brandTypes;

    public List<EarnOption> getDirectEarnList() {
        return directEarnList;
    }

    public List<EarnOption> getPointConversionList() {
        return pointConversionList;
    }

    public List<EarnOption> getInsuranceList() {
        return insuranceList;
    }

}
