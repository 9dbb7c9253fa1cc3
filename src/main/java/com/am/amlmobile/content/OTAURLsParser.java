/*
 * Reads each language's named URLs into an OTAURLs set, collects the sets by locale code and saves
 * them together to AppPreferences.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.OTAURLs;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OTAURLsParser {

    private final Context context;

    private final Map<String, OTAURLs> otaURLsMap;

    public final void save() {
        AppPreferences.storeOTAURLsMap(this.context, this.otaURLsMap);
    }


    /**
     * The array holds objects whose keys name URLs and whose values carry the address under
     * "text"; elements that are not objects are logged and skipped.
     */
    public final void parse(Language language, JSONArray jsonArray) {
        OTAURLs otaUrls = new OTAURLs();
        int i = 0;
        for (int length = jsonArray.length(); i < length; i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        String url = jsonObject.getJSONObject(key).getString("text");
                        // Unlike the image parser, the text is stored as given, with no address
                        // prefixed.
                        otaUrls.setUrl(key, url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Map<String, OTAURLs> map = this.otaURLsMap;
        String code = language.getLocaleCode();
        // Puts a set for the locale, replacing an earlier one, even if it ended up empty.
        map.put(code, otaUrls);
    }

    public OTAURLsParser(Context context) {
        this.context = context;
        this.otaURLsMap = new HashMap<>();
    }
}
