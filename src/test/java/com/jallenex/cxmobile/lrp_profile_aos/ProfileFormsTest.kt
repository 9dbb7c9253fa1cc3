/*
 * Robolectric tests of the edit-profile view models, driven directly instead of through their
 * screens. The two name tests pick a language from the dropdown's dialog and feed names through
 * the text-field listeners before calling validateInputs. The first name test also saves through a
 * FlowActionViewModel's live data against the stub server and polls until loading ends. The
 * address test calls checkRules with the model's own rule lists. There is no class-wide setup:
 * each test that needs the server starts one and sets the URL itself.
 */
package com.jallenex.cxmobile.lrp_profile_aos

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import com.jallenex.cxmobile.lrp_profile_aos.model.HomeMailingAddressData
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.AddLocalNameViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EditMailingAddressCommonViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.FlowActionViewModel
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.StubServer

/**
 * The edit-profile forms: the name in another language, refused by its own
 * rule, then saved to the profile server; a mailing address with an empty required field refused.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFormsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aLocalLanguageNameIsRefusedByItsRuleThenSaved() {
        // Set inside the test because this class has no @BeforeClass setup.
        System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        val config = AuthorizationServiceConfiguration(Uri.parse("https://s.example/a"), Uri.parse("https://s.example/t"))
        val request = TokenRequest.Builder(config, "local-name").setGrantType("refresh_token").setRefreshToken("rt").build()
        // A Bearer token with a far expiry, so the save is sent for a signed-in member.
        AuthHandler.saveAuthState(context, AuthState().apply {
            update(TokenResponse.Builder(request).setAccessToken("profile-test-token").setTokenType("Bearer")
                .setAccessTokenExpirationTime(Long.MAX_VALUE / 2).build(), null)
        })
        MetadataDownload.translations()
        // The UI components are created on a started activity wrapped in AppTheme; the view model
        // itself gets the application context.
        val themed = ContextThemeWrapper(Robolectric.buildActivity(Activity::class.java).setup().get(), R.style.AppTheme)
        val model = AddLocalNameViewModel(context)
        // The tag says which dropdown was clicked. The model answers with a choice dialog, and its
        // first item is picked on the next line.
        model.dropdownListener.onDropdownClick(CxLrpDropDown(themed).apply { tag = "NameInOtherLanguage" })
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Passing false reports that the field lost focus, so each call stands for typing a name
        // and leaving the field.
        fun enter(field: TextFieldListener<CXLrpTextField>, name: String) =
            field.onFocusChange(CXLrpTextField(themed).apply { setTextFieldInputText(name) }, false)

        // 41 characters break the family-name rule while the given name is valid, so the refusal
        // is traced to the family field's error state.
        enter(model.familyNameInputListener, "山".repeat(41))
        enter(model.givenNameInputListener, "太郎")
        assertFalse(model.validateInputs())
        assertEquals(true, model.familyNameErrorState.value)

        enter(model.familyNameInputListener, "山田")
        assertTrue(model.validateInputs())
        // A fresh flow supplies the profile id, the loading flag and the status message that
        // saveName writes to.
        val flow = FlowActionViewModel()
        flow.flowData.profileId = "P-1234567890"
        var saved = false
        model.saveName(flow.flowData, flow.loading, flow.statusMessage) { saved = true }
        val end = System.currentTimeMillis() + 20_000
        // saveName finishes asynchronously; loading turning false marks the end, whatever the
        // outcome. The wait gives up after 20 s.
        while (flow.loading.value != false && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(saved)
        assertEquals(StatusMessageType.SUCCESS, flow.statusMessage.value!!.peekContent().type)
        // fillFlowData copies the chosen language into the flow, and the dialog's first item comes
        // back as "ja".
        model.fillFlowData(flow)
        assertEquals("ja", flow.flowData.regionOfOtherName)
    }

    /** Names typed into fields that still hold the focus when Save is tapped are the ones checked. */
    @Test
    fun namesTypedWithoutLeavingTheirFieldsAreChecked() {
        System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        MetadataDownload.translations()
        val themed = ContextThemeWrapper(Robolectric.buildActivity(Activity::class.java).setup().get(), R.style.AppTheme)
        val model = AddLocalNameViewModel(context)
        model.dropdownListener.onDropdownClick(CxLrpDropDown(themed).apply { tag = "NameInOtherLanguage" })
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        for ((listener, name) in listOf(model.familyNameInputListener to "山田", model.givenNameInputListener to "太郎")) {
            // The fields never lose focus here. The listener is attached before the text is set,
            // and validateInputs must still pick both names up.
            CXLrpTextField(themed, null).apply { setTextFieldListener(listener); setTextFieldInputText(name) }
        }
        assertTrue(model.validateInputs())
    }

    @Test
    fun aMailingAddressWithAnEmptyRequiredFieldIsRefused() {
        val model = EditMailingAddressCommonViewModel(context)
        val address = HomeMailingAddressData(addressCountryCode = "HK", cityTown = "Hong Kong")

        // Each result is a triple whose first value says whether the rule passed and whose third
        // names the field. addressLine1 was never given, so the required check fails.
        val verdict = model.checkRules("addressLine1", address.addressLine1, true, model.getAddressRules(), address)
        assertFalse(verdict.first().first)
        assertEquals("addressLine1", verdict.first().third)
        // The city is filled in, so its first rule passes.
        assertTrue(model.checkRules("cityTown", address.cityTown, true, model.getCityRules(), address).first().first)
    }
}
