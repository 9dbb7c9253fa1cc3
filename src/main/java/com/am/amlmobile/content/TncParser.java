/*
 * Gathers each language's "richtext" value into a map keyed by locale code, and storeTnc saves
 * that map to AppPreferences.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TncParser {

    private Context context;
    private Map<String, String> tncMap;

    public TncParser(Context context) {
        this.context = context;
        this.tncMap = new HashMap<>();
    }

    public void parseTnc(Language language, JSONObject jsonObject) {
        try {
            // If "richtext" is missing, the error is logged and any earlier value for this locale
            // stays; a repeat call for the same locale replaces it.
            tncMap.put(language.getLocaleCode(), jsonObject.getString("richtext"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void storeTnc() {
        AppPreferences.storeTnCMap(context, tncMap);
    }
}
