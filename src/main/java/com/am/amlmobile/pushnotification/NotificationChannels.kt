/*
 * The app's notification channel: push messages, transaction alerts and local reminders are all
 * posted on it. createChannel is safe to call again; the system keeps the first one.
 */
package com.am.amlmobile.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.am.amlmobile.R

object NotificationChannels {

    const val GENERAL = "aml_general"

    @JvmStatic
    fun channelId(context: Context): String = GENERAL

    @JvmStatic
    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
            manager.createNotificationChannel(
                NotificationChannel(GENERAL, context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}
