package com.am.amlmobile.compose

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the system lets the app post notifications (the notification settings' switch). */
object NotificationRoute {
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
            NotificationManagerCompat.from(context).areNotificationsEnabled()
}
