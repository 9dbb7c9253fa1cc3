package com.belnevio.sse.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's storage: one private preferences file per storage area (ColorBoxes), so an area can be
 * read or wiped on its own.
 */
public class SecurePreferencesImpl {
    private static final String FILE_PREFIX = "inmobile_";

    private final Context context;

    public SecurePreferencesImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private SharedPreferences box(ColorBoxes box) {
        return context.getSharedPreferences(FILE_PREFIX + box.name().toLowerCase(java.util.Locale.ROOT), Context.MODE_PRIVATE);
    }

    public String getString(ColorBoxes box, String key, String defaultValue) {
        return box(box).getString(key, defaultValue);
    }

    public String getString(ColorBoxes box, String key) {
        return getString(box, key, null);
    }

    public void putString(ColorBoxes box, String key, String value) {
        box(box).edit().putString(key, value).commit();
    }

    public boolean exists(ColorBoxes box, String key) {
        return box(box).contains(key);
    }

    public void remove(ColorBoxes box, String key) {
        box(box).edit().remove(key).commit();
    }

    public void clear(ColorBoxes box) {
        box(box).edit().clear().commit();
    }

    /** A value of the plain area (the server's public keys); null when it was never stored. */
    public String getPlainText(String key) {
        return getString(ColorBoxes.COLORBOX_PLAIN, key, null);
    }

    public void putPlainText(String key, String value) {
        putString(ColorBoxes.COLORBOX_PLAIN, key, value);
    }
}
