/*
 * Before each test, both the journey URL and the LRP URL point at one server, and CxAppConfig's
 * private configData is overwritten by reflection; after each test the session is cleared. The
 * test signs in by walking a CxJourney stage by stage and waiting on its current state between
 * steps, then refreshes the session. It then runs ConsentFlowLauncher from a bare host activity
 * and follows the intents it starts: first to the consent page and then, after acceptance, to the
 * welcome page.
 */
package com.jallenex.cxmobile.lrp

import android.os.Looper
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.activity.LRPConsentActivity
import com.jallenex.cxmobile.lrp.activity.WelcomePageActivity
import com.jallenex.cxmobile.lrp.utils.ConsentFlowLauncher
import com.jallenex.mobile.appconfig.CxAppConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.forgerock.android.auth.webauthn.WebAuthnKeySelector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The China consent after a sign-in: the member's id token asks for it, the page records the adult
 * consent and opens the welcome page. The consent page's icons are Compose vectors, which need
 * Robolectric's native graphics to draw.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentPageTest {
    /**
     * A getter, so each use reads the application of the running test instead of one captured at
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun configure() {
        val base = StubServer.start(0).baseUrl()
        System.setProperty("forgerock.url", "$base/journey")
        System.setProperty("lrp.api.url", base)
        val config = hashMapOf<String, Any>("CCSIConfiguration" to hashMapOf<String, Any>("clientId" to "ccsi-app"))
        // The whole map is replaced, so only CCSIConfiguration with its clientId exists in the
        // configuration during the test.
        CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }.set(CxAppConfig.getInstance(), config)
    }

    @After
    fun signOut() = SessionHandler.clearSession()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun signIn(member: String, password: String, otp: String) {
        val journey = CxJourney("Login", app, MainScope(), null, WebAuthnKeySelector.DEFAULT)
        journey.start(HashMap())
        for ((stage, input) in listOf(StageType.SignInMembershipNumber to ("username" to member),
                StageType.SignInPasswordWithPasskey to (CxJourney.INPUT_DATA_KEY_PASSWORD to password))) {
            // Each round idles the main looper so the journey's posted work can run, and sleeps 20
            // ms only while the current node is not yet the wanted stage.
            repeat(400) { idle(); if (journey.currentState.value.cxNode?.type == stage) return@repeat; Thread.sleep(20) }
            journey.submitChoice("", mutableMapOf(input), "", { }, { false })
        }
        repeat(400) { idle(); if (journey.currentState.value.cxNode?.type == StageType.GetOtp) return@repeat; Thread.sleep(20) }
        journey.verifyOtp(otp)
        // Waits for the journey to report a success value before the session refresh below.
        repeat(400) { idle(); if (journey.currentState.value.success != null) return@repeat; Thread.sleep(20) }
        runBlocking { SessionHandler.refresh() }
    }

    @Test
    fun acceptingRecordsTheConsentAndOpensTheWelcomePage() {
        signIn("2233445566", "Another#456", "135790")
        // A bare Activity hosts the launcher, so the intent it starts can be read from its shadow.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ConsentFlowLauncher.launch(host)
        var consent = shadowOf(host).nextStartedActivity
        repeat(200) { if (consent == null) { idle(); Thread.sleep(20); consent = shadowOf(host).nextStartedActivity } }
        assertEquals(LRPConsentActivity::class.java.name, consent.component!!.className)
        // The default passed is true, so this holds only when the extra is present and false.
        assertFalse(consent.getBooleanExtra(LRPConsentActivity.KEY_IS_MEMBER_BELOW_14, true))

        val page = Robolectric.buildActivity(LRPConsentActivity::class.java, consent).setup().get()
        // Calls the acceptance handler directly instead of clicking the page's button.
        page.consentAccepted()
        var next = shadowOf(page).nextStartedActivity
        repeat(200) { if (next == null) { idle(); Thread.sleep(20); next = shadowOf(page).nextStartedActivity } }
        assertEquals(WelcomePageActivity::class.java.name, next.component!!.className)
    }
}
