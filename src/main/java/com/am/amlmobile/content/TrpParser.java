/*
 * Turns per-language JSON into lists of TRP items, each with a URL, title and image, keyed by
 * locale code. storeTrps saves the whole map to AppPreferences, so parse should run for each
 * language before it.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.TRP;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrpParser {

    private final Context context;
    private final Map<String, List<TRP>> trpsMap;

    public TrpParser(Context context) {
        this.context = context;
        this.trpsMap = new HashMap<>();
    }

    public final void storeTrps() {
        AppPreferences.storeTRPsMap(context, trpsMap);
    }

    /**
     * Items are added in array order, and within each element in the object's key iteration order.
     * An empty array still stores an empty list for the locale.
     */
    public final void parse(Language language, JSONArray jsonArray) {
        Gson gson = new Gson();
        List<TRP> trps = new ArrayList<>();

        int jsonArrayLength = jsonArray.length();

        for (int i = 0; i < jsonArrayLength; i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObject != null) {
                Iterator<String> itr = jsonObject.keys();
                while (itr.hasNext()) {
                    String key = itr.next();
                    try {
                        // An entry that lacks "value", "label" or an "image" object is logged and
                        // skipped without affecting the other entries.
                        JSONObject trpJsonObject = jsonObject.getJSONObject(key);

                        String url = trpJsonObject.getString("value");
                        String title = trpJsonObject.getString("label");
                        Image image = gson.fromJson(trpJsonObject.getJSONObject("image").toString(), Image.class);

                        TRP trp = new TRP();
                        trp.setUrl(url);
                        trp.setTitle(title);
                        trp.setImage(image);
                        trps.add(trp);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Replaces any list parsed earlier for the same locale.
        trpsMap.put(language.getLocaleCode(), trps);
    }
}
