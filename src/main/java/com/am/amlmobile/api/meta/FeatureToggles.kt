/*
 * The app's configured texts, labels and switches by key ("lssettings.PageTitle",
 * "lscommon.rating.timeInterval", "lsmobile.toggle.quantumMetricAndroid", ...). They are served with
 * the translations, so each key reads its value from LocalizedStrings; a key with no value reads as
 * "". A settings entry is configured as its JSON under its key.
 */
package com.am.amlmobile.api.meta

import com.am.amlmobile.api.meta.model.response.SettingListItem
import com.google.gson.Gson
import localization.LocalizedStrings

object FeatureToggles {

    private val gson = Gson()

    @JvmStatic
    fun getString(key: String): String = LocalizedStrings.localize(key)

    @JvmStatic
    fun getLabel(key: String): String = getString(key)

    @JvmStatic
    fun getValue(key: String): String = getString(key)

    @JvmStatic
    fun getText(key: String): String = getString(key)

    @JvmStatic
    fun localized(key: String): String = getString(key)

    /** The value, or null when the key has none, so that callers can fall back. */
    @JvmStatic
    fun getLocalizedString(key: String): String? = getString(key).ifEmpty { null }

    /** A switch is on when its value is "true" (in any case); a missing key is off. */
    @JvmStatic
    fun getToggle(key: String): Boolean = getString(key).trim().equals("true", ignoreCase = true)

    /** The settings entry configured under the key, or null when there is none or it can't be read. */
    @JvmStatic
    fun getSettingItem(key: String): SettingListItem? {
        val json = getString(key).trim()
        if (!json.startsWith("{")) return null
        return runCatching { gson.fromJson(json, SettingListItem::class.java) }.getOrNull()
    }

    @JvmStatic
    fun findSettingItem(key: String): SettingListItem? = getSettingItem(key)
}
