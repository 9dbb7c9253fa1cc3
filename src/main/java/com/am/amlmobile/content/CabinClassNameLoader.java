/*
 * Collects cabin class names per language from JSON and keeps them in one map keyed by locale
 * code. Call parseCabinClassNames once per language, then call saveCabinClassNames once to persist
 * them all.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.CabinClassName;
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

public class CabinClassNameLoader {
    private Context context;
    /**
     * Maps a locale code to that language's cabin class list; parsing the same language again
     * replaces its list.
     */
    private Map<String, List<CabinClassName>> cabinClassNamesMap;

    public CabinClassNameLoader(Context context) {
        this.context = context;
        cabinClassNamesMap = new HashMap<>();
    }

    public void parseCabinClassNames(Language language, JSONArray jsonArray) {
        List<CabinClassName> cabinClassNames = new ArrayList<>();

        // Each array element is an object whose keys are cabin codes; for example,
        // {"k":{"text":"T"}} yields one entry with code k and name T.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = null;
            try {
                object = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Elements that are not objects are logged and skipped, and the parse goes on.
            if (object != null) {
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject secondaryObject = null;
                    try {
                        secondaryObject = object.getJSONObject(key);
                        // A key whose value lacks a text string throws here, so only that key is
                        // dropped.
                        String text = secondaryObject.getString("text");

                        CabinClassName cabinClassName = new CabinClassName();
                        cabinClassName.setCode(key);
                        cabinClassName.setName(text);

                        cabinClassNames.add(cabinClassName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The language is stored even when nothing parsed, as an empty list.
        cabinClassNamesMap.put(language.getLocaleCode(), cabinClassNames);
    }

    public void saveCabinClassNames() {
        AppPreferences.storeCabinClassNamesMap(context, cabinClassNamesMap);
    }
}
