/*
 * Robolectric tests for the lifestyle kit's dialogs and drop-down alerts, each run on one resumed
 * FragmentActivity. The tests drive the main looper by hand: shadowOf(mainLooper).idle() runs
 * posted work such as fragment transactions and click effects, and idleFor moves the looper clock
 * forward so that timed hides and animations come due. The alert tests read
 * AlertUtils.manager.current as the alert now on screen, which is null once none is, and use an
 * alert's parent to tell whether it is still attached.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jallenex.lsMobile.lsUicomponent.util.AlertUtils
import com.jallenex.lsMobile.lsUicomponent.util.show
import com.jallenex.lsMobile.lsUicomponent.view.dropdownMessage.DropdownMessage
import com.jallenex.lsMobile.lsUicomponent.view.loadingindicator.LoadingDialog
import com.jallenex.lsMobile.lsUicomponent.view.loadingindicator.LoadingIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lifestyle kit's dialogs: the message dialog, the loading dialog and the drop-down alerts. */
@RunWith(RobolectricTestRunner::class)
class MessageDialogsTest {
    /**
     * setup() takes the activity through create, start and resume. JUnit makes a new test object
     * for each test method, so every test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun messageDialogShowsItsTextsAndHandsTheTapToItsListener() {
        var confirmed = 0
        val dialog = MessageDialogFragment()
        dialog.setTitle("Disconnect?")
        dialog.setDescription("Your device stops syncing")
        dialog.setConfirmButtonTitle("Disconnect")
        // The listener dismisses the dialog itself, so the isAdded check at the end depends on
        // dismissDialog taking effect once the looper has run.
        dialog.setOnConfirmListener { confirmed++; dialog.dismissDialog() }
        // show commits a fragment transaction that has not run yet; the idle that follows runs it,
        // so requireDialog has a dialog to return.
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = dialog.requireDialog()
        // The texts and buttons are found by the platform ids title, message, button1 and button2,
        // so the dialog's views must keep those ids for these lookups to work.
        assertEquals("Disconnect?", shown.findViewById<TextView>(android.R.id.title)!!.text)
        assertEquals("Your device stops syncing", shown.findViewById<TextView>(android.R.id.message)!!.text)
        // Cancel shows only when asked for.
        assertNull(shown.findViewById<Button>(android.R.id.button2))
        // The tap goes through the confirm button's click handling, which calls the listener set
        // above.
        shown.findViewById<Button>(android.R.id.button1)!!.performClick()
        // The dismissal is itself a transaction, so the looper is idled again before confirmed and
        // isAdded are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun loadingDialogsOfAnActivityCloseTogether() {
        // Two dialogs on the same activity, shown one after the other, so both are open together.
        val first = LoadingDialog(activity)
        val second = LoadingDialog(activity)
        first.show()
        second.show()
        assertTrue(first.isShowing && second.isShowing)
        // Only the activity is passed, yet both dialogs must close; the caller does not hand over
        // either dialog.
        LoadingDialog.dismissAll(activity)
        assertFalse(first.isShowing || second.isShowing)
    }

    /** The loading dialog's rings grow and fade while it shows. */
    @Test
    fun loadingIndicatorMovesWhileShown() {
        val dialog = LoadingDialog(activity)
        dialog.show()
        // Depth-first search of the dialog window's view tree that returns the first
        // LoadingIndicator, checking a view before its children, or null if there is none.
        fun find(view: View): LoadingIndicator? = view as? LoadingIndicator
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val indicator = find(dialog.window!!.decorView)!!
        // Draws the indicator into a Canvas that overrides drawCircle and records each radius in
        // draw order, which gives a snapshot of the rings' sizes at that moment.
        fun radii() = mutableListOf<Float>().also { radii ->
            indicator.draw(object : Canvas() {
                override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { radii += radius }
            })
        }
        val first = radii()
        // 200 ms of looper time lets the animation advance; a different list of radii shows that
        // the rings moved.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertNotEquals(first, radii())
    }

    /** The dining settings screen shows an error with Activity.show(message = ...): it stays until hidden. */
    @Test
    fun errorAlertStaysUntilHiddenAndANewAlertReplacesTheOld() {
        activity.show(message = "Could not reach the restaurant")
        // current is the alert on screen, and its contentView holds the message text.
        val first = AlertUtils.manager.current!!
        assertEquals("Could not reach the restaurant", first.contentView.text)
        // Ten seconds pass and the alert still has a parent, so an alert shown through
        // show(message = ...) does not hide on a timer.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertTrue(first.parent != null)

        var taps = 0
        // A second alert with a tap callback; showing it must take the first one off screen.
        AlertUtils.showAlert(activity, "Booked", null, "Table for two", { taps++ }, null)
        val second = AlertUtils.manager.current!!
        // A null parent means the first alert was detached when the second one was shown.
        assertNull(first.parent)
        second.performClick()
        assertEquals(1, taps)
        assertNull(second.parent)

        activity.show(message = "Try again")
        // hideButton closes the alert and leaves the manager with no current alert.
        AlertUtils.manager.current!!.hideButton.performClick()
        assertNull(AlertUtils.manager.current)
    }

    /** A plain alert goes by itself after a few seconds. */
    @Test
    fun plainAlertHidesItself() {
        AlertUtils.showAlert(activity, "Saved", null, null, null, null)
        val alert = AlertUtils.manager.current!!
        // DURATION_MS plus a 100 ms margin, so the hide that is due after DURATION_MS has run by
        // the time parent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(DropdownMessage.DURATION_MS + 100))
        assertNull(alert.parent)
    }
}
