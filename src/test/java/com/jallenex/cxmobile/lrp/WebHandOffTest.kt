package com.jallenex.cxmobile.lrp

import android.content.Intent
import android.os.Looper
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.handler.SsoLoginHandler
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.activity.SSOInAppWebViewActivity
import com.jallenex.cxmobile.lrp.activity.TransitionActivity
import com.jallenex.cxmobile.lrp.activity.TransitionWebActivity
import com.jallenex.cxmobile.lrp.utils.LrpUrlHandler
import com.jallenex.mobile.appconfig.CxAppConfig
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import kotlinx.coroutines.MainScope
import model.JourneyState
import org.forgerock.android.auth.webauthn.WebAuthnKeySelector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.URL

/** The web hand-offs: the transition page sends the programme's own links out, the SSO page signs the member in to the web. */
@RunWith(RobolectricTestRunner::class)
class WebHandOffTest {
    private lateinit var base: String
    /**
     * A getter, so every use reads Robolectric's application for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun configure() {
        // Kept in a field because the SSO test later calls the server's redeem path directly.
        base = StubServer.start(0).baseUrl()
        System.setProperty("forgerock.url", "$base/journey")
        // The map is replaced whole, so only these two configuration sections exist during these
        // tests.
        val config = hashMapOf<String, Any>(
            "CCSIConfiguration" to hashMapOf<String, Any>("clientId" to "ccsi-app", "ssoServiceUrl" to "$base/lrp/sso"),
            "LRPAuthConfiguration" to hashMapOf<String, Any>("urlPrefix" to "https://member.example/")
        )
        CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }.set(CxAppConfig.getInstance(), config)
    }

    @After
    fun signOut() = SessionHandler.clearSession()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Ignores states still loading and returns the first settled state that matches. After 400
     * rounds of 20 ms it throws, naming the state the journey is stuck at.
     */
    private fun await(journey: CxJourney, done: (JourneyState) -> Boolean): JourneyState {
        repeat(400) {
            idle()
            val state = journey.currentState.value
            if (!state.isLoading && done(state)) return state
            Thread.sleep(20)
        }
        throw AssertionError("journey stuck at ${journey.currentState.value}")
    }

    private fun submit(journey: CxJourney, stage: StageType, key: String, value: String) {
        await(journey) { it.cxNode?.type == stage }
        // Waits for the requested stage first, so the value is never sent to a different page;
        // empty strings and do-nothing callbacks fill the other parameters.
        journey.submitChoice("", mutableMapOf(key to value), "", { }, { false })
    }

    @Test
    fun transitionPageOpensTheProgrammesLinksOutsideAndLoadsOthers() {
        val intent = CxWebViewActivity.newIntent(app, url = "https://news.example/transition", activityClass = TransitionWebActivity::class.java)
        val page = Robolectric.buildActivity(TransitionWebActivity::class.java, intent).setup().get()
        val webView = page.cxWebView!!.webView
        // true means the client took the URL itself; the intent it started must be ACTION_VIEW
        // with the same data.
        assertTrue(page.cxWebViewClient!!.shouldOverrideUrlLoading(webView, "https://member.example/join"))
        val out = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("https://member.example/join", out.dataString)
        // false leaves the URL to the WebView, so no activity is expected for it.
        assertFalse(page.cxWebViewClient!!.shouldOverrideUrlLoading(webView, "https://news.example/more"))
    }

    @Test
    fun ssoPageOpensTheWebSignedInWithAOneTimeToken() {
        val journey = CxJourney("Login", app, MainScope(), null, WebAuthnKeySelector.DEFAULT)
        // The journey starts with an empty input map.
        journey.start(HashMap())
        submit(journey, StageType.SignInMembershipNumber, "username", "1234567890")
        submit(journey, StageType.SignInPasswordWithPasskey, CxJourney.INPUT_DATA_KEY_PASSWORD, "Secret#123")
        // The OTP page is awaited directly, since the code goes through verifyOtp rather than
        // submit.
        await(journey) { it.cxNode?.type == StageType.GetOtp }
        journey.verifyOtp("246810")
        // Either result ends the wait; the redeem check at the end depends on the sign-in having
        // succeeded.
        await(journey) { it.success != null || it.failure != null }

        val intent = CxWebViewActivity.newIntent(app, url = "https://member.example/benefits", needSSO = true, activityClass = SSOInAppWebViewActivity::class.java)
        val page = Robolectric.buildActivity(SSOInAppWebViewActivity::class.java, intent).setup().get()
        var loaded: String? = null
        // Polls the WebView shadow's last loaded URL over up to 200 rounds of idling, keeping the
        // latest value in loaded.
        repeat(200) {
            idle()
            loaded = shadowOf(page.cxWebView!!.webView).lastLoadedUrl
            if (loaded?.contains("one_time_token=") == true) return@repeat
            Thread.sleep(20)
        }
        // The URL is passed as the assertion message, so a failure shows what was actually loaded.
        assertTrue(loaded, loaded!!.startsWith("https://member.example/benefits?one_time_token="))
        // The token is everything after the query marker, so the page URL must have no later
        // parameters.
        val token = loaded!!.substringAfter("one_time_token=")
        // A real HTTP call redeems the token; the reply must contain the membership number used to
        // sign in.
        assertTrue(URL("$base/lrp/sso/redeem?token=$token").readText().contains("1234567890"))
    }

    /** The module's links: frm:// opens its screen by page id (the page's own mobile link first), action:// calls the screen, the programme's pages open signed in. */
    @Test
    fun urlHandlerOpensModuleScreensAndTheProgrammesPagesSignedIn() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val handler = LrpUrlHandler()
        handler.navigate(host, "https://www.jallenex.com/join", mapOf(LrpUrlHandler.DATA_MOBILE_USE to "frm://Transition"))
        assertEquals(TransitionActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // This web URL opens SSOInAppWebViewActivity with the need-SSO flag and SsoLoginHandler
        // named as the credential handler.
        handler.navigate(host, "https://www.jallenex.com/offers", mapOf(LrpUrlHandler.HIGHLIGHT_TEXT to "Offers"))
        val web = shadowOf(host).nextStartedActivity
        assertEquals(SSOInAppWebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getBooleanExtra(CxWebViewActivity.ARGUMENT_NEED_SSO, false))
        assertEquals(SsoLoginHandler::class.java.name, web.getStringExtra(CxWebViewActivity.ARGUMENT_CREDENTIAL_MANAGER_HANDLER_CLASS_NAME))
        handler.navigate(host, "https://news.example/a", emptyMap())
        // The default passed is true, so the assertion passes only if the intent explicitly
        // carries false.
        assertFalse(shadowOf(host).nextStartedActivity.getBooleanExtra(CxWebViewActivity.ARGUMENT_NEED_SSO, true))

        handler.navigate(host, "action://finish", emptyMap())
        assertTrue(host.isFinishing)
    }
}
