package com.jallenex.cxmobile.lrp_profile_aos

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.app.DatePickerDialog
import android.content.DialogInterface
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.activity.CCSIStepUpActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.activity.EditProfileActivity
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.lrploginauth.handler.AuthHandler
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.time.Duration

/**
 * Edit profile, started by the app's edit profile routes: the account details
 * show the member's details and save a new region of residence on the profile server; the redress
 * number form refuses a number over 13 characters and stays open. With a member signed in through
 * the journey: the password change asks for the new password, which signs in after; a saved travel
 * document shows in the list and a refused one says why; account security shows the sign-in ids at
 * once and two-factor authentication, which its step-up turns on for good, and an error, not "off",
 * when the setting can't be read; a verified mobile becomes a sign-in id, which signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the pages' rows all on screen, where a touch reaches them
class EditProfileTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        MetadataDownload.translations()
        val config = AuthorizationServiceConfiguration(Uri.parse("https://s.example/a"), Uri.parse("https://s.example/t"))
        val request = TokenRequest.Builder(config, "edit-profile").setGrantType("refresh_token").setRefreshToken("rt").build()
        AuthHandler.saveAuthState(context, AuthState().apply {
            update(TokenResponse.Builder(request).setAccessToken("profile-test-token").setTokenType("Bearer")
                .setAccessTokenExpirationTime(Long.MAX_VALUE / 2).build(), null)
        })
        LrpMemberAccountDetailProvider.clearCache(context)
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun forget() {
        // The screens are taken away and their last frames run, so that none stays pending for later tests.
        screens.forEach { it.pause().stop().destroy() }
        SessionHandler.clearSession()
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        LrpMemberAccountDetailProvider.clearCache(context)
        AuthHandler.saveAuthState(context, AuthState())
    }

    private fun open(type: LSRouterType): Activity {
        AppRouter().navigate(type, context)
        val routed = shadowOf(context).nextStartedActivity
        assertEquals(EditProfileActivity::class.java.name, routed.component!!.className)
        return Robolectric.buildActivity(EditProfileActivity::class.java, routed).setup().also { screens += it }.get()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The step-up screen the page opened, past its first page with the member's password. */
    private fun stepUp(page: Activity, password: String): CCSIStepUpActivity {
        until { shadowOf(page).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(CCSIStepUpActivity::class.java, shadowOf(page).nextStartedActivity).setup().also { screens += it }.get()
        screen.submit(StageType.SignInPasswordNoPasskey, password)
        return screen
    }

    /** On the step-up page of the stage: the value in its field, then its button. */
    private fun CCSIStepUpActivity.submit(stage: StageType, value: String) {
        until { viewModel.page().value?.type == stage }
        fun shown() = roots(window.decorView).flatMap { nodes(it) }
        shown().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
        shown().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The pages' compose roots, laid out (nothing draws here, so new content is placed on request). */
    private fun roots(view: View): List<ViewRootForTest> =
        ((if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList()))
            .onEach { it.measureAndLayoutForTest() }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts shown: composed texts and those of embedded views. */
    private fun Activity.texts(): List<String> {
        val views = mutableListOf<String>()
        fun visit(v: View) {
            if (v is TextView && v.isShown) views.add(v.text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { visit(v.getChildAt(it)) }
        }
        visit(window.decorView)
        return views + roots(window.decorView).flatMap { nodes(it) }.flatMap { it.texts() }
    }

    private fun Activity.await(vararg shown: String) {
        until { texts().containsAll(shown.toList()) }
        assertTrue(texts().toString(), texts().containsAll(shown.toList()))
    }

    /** Taps the text: its clickable node's action, else a touch on it (the kit's rows take touches). */
    private fun Activity.tap(text: String) {
        val (root, node) = roots(window.decorView).firstNotNullOf { r -> nodes(r).firstOrNull { text in it.texts() }?.let { r to it } }
        val clickable = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        if (clickable != null) {
            clickable.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            val at = node.boundsInRoot.center
            val down = SystemClock.uptimeMillis()
            root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            root.view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun accountDetailsShowTheMemberAndSaveANewRegionOfResidence() {
        val page = open(LSRouterType.EDIT_PROFILE_ACCOUNT_DETAIL)
        page.await("Ms Mei Ling Chan", "1910000360", "mei.chan@mail.example", "+852 61234567", "Hong Kong SAR")
        page.tap("Region of residence")
        page.await("United Kingdom")
        page.tap("United Kingdom")
        page.await("Account details", "United Kingdom")
        assertEquals("GB", LrpMemberAccountDetailProvider.getCachedAccountDetail(context)!!.profile!!.customerRecord!!.countryCode)
    }

    @Test
    fun aRedressNumberOverThirteenCharactersIsRefusedOnItsForm() {
        val page = open(LSRouterType.EDIT_PROFILE_LANDING)
        page.await("Travel documents")
        page.tap("Travel documents")
        page.await("Redress number")
        page.tap("Redress number")
        page.await("Save")
        val field = page.window.decorView.findViewWithTag<ViewGroup>("redressNumber")
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(field)!!.setText("ABCDEFGHIJKLMN")
        page.tap("Save")
        // The field shows the refusal (its message is the translation that stood when the rule class loaded).
        repeat(200) { if (!(field as CXLrpTextField).textFieldIsError) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue((field as CXLrpTextField).textFieldIsError)
        page.await("Save")
        assertFalse(page.isFinishing)
    }

    @Test
    fun changingThePasswordAsksForTheNewOneWhichSignsInAfter() {
        signInThroughTheJourney("6677889900", "Fifth#1357", "778899")
        val page = open(LSRouterType.EDIT_PROFILE_SIGN_IN_PASSWORD)
        page.await("Change password")
        page.tap("Change password")
        val stepUp = stepUp(page, "Fifth#1357")
        stepUp.submit(StageType.InputNewPassword, "Fifth#1357")
        until { stepUp.viewModel.page().value?.messages?.isNotEmpty() == true }
        assertEquals("CIAM_PWD_001", stepUp.viewModel.page().value!!.messages.first().code)
        // The page's words and the refusal's text, from the downloaded translations.
        stepUp.await("Create a new password", "Please choose a new password that differs from your current one.", "Save password")
        stepUp.submit(StageType.InputNewPassword, "Sixth#2468")
        until { stepUp.isFinishing }
        assertTrue(stepUp.isFinishing)
        SessionHandler.clearSession()
        signInThroughTheJourney("6677889900", "Sixth#2468", "778899")
    }

    @Test
    fun aSavedTravelDocumentIsListedAndARefusedOneSaysWhy() {
        signInThroughTheJourney("5566778899", "Fourth#246", "445566")
        val page = open(LSRouterType.EDIT_PROFILE_LANDING)
        page.await("Travel documents")
        page.tap("Travel documents")
        page.await("Passport (preferred)")
        page.tap("Passport (preferred)")
        stepUp(page, "Fourth#246")
        page.await("Save")
        fun field(tag: String) = page.window.decorView.findViewWithTag<View>(tag)!!
            .requireViewById<View>(com.jallenex.mobile.uicomponent.R.id.rvLrpDropDown).performClick()
        field("regionOfIssuance")
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        page.tap("Save")
        // The list's row (the form's field shows the region alone).
        until { page.texts().any { it.startsWith("CN - Chinese Mainland · ") } }
        assertTrue(page.texts().toString(), page.texts().any { it.startsWith("CN - Chinese Mainland · ") })

        // A document that expires today is refused by the profile server, which says why.
        page.tap("Passport (preferred)")
        stepUp(page, "Fourth#246")
        page.await("Save")
        field("expiryDateString")
        until { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val today = LocalDate.now()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(today.year, today.monthValue - 1, today.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        page.tap("Save")
        page.await("The document must be valid after today.")
    }

    @Test
    fun accountSecurityRightAfterSignInShowsTheSignInIdsAndTwoFactorWhichItsStepUpTurnsOn() {
        signInThroughTheJourney("5566778899", "Fourth#246", "445566")
        val page = open(LSRouterType.EDIT_PROFILE_ACCOUNT_SECURITY)
        page.await("siuming.lau@example.com", "Off")
        assertFalse(page.texts().contains(page.getString(R.string.p4_edit_missing_details)))
        page.tap(page.getString(R.string.p4_edit_two_factor))
        stepUp(page, "Fourth#246")
        page.await("On")
        // Kept: the page opened again shows it on.
        open(LSRouterType.EDIT_PROFILE_ACCOUNT_SECURITY).await("siuming.lau@example.com", "On")
    }

    @Test
    fun twoFactorThatCannotBeReadShowsAnErrorNotOff() {
        open(LSRouterType.EDIT_PROFILE_ACCOUNT_SECURITY).await("mei.chan@mail.example", "Off")
        val url = System.getProperty("profile.api.url")
        System.setProperty("profile.api.url", "http://127.0.0.1:1/") // the profile server out of reach
        try {
            // The account detail comes from its cache; the two-factor setting can't be read.
            val page = open(LSRouterType.EDIT_PROFILE_ACCOUNT_SECURITY)
            page.await("mei.chan@mail.example", page.getString(R.string.p4_edit_missing_details))
            assertFalse(page.texts().contains("Off"))
        } finally {
            System.setProperty("profile.api.url", url)
        }
    }

    @Test
    fun aVerifiedMobileBecomesASignInIdThroughItsStepUpWhichSignsIn() {
        signInThroughTheJourney("5566778899", "Fourth#246", "445566")
        val page = open(LSRouterType.EDIT_PROFILE_SIGN_IN_PASSWORD)
        page.await("Use this mobile number to sign in")
        page.tap("Use this mobile number to sign in")
        stepUp(page, "Fourth#246")
        page.await("+852 61112222 (sign-in ID)")
        val mobile = LrpMemberAccountDetailProvider.getCachedAccountDetail(context)!!.profile!!.customerMobilePhoneInfo!!.customerMobilePhoneRecord!!.first()
        assertEquals(true, mobile.loginMobileIndicator)
        // The member signs in with the number, without its country code and with it.
        SessionHandler.clearSession()
        signInThroughTheJourney("61112222", "Fourth#246", "445566")
        SessionHandler.clearSession()
        signInThroughTheJourney("+852 61112222", "Fourth#246", "445566")
    }
}
