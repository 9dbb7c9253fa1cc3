/*
 * Push: Firebase's token registered with the campaign server for the signed-in member
 * and unregistered at logout; a push message's notification, tapped, opening the message's page through the launcher and the main screen;
 * the SMS Retriever's code handed to the one-time-code screens. (The local reminder receiver: norvitix/DiningInstantTest.)
 */
package com.am.amlmobile.push

import android.app.NotificationManager
import android.content.Intent
import com.am.amlmobile.HostedApp
import com.am.amlmobile.Launcher
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.akamai.AkamaiToken
import com.am.amlmobile.core.flowBus.FlowBus
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.navigation.NavigationActivity
import com.am.amlmobile.pushnotification.NotificationActivity
import com.am.amlmobile.pushnotification.PushNotificationReceiver
import com.am.amlmobile.util.preferences.SharePreferenceUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import events.SmsCodeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class PushTest {

    @Before
    fun setUp() { TestApp.serve() }

    private fun answered(what: String) = ShadowLog.getLogsForTag("PushNotificationManager").any { it.msg == what }

    /** The server answers the unregistration with success only for a token it holds. */
    @Test
    fun tokenRegisteredAndUnregisteredAtLogout() {
        TestApp.signIn()
        Launcher.launch()
        TestApp.until { AkamaiToken.hasToken() }
        Robolectric.buildService(PushNotificationReceiver::class.java).create().get().onNewToken("fcm-token-1")
        TestApp.until { answered("register: 200") }
        var done = false
        LoginManager(app).logout(object : LoginManager.LogoutCallback { override fun onComplete() { done = true } })
        TestApp.until { done && answered("unregister: 200") }
        assertEquals(true, answered("unregister: 200"))
        assertFalse(LoginManager(app).isLoggedIn())
    }

    /** The registration token is kept in the secure store encrypted under the device key, and reads back. */
    @Test
    fun registrationTokenKeptEncrypted() {
        SharePreferenceUtils.setFirRegistrationToken("fcm-token-1")
        assertEquals("fcm-token-1", SharePreferenceUtils.getFirRegistrationToken())
        assertFalse(app.getSharedPreferences("app_secure_prefs", 0).all.values.any { "fcm-token-1" in it.toString() })
    }

    /** The tap goes through the splash to the signed-in member's main screen, which opens the message's page. */
    @Test
    fun pushTapOpensItsPage() {
        TestApp.signIn(profile = true)
        Launcher.walkthroughSeen()
        Robolectric.buildService(PushNotificationReceiver::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").addData("title", "Double miles").addData("message", "This weekend only")
                .addData("content", "<p>Double miles on dining</p>").build())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val main = Launcher.launch(shadowOf(posted.contentIntent).savedIntent)
        assertEquals(NavigationActivity::class.java.name, main.component!!.className)
        Robolectric.buildActivity(NavigationActivity::class.java, main).setup()
        var page: Intent? = null
        TestApp.until { TestApp.next()?.takeIf { it.component?.className == NotificationActivity::class.java.name }?.also { page = it } != null }
        assertEquals("Double miles", Robolectric.buildActivity(NotificationActivity::class.java, page).setup().get().title)
    }

    /** Google Play services' SMS Retriever broadcast: the first six digits reach the bus as the code. */
    @Test
    fun smsCodeReceived() {
        val codes = mutableListOf<String>()
        val listening = CoroutineScope(Dispatchers.Unconfined).launch { FlowBus.on<SmsCodeEvent>().collect { codes += it.code } }
        shadowOf(app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is 482913, valid 5 min. AbCdEfGhIjK"))
        TestApp.until { codes.isNotEmpty() }
        listening.cancel()
        assertEquals(listOf("482913"), codes)
    }
}
