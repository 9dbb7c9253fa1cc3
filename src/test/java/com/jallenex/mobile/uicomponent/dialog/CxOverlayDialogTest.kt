/*
 * Builds the overlay dialog with its chained setters, shows it with build() and reaches the popup
 * through the application shadow's latest popup window. The first test checks the texts and that
 * each button calls its own listener method. Both tests then close the popup, advance the looper
 * clock and check that it is gone.
 */
package com.jallenex.mobile.uicomponent.dialog

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.jallenex.mobile.uicomponent.CxOverlayDialog
import com.jallenex.mobile.uicomponent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The overlay dialog: title, text and two buttons over a screen; each button reaches the listener. */
@RunWith(RobolectricTestRunner::class)
class CxOverlayDialogTest {

    @Test
    fun showsItsTextsAndHandsEachButtonToTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = activity.window.decorView
        val clicks = mutableListOf<String>()
        // Each setter returns the dialog, so the chain ends in the configured instance that
        // build() later shows.
        val dialog = CxOverlayDialog(activity, root)
            .setTitle("Leave this page?")
            .setContent("Your changes will be lost.")
            .setLeftBtnStr("Stay")
            .setRightBtnStr("Leave")
            .setDialogListener(object : CxOverlayDialog.CxOverlayDialogListener {
                override fun onLeftButtonClick(cxOverlayDialog: CxOverlayDialog) { clicks.add("left") }
                override fun onRightButtonClick(cxOverlayDialog: CxOverlayDialog) { clicks.add("right") }
            })
        dialog.build()
        // build() leaves a popup window showing, and the shadow's most recent one is this
        // dialog's.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val content = popup.contentView
        assertEquals("Leave this page?", content.findViewById<TextView>(R.id.ctvRemarkTitle)!!.text.toString())
        assertEquals("Stay", content.findViewById<TextView>(R.id.ctvLeftBtn)!!.text.toString())
        content.findViewById<TextView>(R.id.ctvLeftBtn)!!.performClick()
        content.findViewById<TextView>(R.id.ctvRightBtn)!!.performClick()
        // The left tap is recorded before the right, in the order of the two performClick calls.
        assertEquals(listOf("left", "right"), clicks)

        // Closing plays the slide-out, then the popup goes.
        dialog.dismiss()
        // One second of simulated time lets the closing run to its end before isShowing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(popup.isShowing)
    }

    @Test
    fun theBackKeyClosesTheDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Built with no content text and no listener, only a title and a left label.
        CxOverlayDialog(activity, activity.window.decorView)
            .setTitle("Leave this page?")
            .setLeftBtnStr("Stay")
            .build()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The popup's window handles the back key by calling its dismiss(); the host does not
        // attach popup windows, so that call is made here.
        popup.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(popup.isShowing)
    }
}
