/*
 * Shows status snackbars anchored in an activity's content frame and reads back the
 * StatusMessageLayout children added there. It also formats HTML anchor text into a TextView and
 * inspects its NewSpan links. The snackbar test checks text, type colour, replacement by a later
 * message and removal once its length passes. The link tests check the visible text, the values
 * the callback receives and entity decoding.
 */
package com.jallenex.mobile.uicomponent.lrp.statusmessage

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.handler.NewSpan
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The status snackbar and HTML link text, as the screens show them over their content. */
@RunWith(RobolectricTestRunner::class)
class CxLrpSnackbarTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
    /**
     * A plain view inside the content frame anchors the snackbars, which are then looked for among
     * that frame's direct children.
     */
    private val anchor = View(activity).also { content.addView(it) }

    private fun statusLayouts() = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<StatusMessageLayout>()

    @Test
    fun showsTheMessageInTheTypesColourUntilItsTimeIsUp() {
        CxLrpSnackbar.make(anchor, "Profile saved", CxLrpSnackbar.LENGTH_LONG)
            .setPromptThemBackground(StatusMessageType.SUCCESS)
            .show()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = statusLayouts().single()
        assertEquals("Profile saved", shown.messageView!!.text.toString())
        // SUCCESS paints the layout with the status_message_success colour as a ColorDrawable.
        assertEquals(ContextCompat.getColor(activity, R.color.status_message_success), (shown.background as ColorDrawable).color)

        // A second message replaces the first one.
        CxLrpSnackbar.make(anchor, "Not saved", CxLrpSnackbar.LENGTH_SHORT)
            .setPromptThemBackground(StatusMessageType.ERROR)
            .show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After one second only the later message remains, so show() replaced the first message
        // rather than stacking a second one.
        assertEquals(listOf("Not saved"), statusLayouts().map { it.messageView!!.text.toString() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Five more seconds is past the short length, so no layout is left.
        assertTrue(statusLayouts().isEmpty())
    }

    @Test
    fun htmlLinkTextHandsTheTappedLinkToItsCallback() {
        val text = TextView(activity)
        var tapped: Triple<String, String?, String>? = null
        // The tag's href and data-mobile-use attributes are the values the callback should
        // receive.
        HTMLLinkFormatter(activity, "Read the <a href=\"https://www.example.test/terms\" data-mobile-use=\"frm://terms\">terms</a>.", text, true)
            .setHyperlinkCallback(object : BasicHyperlinkCallback {
                override fun handleHtmlMsg(url: String, dataMobileUse: String?, highlightText: String) {
                    tapped = Triple(url, dataMobileUse, highlightText)
                }
            })
            .isDisplayUnderline(true)
            .init()
        val shown = text.text as Spanned
        // The anchor markup is stripped, leaving only its inner text in the sentence.
        assertEquals("Read the terms.", shown.toString())
        // Exactly one link span covers the anchor's text.
        val link = shown.getSpans(0, shown.length, NewSpan::class.java).single()
        assertEquals("terms", shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString())
        // Calling the span's onClick directly reaches the callback without a touch event.
        link.onClick(text)
        assertEquals("https://www.example.test/terms", tapped!!.first)
        assertEquals("frm://terms", tapped!!.second)
        // After init the text view does not take long clicks.
        assertFalse(text.isLongClickable)
    }

    @Test
    fun htmlLinkWithAnEncodedAmpersandKeepsItsTargetAndDataValue() {
        val text = TextView(activity)
        HTMLLinkFormatter(activity, "See <a href=\"https://www.example.test/offers?a=1&amp;b=2\" data-mobile-use=\"frm://offers\">Terms &amp; offers</a>", text, true).init()
        val shown = text.text as Spanned
        val link = shown.getSpans(0, shown.length, NewSpan::class.java).single()
        // The encoded ampersand in href comes back decoded in url, and the data value is kept even
        // though the link text also holds an entity.
        assertEquals("https://www.example.test/offers?a=1&b=2", link.url)
        assertEquals("frm://offers", link.dataMobileUse)
    }
}
