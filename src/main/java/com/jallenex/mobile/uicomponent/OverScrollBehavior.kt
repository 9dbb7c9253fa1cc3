/*
 * Gives a scrolling view under an AppBarLayout a rubber-band effect by turning unconsumed vertical
 * scroll into a shift of the target's children. onStartNestedScroll resets overScrollY, and
 * onNestedScroll grows it and moves the children. onStopNestedScroll, or a fling while displaced,
 * animates the target back to rest.
 */
package com.jallenex.mobile.uicomponent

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

class OverScrollBehavior : AppBarLayout.ScrollingViewBehavior {

    /**
     * Pull distance for the current nested scroll, capped at 200 above but with no lower bound;
     * zero means the target is at rest.
     */
    private var overScrollY: Int = ZERO

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor() : super()

    /**
     * Moves the scrollable view to the default position
     *
     * @param view is the scrollable view
     */
    private fun moveToDefPosition(view: View?) {
        // Each branch resets a different property: the ConstraintLayout's own translation, the
        // ViewPager2's scale, or otherwise the translation of every direct child.
        when (view) {
            null -> return
            is ConstraintLayout -> {
                val animator = ViewCompat.animate(view)
                animator.translationY(ZERO_FLOAT)
                animator.setInterpolator(AccelerateDecelerateInterpolator())
                animator.start()
            }
            is ViewPager2 -> {
                val animator = ViewCompat.animate(view)
                animator.scaleX(ONE_FLOAT)
                animator.scaleY(ONE_FLOAT)
                animator.setInterpolator(AccelerateDecelerateInterpolator())
                animator.start()
            }
            else -> {
                // Any other target is cast to ViewGroup, matching how onNestedScroll moves its
                // children.
                val viewGroup = view as ViewGroup
                val childCount = viewGroup.childCount

                for (index in ZERO until childCount) {
                    val animator = ViewCompat.animate(viewGroup.getChildAt(index))
                    animator.translationY(ZERO_FLOAT)
                    animator.setInterpolator(AccelerateDecelerateInterpolator())
                    animator.start()
                }
            }
        }
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A fling is consumed only while the view is displaced, so the view springs back instead
        // of flinging.
        return if (overScrollY == ZERO) {
            false
        } else {
            moveToDefPosition(target)
            true
        }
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
        consumed: IntArray
    ) {
        if (dyUnconsumed != ZERO) {
            // Integer division means a dyUnconsumed of -100 adds 5, while any magnitude under 20
            // adds nothing; pulling down past the top reports negative dy, which raises the count.
            overScrollY -= dyUnconsumed / OVER_SCROLL_AREA
            if (overScrollY > TWO_HUNDRED) {
                overScrollY = TWO_HUNDRED
            }

            val viewGroup = target as ViewGroup
            val childCount = viewGroup.childCount

            for (index in ZERO until childCount) {
                // Int divided by Float gives a Float, so at the cap of 200 the children shift by
                // 80.
                viewGroup.getChildAt(index).translationY = (overScrollY / VIEW_DIVIDE)
            }
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Resets the accumulator and accepts every nested scroll, whatever its axes or type.
        overScrollY = ZERO
        return true
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        // Every stop, even one with no overscroll, runs the return animation.
        moveToDefPosition(target)
    }

    companion object {
        private const val OVER_SCROLL_AREA = 20
        private const val VIEW_DIVIDE = 2.5f
        private const val ZERO = 0
        private const val ONE_FLOAT = 1.0f
        private const val ZERO_FLOAT = 0.0f
        private const val TWO_HUNDRED = 200
    }
}
