/*
 * Turns each language's JSON list of link entries into ExternalLink objects, keeps them per locale
 * code, and writes the whole map to preferences on save. Each language gets its own link objects,
 * and each carries only that language's URL.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.ExternalLink;
import com.am.amlmobile.models.Image;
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

public class ExternalLinksParser {
    private Context context;
    private Map<String, List<ExternalLink>> externalLinksMap;

    public ExternalLinksParser(Context context) {
        this.context = context;
        externalLinksMap = new HashMap<>();
    }

    /**
     * Each array element is an object whose values hold a URL under "value", a combined label and
     * an image object; if any of them is missing, only that link is dropped.
     */
    public void parseExternalLinks(Language language, JSONArray jsonArray) {
        Gson gson = new Gson();

        List<ExternalLink> externalLinks = new ArrayList<>();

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
                    JSONObject linkObject;
                    String key = keys.next();
                    try {
                        linkObject = object.getJSONObject(key);
                        String url = linkObject.getString("value");
                        String label = linkObject.getString("label");
                        Image image = gson.fromJson(linkObject.getJSONObject("image").toString(), Image.class);

                        // Split the combined label string into title and label
                        String[] parts = label.split("\\|");

                        ExternalLink externalLink = new ExternalLink();
                        // The URL is stored on the link itself, under this language's locale code.
                        externalLink.setLocalizedUrl(language.getLocaleCode(), url);
                        externalLink.setTitle(parts.length > 0 ? parts[0] : "");
                        externalLink.setLabel(parts.length > 1 ? parts[1] : "");
                        externalLink.setImage(image);

                        externalLinks.add(externalLink);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Stored even when empty; parsing the same language again replaces its list.
        externalLinksMap.put(language.getLocaleCode(), externalLinks);
    }

    public void saveExternalLinks() {
        AppPreferences.storeExternalLinksMap(context, externalLinksMap);
    }
}
