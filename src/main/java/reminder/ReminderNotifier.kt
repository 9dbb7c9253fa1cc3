/*
 * Sends the water reminder as a system notification: its text, and the mini goal game's link when one
 * is on. The notification id is the reminder's time, so two reminders never replace each other.
 */
package reminder

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import model.MiniGoalGameData
import notification.NotificationManager2

object ReminderNotifier {

    var title: String = "Time for a glass of water"
    var text: String = "Log it in your water goal"

    fun sendNotification(notificationManager: NotificationManager2, targetTime: Long, miniGoalGame: MiniGoalGameData?) {
        val builder = notificationManager.builder()
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setWhen(targetTime)
        miniGoalGame?.takeIf { it.isAvailable == true && it.getUrl().isNotEmpty() }?.let { game ->
            val context = notificationManager.context
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(game.getUrl()))
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        }
        notificationManager.notify((targetTime / 1000).toInt(), builder)
    }
}
