/*
 * The mandatory PIN reset, started as the social sign-in's mass-reset error starts it (the member's
 * number as MEMBERSHIP_NUMBER), against the server replacement's reset-link request.
 */
package com.am.amlmobile.massresetpin

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class MassResetPinTest {

    /** Back can't leave the reset; "update password" asks for the email (submit off until it is one), and the
     * link sent returns to sign-in with the message naming the email. */
    @Test
    fun mandatoryPinReset() {
        val screen = resetScreen()
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        screen.requireViewById<View>(R.id.btn_mass_reset_pin_update_password).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val submit = screen.requireViewById<View>(R.id.btn_get_reset_link_submit)
        val email = screen.requireViewById<EditText>(R.id.et_get_reset_link_email)
        email.setText("mei.chan@")
        assertFalse(submit.isEnabled)
        email.setText("mei.chan@example.com")
        submit.performClick()
        var login: Intent? = null
        TestApp.until { TestApp.next()?.also { login = it } != null }
        assertEquals(LoginActivity::class.java.name, login!!.component!!.className)
        assertTrue(login!!.getBundleExtra("OTA_MESSAGE_DATA")!!.getString("OTA_MESSAGE")!!.endsWith("\nmei.chan@example.com"))
    }

    /** An email that is not the member's: the error shows and submit is on again, so the member can retry. */
    @Test
    fun wrongEmailCanRetry() {
        val screen = resetScreen()
        screen.requireViewById<View>(R.id.btn_mass_reset_pin_update_password).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val submit = screen.requireViewById<View>(R.id.btn_get_reset_link_submit)
        screen.requireViewById<EditText>(R.id.et_get_reset_link_email).setText("mei.chen@example.com")
        submit.performClick()
        TestApp.until { submit.isEnabled }
        assertTrue(submit.isEnabled)
        assertTrue(TestApp.texts(screen).toString(), TestApp.texts(screen).contains(app.getString(R.string.reset_pin_system_error)))
    }

    /** The reset for member 1234567890, against the server replacement. */
    private fun resetScreen(): MassResetPinActivity {
        TestApp.serve()
        TestApp.akamaiKey()
        return Robolectric.buildActivity(MassResetPinActivity::class.java,
            Intent(app, MassResetPinActivity::class.java).putExtra("MEMBERSHIP_NUMBER", "1234567890")).setup().get()
    }
}
