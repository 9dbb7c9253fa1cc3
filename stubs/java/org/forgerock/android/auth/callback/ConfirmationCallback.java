/*
 * Stand-in for the ForgeRock Android SDK (not served): a confirmation among named options.
 */
package org.forgerock.android.auth.callback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks the SDK class's prompt, default option, and option and message types.
 */
public class ConfirmationCallback extends AbstractCallback {
    public ConfirmationCallback(JSONObject content) {
        super(content);
    }

    public List<String> getOptions() {
        List<String> options = new ArrayList<>();
        Object value = output("options");
        if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                options.add(((JSONArray) value).optString(i));
            }
        }
        return options;
    }

    public void setSelectedIndex(int index) {
        setInputValue(index);
    }
}
