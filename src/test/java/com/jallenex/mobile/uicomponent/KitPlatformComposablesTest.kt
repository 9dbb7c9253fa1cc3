/*
 * Robolectric tests that compose UI kit components through ComposeProbe and reach them in two
 * ways: as a CustomTextView found in the window's view tree, or through the Compose root view,
 * which is a ViewRootForTest. Taps are raw DOWN/UP motion events, and ComposeProbe also supplies
 * its activity, text lookups, clicks and idling. The pressed-tint test runs with native graphics,
 * so drawing the view into a bitmap gives real pixel colours.
 */
package com.jallenex.mobile.uicomponent

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import android.graphics.drawable.ColorDrawable
import com.jallenex.lsMobile.lsUicomponent.view.ComposeProbe
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CXLrpLinkText
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CXLrpLinkTextConfig
import com.jallenex.mobile.uicomponent.cxLrpLinkText.CenteredImageSpan
import com.jallenex.mobile.uicomponent.cxLrpLinkText.LinkStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The UI kit's LRP link text, quick link and locale selection screen, composed with given content. */
@RunWith(RobolectricTestRunner::class)
class KitPlatformComposablesTest {

    /**
     * Pre-order depth-first search: returns the first non-null result of match, checking a view
     * before its children, or null when nothing matches.
     */
    private fun <T> find(view: View, match: (View) -> T?): T? {
        match(view)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    @Test
    fun linkTextShowsItsTitleAndATapReachesOnClick() {
        var clicks = 0
        // clicks is captured by the onClick lambda, so it counts taps that reach the component.
        val probe = ComposeProbe { CXLrpLinkText(config = CXLrpLinkTextConfig(title = "View all benefits"), onClick = { clicks++ }) }
        // The link text is hosted as a CustomTextView inside the composition, so the title and the
        // touch are checked on that view.
        val text = find(probe.activity.window.decorView) { it as? CustomTextView }!!
        assertEquals("View all benefits", text.text.toString())
        // A DOWN, then an UP 50 ms later, at (1, 1) near the view's top-left corner makes a tap
        // for the view's own click handling.
        val now = SystemClock.uptimeMillis()
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(1, clicks)
    }

    @Test
    fun linkWithItsIconAfterATitleEndingInASpaceShowsAndKeepsItsColourAfterATap() {
        // The title ends with a space; the check below only asks that the text start with "Earn"
        // and hold exactly one CenteredImageSpan for the icon.
        val config = CXLrpLinkTextConfig(LinkStyle.FUNCTIONAL_RIGHT, "Earn ", ColorDrawable(0xFF006564.toInt()))
        val probe = ComposeProbe { CXLrpLinkText(config = config) }
        val text = find(probe.activity.window.decorView) { it as? CustomTextView }!!
        assertTrue(text.text.toString().startsWith("Earn"))
        // The text is read as a Spanned, and the spans are counted over its whole length.
        assertEquals(1, (text.text as android.text.Spanned).getSpans(0, text.text.length, CenteredImageSpan::class.java).size)
        val now = SystemClock.uptimeMillis()
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // After the tap, the text colour is still the cx_lrp_link colour resource.
        assertEquals(probe.activity.getColor(R.color.cx_lrp_link), text.currentTextColor)
    }

    @Test
    fun localeScreenListsTheRegionsLocalesInItsSheetAndReportsTheChosenOne() {
        val chosen = mutableListOf<String>()
        val regions = listOf(RegionItem("Asia", listOf(LocaleItem("English", "en"), LocaleItem("繁體中文", "zh"))))
        // The trailing content lambda is called with a receiver that supplies showBottomSheet, so
        // tapping the Text opens the sheet.
        val probe = ComposeProbe {
            LocaleSelectionScreen(
                title = "Language",
                groupedList = regions,
                onItemClick = { locale, _ -> chosen.add(locale.key) },
                preSelectedLocaleKey = "en",
                isShowBlur = false,
            ) { Text("Change language", Modifier.clickable { showBottomSheet() }) }
        }
        // The region title "Asia" shows only after the sheet is open.
        probe.clickText("Change language")
        assertTrue(probe.hasText("Asia"))
        // Only the tapped locale's key is reported; the pre-selected "en" is not, so the list
        // holds just "zh".
        probe.clickText("繁體中文")
        assertEquals(listOf("zh"), chosen)
    }

    @Test
    fun quickLinkShowsItsTitleAndATapReachesOnClick() {
        var clicks = 0
        val probe = ComposeProbe { CXQuickLink(imageDrawableResId = R.drawable.ic_close, title = "Flight status", onClick = { clicks++ }) }
        val text = find(probe.activity.window.decorView) { it as? CustomTextView }!!
        assertEquals("Flight status", text.text.toString())
        // The touches go to the Compose root view at (10, 10), so the quick link's click is found
        // by Compose hit-testing from the root's top-left area.
        val compose = find(probe.activity.window.decorView) { it as? ViewRootForTest }!!.view
        val now = SystemClock.uptimeMillis()
        compose.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        compose.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Runs pending main-thread work before clicks is read.
        probe.idle()
        assertEquals(1, clicks)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun quickLinkTintsItsImageWhilePressed() {
        val probe = ComposeProbe { CXQuickLink(imageDrawableResId = R.drawable.ic_close, title = "Flight status") }
        val compose = find(probe.activity.window.decorView) { it as? ViewRootForTest }!!.view
        // Draws the whole Compose view into a new ARGB bitmap and reads one pixel at the vertical
        // centre, dp density-independent pixels right of the horizontal centre. For example, at
        // density 2, pixel(14) reads 28 px right of centre.
        fun pixel(dp: Int) = Bitmap.createBitmap(compose.width, compose.height, Bitmap.Config.ARGB_8888)
            .also { compose.draw(Canvas(it)) }
            .getPixel(compose.width / 2 + (dp * compose.resources.displayMetrics.density).toInt(), compose.height / 2)
        // Glide loads the image on its own thread: wait until ic_close's green fills the 32 dp image.
        val image = 0xFF7ECC33.toInt()
        // Up to 40 checks, 50 ms apart (about 2 s), idling after each sleep so the image result
        // delivered to the main thread can be applied.
        repeat(40) { if (pixel(14) != image) { Thread.sleep(50); probe.idle() } }
        assertEquals(image, pixel(14))
        val now = SystemClock.uptimeMillis()
        // Only a DOWN is sent, so the press is still held while the pixel below is read.
        compose.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        probe.idle()
        // pixel(0) is the exact centre; while pressed, its colour must differ from the image's
        // plain colour.
        assertNotEquals(image, pixel(0))
    }
}
