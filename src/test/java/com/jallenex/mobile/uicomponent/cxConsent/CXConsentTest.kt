/*
 * Drives a CXConsentActivity subclass under Robolectric and reads its Compose content through the
 * semantics tree rather than a compose test rule. find walks the view hierarchy depth-first for
 * the first view a matcher accepts, nodes flattens the semantics tree of the compose root it
 * finds, and node and click locate a node by exact text and fire the nearest clickable ancestor's
 * OnClick. The one test checks that Continue is refused until the single consent is checked, then
 * accepted, and that back rejects.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.view.View
import android.view.ViewGroup
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import com.jallenex.mobile.uicomponent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The consent screen: a subclass fills the view model, as the sign-in module's consent page does. */
@RunWith(RobolectricTestRunner::class)
class CXConsentTest {

    /**
     * The view model is filled in place; the isEmpty guard keeps a second call from adding a
     * second check item, which would leave one box unchecked and keep Continue blocked.
     */
    class TermsConsent : CXConsentActivity() {
        var accepted = 0
        var rejected = 0
        override fun setConsentViewModel(): CXConsentViewModel = cxConsentViewModel.apply {
            consentHeader = "Your consent"
            consentDescription = "Please read the terms."
            if (consentList.isEmpty()) consentList.add(ConsentCheckItem(consentDescription = "I accept the terms"))
            consentCTA = "Continue"
            // Set false since the test expects onBackPressed to reach consentUnAccepted right
            // away, with no dialog to answer first.
            isOnBackShowConsentDialog = false
        }
        override fun consentAccepted() { accepted++ }
        override fun consentUnAccepted() { rejected++ }
    }

    /**
     * Returns the first non-null match in pre-order, a parent before its children, or null when
     * nothing matches.
     */
    private fun <T> find(view: View, match: (View) -> T?): T? {
        match(view)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Five 100 ms steps rather than one give recomposition and posted work several passes to
     * settle.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun nodes(activity: TermsConsent): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out.add(node); node.children.forEach { walk(it) } }
        // The compose root view implements ViewRootForTest; the unmerged tree keeps each Text as
        // its own node, so exact text matches work.
        walk(find(activity.window.decorView) { it as? ViewRootForTest }!!.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun node(activity: TermsConsent, text: String) =
        nodes(activity).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun click(activity: TermsConsent, text: String) {
        var n = node(activity, text)
        // A Text node usually carries no OnClick itself; climbing parents reaches the clickable
        // element around it, and !! fails the test if there is none.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun continuesOnlyOnceEveryConsentIsCheckedAndBackRejects() {
        val activity = Robolectric.buildActivity(TermsConsent::class.java).setup().get()
        idle()
        assertTrue(node(activity, "Your consent") != null)

        click(activity, "Continue")
        assertEquals(0, activity.accepted)
        // Tapping Continue with the box unchecked is expected to set the item's error instead of
        // accepting.
        assertEquals(true, activity.cxConsentViewModel.consentList[0].showError.value)

        val box = find(activity.window.decorView) { it as? CXCtaCheckBox }!!
        // The click goes to tvCheckbox inside the CXCtaCheckBox, the view the box is expected to
        // react to.
        box.findViewById<View>(R.id.tvCheckbox)!!.performClick()
        idle()
        assertEquals(1, activity.cxConsentViewModel.numOfConsentsNeedToBeChecked.value)
        // The box is now checked, so the accepted count can only come from this second tap.
        click(activity, "Continue")
        assertEquals(1, activity.accepted)

        activity.onBackPressed()
        assertEquals(1, activity.rejected)
    }
}
