package com.jallenex.cxmobile.lrp

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.jallenex.cxmobile.lrp.activity.ResetPasswordActivity
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The reset password screen as the journey's reset page opens it: a membership number that isn't
 * one is refused on its field and the page stays; an e-mail address goes on to where the one-time
 * code is sent, which names it masked.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    /** The manager keeps the last screen's dispatcher for the next flow screen: this screen's is gone. */
    @After
    fun forgetDispatcher() = LRPFlowManager.clearFlowDispatcher()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun aWrongMembershipNumberIsRefusedAndAnEmailGoesOnToTheCodeOptions() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(ResetPasswordActivity::class.java, Intent(app, ResetPasswordActivity::class.java)).setup().get()
        idle()
        val number = page.findViewById<CXLrpTextField>(R.id.cxtResetMembershipNumber)!!
        number.setTextFieldInputText("12ab")
        page.findViewById<CXCtaButton>(R.id.ctaResetPasswordNext)!!.performClick()
        idle()
        assertTrue(number.textFieldIsError)
        assertEquals("ResetPassword", page.currentFragmentTag)

        page.findViewById<TextView>(R.id.cxbtnNavigationEmail)!!.performClick()
        page.findViewById<CXLrpTextField>(R.id.cxtResetEmail)!!.setTextFieldInputText("mei.chan@example.com")
        page.findViewById<CXCtaButton>(R.id.ctaResetPasswordNext)!!.performClick()
        idle()
        assertEquals("OTPOption", page.currentFragmentTag)
        val option = page.findViewById<ViewGroup>(R.id.llOtpOptions)!!.getChildAt(0) as TextView
        assertEquals("E-mail to m*******@example.com", option.text.toString())
    }
}
