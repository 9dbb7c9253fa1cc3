/*
 * Dining Instant: a table-booking reminder as NorviTixManager schedules it (the broadcast to
 * LocalReminderReceiver with its category and extras): in the foreground it goes on as the app's message broadcast;
 * in the background it becomes a notification that opens the splash with the booking's deep link; a reminder
 * without a booking id is ignored.
 */
package com.am.amlmobile.norvitix

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.am.amlmobile.HostedApp
import com.am.amlmobile.pushnotification.LocalReminderReceiver
import com.am.amlmobile.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class DiningInstantTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun reminder(bookingId: Int) = Intent(app, LocalReminderReceiver::class.java).addCategory("CATEGORY_REMINDER")
        .putExtra("REMINDER_BOOKING_ID", bookingId).putExtra("REMINDER_TITLE", "Table at Harbour Noodle House")
        .putExtra("REMINDER_MESSAGE", "Your table is at 19:30").putExtra("REMINDER_REMIND_TIME", 0L)
        .putExtra("REMINDER_DEEPLINK", "amlmobile://dine_landing").putExtra("REMINDER_RESERVATION", bookingId)

    @Test
    fun tableBookingReminder() {
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Delivered as the alarm delivers the broadcast NorviTixManager schedules.
        LocalReminderReceiver().onReceive(app, reminder(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, notices.allNotifications.size)
        LocalReminderReceiver().onReceive(app, reminder(42))
        assertEquals("com.asiamiles.broadcast.MESSAGE_BROADCAST", shadowOf(app).broadcastIntents.last().action)
        assertEquals(0, notices.allNotifications.size)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName; pkgList = arrayOf(app.packageName)
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }))
        LocalReminderReceiver().onReceive(app, reminder(42))
        shadowOf(Looper.getMainLooper()).idle()
        val posted = notices.getNotification(42)
        assertEquals("Your table is at 19:30", shadowOf(posted).contentText)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals("amlmobile://dine_landing", opens.dataString)
    }
}
