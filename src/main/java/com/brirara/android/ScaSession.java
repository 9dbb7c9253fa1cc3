/*
 * The SCA state of one SDK reference number on this device, read from the SDK's private storage
 * (preferences "usdk_sca", one JSON entry per reference number): the ScaData an ACS set up, and
 * the prompt text, typing record and local biometric result that the prompt method collected.
 * Nothing stored means no SCA data, and getAuthenticationRequest then adds no SCA details.
 */
package com.brirara.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class ScaSession {

    static final String PREFERENCES = "usdk_sca";

    private ScaData scaData;
    private String promptInput;
    private String promptTyping;
    private LocalBioAuth localBioAuth;

    ScaSession(Context context, String sdkReferenceId) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(sdkReferenceId, null);
        if (stored == null) {
            return;
        }
        JsonObject json = JsonParser.parseString(stored).getAsJsonObject();
        if (json.has("scaData")) {
            scaData = JsonUtils.getGson().fromJson(json.get("scaData"), ScaData.class);
        }
        promptInput = json.has("promptInput") ? json.get("promptInput").getAsString() : null;
        promptTyping = json.has("promptTyping") ? json.get("promptTyping").getAsString() : null;
        if (json.has("localBioAuth")) {
            localBioAuth = JsonUtils.getGson().fromJson(json.get("localBioAuth"), LocalBioAuth.class);
        }
    }

    ScaData getScaData() {
        return scaData;
    }

    String getPromptInput() {
        return promptInput;
    }

    String getPromptTyping() {
        return promptTyping;
    }

    LocalBioAuth getLocalBioAuth() {
        return localBioAuth;
    }
}
