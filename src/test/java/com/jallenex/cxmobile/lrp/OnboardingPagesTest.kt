/*
 * Three independent tests each build one activity with Robolectric and drive it directly, through
 * its view model's button handler or through back. The sign-out test also replaces CxAppConfig's
 * private configData by reflection with a map whose only section names a logging URL on the
 * server. It then reads that server's log back over HTTP until the expected entry appears.
 */
package com.jallenex.cxmobile.lrp

import android.content.Intent
import android.os.Looper
import com.google.android.material.snackbar.Snackbar
import com.jallenex.cxmobile.lrp.activity.AccountDeletionScActivity
import com.jallenex.cxmobile.lrp.activity.BookingAddedActivity
import com.jallenex.cxmobile.lrp.activity.PasswordUpdateScActivity
import com.jallenex.mobile.appconfig.CxAppConfig
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.URL

/** The one-message pages after a sign-in flow: password updated, booking added, account deleted. */
@RunWith(RobolectricTestRunner::class)
class OnboardingPagesTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun passwordUpdatedPageClosesOnItsButton() {
        val page = Robolectric.buildActivity(PasswordUpdateScActivity::class.java).setup().get()
        // The window's decor view is passed as the View that the handler takes.
        page.viewModel.onButtonClick(page.window.decorView)
        assertTrue(page.isFinishing)
    }

    @Test
    fun bookingAddedShowsTheMessageItWasStartedWithAndIgnoresBack() {
        // The message and its type travel in the intent built by createIntent; the test checks
        // that the page shows exactly that text.
        val intent = BookingAddedActivity.createIntent(RuntimeEnvironment.getApplication(), "Booking CX1 added", StatusMessageType.SUCCESS)
        val page = Robolectric.buildActivity(BookingAddedActivity::class.java, intent).setup().get()
        idle()
        val shown = page.currentStatusMessage()!!.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals("Booking CX1 added", shown.text.toString())
        page.onBackPressed()
        assertFalse(page.isFinishing)
    }

    /** Continuing logs the sign-out to the logging service, then opens home in a fresh task. */
    @Test
    fun accountDeletedPageSignsOutToHome() {
        val base = StubServer.start(0).baseUrl()
        val section = hashMapOf<String, Any>("loggingServiceUrl" to "$base/journey/log/")
        val data = CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }
        data.set(CxAppConfig.getInstance(), hashMapOf<String, Any>("CCSIConfiguration" to section))

        val page = Robolectric.buildActivity(AccountDeletionScActivity::class.java).setup().get()
        page.viewModel.onButtonClick(page.window.decorView)
        assertTrue(page.isFinishing)
        val home = shadowOf(page).nextStartedActivity
        assertEquals("com.am.amlmobile.splash.SplashActivity", home.component!!.className)
        // A bitwise and with FLAG_ACTIVITY_CLEAR_TASK is non-zero only when that bit is set,
        // whatever other flags come with it, for example NEW_TASK plus CLEAR_TASK.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        var log = ""
        // Up to 100 rounds, each idling the main looper, fetching the log and sleeping 50 ms; log
        // keeps the last text read for the failure message below.
        for (i in 0 until 100) {
            idle()
            log = URL("$base/journey/log").readText()
            if (log.contains("Account Deletion Confirmation")) break
            Thread.sleep(50)
        }
        assertTrue(log, log.contains("Account Deletion Confirmation"))
    }
}
