/*
 * Sets the profile API URL once for the class, then before each test stores an AuthState carrying
 * a bearer access token and only afterwards builds a TravelDocumentClient from the same
 * application context. Each test runs the client's suspend calls inside runBlocking and tells
 * outcomes apart by whether they come back as ApiSuccess or ApiFailure, casting where a specific
 * outcome is required.
 */
package com.jallenex.cxmobile.cxServiceProfile

import android.net.Uri
import com.google.gson.JsonObject
import com.jallenex.cxmobile.cxServiceProfile.apiService.TravelDocumentClient
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiSuccess
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import requests.EditTravelDocumentRequest
import stubs.server.StubServer
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Travel documents and secure-flight data of the signed-in member, against the
 * profile server replacement: a passport whose expiry date has passed is refused, a valid one is
 * added and then listed, and an empty redress number is refused.
 */
@RunWith(RobolectricTestRunner::class)
class TravelDocumentsTest {
    private lateinit var client: TravelDocumentClient

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Done in @BeforeClass so both tests share one server, and its address, with a
            // trailing slash appended, is in place before signIn builds any client.
            System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        }
    }

    @Before
    fun signIn() {
        val context = RuntimeEnvironment.getApplication()
        val config = AuthorizationServiceConfiguration(
            Uri.parse("https://sign-in.example/authorize"), Uri.parse("https://sign-in.example/token")
        )
        val request = TokenRequest.Builder(config, "profile-test")
            .setGrantType("refresh_token").setRefreshToken("rt").build()
        val state = AuthState()
        // An absolute expiry of Long.MAX_VALUE / 2 milliseconds lies far in the future, so the
        // saved token stays unexpired for the whole run; the refresh-token request exists only to
        // build the response.
        state.update(
            TokenResponse.Builder(request).setAccessToken("profile-test-token").setTokenType("Bearer")
                .setAccessTokenExpirationTime(Long.MAX_VALUE / 2).build(),
            null
        )
        AuthHandler.saveAuthState(context, state)
        // Built after saveAuthState, so the client is created with the token already stored.
        client = TravelDocumentClient(context)
    }

    /**
     * The expiry is written as day, month and year with no separators: 17 May 2030 becomes
     * "17052030".
     */
    private fun passport(number: String, expiry: LocalDate) = EditTravelDocumentRequest(
        "CX-Mobile", "robolectric", "1.0", null, "P", "Chan", "Mei Ling", "GB", "GB", number,
        expiry.format(DateTimeFormatter.ofPattern("ddMMyyyy")), "", "en_HK"
    )

    @Test
    fun anExpiredPassportIsRefusedAndAValidOneIsAddedAndListed() = runBlocking {
        val expired = client.add(passport("E7654321", LocalDate.now().minusDays(1)))
        // The cast throws ClassCastException if the expired passport was accepted, which fails the
        // test.
        assertEquals(
            APIServiceFailedModel.RetrofitApiErrorType.HTTP_REQUEST_FAILURE,
            (expired as ApiFailure).error.errorType
        )

        assertTrue(client.add(passport("E7654321", LocalDate.now().plusYears(5))) is ApiSuccess)
        val listed = client.fetchTravelerInformation() as ApiSuccess
        // orEmpty turns a missing information block or document list into an empty list, so the
        // check below fails by assertion instead of with a NullPointerException.
        val documents = listed.data.customerTravelerInformation?.customerTravelDocument.orEmpty()
        assertTrue(documents.any { it.travelDocumentNo == "E7654321" })
    }

    @Test
    fun anEmptyRedressNumberIsRefused() = runBlocking {
        val body = JsonObject().apply { addProperty("redressNumber", "") }
        assertTrue(client.saveSecureFlight(TravelDocumentClient.SECTION_REDRESS_NUMBER, body) is ApiFailure)
    }
}
