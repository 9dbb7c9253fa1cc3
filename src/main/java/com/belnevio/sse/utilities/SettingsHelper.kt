package com.belnevio.sse.utilities

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import com.belnevio.sse.logging.Bio

// Helper class for reading settings from Android system
internal class SettingsHelper(appContext: Context) {

    private val contentResolver: ContentResolver = appContext.contentResolver
    /**
     * Unset gives null; only "1", "true" or "TRUE" give true, so "True" or "yes" give false.
     */
    fun globalBoolean(settingName: String): Boolean? = when (globalString(settingName)) {
        null -> null
        "1", "true", "TRUE" -> true
        else -> false
    }

    // Get the setting through int, but retry with alternative String read if fails due to bad format
    fun globalInt(settingName: String): Int? = try {
        Settings.Global.getInt(contentResolver, settingName)
    } catch (e: Settings.SettingNotFoundException) {
        // A missing setting gives null.
        null
    } catch (e: Exception) {
        Bio.w("Failed to read setting $settingName as an integer. Will reattempt as String.")
        Bio.w(e)
        // A stored non-numeric value such as "abc" still throws NumberFormatException here.
        globalString(settingName)?.toInt()
    }

    fun globalString(settingName: String): String? =
        Settings.Global.getString(contentResolver, settingName)
    fun secureString(settingName: String): String? =
        Settings.Secure.getString(contentResolver, settingName)
}
