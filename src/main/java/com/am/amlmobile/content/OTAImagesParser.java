/*
 * Builds, for each language, a map from image key to full image URL and keeps the results by
 * locale code until save writes them all to AppPreferences.
 */
package com.am.amlmobile.content;

import android.content.Context;

import com.am.amlmobile.models.OTAImages;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OTAImagesParser {

    private final Context context;
    private final Map<String, OTAImages> otaImagesMap;

    public final void save() {
        AppPreferences.storeOTAImagesMap(this.context, this.otaImagesMap);
    }


    /**
     * Each array element is an object whose keys name images, each holding an object with an
     * "image" path; the resulting set replaces any earlier one for the same locale.
     */
    public final void parse(Language language, JSONArray jsonArray) {
        OTAImages otaImages = new OTAImages();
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
                        String imagePath = jsonObject.getJSONObject(key).getString("image");
                        // The path is appended to a fixed site address, so
                        // {"logo":{"image":"/img/a.png"}} maps logo to that address followed by
                        // /img/a.png.
                        otaImages.setImageUrl(key, "https://www.rewardsclub.example" + imagePath);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Map<String, OTAImages> map = this.otaImagesMap;
        String code = language.getLocaleCode();
        map.put(code, otaImages);
    }

    public OTAImagesParser(Context context) {
        this.context = context;
        this.otaImagesMap = new HashMap<>();
    }
}
