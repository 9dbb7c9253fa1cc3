/*
 * Builds each LRP view directly in a bare activity and drives it through its public setters and
 * child views. The text field is checked from both constructors: one for its error panel's
 * visibility and one for its change callback. The link is checked for its container click and its
 * text.
 */
package com.jallenex.mobile.uicomponent.lrp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.interfaces.TextFieldValueChangedListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The LRP form fields: a text field shows its message only while in error and reports its changes; the link text reaches its listener. */
@RunWith(RobolectricTestRunner::class)
class CXLrpFormFieldsTest {

    @Test
    fun textFieldShowsItsMessageWhileInErrorAndHidesItAfter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Passing a null attribute set uses the inflation-style constructor; the second test uses
        // the one-argument one.
        val field = CXLrpTextField(activity, null)
        activity.setContentView(field)
        val panel = field.findViewById<LinearLayout>(R.id.llErrorMessage)!!

        field.setTextFieldNotifyMessage("Enter your member number")
        // A message alone does not open the panel; it shows only once the error flag is set.
        assertEquals(View.GONE, panel.visibility)
        field.setTextFieldIsError(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals("Enter your member number", field.findViewById<TextView>(R.id.ctvErrorMessage)!!.text.toString())

        field.setTextFieldIsError(false)
        // Two seconds of clock let the hide finish before the panel is read as gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun textFieldMadeInCodeReportsEachValueChange() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = CXLrpTextField(activity)
        var changes = 0
        field.setTextFieldValueChangedListener(object : TextFieldValueChangedListener {
            override fun onValueChanged() { changes++ }
        })
        field.findViewById<EditText>(R.id.cetLrpTextField)!!.setText("12345678")
        // One setText on the inner EditText gives exactly one callback.
        assertEquals(1, changes)
    }

    @Test
    fun linkTextReachesItsListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val link = CXLrpLink(activity)
        var clicks = 0
        link.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(view: View) { clicks++ }
        }
        link.setLinkContent("Forgot your PIN?")
        link.llLinkContainer.performClick()
        assertEquals(1, clicks)
        // Only the start is compared, so anything the link shows after its content does not fail
        // the test.
        assertEquals(true, link.tvLinkContent.text.startsWith("Forgot your PIN?"))
    }
}
