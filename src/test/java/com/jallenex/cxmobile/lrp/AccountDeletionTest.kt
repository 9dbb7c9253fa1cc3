package com.jallenex.cxmobile.lrp

import accountdetail.LrpMemberAccountDetail
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.activity.AccountDeletionActivity
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.CXOtpCodeField
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import stubs.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Account deletion as its page link opens it: after the confirmation the one-time code may go to
 * the member's login mobile or e-mail (masked); the mobile's code page follows, back returns to
 * the choice; after the code, the password page's check.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest {
    /** The manager keeps the last screen's dispatcher for the next flow screen: this screen's is gone. */
    @After
    fun forgetDispatcher() = LRPFlowManager.clearFlowDispatcher()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCodeGoesToAContactOfTheAccountAfterTheConfirmation() {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("lrp.api.url", StubServer.start(0).baseUrl())
        LrpMemberAccountDetailProvider(app).saveData(LrpMemberAccountDetail(profile = LrpMemberAccountDetail.Profile(
            customerEmailAddressInfo = LrpMemberAccountDetail.CustomerEmailAddressInfo(listOf(
                LrpMemberAccountDetail.EmailRecord(emailAddress = "mei.chan@example.com", loginEmailIndicator = true))),
            customerMobilePhoneInfo = LrpMemberAccountDetail.CustomerMobilePhoneInfo(listOf(
                LrpMemberAccountDetail.MobileRecord(mobileType = "M", mobilePhoneNumber = "852--91234567", loginMobileIndicator = true))))), "en")
        val page = Robolectric.buildActivity(AccountDeletionActivity::class.java, Intent(app, AccountDeletionActivity::class.java)).setup().get()
        idle()
        page.findViewById<CXCtaButton>(R.id.ctaAccountDeletionContinue)!!.performClick()
        idle()
        val options = page.findViewById<ViewGroup>(R.id.llOtpOptions)!!
        assertEquals(listOf("Text message to +852 ****4567", "E-mail to m*******@example.com"),
            (0 until options.childCount).map { (options.getChildAt(it) as TextView).text.toString() })
        options.getChildAt(0).performClick()
        idle()
        assertEquals("OtpFragment", page.currentFragmentTag)
        page.onBackPressed()
        idle()
        assertEquals("OtpOptionFragment", page.currentFragment?.javaClass?.simpleName)

        // The code, then the password page: an empty password is refused on its field; a password goes
        // to the check, which no journey step of this tree verified, so the service refuses it.
        options.getChildAt(0).performClick()
        idle()
        page.findViewById<CXOtpCodeField>(R.id.otpField)!!.setOtp("246810")
        idle()
        assertEquals("PasswordVerifyFragment", page.currentFragmentTag)
        val verify = page.findViewById<CXCtaButton>(R.id.ctaAccountDeletionVerify)!!
        verify.performClick()
        val password = page.findViewById<CXLrpTextField>(R.id.cxtAccountDeletionPassword)!!
        assertTrue(password.textFieldIsError)
        password.setTextFieldInputText("Secret#123")
        verify.performClick()
        repeat(200) { if (page.currentStatusMessage() == null) { idle(); Thread.sleep(20) } }
        assertEquals(app.getString(R.string.lrpc_account_deletion_password_error),
            page.currentStatusMessage()!!.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
