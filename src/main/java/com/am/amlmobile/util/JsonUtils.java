package com.am.amlmobile.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lookups in the content pack's JSON, whose sections are either objects or arrays of one-key
 * objects ([{"common": [...]}, {"rich-text": [...]}]). Each lookup gives null when the key is
 * absent or holds another type, so callers can skip a missing section.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static JSONArray getJSONArray(JSONObject object, String key) {
        return object == null ? null : object.optJSONArray(key);
    }

    /** The array under the key in the first element of the array that has it. */
    public static JSONArray getJSONArray(JSONArray array, String key) {
        if (array == null) return null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject element = array.optJSONObject(i);
            if (element != null && element.has(key)) {
                return element.optJSONArray(key);
            }
        }
        return null;
    }

    public static JSONObject getJSONObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }

    /** The object under the key in the first element of the array that has it. */
    public static JSONObject getJSONObject(JSONArray array, String key) {
        if (array == null) return null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject element = array.optJSONObject(i);
            if (element != null && element.has(key)) {
                return element.optJSONObject(key);
            }
        }
        return null;
    }
}
