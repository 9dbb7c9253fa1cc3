/*
 * Parses each language's JSON list of how-to-earn items into HowToEarnListItem objects, keeps them
 * per locale code, and writes the whole map to preferences when saveDiningPartnerHowToEarnMap is
 * called. Parse every language first, because saving writes only what has been parsed so far.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.pillars.common.models.HowToEarnListItem;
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

public final class HowToEarnListParser {
    private final Context context;
    private final Map<String, List<HowToEarnListItem>> howToEarnListMap;

    public final void saveDiningPartnerHowToEarnMap() {
        AppPreferences.storeDiningPartnerDetailHowToEarListMap(context, howToEarnListMap);
    }

    /**
     * Each array element is an object whose values hold a "label", an "image" object and a
     * "selected" flag; an entry that lacks any of them is dropped on its own.
     */
    public final void parse(Language language, JSONArray jsonArray) {
        Gson gson = new Gson();
        List<HowToEarnListItem> howToEarnList = new ArrayList<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject object = null;
            try {
                object = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (object != null) {
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        JSONObject itemObject = object.getJSONObject(key);
                        HowToEarnListItem item = new HowToEarnListItem();
                        item.setContent(itemObject.getString("label"));
                        item.setImage(gson.fromJson(itemObject.getJSONObject("image").toString(), Image.class));
                        // getBoolean also accepts the strings "true" or "false" in any case; any
                        // other value throws, and the item is dropped.
                        item.setSelected(Boolean.valueOf(itemObject.getBoolean("selected")));
                        howToEarnList.add(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Stored even when empty; parsing the same language again replaces its list.
        howToEarnListMap.put(language.getLocaleCode(), howToEarnList);
    }

    public HowToEarnListParser(Context context) {
        this.context = context;
        howToEarnListMap = new HashMap<>();
    }
}
