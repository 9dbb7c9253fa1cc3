/*
 * Signs a member in through the full login journey against a local StubServer, then opens the
 * welcome page and checks the member's card texts and the intent that the wallet button starts.
 * The server address goes into system properties, and a client id is written into CxAppConfig by
 * reflection, before the journey or the page reads them. The journey must reach success and the
 * session must be refreshed before the activity is built. await pumps the main looper between
 * polls because the journey and the page post their work there, and the @After method clears the
 * session, the account detail cache and the flow dispatcher so that none of them carries into
 * another test.
 */
package com.jallenex.cxmobile.lrp

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.activity.WelcomePageActivity
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.mobile.appconfig.CxAppConfig
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.forgerock.android.auth.webauthn.WebAuthnKeySelector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

/**
 * The welcome page as the consent page opens it after a sign-in: the member's card (its account detail
 * fetched with the journey's access token), then the wallet button fetches the member's pass and opens
 * Google Wallet's save page.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomePageTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun end() {
        SessionHandler.clearSession()
        // Cleared so a later test does not pick up this member's cached account detail instead of
        // fetching its own.
        LrpMemberAccountDetailProvider.clearCache(app)
        LRPFlowManager.clearFlowDispatcher()
    }

    private fun await(done: () -> Boolean) {
        // Polls up to 300 times, idling the main looper and sleeping 20 ms each round, so it waits
        // about 6 seconds plus idle time and returns as soon as done() holds.
        repeat(300) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // This final check turns a timeout into an assertion failure instead of letting the test
        // carry on.
        assertTrue(done())
    }

    @Test
    fun theMembersCardAndItsPassInGoogleWallet() {
        val base = StubServer.start(0).baseUrl()
        System.setProperty("forgerock.url", "$base/journey")
        System.setProperty("lrp.api.url", base)
        // configData is private, so reflection swaps in a whole new map that holds only the
        // CCSIConfiguration client id.
        CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }
            .set(CxAppConfig.getInstance(), hashMapOf<String, Any>("CCSIConfiguration" to hashMapOf("clientId" to "ccsi-app")))
        System.setProperty("profile.api.url", "$base/")
        // Online, with the content's wallet toggle as the app's content download leaves it.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network a Wi-Fi transport and the internet capability, so connectivity
        // checks that read these capabilities see the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        MetadataDownload.translations()
        val journey = CxJourney("Login", app, MainScope(), null, WebAuthnKeySelector.DEFAULT)
        journey.start(HashMap())
        // Each pair is the stage to wait for and the one input to submit there. Waiting first
        // keeps a submit from landing on the node before.
        for ((stage, input) in listOf(StageType.SignInMembershipNumber to ("username" to "1234567890"),
                StageType.SignInPasswordWithPasskey to (CxJourney.INPUT_DATA_KEY_PASSWORD to "Secret#123"))) {
            await { journey.currentState.value.cxNode?.type == stage }
            journey.submitChoice("", mutableMapOf(input), "", { }, { false })
        }
        await { journey.currentState.value.cxNode?.type == StageType.GetOtp }
        journey.verifyOtp("246810")
        await { journey.currentState.value.success != null }
        // Run blocking so the refreshed session is in place before the activity reads it.
        runBlocking { SessionHandler.refresh() }

        val intent = Intent(app, WelcomePageActivity::class.java).putExtra("reSignIn", false)
        val page = Robolectric.buildActivity(WelcomePageActivity::class.java, intent).setup().get()
        // Gives an empty string when the view is missing or has no text, so the polls need no null
        // checks.
        fun text(id: Int) = page.findViewById<TextView>(id)?.text?.toString().orEmpty()
        // Polls on the id alone, and the assert then compares name, level and id together.
        await { text(R.id.ctvMembershipId).isNotEmpty() }
        assertEquals(listOf("Mei Chan", "Gold", "1234567890"), listOf(R.id.ctvMembershipName, R.id.ctvMembershipLevel, R.id.ctvMembershipId).map(::text))
        val wallet = page.findViewById<View>(R.id.ibSaveToGooglePay)!!
        await { wallet.visibility == View.VISIBLE }
        wallet.performClick()
        var opened: Intent? = null
        // Drains the started-activity queue on each poll and skips intents that are not
        // ACTION_VIEW. The elvis keeps the first view intent once it has been found.
        await { opened = opened ?: generateSequence { shadowOf(page).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; opened != null }
        // Only the URI prefix is checked, not the pass in the rest of the URI.
        assertTrue(opened!!.data.toString().startsWith("https://pay.google.com/gp/v/save/"))
    }
}
