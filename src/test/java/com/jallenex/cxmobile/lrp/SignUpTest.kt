/*
 * Walks SignUpActivity through the fragments in flow_container: mobile number, personal
 * information, password, then the one-time code. Two StubServer.start(0) calls supply the lrp and
 * profile API URLs. LRPFlowManager's dispatcher is cleared before launch and again after the test.
 * Two refusals are checked: a mobile number flagged as an error keeps its page, and a plain
 * password is flagged right after the click. Once the code is set, the activity starts
 * RequestSuccessActivity carrying the e-mail extra and finishes.
 */
package com.jallenex.cxmobile.lrp

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import com.jallenex.cxmobile.lrp.activity.SignUpActivity
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.fragment.CreatePasswordFragment
import com.jallenex.cxmobile.lrp.fragment.InformationFragment
import com.jallenex.cxmobile.lrp.fragment.OtpFragment
import com.jallenex.cxmobile.lrp.fragment.SignUpWithMobileFragment
import com.jallenex.cxmobile.lrp.viewmodel.OtpViewModel
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CXOtpCodeField
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.time.Duration

/** Sign-up from its first page to the new account, against the server replacement's sign-up service. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * Assigned in the test; page(), view() and the helpers built on them all read it.
     */
    private lateinit var activity: AppCompatActivity

    /** The flow dispatcher is one for the process: it must not keep this screen's fragment manager. */
    @After
    fun forgetDispatcher() = LRPFlowManager.clearFlowDispatcher()

    /**
     * Null until the activity commits its first fragment, so await conditions built on it must
     * tolerate null.
     */
    private fun page(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.flow_container)

    /**
     * Up to 300 rounds of 50 ms of looper time and a 20 ms real sleep. On timeout it throws with
     * the current fragment named, which shows where the flow stopped.
     */
    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out on " + page())
    }

    /**
     * reified T lets findViewById infer the view type; the !! calls throw if no fragment is shown
     * or the id is absent from its view.
     */
    private inline fun <reified T : View> view(id: Int): T = page()!!.requireView().findViewById<T>(id)!!

    private fun type(id: Int, text: String) = view<CXLrpTextField>(id).setTextFieldInputText(text)

    private fun next() = view<CXCtaButton>(R.id.ctaNext).performClick()

    /**
     * Clicks the rvLrpDropDown inside the given dropdown and waits for a dialog to show; callers
     * then act on ShadowDialog's latest dialog.
     */
    private fun pick(dropdownId: Int) {
        view<View>(dropdownId).findViewById<View>(R.id.rvLrpDropDown)!!.performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun newMemberSignsUpAfterADuplicateMobileAndAWeakPassword() {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("lrp.api.url", StubServer.start(0).baseUrl())
        System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        MetadataDownload.translations()
        // Cleared before launch as well, so a dispatcher left by an earlier test in the process is
        // not reused.
        LRPFlowManager.clearFlowDispatcher()
        activity = Robolectric.buildActivity(SignUpActivity::class.java, SignUpActivity.createIntent(app)).setup().get()
        await { page() is SignUpWithMobileFragment }

        // A mobile that a member holds (Mei's, +852) is refused on its page; a free one goes on.
        type(R.id.tfPhoneNumber, "91234567")
        next()
        // view() is looked up again on every poll, so the check follows whatever fragment is
        // current.
        await { view<CXLrpTextField>(R.id.tfPhoneNumber).textFieldIsError }
        assertTrue(page() is SignUpWithMobileFragment)
        type(R.id.tfPhoneNumber, "61234567")
        next()
        await { page() is InformationFragment }

        pick(R.id.ddTitle)
        // Picks the first entry of the title list dialog.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 0, 0)
        pick(R.id.ddBirthday)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 4, 17) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the callbacks posted by the positive button before the text fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        type(R.id.tfFamilyName, "Wong")
        type(R.id.tfGivenName, "Siu Ming")
        type(R.id.tfEmail, "siu.ming@example.com")
        next()
        await { page() is CreatePasswordFragment }

        type(R.id.tfPassword, "password")
        next()
        // Asserted without waiting, so the password check must flag the field during the click
        // itself.
        assertTrue(view<CXLrpTextField>(R.id.tfPassword).textFieldIsError)
        type(R.id.tfPassword, "Password1")
        next()
        await { page() is OtpFragment }

        // The code sent to the new mobile makes the account; the thank-you page names its address.
        await { ViewModelProvider(activity)[OtpViewModel::class.java].otpSentEvent.value != null }
        view<CXOtpCodeField>(R.id.otpField).setOtp("314159")
        // peek leaves the intent recorded, so nextStartedActivity on the following line can still
        // take it.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.jallenex.cxmobile.lrp.activity.RequestSuccessActivity", next.component?.className)
        assertEquals("siu.ming@example.com", next.getStringExtra("KEY_EMAIL_ADDRESS"))
        assertTrue(activity.isFinishing)
    }
}
