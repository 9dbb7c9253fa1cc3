/*
 * The app's notifications as the reminder sends them: it makes the reminders' channel once and posts to
 * the system's NotificationManager.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import javax.inject.Inject

/**
 * The context stays public because ReminderNotifier builds the notification's PendingIntent from
 * it.
 */
class NotificationManager2 @Inject constructor(val context: Context) {

    private val system: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun builder(): NotificationCompat.Builder {
        // Notification channels exist only from Android O, and the lookup makes the channel be
        // created once, on the first builder call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && system.getNotificationChannel(CHANNEL_ID) == null) {
            system.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT))
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
    }

    /**
     * A second notify with the same id replaces the earlier notification instead of adding one.
     */
    fun notify(id: Int, builder: NotificationCompat.Builder) = system.notify(id, builder.build())

    /**
     * Cancels every notification this app has posted, not only those on the reminders' channel.
     */
    fun cancelAll() = system.cancelAll()

    companion object {
        const val CHANNEL_ID = "wellness_reminders"
        const val CHANNEL_NAME = "Wellness reminders"
    }
}
