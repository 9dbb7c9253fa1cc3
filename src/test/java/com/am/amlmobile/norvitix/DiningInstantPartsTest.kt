/*
 * Dining Instant (part2.md J) through the app's NorviTixManager, as its screens call it: the payment detail and cards
 * handed to the dining SDK's host, and the table-booking consent page.
 */
package com.am.amlmobile.norvitix

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.norvitix.bookinglist.activities.ORBookingConsentActivity
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.utils.singleton.SingletonHolder1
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

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn()
        // The SDK keeps one instance a process: a fresh one for this test's application.
        SingletonHolder1::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(ORConnect.Companion, null)
        ORConnect.init(app)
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
        TestApp.translations("norvitix_connect_dialog_confirm_title" to "Connect", "norvitix_booking_consent_confirm_title" to "Agree")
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
}
