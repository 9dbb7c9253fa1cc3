/*
 * Maps a HotelPartner, then runs replaceTrademarkSymbols over its name, description, note and
 * terms text. The Gson is built once in the constructor with EarnCriteriaDetailDeserializer
 * registered. Any EarnCriteriaDetail inside the partner is therefore cleaned during the same
 * fromJson call.
 */
package com.am.amlmobile.deserializers;

import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.pillars.models.EarnCriteriaDetail;
import com.am.amlmobile.util.TextUtils2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class HotelPartnerDeserializer implements JsonDeserializer<HotelPartner> {
    private Gson gson;

    public HotelPartnerDeserializer() {
        GsonBuilder builder = new GsonBuilder();

        builder.registerTypeAdapter(EarnCriteriaDetail.class, new EarnCriteriaDetailDeserializer());

        this.gson = builder.create();
    }

    @Override
    public HotelPartner deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Mapping comes first. The four text fields are then rewritten on the returned object, so
        // callers only see the replaced text.
        HotelPartner hotelPartner = gson.fromJson(json, HotelPartner.class);

        hotelPartner.setName(TextUtils2.replaceTrademarkSymbols(hotelPartner.getName()));
        hotelPartner.setDescription(TextUtils2.replaceTrademarkSymbols(hotelPartner.getDescription()));
        hotelPartner.setNote(TextUtils2.replaceTrademarkSymbols(hotelPartner.getNote()));
        hotelPartner.setTermsAndConditions(TextUtils2.replaceTrademarkSymbols(hotelPartner.getTermsAndConditions()));

        return hotelPartner;
    }
}
