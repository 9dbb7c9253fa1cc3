/*
 * Updates the stored feature toggle map from JSON and writes it back. It starts from the toggles
 * already in preferences, so parsed keys overwrite their old values and keys absent from the JSON
 * keep theirs.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.preferences.AppPreferences;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureToggleLoader {
    private Context context;
    private Map<String, Boolean> featureToggleMap;

    public FeatureToggleLoader(Context context) {
        this.context = context;
        featureToggleMap = AppPreferences.getFeatureToggleMap(context);
    }

    /**
     * Each element maps toggle names to objects holding a "value"; toggles are not kept per
     * language.
     */
    public void parseFeatureToggles(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = null;
            try {
                object = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (object != null) {
                Iterator<String> keys = object.keys();

                while (keys.hasNext()) {
                    JSONObject toggleObject;
                    String key = keys.next();
                    try {
                        toggleObject = object.getJSONObject(key);
                        String enabledString = toggleObject.getString("value");
                        // getString also accepts a JSON boolean, giving "true" or "false";
                        // parseBoolean returns true only for "true" in any case, so "1", "yes" or
                        // an empty string give false rather than an error.
                        boolean enabled = Boolean.parseBoolean(enabledString);
                        featureToggleMap.put(key, enabled);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void saveFeatureToggles() {
        AppPreferences.storeFeatureToggleMap(context, featureToggleMap);
    }
}
