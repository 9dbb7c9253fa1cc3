/*
 * Turns vertical over-scroll that the scrolling view could not consume into a stretch effect. The
 * target's children and a header tagged "headerContainer" slide down, and a ViewPager2 tagged
 * "bgViewPager" grows. Both tagged views are looked up in the CoordinatorLayout, first on layout
 * and again during scrolling while the pager is still missing. overScrollY builds up over one
 * gesture and is cleared when a nested scroll starts. When the scroll stops, or a fling begins
 * while the views are displaced, resetViews animates everything back.
 */
package com.jallenex.cxmobile.lrp.animation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout

class OverScrollBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {
    companion object {
        private const val OVER_SCROLL_AREA = 20 // scroll this by scroll Y speed
        private const val TWO_HUNDRED = 200
        private const val ZERO = 0
        private const val ZERO_FLOAT = 0.0f
        private const val ONE_FLOAT = 1.0f
        private const val VIEW_DIVIDE = 2.5f
        private const val SCALE_LIMIT = 1.3f
        private const val TAG_HEADER_CONTAINER = "headerContainer"
        private const val TAG_BACKGROUND_VIEW_PAGER = "bgViewPager"

        /**
         * Animates a view back to rest by its type. A ConstraintLayout has its translation
         * cleared, a ViewPager2 has its scale set back to 1, and any other view must be a
         * ViewGroup whose children each have their translation cleared. A null view is ignored.
         */
        @JvmStatic
        fun resetViews(v: View?) {
            if (v != null) {
                if (v is ConstraintLayout) {
                    ViewCompat.animate(v)
                        .translationY(ZERO_FLOAT)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                } else if (v is ViewPager2) {
                    ViewCompat.animate(v)
                        .scaleX(ONE_FLOAT)
                        .scaleY(ONE_FLOAT)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                } else {
                    for (i in 0 until (v as ViewGroup).childCount) {
                        ViewCompat.animate(v.getChildAt(i))
                            .translationY(ZERO_FLOAT)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                            .start()
                    }
                }
            }
        }
    }

    /**
     * Stretch accumulated during the current gesture. It grows when pulling down past the top and
     * is capped at 200, with no lower bound.
     */
    private var overScrollY = 0
    private var targetViewPager: ViewPager2? = null
    private var headerContainer: ConstraintLayout? = null

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Lookups are cached, so a view is only searched for until it has been found.
        if (targetViewPager == null) {
            targetViewPager = parent.findViewWithTag(TAG_BACKGROUND_VIEW_PAGER)
        }
        if (headerContainer == null) {
            headerContainer = parent.findViewWithTag(TAG_HEADER_CONTAINER)
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        if (dyUnconsumed != ZERO) {
            // Integer division damps the input. A dyUnconsumed of -100 adds 5, while any magnitude
            // under 20 adds nothing.
            overScrollY -= dyUnconsumed / OVER_SCROLL_AREA
            if (overScrollY > TWO_HUNDRED) overScrollY = TWO_HUNDRED
            if (targetViewPager == null) {
                if (targetViewPager == null) {
                    targetViewPager = coordinatorLayout.findViewWithTag(TAG_BACKGROUND_VIEW_PAGER)
                }
                if (headerContainer == null) {
                    headerContainer = coordinatorLayout.findViewWithTag(TAG_HEADER_CONTAINER)
                }
            }
            // The target must be a ViewGroup. The header and pager get the same values on every
            // pass of this loop.
            for (i in 0 until (target as ViewGroup).childCount) {
                val childAt = target.getChildAt(i)
                // Dividing by 2.5 means the cap of 200 moves the views 80 px.
                headerContainer?.translationY = overScrollY.toFloat() / VIEW_DIVIDE
                childAt.translationY = overScrollY.toFloat() / VIEW_DIVIDE
                // Upward over-scroll (a negative value) still translates the views but never
                // shrinks the pager.
                if (overScrollY >= ZERO) {
                    // Maps 0..200 linearly onto a scale of 1.0..1.3. For example, 100 gives 1.15.
                    targetViewPager?.scaleY =
                        ONE_FLOAT + (overScrollY.toFloat() / TWO_HUNDRED) * (SCALE_LIMIT - ONE_FLOAT)
                    targetViewPager?.scaleX =
                        ONE_FLOAT + (overScrollY.toFloat() / TWO_HUNDRED) * (SCALE_LIMIT - ONE_FLOAT)
                }
            }
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // Accepts every nested scroll on any axis and starts each gesture with no stretch.
        overScrollY = ZERO
        return true
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int,
    ) {
        resetViews(target)
        resetViews(targetViewPager)
        resetViews(headerContainer)
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // With no stretch the fling is not consumed and proceeds normally. Otherwise the fling is
        // consumed and the views spring back.
        if (overScrollY == ZERO)return false
        resetViews(target)
        resetViews(targetViewPager)
        resetViews(headerContainer)
        return true
    }
}
