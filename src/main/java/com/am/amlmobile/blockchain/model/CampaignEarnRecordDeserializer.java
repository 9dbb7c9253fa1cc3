/*
 * Maps one JSON earn record to a CampaignEarnRecord subtype chosen by its type string.
 */
package com.am.amlmobile.blockchain.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class CampaignEarnRecordDeserializer implements JsonDeserializer<CampaignEarnRecord> {

    /**
     * A plain Gson parses the subtype, so the call does not re-enter a registered earn record
     * deserializer.
     */
    private Gson gson = new Gson();

    @Override
    public CampaignEarnRecord deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            String type = json.getAsJsonObject().get("type").getAsString();
            if (type.equals("member")) return gson.fromJson(json, CampaignMemberEarnRecord.class);
            else if (type.equals("checkIn")) return gson.fromJson(json, CampaignCheckInEarnRecord.class);
            else if (type.equals("bonus")) return gson.fromJson(json, CampaignBonusEarnRecord.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unknown type values and any failure, such as a missing type key, yield null instead of
        // an exception.
        return null;
    }
}
