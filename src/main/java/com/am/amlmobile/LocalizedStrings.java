package com.am.amlmobile;

import android.content.Context;

/**
 * The older screens' access to the language pack's texts by key (e.g. a cabin name); the pack is
 * the one localization.LocalizedStrings holds. A key the pack lacks comes back as "".
 */
public final class LocalizedStrings {

    private LocalizedStrings() {
    }

    public static String getString(Context context, String key) {
        if (key == null) return "";
        return localization.LocalizedStrings.INSTANCE.getString(key);
    }
}
