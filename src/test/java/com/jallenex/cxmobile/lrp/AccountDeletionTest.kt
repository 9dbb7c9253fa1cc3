package com.jallenex.cxmobile.lrp

import accountdetail.LrpMemberAccountDetail
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.activity.AccountDeletionActivity
import com.jallenex.mobile.uicomponent.CXCtaButton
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
 * the member's login mobile or e-mail (masked); the mobile's code page follows, and back returns
 * to the choice.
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
    }
}
