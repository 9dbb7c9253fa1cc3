/*
 * Renders three kit pieces in a ComposeProbe host and drives them by changing state or dispatching
 * input. The reminder list follows a snapshot state value through loading, error and completed.
 * The content card's title bounds are read from the semantics tree before a press, during it and
 * after it is cancelled. The lazy-loading layout swaps a plain child with its Compose skeleton as
 * loading toggles.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jallenex.lsMobile.lsUicomponent.view.ComposeProbe
import com.jallenex.mobile.uicomponent.CxLazyLoadingLayout
import com.jallenex.mobile.uicomponent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The kit's home-screen cards and loading skeletons (used only inside the kit). */
@RunWith(RobolectricTestRunner::class)
class HomeScreenCardsTest {

    /**
     * Walks the view tree depth first and gathers the text of every TextView leaf. Other leaves
     * add nothing, so a tree without TextViews gives an empty list.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** The reminder strip shows its loading slot, then its error slot, then its cards with their texts. */
    @Test
    fun reminderListFollowsItsStatus() {
        // Status is snapshot state read inside the composition, so a write here is what triggers
        // recomposition.
        var status by mutableStateOf(HomeScreenContainerStatus.LOADING)
        val card = CardData(IconSource.CustomIconResId(R.drawable.icon_gray_arrow), "Choose your seat", "Seat selection is open")
        val probe = ComposeProbe {
            ReminderMessageList(listOf(card), status, errorView = { Text("Try again") }, loadingView = { Text("Loading") })
        }
        assertTrue(probe.hasText("Loading"))
        status = HomeScreenContainerStatus.ERROR
        // The recomposer only sees writes made outside a composition after apply notifications are
        // sent; idle() then lets it recompose.
        Snapshot.sendApplyNotifications()
        probe.idle()
        assertTrue(probe.hasText("Try again"))
        status = HomeScreenContainerStatus.COMPLETED
        Snapshot.sendApplyNotifications()
        probe.idle()
        assertFalse(probe.hasText("Try again"))
        // The card texts are read from the window's TextViews, and the gathered list becomes the
        // failure message.
        val shown = texts(probe.activity.window.decorView)
        assertTrue(shown.toString(), "Choose your seat" in shown && "Seat selection is open" in shown)
    }

    /** A press that the scrolling row takes over (a cancel) lets the card grow back to its full size. */
    @Test
    fun contentCardGrowsBackWhenItsPressIsCancelled() {
        val probe = ComposeProbe { ContentCard().ContentCardInit(context = LocalContext.current, titleStr = "Lounge access") }
        // The content frame's first child is the ComposeView, and its first child is the compose
        // root that exposes the semantics owner.
        val view = probe.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Finds the first semantics node whose text includes the title and returns its bounds in
        // the root, which change when the card is scaled.
        fun title() = all(root).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Lounge access" } }.boundsInRoot
        val full = title()
        val time = SystemClock.uptimeMillis()
        // A down at the centre presses the card, so the title's bounds move away from the full
        // ones.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        probe.idle()
        assertNotEquals(full, title())
        // A cancel 50 ms after the same down time ends the press without a click, and the bounds
        // return to their first value.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_CANCEL, view.width / 2f, view.height / 2f, 0))
        probe.idle()
        assertEquals(full, title())
    }

    /** A lazy-loading layout hides its children behind a skeleton while loading and shows them again after. */
    @Test
    fun lazyLoadingLayoutSwapsItsChildrenAndSkeleton() {
        // The empty probe supplies only the activity and idle(); the layout under test is set as
        // plain content.
        val probe = ComposeProbe {}
        val content = TextView(probe.activity).apply { text = "Miles balance" }
        val layout = CxLazyLoadingLayout(probe.activity).apply { addView(content) }
        probe.activity.setContentView(layout)
        layout.setLoading(true)
        probe.idle()
        // single() also asserts that loading added exactly one ComposeView among the layout's
        // children.
        val skeleton = (0 until layout.childCount).map { layout.getChildAt(it) }.single { it is ComposeView }
        assertEquals(View.GONE, content.visibility)
        assertEquals(View.VISIBLE, skeleton.visibility)
        layout.setLoading(false)
        probe.idle()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(View.GONE, skeleton.visibility)
    }
}
