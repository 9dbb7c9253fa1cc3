package com.am.amlmobile.compose.settingsV2.notification

import com.am.amlmobile.api.meta.FeatureToggles

/** The texts of the notification setting's "turn on notifications in the system settings" prompt. */
object NotificationStrings {
    fun dialogTitle(): String = FeatureToggles.getString("lssettings.notifications.dialog.title")
    fun dialogDescription(): String = FeatureToggles.getString("lssettings.notifications.dialog.desc")
    fun dialogPrimaryButton(): String = FeatureToggles.getString("lssettings.notifications.dialog.action1.label")
    fun dialogSecondaryButton(): String = FeatureToggles.getString("lssettings.notifications.dialog.action2.label")
}
