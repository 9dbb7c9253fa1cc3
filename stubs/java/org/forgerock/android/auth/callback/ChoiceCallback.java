/*
 * Stand-in for the ForgeRock Android SDK (not served): a choice among named options.
 */
package org.forgerock.android.auth.callback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives no prompt, unlike the SDK's ChoiceCallback, which exposes getPrompt.
 */
public class ChoiceCallback extends AbstractCallback {
    public ChoiceCallback(JSONObject content) {
        super(content);
    }

    public List<String> getChoices() {
        List<String> choices = new ArrayList<>();
        Object value = output("choices");
        if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                choices.add(((JSONArray) value).optString(i));
            }
        }
        return choices;
    }

    public int getDefaultChoice() {
        Object value = output("defaultChoice");
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public void setSelectedIndex(int index) {
        setInputValue(index);
    }
}
