/*
 * Drives the profile module's travel-document screens through their view models under Robolectric,
 * against a StubServer. Each test instance saves a signed-in auth state in init. It then builds
 * its models from a themed context and one shared repository, so whatever a form saves can be read
 * back through that repository. Input reaches the models only through type(), and the tests wait
 * for results by idling the main looper. The list is loaded first because the card picked there
 * reaches the edit model only through the shared ProfileFlowData.
 */
package com.jallenex.cxmobile.lrp_profile_aos

import android.net.Uri
import android.os.Looper
import android.text.Editable
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocValidity
import com.jallenex.cxmobile.lrp_profile_aos.model.EmergencyContact
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.service.TravelDocumentRepository
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EditTravelDocumentsViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EmergencyContactViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.TravelDocumentsViewModel
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import event.Event
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import statusmessage.StatusMessage
import stubs.server.StubServer

/**
 * Travel documents: the page lists the member's passport from the profile
 * server; its form refuses a cleared family name before any call, then saves the passport with
 * its new expiry; the emergency
 * contact form refuses a number that starts with 0, then saves the contact into the flow.
 */
@RunWith(RobolectricTestRunner::class)
class TravelDocumentsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // This runs in @BeforeClass, before JUnit builds any test instance, so the property is
            // already set when the instance fields, including the repository, are created. A slash
            // is appended to the server's base URL.
            System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val themed = ContextThemeWrapper(context, R.style.AppTheme)
    private val providers = AppProviders.create(themed, FrameLayout(themed))
    private val repository = TravelDocumentRepository(context)
    /**
     * Its element type is nullable, so the edit-form submit calls below cast it to the non-null
     * type their parameter expects; the object passed is the same one.
     */
    private val status = MutableLiveData<Event<StatusMessage>?>()
    /**
     * This holds the navigation target. It stays null until a save succeeds, which is what the
     * refusal checks assert and what awaitNext waits for. JUnit makes a fresh instance per test,
     * so each test starts with it empty.
     */
    private val next = MutableLiveData<String>()

    /**
     * This saves an authorized session for the app before any test body runs.
     * TokenResponse.Builder needs a request, so a refresh-token request is built only to carry the
     * response. The expiry is set far ahead so the access token does not count as expired.
     */
    init {
        val config = AuthorizationServiceConfiguration(Uri.parse("https://s.example/a"), Uri.parse("https://s.example/t"))
        val request = TokenRequest.Builder(config, "travel-docs").setGrantType("refresh_token").setRefreshToken("rt").build()
        AuthHandler.saveAuthState(context, AuthState().apply {
            update(TokenResponse.Builder(request).setAccessToken("profile-test-token").setTokenType("Bearer")
                .setAccessTokenExpirationTime(Long.MAX_VALUE / 2).build(), null)
        })
    }

    /**
     * This simulates typing. A fresh field whose tag names the form field is handed to
     * afterTextChanged with the text, so the listener tells fields apart by tag and no layout is
     * needed.
     */
    private fun type(listener: TextFieldListener<CXLrpTextField>, tag: String, text: String) =
        listener.afterTextChanged(CXLrpTextField(themed).apply { this.tag = tag }, Editable.Factory.getInstance().newEditable(text))

    private fun awaitNext() = await { next.value != null }

    /**
     * This polls for up to 20 seconds, running queued main-looper work and sleeping 10 ms between
     * checks so background calls can post their results. On timeout it returns quietly, and the
     * next assertion reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The travel-documents list, loaded from the server replacement. */
    private fun loadedList(): TravelDocumentsViewModel {
        val list = TravelDocumentsViewModel.TravelDocumentsViewModelFactory(context, providers, object : TravelDocumentsViewModel.TravelDocumentsDelegate {
            // The delegate forwards to the same repository the edit models use, so the list and
            // the later reads see one server state.
            override suspend fun fetchTravelDocuments() = repository.fetchTravelDocuments()
            // A load error is ignored here, so a failed load shows up as await running out of time
            // and the following assertions failing.
            override fun onLoadError() {}
        }).create(TravelDocumentsViewModel::class.java)
        list.refresh()
        await { list.pageStatus.value == TravelDocumentsViewModel.PageStatus.Loaded }
        return list
    }

    @Test
    fun thePassportFromTheListIsRefusedWithItsFamilyNameClearedThenSavedWithItsNewExpiry() {
        val list = loadedList()
        assertEquals(TravelDocValidity.VALID, list.travelDocCardList.first().validity)
        val flow = ProfileFlowData()
        val opened = MutableLiveData<String>()
        // Opening card 0 posts the edit page's route into opened and prepares flow, and
        // loadFlowData then takes the card from flow.
        list.openEditTravelDoc(0, flow, opened)
        assertEquals("NAV_EDIT_TRAVEL_DOCUMENTS_PAGE", opened.value)

        val model = EditTravelDocumentsViewModel.ViewModelFactory(context, providers, repository)
            .create(EditTravelDocumentsViewModel::class.java)
        model.loadFlowData(flow)
        type(model.textFieldListener, "familyName", "")
        type(model.textFieldListener, "expiryDateString", "31/12/2034")
        var refused = ""
        @Suppress("UNCHECKED_CAST")
        model.submit(flow, status as MutableLiveData<Event<StatusMessage>>, next) { refused = it }
        // With the family name cleared, the submit is refused: the name field's state becomes 2,
        // the callback receives a message, and next stays null.
        assertEquals(2, model.familyNameState.value)
        assertTrue(refused.isNotEmpty())
        assertNull(next.value)

        type(model.textFieldListener, "familyName", "Chan")
        @Suppress("UNCHECKED_CAST")
        model.submit(flow, status as MutableLiveData<Event<StatusMessage>>, next)
        awaitNext()
        assertEquals("NAV_TRAVEL_DOCUMENTS_PAGE", next.value)
        // This reads the server again through the same repository. The typed 31/12/2034 is stored
        // as 31122034, with day, month and year kept and the slashes dropped, and the passport
        // stays the preferred document.
        val saved = runBlocking { repository.fetchTravelDocuments() } as ApiSuccess
        val document = saved.data.customerTravelerInformation!!.customerTravelDocument!!.single { it.travelDocumentNo == "K12345678" }
        assertEquals("31122034", document.expiryDate)
        assertEquals("Y", document.preferredTravelDocumentIndicator)
    }

    @Test
    fun aRemovalRefusedForAClearedFamilyNameLeavesTheLaterSaveAnEdit() {
        val list = loadedList()
        val flow = ProfileFlowData()
        list.openEditTravelDoc(0, flow, MutableLiveData())
        val model = EditTravelDocumentsViewModel.ViewModelFactory(context, providers, repository)
            .create(EditTravelDocumentsViewModel::class.java)
        model.loadFlowData(flow)
        type(model.textFieldListener, "familyName", "")
        @Suppress("UNCHECKED_CAST")
        model.onRemoveConfirmed(flow, status as MutableLiveData<Event<StatusMessage>>, next)
        // A removal is refused the same way while the family name is cleared, and the later save
        // must still find the document present.
        assertNull(next.value)

        type(model.textFieldListener, "familyName", "Chan")
        @Suppress("UNCHECKED_CAST")
        model.submit(flow, status as MutableLiveData<Event<StatusMessage>>, next)
        awaitNext()
        val saved = runBlocking { repository.fetchTravelDocuments() } as ApiSuccess
        assertTrue(saved.data.customerTravelerInformation!!.customerTravelDocument!!.any { it.travelDocumentNo == "K12345678" })
    }

    @Test
    fun anEmergencyContactNumberStartingWithZeroIsRefusedThenTheContactIsSaved() {
        val model = EmergencyContactViewModel.EmergencyContactViewModelFactory(context, providers, repository)
            .create(EmergencyContactViewModel::class.java)
        val flow = ProfileFlowData()
        model.setFlowData(flow)
        type(model.textFieldListener, "fullName", "Chan Tai Man")
        type(model.textFieldListener, "countryCode", "852")
        type(model.textFieldListener, "mobileNum", "0123")
        // A mobile number starting with 0, such as 0123, sets the number field's state to 2 and
        // leaves next null; status is passed here without a cast.
        model.onSaveClicked(flow, status, next)
        assertEquals(2, model.mobileNumState.value)
        assertNull(next.value)

        type(model.textFieldListener, "mobileNum", "91234567")
        model.onSaveClicked(flow, status, next)
        awaitNext()
        assertEquals("NAV_TRAVEL_DOCUMENTS_PAGE", next.value)
        // A valid save writes the contact into the flow data itself and navigates back to the
        // travel documents page.
        assertEquals(EmergencyContact("Chan Tai Man", "852", "91234567"), flow.emergencyContact)
    }
}
