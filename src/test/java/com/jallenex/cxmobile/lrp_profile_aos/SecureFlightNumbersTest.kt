/*
 * Robolectric tests of the redress number and known traveller number view models. Each test builds
 * its model through the model's factory with an anonymous submitter. The submitter posts a single
 * field through TravelDocumentClient.saveSecureFlight to the stub server. The class-wide server
 * and the token saved in init serve both tests. The tests feed text through the model's listener,
 * call save or remove with the shared status and next live data, and wait with awaitNext until
 * next is set.
 */
package com.jallenex.cxmobile.lrp_profile_aos

import android.net.Uri
import android.os.Looper
import android.text.Editable
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.jallenex.cxmobile.cxServiceProfile.apiService.TravelDocumentClient
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.model.USSecureFlight
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.KnowTravelerNumberViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RedressNumberViewModel
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import event.Event
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import statusmessage.StatusMessage
import stubs.server.StubServer

/**
 * Secure-flight data: the redress number is checked (at most 13 characters)
 * before it is saved on the profile server and written back to the flow; a known traveller number
 * removed is refused by the server, which leaves the flow's number as it was.
 */
@RunWith(RobolectricTestRunner::class)
class SecureFlightNumbersTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val themed = ContextThemeWrapper(context, R.style.AppTheme)
    private val client = TravelDocumentClient(context)
    private val providers = AppProviders.create(themed, FrameLayout(themed))
    /**
     * status and next are where the view models report results. JUnit builds a fresh instance per
     * test, so neither carries a value over from another test.
     */
    private val status = MutableLiveData<Event<StatusMessage?>>()
    private val next = MutableLiveData<String?>()

    /**
     * Runs for every test instance, so each test is sent with this Bearer token and its far
     * expiry.
     */
    init {
        val config = AuthorizationServiceConfiguration(Uri.parse("https://s.example/a"), Uri.parse("https://s.example/t"))
        val request = TokenRequest.Builder(config, "secure-flight").setGrantType("refresh_token").setRefreshToken("rt").build()
        AuthHandler.saveAuthState(context, AuthState().apply {
            update(TokenResponse.Builder(request).setAccessToken("profile-test-token").setTokenType("Bearer")
                .setAccessTokenExpirationTime(Long.MAX_VALUE / 2).build(), null)
        })
    }

    /**
     * Sends a JSON object holding just the one field under the given section.
     */
    private suspend fun save(section: String, field: String, value: String) =
        client.saveSecureFlight(section, JsonObject().apply { addProperty(field, value) })

    /**
     * Waits up to 20 s without asserting, so a timeout shows up as a null next in the assert that
     * follows.
     */
    private fun awaitNext() {
        val end = System.currentTimeMillis() + 20_000
        while (next.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Only afterTextChanged is called, and the field's tag tells the listener which input the text
     * belongs to.
     */
    private fun type(listener: com.jallenex.mobile.uicomponent.interfaces.TextFieldListener<CXLrpTextField>, tag: String, text: String) =
        listener.afterTextChanged(CXLrpTextField(themed).apply { this.tag = tag }, Editable.Factory.getInstance().newEditable(text))

    @Test
    fun aRedressNumberIsCheckedThenSavedAndWrittenBackToTheFlow() {
        val model = RedressNumberViewModel.RedressNumberViewModelFactory(context, providers, object : RedressNumberViewModel.RedressNumberSubmitter {
            override suspend fun submitRedressNumber(redressNumber: String) =
                save(TravelDocumentClient.SECTION_REDRESS_NUMBER, "redressNumber", redressNumber)
        }).create(RedressNumberViewModel::class.java)
        val flow = ProfileFlowData(usSecureFlight = USSecureFlight())
        model.loadFlowData(flow)
        // A flow with no redress number loads as an empty string, not null.
        assertEquals("", model.redressNum.value)

        // 14 characters are one more than 13. After save, the number's state is 2 and next stays
        // null.
        type(model.textFieldListener, "redressNumber", "12345678901234")
        model.saveRedressNumber(flow, status, next)
        assertEquals(2, model.redressNumState.value)
        assertNull(next.value)

        // Eight characters are within the limit, so this save reaches the server.
        type(model.textFieldListener, "redressNumber", "R1234567")
        model.saveRedressNumber(flow, status, next)
        // The save completes asynchronously, so the status and the flow are checked only after
        // next is set.
        awaitNext()
        assertEquals("NAV_TRAVEL_DOCUMENTS_PAGE", next.value)
        assertEquals(StatusMessageType.SUCCESS, status.value!!.content!!.type)
        assertEquals("R1234567", flow.usSecureFlight!!.redressNumber)
    }

    @Test
    fun aRemovedKnownTravelerNumberRefusedByTheServerLeavesTheFlowAsItWas() {
        val model = KnowTravelerNumberViewModel.KnowTravelerNumberViewModelFactory(context, providers, object : KnowTravelerNumberViewModel.KnownTravelerNumberDelegate {
            override suspend fun submit(knownTravelNumber: String) =
                save(TravelDocumentClient.SECTION_KNOWN_TRAVELER_NUMBER, "knownTravelerNumber", knownTravelNumber)
        }).create(KnowTravelerNumberViewModel::class.java)
        val flow = ProfileFlowData(usSecureFlight = USSecureFlight(travelerNumber = "KTN998877"))
        model.loadFromFlowData(flow)
        // A stored number makes the remove button available.
        assertEquals(true, model.hasRemoveBtn.value)

        // The remove method's live data have non-null element types. Generic types are erased at
        // runtime, so the same objects can be passed after an unchecked cast.
        @Suppress("UNCHECKED_CAST")
        model.removeTravelerNumber(flow, status as MutableLiveData<Event<StatusMessage>>, next as MutableLiveData<String>)
        awaitNext()
        // Even when the server refuses, next is set to the travel-documents page. No status
        // message is posted, and the flow keeps KTN998877.
        assertEquals("NAV_TRAVEL_DOCUMENTS_PAGE", next.value)
        assertNull(status.value)
        assertEquals("KTN998877", flow.usSecureFlight!!.travelerNumber)
    }
}
