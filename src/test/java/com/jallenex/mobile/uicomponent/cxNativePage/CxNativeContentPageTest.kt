/*
 * Launches CxNativeContentPageActivity subclasses whose setNativeContent fills the inherited view
 * model and returns it. The title is found as a classic TextView in the view tree, while the
 * description and CTA are found in the Compose semantics tree of the view that implements
 * ViewRootForTest. The first test checks that the HTML description is shown as plain text and that
 * the CTA reaches its callback; the second checks that a very long page is laid out with its title
 * inside the window.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The native content page: a subclass fills the view model in setNativeContent, as the app's page does. */
@RunWith(RobolectricTestRunner::class)
class CxNativeContentPageTest {

    class OfferPage : CxNativeContentPageActivity() {
        var ctaTaps = 0
        override fun setNativeContent(): CxNativeContentViewModel {
            nativeContentViewModel.titleText = "Double miles at dinner"
            // The tags are expected to be rendered, not shown: the test looks for "Earn twice the
            // miles." with no markup around it.
            nativeContentViewModel.descText = "<p>Earn <b>twice</b> the miles.</p>"
            nativeContentViewModel.ctaTitle = "Register"
            nativeContentViewModel.ctaOnClickCallback = { ctaTaps++ }
            return nativeContentViewModel
        }
    }

    class LongOfferPage : CxNativeContentPageActivity() {
        override fun setNativeContent(): CxNativeContentViewModel {
            nativeContentViewModel.titleText = "Double miles at dinner"
            // Eighty copies of the paragraph make the page far taller than the screen; no CTA is
            // set, as only the title's position matters.
            nativeContentViewModel.descText = "<p>Earn twice the miles.</p>".repeat(80)
            return nativeContentViewModel
        }
    }

    /**
     * Five 100 ms steps give layout and recomposition several passes to settle.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun <T> find(view: View, match: (View) -> T?): T? {
        match(view)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun nodes(activity: OfferPage): List<SemanticsNode> {
        val root = find(activity.window.decorView) { it as? ViewRootForTest }!!
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out.add(node); node.children.forEach { walk(it) } }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun showsTheTitleDescriptionAndCtaAndTheCtaReachesTheCallback() {
        val activity = Robolectric.buildActivity(OfferPage::class.java).setup().get()
        idle()
        // The title is a classic TextView, so it is searched for in the view tree rather than the
        // semantics tree.
        val title = find(activity.window.decorView) { (it as? TextView)?.takeIf { v -> v.text.toString() == "Double miles at dinner" } }
        assertTrue(title != null)
        val nodes = nodes(activity)
        assertTrue(nodes.any { texts(it).any { t -> t.contains("Earn twice the miles.") } })

        // first throws if no node carries the label, failing the test at this point.
        var cta: SemanticsNode? = nodes.first { "Register" in texts(it) }
        // Climbs from the Text node to the nearest ancestor with an OnClick, the CTA's clickable
        // container.
        while (cta != null && cta.config.getOrNull(SemanticsActions.OnClick) == null) cta = cta.parent
        cta!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(1, activity.ctaTaps)
    }

    @Test
    fun aPageTallerThanTheScreenOpensAtItsTop() {
        val activity = Robolectric.buildActivity(LongOfferPage::class.java).setup().get()
        idle()
        val title = find(activity.window.decorView) { (it as? TextView)?.takeIf { v -> v.text.toString() == "Double miles at dinner" } }!!
        // getLocationInWindow fills [x, y]; a y in [0, window height) means the title starts
        // inside the visible window, as it does when the page opens at its top.
        val at = IntArray(2).also { title.getLocationInWindow(it) }
        assertTrue("title at ${at[1]}", at[1] in 0 until activity.window.decorView.height)
    }
}
