/*
 * Launches an activity, sets composable content on it and idles. Queries then walk the unmerged
 * semantics tree of the first ViewRootForTest found under the window's decor view. Each query
 * rebuilds the node list, so it reflects the latest composition. A click runs the OnClick action
 * of the nearest clickable ancestor of the matching node, then idles again so the next query sees
 * the recomposed tree.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shows composable content in an activity under Robolectric and reads its semantics tree. */
class ComposeProbe(
    activityClass: Class<out ComponentActivity> = ComponentActivity::class.java,
    content: @Composable () -> Unit,
) {
    val activity: ComponentActivity = Robolectric.buildActivity(activityClass).setup().get()

    init {
        activity.setContent(content = content)
        idle()
    }

    fun idle() {
        // This advances the main looper five times by 50 ms, 250 ms of scheduled time in all, so
        // delayed frame and recomposition callbacks get a chance to run.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        // The search is depth-first, and the first child subtree that yields a root wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out.add(node)
            node.children.forEach { walk(it) }
        }
        // The tree is read unmerged so text inside a button stays its own node; the null check
        // fails if no compose root is in the window.
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun hasText(text: String) = nodes().any { text in texts(it) }

    fun hasTag(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun clickable(match: (SemanticsNode) -> Boolean): SemanticsNode {
        var node: SemanticsNode? = nodes().first(match)
        // Text usually sits in a child of the clickable node, so the search climbs parents until
        // one has OnClick. first() throws when nothing matches, and the null check fails when no
        // ancestor is clickable.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!
    }

    fun isEnabled(text: String) = SemanticsProperties.Disabled !in clickable { text in texts(it) }.config

    fun clickText(text: String) = click(clickable { text in texts(it) })

    fun clickTag(tag: String) = click(clickable { it.config.getOrNull(SemanticsProperties.TestTag) == tag })

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
