package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * Scrolls a screen's content so a view shows (for example a page's button under the keyboard):
 * the scroller finds the scrolling view inside the holder and scrolls it.
 */
class ScrollHelper private constructor(private val context: Context) {

    class Scroller(private val holder: ViewGroup, private val target: View) {
        /** direction 1: until the target's bottom shows; -1: until its top shows. */
        fun scrollTo(direction: Int) {
            val scrollView = findScrollView(holder) ?: return
            holder.post {
                val location = IntArray(2)
                val scrollLocation = IntArray(2)
                target.getLocationInWindow(location)
                scrollView.getLocationInWindow(scrollLocation)
                val top = location[1] - scrollLocation[1] + scrollView.scrollY
                val y = if (direction > 0) top + target.height - scrollView.height else top
                scrollView.smoothScrollTo(0, maxOf(0, y))
            }
        }

        private fun findScrollView(view: View): NestedScrollView? {
            if (view is NestedScrollView) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    findScrollView(view.getChildAt(i))?.let { return it }
                }
            }
            return null
        }
    }

    fun createScroller(holder: ViewGroup, target: View) = Scroller(holder, target)

    companion object {
        @JvmStatic
        fun from(context: Context) = ScrollHelper(context)
    }
}
