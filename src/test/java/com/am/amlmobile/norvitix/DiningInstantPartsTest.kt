/*
 * Dining Instant through the app's NorviTixManager, as its screens call it, against the server
 * replacement's dining partner and member services: paying by a QR code the partner doesn't know, the payment detail
 * and cards handed to the dining SDK, the consent check of a member whose dining account isn't bound, and the
 * table-booking consent page.
 */
package com.am.amlmobile.norvitix

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.norvitix.bookinglist.activities.ORBookingConsentActivity
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.common.ORConnectActivity
import com.norvitix.android.orconnect.common.ORConnectImpl
import com.norvitix.android.orconnect.models.OAuthLightModel
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.models.internal.BizConfigModel
import com.norvitix.android.orconnect.network.store.AuthStore
import com.norvitix.android.orconnect.utils.singleton.SingletonHolder1
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class DiningInstantPartsTest {

    /** Hands the SDK's results back to it, as its own host activity does (which the tree can't build: its loading
     * dialog's key is a hidden string). */
    class Host : AppCompatActivity() {
        @Deprecated("results as the SDK's host takes them")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            (ORConnect.getInstance() as ORConnectImpl).handleORConnectActivityResult(requestCode, resultCode, data, this)
        }
    }

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn()
        // The SDK keeps one instance a process: a fresh one for this test's application.
        SingletonHolder1::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(ORConnect.Companion, null)
        ORConnect.init(app)
        // As in the SDK's own tests: its store keeps the last bound token in memory for the process.
        AuthStore.clear(app)
    }

    /** Binds the member's dining account as the app's consent page does (performORConnect, the SDK's binding screen). */
    private fun bind() {
        var bound: Any? = null
        ORConnect.getInstance().performORConnect("1234567890", object : IAccountBindingHandler {
            override fun onSuccess(response: OAuthLightModel?) { bound = true }
            override fun onFailure(error: SimpleErrorModel) { bound = error }
        })
        runSdk()
        TestApp.until { bound != null }
        assertEquals(true, bound)
    }

    /** Runs the action the SDK asked its host for, in a plain host, and its binding screen when it opens one. */
    private fun runSdk() {
        var started: Intent? = null
        TestApp.until { TestApp.next()?.also { started = it } != null }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        (ORConnect.getInstance() as ORConnectImpl).performORAction(started!!.getIntExtra(ORConnectImpl.EXTRA_REQUEST_CODE, 0), host) { host.finish() }
        var binding: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        TestApp.until { host.isFinishing || shadowOf(host).nextStartedActivityForResult?.also { binding = it } != null }
        binding?.takeIf { it.intent.component?.className == ORConnectActivity::class.java.name }?.let {
            val screen = Robolectric.buildActivity(ORConnectActivity::class.java, it.intent).setup().get()
            TestApp.until { screen.isFinishing }
            shadowOf(host).receiveResult(it.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        }
    }

    /** A QR code the dining partner doesn't know is refused as "not found". */
    @Test
    fun payByAnUnknownQrCode() {
        var outcome: Any? = null
        val manager = NorviTixManager(app)
        bind()
        // The business configuration's request type is a hidden string (empty in this tree): cached, as after a fetch.
        (ORConnect.getInstance() as ORConnectImpl).bizConfigRepository.bizConfigModel = (
            BizConfigModel(BizConfigModel.RequiredMemberBinding(true, true, true)))
        manager.decodeQrCode("https://www.dining.example/qr/NOPE", false, GlobalScope)
            .subscribe({ outcome = it }, { outcome = it })
        runSdk()
        TestApp.until { outcome != null }
        assertTrue("$outcome", outcome is NorviTixManager.QrNotFoundException)
    }

    /** The consent check: once the member's dining account is bound, its partner user id matches the member
     * service's record and the consent is accepted. */
    @Test
    fun accountBindingAndConsent() {
        val manager = NorviTixManager(app)
        fun check(): Any? {
            var reason: Any? = "none"
            GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) { manager.checkMemberConsent { reason = it } }
            runSdk()
            TestApp.until { reason != "none" }
            return reason
        }
        bind()
        assertEquals(null, check())
    }

    /** The payment detail and the cards are the SDK's screens: each call hands its action to the SDK's host. */
    @Test
    fun paymentDetailAndCardsGoToTheSdk() {
        val manager = NorviTixManager(app)
        manager.showPaymentDetail("T1001").subscribe({}, {})
        assertEquals("com.norvitix.android.orconnect.common.ORConnectInvisibleActivity", TestApp.next()!!.component!!.className)
        manager.showCardManagement(true)
        assertEquals("com.norvitix.android.orconnect.common.ORConnectInvisibleActivity", TestApp.next()!!.component!!.className)
    }

    /** The consent sheet's confirmation opens the table-booking consent for the restaurant; agreeing (already
     * bound) hands the booking to the SDK and closes the page. */
    @Test
    fun tableBookingConsent() {
        com.jallenex.cxmobile.cxServiceMeta.MetadataDownload.translations()
        val opener = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NorviTixManager.showConsentSheet(opener, opener.supportFragmentManager, NorviTixManager.ORConsentActionType.ToBookingTable,
            "501", null, opener)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        fun views(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val sheet = opener.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last().requireView()
        views(sheet).last { it.hasOnClickListeners() && "Connect" in TestApp.texts(it) }.performClick()
        val page = TestApp.next()!!
        assertEquals(ORBookingConsentActivity::class.java.name, page.component!!.className)
        assertEquals("501", page.getStringExtra(ORBookingConsentActivity.BookTablePoiIDKey))
        val consent = Robolectric.buildActivity(ORBookingConsentActivity::class.java, page.putExtra(ORBookingConsentActivity.IsBoundKey, true)).setup().get()
        TestApp.tap(consent, "Agree")
        assertTrue(consent.isFinishing)
        assertEquals("com.norvitix.android.orconnect.common.ORConnectInvisibleActivity", TestApp.next()!!.component!!.className)
    }

    /** Releasing the dining session (at sign-out) cancels the table-booking reminders set and forgets them, and signs
     * the member out of the dining SDK. */
    @Test
    fun releaseCancelsTheReminders() {
        bind()
        assertTrue(AuthStore.getSavedOAuthClientUserID(app) != null)
        com.am.amlmobile.util.preferences.SharePreferenceUtils.setNorviTixReminderList(listOf(
            reminder.ReminderItem(42, "Table at Harbour Noodle House", "Your table is at 19:30", 0L, "amlmobile://dine_landing")))
        val alarm = android.app.PendingIntent.getBroadcast(app, 42, Intent(app, com.am.amlmobile.pushnotification.LocalReminderReceiver::class.java)
            .addCategory("CATEGORY_REMINDER"), android.app.PendingIntent.FLAG_MUTABLE)
        app.getSystemService(android.app.AlarmManager::class.java)!!.set(android.app.AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3600000, alarm)
        NorviTixManager(app).ReleaseReservationAndLogout(app)
        assertTrue(shadowOf(alarm).isCanceled)
        assertTrue(com.am.amlmobile.util.preferences.SharePreferenceUtils.getNorviTixReminderList(app).isNullOrEmpty())
        assertEquals(null, AuthStore.getSavedOAuthClientUserID(app))
    }
}
