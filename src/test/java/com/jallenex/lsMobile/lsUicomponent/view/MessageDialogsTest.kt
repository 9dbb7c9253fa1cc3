package com.jallenex.lsMobile.lsUicomponent.view

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jallenex.lsMobile.lsUicomponent.view.loadingindicator.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lifestyle kit's dialogs (part3.md 7): the message dialog and the loading dialog. */
@RunWith(RobolectricTestRunner::class)
class MessageDialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun messageDialogShowsItsTextsAndHandsTheTapToItsListener() {
        var confirmed = 0
        val dialog = MessageDialogFragment()
        dialog.setTitle("Disconnect?")
        dialog.setDescription("Your device stops syncing")
        dialog.setConfirmButtonTitle("Disconnect")
        dialog.setOnConfirmListener { confirmed++; dialog.dismissDialog() }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = dialog.requireDialog()
        assertEquals("Disconnect?", shown.findViewById<TextView>(android.R.id.title)!!.text)
        assertEquals("Your device stops syncing", shown.findViewById<TextView>(android.R.id.message)!!.text)
        // Cancel shows only when asked for.
        assertNull(shown.findViewById<Button>(android.R.id.button2))
        shown.findViewById<Button>(android.R.id.button1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun loadingDialogsOfAnActivityCloseTogether() {
        val first = LoadingDialog(activity)
        val second = LoadingDialog(activity)
        first.show()
        second.show()
        assertTrue(first.isShowing && second.isShowing)
        LoadingDialog.dismissAll(activity)
        assertFalse(first.isShowing || second.isShowing)
    }
}
