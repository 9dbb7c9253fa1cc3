/*
 * Saves and reads the locale, language, country and uuid through a new PreferenceStore on every
 * call. The isLocaleMatching and isUuidMatching methods write values and report whether all writes
 * succeeded. The getters fall back to en, HK and en_HK when a key is absent.
 */
package com.jallenex.mobile.core.utils

import android.content.Context
import android.text.TextUtils
import com.jallenex.mobile.core.helper.PreferenceStore

object AppSettingUtils {
    const val KEY_LOCALE = "locale"
    const val KEY_LANGUAGE = "language"
    const val KEY_COUNTRY = "country"
    const val KEY_UUID = "uuid"

    @JvmStatic
    fun isLocaleMatching(context: Context, appLocale: String): Boolean {
        // The value must contain an underscore. For example, zh_HK stores locale zh_HK, language
        // zh and country HK.
        if (TextUtils.isEmpty(appLocale) || !appLocale.contains("_")) {
            return false
        }
        val locales = appLocale.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val pref = PreferenceStore(context)
        // The && chain short-circuits, so a failed locale write skips the language and country
        // writes.
        return (pref.putString(KEY_LOCALE, appLocale)
                && pref.putString(KEY_LANGUAGE, locales[0])
                && pref.putString(KEY_COUNTRY, locales[1]))
    }

    @JvmStatic
    fun isUuidMatching(context: Context, value: String): Boolean {
        // An empty value returns false without writing, leaving any earlier uuid in place.
        if (TextUtils.isEmpty(value)) {
            return false
        }
        val pref = PreferenceStore(context)
        return pref.putString(KEY_UUID, value)
    }

    @JvmStatic
    fun getUuid(context: Context): String {
        val pref = PreferenceStore(context)
        // Returns an empty string when no uuid has been stored.
        return pref.getString(KEY_UUID) ?: ""
    }

    @JvmStatic
    fun getShortUuid(context: Context): String {
        // A uuid of abcdef123 gives abcdef; anything shorter than six characters gives an empty
        // string. The preference is read twice.
        return if (getUuid(context).length >= 6) {
            getUuid(context).substring(0, 6)
        } else {
            ""
        }
    }

    @JvmStatic
    fun getLanguage(context: Context): String {
        val pref = PreferenceStore(context)
        return pref.getString(KEY_LANGUAGE) ?: "en"
    }

    @JvmStatic
    fun getCountry(context: Context): String {
        val pref = PreferenceStore(context)
        return pref.getString(KEY_COUNTRY) ?: "HK"
    }

    @JvmStatic
    fun getLocale(context: Context): String {
        val pref = PreferenceStore(context)
        return pref.getString(KEY_LOCALE) ?: "en_HK"
    }

    enum class SystemParams {
        SCREEN_SIZE
    }
}
