/*
 * Draws a horizontal row of equal round dots and marks one as current by making it opaque while
 * the rest stay faint. The position is stored apart from the dots, so the count and the position
 * can be set in either order.
 */
package com.jallenex.cxmobile.lrp.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of dots, one per section of a screen (the first-enablement screen's), the current one
 * opaque and the others faint.
 */
class SectionIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var current = 0

    init {
        orientation = HORIZONTAL
    }

    fun setDotCount(count: Int) {
        removeAllViews()
        // Pixel size from dp, for example 8 dp at density 2.0 gives 16 px; it serves as width,
        // height and the gap after each dot.
        val size = (DOT_DP * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(DOT_COLOR) }
                layoutParams = LayoutParams(size, size).apply { marginEnd = size }
            })
        }
        // Rebuilt dots start without alpha, so the stored position is applied again here.
        setCurrentPosition(current)
    }

    fun setCurrentPosition(position: Int) {
        // Kept even when no dot has this index (negative or not below the count); then every dot
        // stays faint.
        current = position
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == position) 1f else FAINT
        }
    }

    fun getCurrentPosition(): Int = current

    companion object {
        private const val DOT_DP = 8
        private const val DOT_COLOR = 0xFF1D4F5E.toInt()
        private const val FAINT = 0.3f
    }
}
