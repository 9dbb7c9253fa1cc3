/*
 * The app settings (locale, language, country, uuid) in the core's own shared preferences.
 * putString writes at once and reports whether the write succeeded.
 */
package com.jallenex.mobile.core.helper

import android.content.Context

class PreferenceStore(context: Context) {
    private val preferences = context.getSharedPreferences("cxCorePreference", Context.MODE_PRIVATE)

    fun putString(key: String, value: String): Boolean = preferences.edit().putString(key, value).commit()

    fun getString(key: String): String? = preferences.getString(key, null)
}
