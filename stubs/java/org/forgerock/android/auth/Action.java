/*
 * Stand-in for the ForgeRock Android SDK (not served): the kind of request the SDK is about to send.
 */
package org.forgerock.android.auth;

import org.json.JSONObject;

public class Action {
    public static final String START_AUTHENTICATE = "START_AUTHENTICATE";
    public static final String AUTHENTICATE = "AUTHENTICATE";
    public static final String EXCHANGE_TOKEN = "EXCHANGE_TOKEN";

    private final String type;
    private final JSONObject payload;

    public Action(String type) {
        this(type, new JSONObject());
    }

    public Action(String type, JSONObject payload) {
        this.type = type;
        this.payload = payload;
    }

    public String getType() {
        return type;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
