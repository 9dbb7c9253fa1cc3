/*
 * Stand-in for the ForgeRock Android SDK (not served): data the node carries for the client.
 */
package org.forgerock.android.auth.callback;

import org.json.JSONObject;

public class MetadataCallback extends AbstractCallback {
    public MetadataCallback(JSONObject content) {
        super(content);
    }

    public JSONObject getValue() {
        Object value = output("data");
        return value instanceof JSONObject ? (JSONObject) value : new JSONObject();
    }

    /** The callback this metadata stands for, when it is one the SDK turns into another (none here). */
    public Class<? extends Callback> getDerivedCallback() {
        return null;
    }
}
