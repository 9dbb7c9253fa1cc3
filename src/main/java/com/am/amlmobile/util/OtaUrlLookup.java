/*
 * Looks up a URL by culture and key in a per-culture map read once from AppPreferences and cached
 * statically. Any miss, whether an unknown culture or an unknown key, returns an empty string, and
 * there is no resource fallback.
 */
package com.am.amlmobile.util;

import android.content.Context;

import com.am.amlmobile.models.OTAURLs;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.Map;

public final class OtaUrlLookup {

    // Lazy loading OTA URL strings
    private static Map<String, OTAURLs> otaURLsMap;

    private OtaUrlLookup() {
    }

    public static final String getUrl(Context context, String culture, String key) {
        if(OtaUrlLookup.otaURLsMap == null)
            OtaUrlLookup.otaURLsMap = AppPreferences.getOTAURLsMap(context);

        if(OtaUrlLookup.otaURLsMap != null) {
            OTAURLs otaURLs = OtaUrlLookup.otaURLsMap.get(culture);
            if(otaURLs != null) {
                String message = otaURLs.getUrl(key);
                return message == null ? "" : message;
            }
        }
        return "";
    }

}
