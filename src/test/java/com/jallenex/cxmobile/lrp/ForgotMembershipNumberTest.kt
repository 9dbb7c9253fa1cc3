/*
 * Each send types a date of birth, clicks the send button and polls until a status message shows,
 * then returns its snackbar text. Because send returns as soon as any message is showing, the test
 * dismisses the first message before the second send; otherwise the second call would read the
 * stale refusal.
 */
package com.jallenex.cxmobile.lrp

import android.content.Intent
import android.os.Looper
import android.view.View
import com.jallenex.cxmobile.lrp.activity.ForgotMembershipNumberActivity
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Family name and e-mail, then the date of birth: the number goes to the account's address; a date
 * that isn't the member's is the server's error.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotMembershipNumberTest {
    /** The manager keeps the last screen's dispatcher for the next flow screen: this screen's is gone. */
    @After
    fun forgetDispatcher() = LRPFlowManager.clearFlowDispatcher()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun send(page: ForgotMembershipNumberActivity, dob: String): String {
        page.findViewById<CXLrpTextField>(R.id.cxtDateOfBirth)!!.setTextFieldInputText(dob)
        page.findViewById<CXCtaButton>(R.id.ctaSendMembershipNumber)!!.performClick()
        // Up to 200 rounds, each idling the main looper and then sleeping 20 ms, so roughly four
        // seconds of sleep before giving up.
        repeat(200) {
            idle()
            page.currentStatusMessage()?.let { bar ->
                return bar.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString()
            }
            Thread.sleep(20)
        }
        // Reached only when no message appeared in any round.
        throw AssertionError("no answer")
    }

    @Test
    fun theNumberGoesToTheAccountsAddressAndAWrongBirthDateIsRefused() {
        System.setProperty("lrp.api.url", StubServer.start(0).baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(ForgotMembershipNumberActivity::class.java, Intent(app, ForgotMembershipNumberActivity::class.java)).setup().get()
        idle()
        page.findViewById<CXLrpTextField>(R.id.cxtFamilyName)!!.setTextFieldInputText("Chan")
        page.findViewById<CXLrpTextField>(R.id.cxtEmailAddress)!!.setTextFieldInputText("mei.chan@example.com")
        page.findViewById<View>(R.id.ctaEnterDob)!!.performClick()
        idle()
        // The message form of assertTrue puts the shown text into the failure report.
        send(page, "1990-01-01").let { assertTrue(it, it.contains("could not find")) }
        page.dismissStatusMessage()
        assertTrue(send(page, "1990-05-17").contains("m***@example.com"))
    }
}
