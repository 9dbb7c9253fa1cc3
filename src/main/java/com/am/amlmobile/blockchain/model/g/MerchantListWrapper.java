/*
 * Wraps the campaign merchants that Gson maps to and from the JSON array under the key "children".
 * The list starts empty, so a new wrapper returns an empty list rather than null, though
 * setMerchantList stores whatever it is given, null included.
 */
package com.am.amlmobile.blockchain.model.g;

import com.am.amlmobile.blockchain.model.CampaignMerchant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MerchantListWrapper {

    @Expose
    @SerializedName("children")
    private List<CampaignMerchant> merchantList = new ArrayList<>();

    public List<CampaignMerchant> getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(List<CampaignMerchant> merchantList) {
        this.merchantList = merchantList;
    }

}
