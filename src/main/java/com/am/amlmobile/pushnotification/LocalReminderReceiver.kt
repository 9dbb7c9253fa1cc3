/*
 * Turns a scheduled reminder broadcast into either an in-app broadcast or a system notification.
 * Only intents carrying the reminder category, title, message, deep link and a positive booking id
 * are handled, and all others are ignored. When the app is in the foreground, the extras are
 * re-sent unchanged for in-app handling. Otherwise a high-priority notification opens
 * SplashActivity with the deep link as its data.
 */
package com.am.amlmobile.pushnotification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.R
import com.am.amlmobile.splash.SplashActivity

class LocalReminderReceiver : BroadcastReceiver() {

    /**
     * getInt yields 0 for a missing key, so the positive check also rejects reminders without a
     * booking id, which later serves as the request code and the notification id.
     */
    private fun isReminderIntent(intent: Intent): Boolean {
        val bundle = intent.extras

        return intent.hasCategory("CATEGORY_REMINDER") &&
                bundle != null &&
                bundle.getString("REMINDER_TITLE") != null &&
                bundle.getString("REMINDER_MESSAGE") != null &&
                bundle.getString("REMINDER_DEEPLINK") != null &&
                bundle.getInt("REMINDER_BOOKING_ID") > 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The empty fallback is never used past the check below, which requires extras.
        val bundle = intent.extras ?: Bundle()
        if (isReminderIntent(intent)) {
            if (AMLApplication.instance().isAppInForeground()) {
                val broadcastIntent = Intent("com.asiamiles.broadcast.MESSAGE_BROADCAST")
                broadcastIntent.putExtras(bundle)
                context.sendBroadcast(broadcastIntent)
            } else {
                val builder = NotificationCompat.Builder(context, NotificationChannels.channelId(context))
                    .setSmallIcon(R.drawable.ic_status_bar)
                    .setContentTitle(
                        bundle.getString("REMINDER_TITLE")
                    )
                    .setContentText(
                        bundle.getString("REMINDER_MESSAGE")
                    )
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(
                                bundle.getString(
                                    "REMINDER_MESSAGE"
                                )
                            )
                    )
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                val notificationIntent = Intent(context, SplashActivity::class.java)
                notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                notificationIntent.data =
                    Uri.parse(bundle.getString("REMINDER_DEEPLINK"))
                // Using the booking id as the request code gives each booking its own
                // PendingIntent; FLAG_UPDATE_CURRENT refreshes the deep link when the same booking
                // fires again.
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        bundle.getInt("REMINDER_BOOKING_ID"),
                        notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                NotificationChannels.createChannel(context)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // This is the same id as the request code, so a later reminder for one booking
                // replaces its earlier notification.
                notificationManager.notify(
                    bundle.getInt("REMINDER_BOOKING_ID"),
                    builder.build()
                )
            }
        }
    }
}
