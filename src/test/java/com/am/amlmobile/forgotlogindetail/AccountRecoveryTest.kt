/*
 * Account recovery, started from the sign-in form's links as the app starts it, against the server
 * replacement's member API (which reads the encrypted form and checks it against the member's record).
 */
package com.am.amlmobile.forgotlogindetail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.login.login.activities.NativeLoginActivity
import com.am.amlmobile.util.OtaMessageLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class AccountRecoveryTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.akamaiKey()
    }

    /** Opens the recovery screen from the sign-in form's link. */
    private fun open(link: Int, number: String = ""): Activity = start(link, number).get()

    private fun start(link: Int, number: String): ActivityController<ForgotLoginDetailActivity> {
        val login = Robolectric.buildActivity(NativeLoginActivity::class.java, Intent(app, NativeLoginActivity::class.java)).setup().get()
        login.requireViewById<EditText>(R.id.et_membership).setText(number)
        login.requireViewById<android.view.View>(link).performClick()
        return Robolectric.buildActivity(ForgotLoginDetailActivity::class.java, TestApp.next()).setup()
    }

    private fun fill(screen: Activity, first: String, email: String): Button {
        screen.requireViewById<EditText>(R.id.et_username).setText(first)
        screen.requireViewById<EditText>(R.id.et_email).setText(email)
        return screen.requireViewById(R.id.btn_submit)
    }

    private fun message(screen: Activity) = shadowOf(screen).resultIntent.getBundleExtra("OTA_MESSAGE_DATA")!!.getString("OTA_MESSAGE")

    /** Family name and email of a member: the number is sent, and the screen closes with the success message. */
    @Test
    fun recoverMembershipNumber() {
        val screen = open(R.id.tv_forgotUserName)
        assertTrue(app.getString(R.string.forgot_account_text_title) in TestApp.texts(screen))
        fill(screen, "Chan", "mei.chan@example.com").performClick()
        TestApp.until { screen.isFinishing }
        assertEquals(1, shadowOf(screen).resultCode)
        assertEquals(OtaMessageLookup.getMessage(app, "en", "forgot_account_form_success_content"), message(screen))
    }

    /** Submit stays off while a required field is empty; an email not the member's shows its error; the member's
     * email closes the screen with the message naming it. */
    @Test
    fun resetPassword() {
        val screen = open(R.id.tv_forgorPassword, "1234567890")
        assertFalse(fill(screen, "1234567890", "").isEnabled)
        val submit = fill(screen, "1234567890", "someone@example.com")
        assertTrue(submit.isEnabled)
        submit.performClick()
        val error = OtaMessageLookup.getMessage(app, "en", "reset_pin_form_error_invalid_email")
        TestApp.until { error in TestApp.texts(screen) }
        assertTrue(TestApp.texts(screen).toString(), error in TestApp.texts(screen))
        assertFalse(screen.isFinishing)
        fill(screen, "1234567890", "mei.chan@example.com").performClick()
        TestApp.until { screen.isFinishing }
        assertEquals(OtaMessageLookup.getMessage(app, "en", "reset_pin_form_success_content") + "\nmei.chan@example.com", message(screen))
    }

    /** The screen is left while the request runs: its answer, when it comes, is dropped. */
    @Test
    fun answerAfterLeaving() {
        val screen = start(R.id.tv_forgotUserName, "")
        fill(screen.get(), "Chan", "mei.chan@example.com").performClick()
        screen.pause().stop().destroy()
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        for (i in 0 until 400) if (main.isIdle) Thread.sleep(25)
        main.idle()
    }
}
