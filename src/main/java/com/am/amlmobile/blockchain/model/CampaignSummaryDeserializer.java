/*
 * Parses a CampaignSummary and runs calculateMiles on it before returning, so every summary parsed
 * this way has its miles already computed.
 */
package com.am.amlmobile.blockchain.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class CampaignSummaryDeserializer implements JsonDeserializer<CampaignSummary> {

    /**
     * A plain Gson is used because parsing CampaignSummary through the context, where this
     * deserializer is registered, would call it again.
     */
    private Gson gson = new Gson();

    @Override
    public CampaignSummary deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        CampaignSummary campaignSummaryResponse = gson.fromJson(json, CampaignSummary.class);
        campaignSummaryResponse.calculateMiles();
        return campaignSummaryResponse;
    }

}
