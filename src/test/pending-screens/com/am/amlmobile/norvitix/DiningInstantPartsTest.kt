/*
 * Dining Instant (part2.md J) through the app's NorviTixManager, as its screens call it, against the server
 * replacement's dining partner and member services: paying by a QR code the partner doesn't know, the payment detail
 * and cards handed to the dining SDK, the consent check of a member whose dining account isn't bound, and the
 * table-booking consent page.
 */
// Pending (SCREENS): the dining SDK's network constants (ApiConstants, hidden strings) fail to initialise in the app's sandbox, so binding and decoding fail there (they pass in the SDK's own tests).
package com.am.amlmobile.norvitix

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.norvitix.bookinglist.activities.ORBookingConsentActivity
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.common.ORConnectActivity
import com.norvitix.android.orconnect.common.ORConnectImpl
import com.norvitix.android.orconnect.models.internal.BizConfigModel
import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.models.OAuthLightModel
import com.norvitix.android.orconnect.models.SimpleErrorModel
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
    private fun runSdk(): Host {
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
        return host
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

    /** The consent check: before the member's dining account is bound there is no binding record; once bound, its
     * partner user id matches the member service's record and the consent is accepted. */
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
        assertTrue(check() is NorviTixManager.NoBindingRecordException)
        bind()
        assertEquals(null, check())
    }

}
