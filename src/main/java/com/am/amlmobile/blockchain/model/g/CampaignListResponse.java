package com.am.amlmobile.blockchain.model.g;

import com.am.amlmobile.blockchain.model.Campaign;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The campaign list (the "mother" contents) in the language asked for.
 */
public class CampaignListResponse {
    @SerializedName("campaigns")
    private List<Campaign> campaignList = new ArrayList<>();

    public List<Campaign> getCampaignList() {
        return campaignList;
    }
}
