/*
 * Turns each language's quick-links section into a list of QuickLink entries with URL, title and
 * image, collects the lists by locale code and saves them to AppPreferences on save.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.QuickLink;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public final class QuickLinksParser {

    private final Context context;

    /**
     * Locale code to quick links in array order, and within one array element in that object's key
     * iteration order.
     */
    private final Map<String, List<QuickLink>> quickLinksMap;

    public final void save() {
        AppPreferences.storeQuickLinksMap(this.context, this.quickLinksMap);
    }

    public final void parse(Language language, JSONArray jsonArray) {
        Gson gson = new Gson();
        List<QuickLink> quickLinks = new ArrayList<>();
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
                        // Each key holds one link object: value becomes the URL, label the title,
                        // and the image object is mapped onto Image by Gson.
                        JSONObject linkObject = jsonObject.getJSONObject(key);
                        String url = linkObject.getString("value");
                        String title = linkObject.getString("label");
                        Image image = gson.fromJson(linkObject.getJSONObject("image").toString(), Image.class);
                        QuickLink quickLink = new QuickLink();
                        quickLink.setUrl(url);
                        quickLink.setTitle(title);
                        quickLink.setImage(image);
                        quickLinks.add(quickLink);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Map<String, List<QuickLink>> map = this.quickLinksMap;
        String code = language.getLocaleCode();
        // Replaces any earlier list for this locale, even with an empty one.
        map.put(code, quickLinks);
    }

    public QuickLinksParser(Context context) {
        this.context = context;
        this.quickLinksMap = new HashMap<>();
    }
}
