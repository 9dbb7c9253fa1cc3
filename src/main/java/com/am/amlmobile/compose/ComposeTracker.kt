package com.am.amlmobile.compose

import android.content.Intent
import android.os.Build
import com.am.amlmobile.api.meta.model.response.SettingListItem

/**
 * What the settings V2 screens read from their intent and report to analytics: the menu items a
 * screen was opened with (an ArrayList of SettingListItem under the given key), and the name the
 * screen is tracked under (its page name, as given).
 */
object ComposeTracker {

    @JvmStatic
    fun getListExtra(intent: Intent?, key: String): List<SettingListItem>? {
        if (intent == null) return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(key, SettingListItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra(key)
        }
    }

    @JvmStatic
    fun buildAnalyticsName(pageName: String): String = pageName
}
