/*
 * Converts a JWT payload JSON object into a Payload for Gson. deserialize rejects non-objects,
 * reads the registered claims through three helpers that return null or an empty list when a key
 * is missing, and also wraps every key in a ClaimImpl for the claim map.
 */
package com.auth0.android.jwt;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson deserializer that turns a JWT payload object into Payload. It extracts the registered claims
 * and keeps every entry as a raw claim.
 */
class PayloadDeserializer implements JsonDeserializer<Payload> {
    private Date getDate(JsonObject payload, String claimName) {
        if (!payload.has(claimName)) {
            return null;
        }
        // The claim holds seconds since the epoch and Date wants milliseconds, so 1500000000
        // becomes 1500000000000; the product is computed as a long, and a non-numeric value makes
        // getAsLong throw.
        long seconds = payload.get(claimName).getAsLong();
        return new Date(seconds * 1000);
    }

    private String getString(JsonObject payload, String claimName) {
        if (!payload.has(claimName)) {
            return null;
        }
        return payload.get(claimName).getAsString();
    }

    private List<String> getStringOrArray(JsonObject payload, String claimName) {
        // A missing key gives an immutable empty list; a string such as "app" becomes a
        // one-element list, and an array is copied element by element.
        List<String> aud = Collections.emptyList();
        if (payload.has(claimName)) {
            JsonElement aux = payload.get(claimName);
            if (aux.isJsonArray()) {
                JsonArray asJsonArray = aux.getAsJsonArray();
                aud = new ArrayList<>(asJsonArray.size());
                for (int i = 0; i < asJsonArray.size(); i++) {
                    aud.add(asJsonArray.get(i).getAsString());
                }
            } else {
                aud = Collections.singletonList(aux.getAsString());
            }
        }
        return aud;
    }

    @Override
    public Payload deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Arrays, primitives and JSON null all fail here with DecodeException before any field is
        // read.
        if (json.isJsonNull() || !json.isJsonObject()) {
            throw new DecodeException("The token's payload had an invalid JSON format.");
        }

        JsonObject asJsonObject = json.getAsJsonObject();

        String iss = getString(asJsonObject, "iss");
        String sub = getString(asJsonObject, "sub");
        Date exp = getDate(asJsonObject, "exp");
        Date nbf = getDate(asJsonObject, "nbf");
        Date iat = getDate(asJsonObject, "iat");
        String jti = getString(asJsonObject, "jti");
        List<String> audList = getStringOrArray(asJsonObject, "aud");

        Map<String, Claim> extra = new HashMap<>();
        // Registered claims such as iss are copied into the map as well, so claimForName finds
        // them too.
        for (Map.Entry<String, JsonElement> entry : asJsonObject.entrySet()) {
            extra.put(entry.getKey(), new ClaimImpl(entry.getValue()));
        }

        return new Payload(iss, sub, exp, nbf, iat, jti, audList, extra);
    }
}
