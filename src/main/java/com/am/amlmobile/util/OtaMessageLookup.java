/*
 * Resolves a localized string by culture and key. It checks an OTA messages map read once from
 * AppPreferences and kept in a static field, then an Android string resource of the same name, and
 * otherwise returns an empty string.
 */
package com.am.amlmobile.util;

import android.content.Context;

import com.am.amlmobile.models.OTAMessages;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.Map;

public class OtaMessageLookup {

    // Lazy loading OTA message strings
    private static Map<String, OTAMessages> otaMessagesMap;

    public static String getMessage(Context context, String culture, String key) {
        // If preferences yield null, the load is tried again on the next call.
        if(OtaMessageLookup.otaMessagesMap == null)
            OtaMessageLookup.otaMessagesMap = AppPreferences.getOTAMessagesMap(context);

        if(OtaMessageLookup.otaMessagesMap != null) {
            OTAMessages otaMessages = OtaMessageLookup.otaMessagesMap.get(culture);
            if(otaMessages != null) {
                String message = otaMessages.getMessage(key);
                if(message != null)
                    return message;
            }
        }

        int resourceId = AndroidUtils.getResourceId(context, key, "string");
        if(resourceId != 0)
            return context.getString(resourceId);

        return "";
    }

}
