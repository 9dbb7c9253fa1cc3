package com.jallenex.cxmobile.lrp

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import com.jallenex.cxmobile.lrp.activity.FirstEnablementActivity
import com.jallenex.mobile.uicomponent.CXCtaButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The onboarding after a first sign-in while the app's notifications are off: the notification card
 * asks for them, its button opens the system's notification settings, and back from there the
 * screen finishes, its button leading home.
 */
@RunWith(RobolectricTestRunner::class)
class FirstEnablementTest {
    /** The manager keeps the last screen's dispatcher for the next flow screen: this screen's is gone. */
    @After
    fun forgetDispatcher() = LRPFlowManager.clearFlowDispatcher()


    @Test
    fun theNotificationCardOpensTheSettingsThenTheScreenFinishes() {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        MetadataDownload.translations()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val controller = Robolectric.buildActivity(FirstEnablementActivity::class.java, Intent(app, FirstEnablementActivity::class.java)).setup()
        val page = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.lrpc_first_enablement_notification_title), page.findViewById<TextView>(R.id.tvFirstEnablementTitle)!!.text.toString())

        page.findViewById<CXCtaButton>(R.id.ctaEnable)!!.performClick()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(page).nextStartedActivity.action)
        controller.pause().resume()
        val finish = page.findViewById<View>(R.id.ctaFinish)!!
        assertEquals(View.VISIBLE, finish.visibility)
        finish.performClick()
        assertTrue(page.isFinishing)
    }
}
