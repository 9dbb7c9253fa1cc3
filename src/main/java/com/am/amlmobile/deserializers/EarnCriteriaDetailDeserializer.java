/*
 * Maps an EarnCriteriaDetail with default Gson, then passes its earn text through
 * TextUtils2.replaceTrademarkSymbols before returning it. HotelPartnerDeserializer registers this
 * class, so EarnCriteriaDetail objects nested in a partner are treated the same way.
 */
package com.am.amlmobile.deserializers;

import com.am.amlmobile.pillars.models.EarnCriteriaDetail;
import com.am.amlmobile.util.TextUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class EarnCriteriaDetailDeserializer implements JsonDeserializer<EarnCriteriaDetail> {
    /**
     * Plain Gson, so the base mapping cannot call this deserializer again.
     */
    private Gson gson = new Gson();

    @Override
    public EarnCriteriaDetail deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        EarnCriteriaDetail criteria = gson.fromJson(json, EarnCriteriaDetail.class);

        criteria.setEarnText(TextUtils2.replaceTrademarkSymbols(criteria.getEarnText()));

        return criteria;
    }
}
