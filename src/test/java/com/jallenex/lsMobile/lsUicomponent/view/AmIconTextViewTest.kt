/*
 * Builds the kit's icon text views in a Robolectric activity and inspects the spans their text
 * ends up with. In the first test, one {{amicon}} becomes one ImageSpan, {{tm}} becomes the
 * trademark sign after 500, and the bare URL becomes the only ClickableSpan.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lifestyle kit's icon text: markup becomes the icon, symbols and links whose taps reach the screen's action. */
@RunWith(RobolectricTestRunner::class)
class AmIconTextViewTest {

    @Test
    fun rendersIconSymbolsAndLinksThatReachTheAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AmIconTextView(activity)
        val opened = mutableListOf<String>()
        view.applyLinkText("<p>Earn {{amicon}} 500{{tm}} at https://example.org/offer</p>", null, null, null, null)
        // The click action is set after the text is applied, yet the tap still reaches it, so the
        // link uses the action held when it is tapped.
        view.urlClickAction = reactive.RxConsumer { opened.add(it) }

        val text = view.text as Spanned
        assertTrue(text.toString().startsWith("Earn "))
        assertTrue(text.toString().contains("500\u2122"))
        assertEquals(1, text.getSpans(0, text.length, ImageSpan::class.java).size)
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(1, links.size)
        links[0].onClick(view)
        assertEquals(listOf("https://example.org/offer"), opened)
    }

    @Test
    fun switcherShowsOnlyNonBlankText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val switcher = AmIconTextSwitcher(activity)
        switcher.setFactory { AmIconTextView(activity) }
        // Text made only of whitespace leaves the current view empty, while non-blank text is
        // shown as given.
        switcher.setText("   ")
        assertEquals("", (switcher.currentView as AmIconTextView).text.toString())
        switcher.setText("Hello")
        assertEquals("Hello", (switcher.currentView as AmIconTextView).text.toString())
    }
}
