/*
 * Exercises CxLoginJourney with no screen. A callback appends every node to pages and stores a
 * session result or a failure, while the trailing lambda counts its calls into waits. The test
 * submits input, then awaitPages idles the main looper until enough nodes or a result have
 * arrived. The path checked is: membership number, then the password page with loginType MemberId,
 * then a wrong password that returns the same page with INCORRECT_PASSWORD, then the right
 * password, then the OTP page, then verification ending in a session with no failure and four
 * counted waits.
 */
package com.jallenex.cxmobile.lrp

import android.os.Looper
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.centricloginauth.journey.CxLoginJourney
import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.centricloginauth.journey.constants.LoginType
import com.jallenex.centricloginauth.journey.constants.OtpOperation
import com.jallenex.centricloginauth.journey.constants.PageType
import com.jallenex.mobile.appconfig.CxAppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import model.CxNode
import model.JourneyFailure
import model.JourneySuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Member sign-in's journey as the sign-in screens hear it, against the server replacement's journey service. */
@RunWith(RobolectricTestRunner::class)
class SignInJourneyTest {
    /**
     * Every node in arrival order; awaitPages compares its size with a count, and page() reads its
     * last entry.
     */
    private val pages = mutableListOf<CxNode>()
    private var signedIn: JourneySuccess? = null
    private var failure: JourneyFailure? = null
    /**
     * Incremented by the lambda passed last to CxLoginJourney; the test expects 4 by the end.
     */
    private var waits = 0

    @After
    fun signOut() = SessionHandler.clearSession()

    private fun journey(): CxLoginJourney {
        val base = StubServer.start(0).baseUrl()
        System.setProperty("forgerock.url", "$base/journey")
        CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }
            .set(CxAppConfig.getInstance(), mapOf("CCSIConfiguration" to mapOf("clientId" to "ccsi-app", "loggingServiceUrl" to "$base/journey/log/")))
        val callback = object : CxLoginJourney.Callback {
            override fun onNodeUpdate(node: CxNode) { pages += node }
            override fun onFailure(fail: JourneyFailure, node: CxNode?) { failure = fail }
            override fun onSessionResult(result: JourneySuccess) { signedIn = result }
        }
        // SupervisorJob stops one failed child from cancelling the scope; Dispatchers.Main runs on
        // the main looper that awaitPages idles.
        return CxLoginJourney(RuntimeEnvironment.getApplication(), CoroutineScope(SupervisorJob() + Dispatchers.Main), callback) { waits++ }
    }

    /**
     * Returns early once the page count is reached or either result is set, otherwise after 400
     * rounds of 20 ms. It never fails by itself; the assertions that follow catch a timeout.
     */
    private fun awaitPages(count: Int) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (pages.size >= count || signedIn != null || failure != null) return
            Thread.sleep(20)
        }
    }

    /**
     * Maps the newest node's type to a PageType; throws NoSuchElementException if no node has
     * arrived.
     */
    private fun page() = CxLoginJourney.pageTypeOf(pages.last().type)

    @Test
    fun memberSignsInByNumberPasswordAndOtpAfterAWrongPassword() {
        val journey = journey()
        journey.start()
        awaitPages(1)
        assertEquals(PageType.SignInWithMemberId, page())
        journey.submitChoice(inputData = mutableMapOf("username" to "1234567890"))
        awaitPages(2)
        assertEquals(PageType.SignInWithPwdPasskey, page())
        assertEquals(LoginType.MemberId, journey.loginType)

        journey.submitChoice(inputData = mutableMapOf(CxJourney.INPUT_DATA_KEY_PASSWORD to "wrong"))
        awaitPages(3)
        assertEquals(PageType.SignInWithPwdPasskey, page())
        // The wrong password brings back the same page type, so the refusal shows only as the
        // first message's code.
        assertEquals(ErrorCode.INCORRECT_PASSWORD.backendValue, pages.last().messages.first().code)

        journey.submitChoice(inputData = mutableMapOf(CxJourney.INPUT_DATA_KEY_PASSWORD to "Secret#123"))
        awaitPages(4)
        assertEquals(PageType.Get_OTP, page())
        journey.submitOtp(OtpOperation.Verify, "246810")
        // Asking for 99 pages means the wait ends on signedIn or failure being set, unless 99
        // nodes come first or the rounds run out.
        awaitPages(99)
        assertNotNull(signedIn)
        assertEquals(null, failure)
        assertEquals(4, waits)
    }
}
