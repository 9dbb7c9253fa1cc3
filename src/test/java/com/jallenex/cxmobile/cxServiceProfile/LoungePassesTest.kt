/*
 * Checks the lounge pass fetches of ApiServiceHelper against a StubServer whose base URL is set
 * through the profile.api.url system property before the class runs. Each test first stores an
 * AuthState in the login handler, holding a bearer token or none, and the fetch under test then
 * reports through callbacks that fill an Outcome. Only onComplete releases the Outcome's latch, so
 * the wait ends whether the call succeeded or failed, and the test reads body or error afterwards.
 */
package com.jallenex.cxmobile.cxServiceProfile

import android.net.Uri
import android.os.Looper
import com.jallenex.cxmobile.cxServiceProfile.apiService.ApiServiceHelper
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import loungepass.LoungePassesResponse
import model.LoungePassQrCodeRequest
import model.LoungePassQrCodeResponse
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import stubs.server.StubServer
import java.util.concurrent.CountDownLatch

/**
 * Lounge passes with QR codes, as the lounge summary and pass detail pages
 * load them: the member's passes, then a QR text for each unused pass; without a signed-in member
 * the page hears of an error.
 */
@RunWith(RobolectricTestRunner::class)
class LoungePassesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Set once before any test runs; the trailing slash keeps the value a valid Retrofit
            // base URL.
            System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * onSuccess fills body, onError fills error, and only onComplete counts down the latch, so one
     * call's result is complete when the wait ends.
     */
    private class Outcome<T> {
        val done = CountDownLatch(1)
        var body: T? = null
        var error: APIServiceFailedModel? = null

        /** The answers come on the main thread: it runs until they have. */
        fun await(): Outcome<T> = apply {
            // Runs the main looper every 10 ms for up to 20 seconds, then fails the test if
            // onComplete never arrived.
            val end = System.currentTimeMillis() + 20_000
            while (done.count > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue(done.count == 0L)
        }
    }

    private fun signIn(token: String?) {
        val config = AuthorizationServiceConfiguration(
            Uri.parse("https://sign-in.example/authorize"), Uri.parse("https://sign-in.example/token")
        )
        // A token yields an AuthState updated from a token response; null yields a fresh AuthState
        // with no tokens, which the signed-out test uses.
        val state = token?.let {
            // AppAuth's TokenResponse builder needs a TokenRequest; the configuration, client id
            // and refresh token here exist only to build one.
            val request = TokenRequest.Builder(config, "profile-test").setGrantType("refresh_token")
                .setRefreshToken("rt").build()
            // The expiry of Long.MAX_VALUE / 2 milliseconds lies far in the future, so the access
            // token stays unexpired for the whole run; passing a null exception to update records
            // the response as a success.
            AuthState().apply {
                update(
                    TokenResponse.Builder(request).setAccessToken(it).setTokenType("Bearer")
                        .setAccessTokenExpirationTime(Long.MAX_VALUE / 2).build(),
                    null
                )
            }
        } ?: AuthState()
        AuthHandler.saveAuthState(context, state)
        // An earlier test's sign-in on the app's form (the sign-in SDK keeps it process-wide) is not this test's.
        com.jallenex.cxauthsdk.handler.AuthHandler.clearAuthState(context)
    }

    /**
     * Starts the lounge pass fetch and blocks until onComplete, then returns the filled Outcome.
     */
    private fun passes(): Outcome<LoungePassesResponse> {
        val outcome = Outcome<LoungePassesResponse>()
        ApiServiceHelper.fetchLoungePasses(context, object : api.ApiCallback.ApiServiceCallback<LoungePassesResponse> {
            override fun onSuccess(response: Response<LoungePassesResponse>) {
                outcome.body = response.body()
            }

            override fun onError(serviceFailedModel: APIServiceFailedModel) {
                outcome.error = serviceFailedModel
            }

            override fun onComplete() = outcome.done.countDown()
        })
        return outcome.await()
    }

    @Test
    fun unusedPassesComeWithTheirQrCodes() {
        signIn("profile-test-token")
        // The member's passes are nested under lionRockLoungePasses; each !! fails the test at the
        // first level that is missing.
        val lionRock = passes().body!!.lionRockLoungePasses!!
        // Picks the first pass group whose cabin type is FCL; first throws if no group matches.
        val first = lionRock.loungePasses!!.first { it.cabinType == "FCL" }
        val ids = first.unusedPasses!!.map { it.id!! }
        assertEquals(listOf("7001", "7002"), ids)
        assertEquals("2031-01-31T00:00:00.000Z", first.earliestUnusedPassExpiry)

        // The QR request takes the unused pass ids as numbers, so "7001" and "7002" become Long
        // values.
        val outcome = Outcome<LoungePassQrCodeResponse>()
        ApiServiceHelper.fetchLoungePassQrCodes(
            context,
            LoungePassQrCodeRequest(ids.map { it.toLong() }),
            object : network.ApiCallback.ApiServiceCallback<LoungePassQrCodeResponse> {
                override fun onSuccess(response: Response<LoungePassQrCodeResponse>) {
                    outcome.body = response.body()
                }

                override fun onError(serviceFailedModel: APIServiceFailedModel) {
                    outcome.error = serviceFailedModel
                }

                override fun onComplete() = outcome.done.countDown()
            })
        val codes = outcome.await().body!!.loungePassQRCodeList!!
        // One code comes back for each requested id, in the same order, and every one has QR text.
        assertEquals(ids, codes.map { it.loungePassId })
        assertTrue(codes.all { !it.qrText.isNullOrEmpty() })
    }

    @Test
    fun withoutASignedInMemberThePageHearsOfAnError() {
        // An empty AuthState gives the request no access token, and the fetch ends with an
        // HTTP_REQUEST_FAILURE error rather than a body.
        signIn(null)
        val outcome = passes()
        assertNotNull(outcome.error)
        assertEquals(APIServiceFailedModel.RetrofitApiErrorType.HTTP_REQUEST_FAILURE, outcome.error!!.errorType)
    }
}
