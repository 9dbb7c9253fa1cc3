/*
 * Parses each language's pillar search sections into lists of categories, grouped by landing key
 * and then by locale code, and writes the whole map to AppPreferences on save. Unlike the sibling
 * parsers, most JSON errors inside a landing list are not caught per entry. They end the whole
 * parse for that language and leave parse as an undeclared exception.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.Image;
import com.am.amlmobile.models.PillarSearchCategory;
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

public final class PillarSearchParser {

    private final Context context;

    /**
     * Locale code, then landing key, then categories in the order they appear in the pack.
     */
    private final Map<String, Map<String, List<PillarSearchCategory>>> pillarSearchCategoriesMap;

    public final void save() {
        AppPreferences.storePillarSearchCategoriesMap(this.context, this.pillarSearchCategoriesMap);
    }

    public final void parse(Language language, JSONArray jsonArray) {
        try {
            Gson gson = new Gson();
            Map<String, List<PillarSearchCategory>> categoriesMap = new HashMap<>();
            int i = 0;
            for (int length = jsonArray.length(); i < length; i++) {
                JSONObject jsonObject;
                try {
                    jsonObject = jsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    jsonObject = null;
                }
                if (jsonObject != null) {
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String landingKey = keys.next();
                        // A landing value that is not an array throws here and aborts the parse;
                        // only array elements that are not objects are skipped.
                        JSONArray landingArray = jsonObject.getJSONArray(landingKey);
                        List<PillarSearchCategory> categories = new ArrayList<>();
                        int itemCount = landingArray.length();
                        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                            JSONObject itemObject;
                            try {
                                itemObject = landingArray.getJSONObject(itemIndex);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                itemObject = null;
                            }
                            if (itemObject != null) {
                                Iterator<String> itemKeys = itemObject.keys();
                                while (itemKeys.hasNext()) {
                                    // Each item object can hold several categories, one per key,
                                    // and each must have label, value and an image object or the
                                    // whole parse fails;
                                    // {"shop":[{"a":{"label":"Shop","value":"S","image":{}}}]}
                                    // gives landing shop one category titled Shop with code S.
                                    JSONObject categoryObject = itemObject.getJSONObject(itemKeys.next());
                                    String title = categoryObject.getString("label");
                                    String code = categoryObject.getString("value");
                                    // The image object is turned back into JSON text and mapped
                                    // onto Image by Gson.
                                    Image image = gson.fromJson(categoryObject.getJSONObject("image").toString(), Image.class);
                                    PillarSearchCategory pillarSearchCategory = new PillarSearchCategory();
                                    pillarSearchCategory.setTitle(title);
                                    pillarSearchCategory.setCode(code);
                                    pillarSearchCategory.setImage(image);
                                    categories.add(pillarSearchCategory);
                                }
                            }
                        }
                        categoriesMap.put(landingKey, categories);
                    }
                }
            }
            Map<String, Map<String, List<PillarSearchCategory>>> map = this.pillarSearchCategoriesMap;
            String code = language.getLocaleCode();
            // Reached only when every landing list parsed, so a failing language adds no entry and
            // keeps any earlier one.
            map.put(code, categoriesMap);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception is thrown unchanged; the throw of the returned value in parse is
        // never reached and only tells the compiler the method ends there.
        throw (T) thrown;
    }

    public PillarSearchParser(Context context) {
        this.context = context;
        this.pillarSearchCategoriesMap = new HashMap<>();
    }
}
