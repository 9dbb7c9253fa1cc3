/*
 * Drives the View-based sign-in screens from EntryPageActivity. Clicking sign in records an
 * intent, and the test builds SignInActivity from it. Each step then looks up the fragment in
 * flow_container and acts on its views, with until() idling the main looper while StubServer calls
 * complete. The checks cover the translated title, the identifier shown on the password page, the
 * wrong-password snackbar text with the method still MEMBERSHIP, and the OTP page title. The test
 * ends when the screen finishes with an access token in SessionHandler, which @After clears.
 */
package com.jallenex.cxmobile.lrp

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import com.jallenex.cxmobile.lrp.activity.EntryPageActivity
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.fragment.VerificationCodeFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.SignInMethodEnum
import com.jallenex.mobile.appconfig.CxAppConfig
import com.jallenex.mobile.uicomponent.CXOtpCodeField
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Member sign-in from the entry page: membership number, a wrong password refused on its page with its text, the
 * password, the code; the pages show their words.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {

    @After
    fun signOut() = SessionHandler.clearSession()

    /**
     * Polls up to 400 times, 25 ms apart. It does not fail on timeout; the assertions after each
     * call do.
     */
    private fun until(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun entryPageSignsTheMemberInAfterAWrongPasswordIsRefused() {
        val base = StubServer.start(0).baseUrl()
        System.setProperty("forgerock.url", "$base/journey")
        CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }
            .set(CxAppConfig.getInstance(), mapOf("CCSIConfiguration" to mapOf("clientId" to "ccsi-app", "loggingServiceUrl" to "$base/journey/log/")))
        // profile.api.url is set before the translations download, which the test runs before any
        // screen is built.
        System.setProperty("profile.api.url", "$base/")
        MetadataDownload.translations()
        val app = RuntimeEnvironment.getApplication()
        // The entry page draws its background with Fresco, which its host initializes (without native code here).
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app, null, null, false)
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java, EntryPageActivity.newIntent(app)).setup().get()
        entry.findViewById<View>(R.id.ctaSignIn)!!.performClick()
        // Robolectric does not launch the started activity itself, so the intent the entry page
        // fired is read from its shadow and built here.
        val screen = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        // Re-queried on every call because flow_container shows a different fragment per page;
        // returns null before the first one is added.
        fun page() = screen.supportFragmentManager.findFragmentById(R.id.flow_container)
        fun <T : View> view(id: Int): T = page()!!.requireView().findViewById<T>(id)!!

        // Safe calls let this run before the fragment or its view exists; tvSignInWithMembership
        // turning GONE is the condition the test waits on before reading the title.
        until { page()?.view?.findViewById<View>(R.id.tvSignInWithMembership)?.visibility == View.GONE }
        // The pages' words and the refusals' texts come from the downloaded translations.
        assertEquals("Sign in", view<TextView>(R.id.tvSignInTitle).text.toString())
        view<CXLrpTextField>(R.id.tfIdentifier).setTextFieldInputText("1234567890")
        view<View>(R.id.ctaContinue).performClick()
        // The safe cast tolerates another fragment still being shown while the journey answers.
        until { (page() as? SignInFragment)?.signInMethod == SignInMethodEnum.MEMBERSHIP }
        assertEquals("1234567890", view<TextView>(R.id.tvSignInIdentifier).text.toString())

        view<CXLrpTextField>(R.id.tfPassword).setTextFieldInputText("wrong")
        view<View>(R.id.ctaSignIn).performClick()
        // Waits for any status message; its snackbar text view is then compared with the
        // translated refusal.
        until { screen.currentStatusMessage() != null }
        assertEquals("The password is not correct. Please try again.",
            screen.currentStatusMessage()!!.view.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // After the refusal the same fragment stays, still on the MEMBERSHIP method.
        assertEquals(SignInMethodEnum.MEMBERSHIP, (page() as SignInFragment).signInMethod)

        view<CXLrpTextField>(R.id.tfPassword).setTextFieldInputText("Secret#123")
        view<View>(R.id.ctaSignIn).performClick()
        until { page() is VerificationCodeFragment }
        assertEquals("Enter the code we sent", view<TextView>(R.id.tvOtpTitle).text.toString())
        // Nothing is clicked after setOtp; the wait below expects entering the code alone to
        // complete sign-in.
        view<CXOtpCodeField>(R.id.otpField).setOtp("246810")
        // Both conditions are polled together because the screen can finish before or after the
        // token is stored.
        until { screen.isFinishing && SessionHandler.getAccessToken() != null }
        assertTrue(screen.isFinishing)
        assertNotNull(SessionHandler.getAccessToken())
    }
}
