/*
 * Each test builds one sign-in activity with Robolectric and judges the outcome through the
 * AuthState stored for the application, reading its access token with token(); after every test
 * that state is set back to null. The reauthentication test first sets the LRP authorization
 * endpoints on the server through reflection on CxAppConfig. It then creates the remembered
 * session by a direct MemberLoginService call followed by AuthHandler.loginWithJwe, and compares
 * tokens before and after each password attempt.
 */
package com.jallenex.cxmobile.lrp

import android.content.Intent
import android.os.Looper
import com.jallenex.cxmobile.lrp.activity.ReSignInActivity
import com.jallenex.cxmobile.lrp.activity.ReauthenticateActivity
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.mobile.appconfig.CxAppConfig
import com.jallenex.mobile.core.utils.JweHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.MemberLoginService
import stubs.server.StubServer
import java.time.Duration

/** Re-sign-in and re-authentication of the member this device remembers, against the server replacement's member login. */
@RunWith(RobolectricTestRunner::class)
class ReSignInTest {
    /**
     * Read once at construction; JUnit builds a new instance for each test method.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Up to 200 rounds, each advancing the main looper's clock by 100 ms and then sleeping 20 ms;
     * the final assertTrue fails the test if the condition never held.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(done())
    }

    /**
     * Null when no AuthState is stored.
     */
    private fun token() = AuthHandler.getAuthState(app)?.accessToken

    /** The stored session is kept in memory too: later tests start with none. */
    @After
    fun forget() = AuthHandler.saveAuthState(app, null)

    @Test
    fun reauthenticationRefusesAWrongPasswordThenRenewsTheSession() {
        val base = StubServer.start(0).baseUrl()
        System.setProperty("lrp.api.url", base)
        CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }
            .set(CxAppConfig.getInstance(), mapOf("LRPAuthConfiguration" to mapOf("clientId" to "lrp-app", "redirectUri" to "lrpapp://callback",
                "authEndpointUri" to "$base/lrp/authorize", "tokenEndpointUri" to "$base/lrp/token")))
        // The remembered session: an earlier sign-in of member 1234567890 (no other member's account detail cached).
        LrpMemberAccountDetailProvider.clearCache(app)
        val helper = JweHelper()
        // A synchronous call on the test thread; the two !! throw NullPointerException if the
        // reply has no body or no jwe.
        val reply = MemberLoginService.api().login("v1", "", MemberLoginService.LoginRequest("memberIdOrUsername", "1234567890", "Secret#123", helper.publicKey)).execute()
        // The JweHelper that supplied the public key for the request is passed along with the jwe.
        AuthHandler.loginWithJwe(app, reply.body()!!.jwe!!, helper)
        val remembered = token()

        val screen = Robolectric.buildActivity(ReauthenticateActivity::class.java, Intent(app, ReauthenticateActivity::class.java)).setup().get()
        screen.binding.cxtPassword.setTextFieldInputText("wrong")
        screen.binding.ctaSignIn.performClick()
        await { screen.currentStatusMessage() != null }
        // A refused password leaves the field's value empty and the remembered token in place.
        assertEquals("", screen.viewModel.mPassword.value)
        assertEquals(remembered, token())

        screen.binding.cxtPassword.setTextFieldInputText("Secret#123")
        screen.binding.ctaSignIn.performClick()
        await { screen.isFinishing }
        assertNotEquals(remembered, token())
        // The renewed session is recorded as a membership number or username login.
        assertEquals(AuthHandler.LoginType.MEMBERSHIP_OR_USERNAME, AuthHandler.getLoginType(app))
    }

    @Test
    fun withNoRememberedMemberTheFullSignInOpens() {
        AuthHandler.saveAuthState(app, null)
        LrpMemberAccountDetailProvider.clearCache(app)
        val screen = Robolectric.buildActivity(ReSignInActivity::class.java, Intent(app, ReSignInActivity::class.java)).setup().get()
        assertTrue(screen.isFinishing)
        assertEquals(SignInActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyPasswordIsRefusedBeforeAnyRequest() {
        val screen = Robolectric.buildActivity(ReSignInActivity::class.java, Intent(app, ReSignInActivity::class.java)).setup().get()
        // Calling the view model's check directly runs only its local validation, with no button
        // click to send a request.
        val check = screen.viewModel.checkPassword("")
        assertTrue(!check.isMatch)
        assertNotNull(check.errorMessage)
    }
}
