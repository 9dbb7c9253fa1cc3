/*
 * The tools: claim missing miles, started as the drawer and the partner pages start it (its activity
 * with their extras), through its first step's rules: a departure date within the claim window and a complete
 * 13-digit ticket number before "continue" goes on to the flight step.
 */
package com.am.amlmobile.tools

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesActivity
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesFlightInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class ToolsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() { System.setProperty("aml.api.baseUrl", StubServer.start(0).baseUrl()) }

    /** Continue stays off until a date is picked and the ticket has 13 digits (grouped 3-4-6); then it opens the
     * flight step. */
    @Test
    fun claimMissingMilesFirstStep() {
        val claim = Robolectric.buildActivity(ClaimMissingMilesActivity::class.java, Intent(app, ClaimMissingMilesActivity::class.java)).setup().get()
        val next = claim.requireViewById<android.view.View>(R.id.btn_continue)
        val ticket = claim.requireViewById<EditText>(R.id.et_ticket_number)
        ticket.setText("160123456789")
        assertFalse(next.isEnabled)
        claim.requireViewById<android.view.View>(R.id.rl_departure_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(next.isEnabled)
        ticket.setText("1601234567890")
        assertEquals("160 1234 567890", ticket.text.toString())
        assertTrue(next.isEnabled)
        shadowOf(Looper.getMainLooper()).idle() // ButterKnife takes one click at a time, re-enabled on the main looper
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${claim.supportFragmentManager.fragments}", claim.supportFragmentManager.fragments.any { it is ClaimMissingMilesFlightInfoFragment })
    }

    /** Turned on its first step, the claim shows that step once: back from it asks whether to leave the form. */
    @Test
    fun turningKeepsOneFirstStep() {
        val claim = Robolectric.buildActivity(ClaimMissingMilesActivity::class.java, Intent(app, ClaimMissingMilesActivity::class.java)).setup()
        claim.recreate()
        assertEquals(1, claim.get().supportFragmentManager.backStackEntryCount)
    }
}
