/*
 * Draws a divider drawable between RecyclerView items. In VERTICAL mode the line goes below each
 * item, and in any other mode it goes to the right of each item. The divider starts as the theme's
 * list divider and can be replaced through setDrawable. getItemOffsets reserves the divider's
 * intrinsic size inside each item's decorated bounds, and onDraw then paints the divider into that
 * strip, so both depend on the same mOrientation and mDivider. A null divider turns off both
 * spacing and drawing.
 */
package com.jallenex.mobile.uicomponent.utility

import errors.ErrorReporter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class GridItemDecoration(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {
    private val mBounds = Rect()
    /**
     * Starts at 0, which equals HORIZONTAL, so the decoration stays horizontal if the
     * constructor's orientation is rejected.
     */
    private var mOrientation = 0
    private var mDivider: Drawable? = null

    init {
        // Resolves android.R.attr.listDivider against the context's theme; getDrawable(0) reads
        // index 0 of ATTRS and can return null when the theme defines no divider.
        val typedArray = context.obtainStyledAttributes(null, ATTRS, 0, 0)
        mDivider = typedArray.getDrawable(0)
        typedArray.recycle()
        setOrientation(orientation)
    }

    fun setOrientation(orientation: Int) {
        if (orientation == HORIZONTAL || orientation == VERTICAL) {
            mOrientation = orientation
        } else {
            // An invalid value is reported and ignored, leaving the previous orientation in place.
            ErrorReporter.report("Invalid orientation. It should be either HORIZONTAL or VERTICAL")
        }
    }

    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (mDivider == null) {
            // Indexed assignment calls Rect.set(left, top, right, bottom), so all four offsets are
            // zero here.
            outRect[0, 0, 0] = 0
            return
        }
        if (mOrientation == VERTICAL) {
            // Reserves the divider's height below each item; for example, a 2px divider adds 2px
            // of bottom spacing.
            outRect[0, 0, 0] = mDivider!!.intrinsicHeight
        } else {
            outRect[0, 0, mDivider!!.intrinsicWidth] = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || mDivider == null) {
            return
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        // Saving before clipping and restoring in finally keeps the clip from affecting later
        // drawing, even if drawing throws.
        val saveCount = canvas.save()
        try {
            val left: Int
            val right: Int
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left,
                    parent.paddingTop,
                    right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }
            val childCount = parent.childCount
            // Stops before the last child, so no divider is drawn below the final visible item.
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // Adding the translation makes the divider follow animated items. For example, a
                // bounds bottom of 200 with translationY 4.6 gives 205, and a 2px divider then
                // spans 203 to 205.
                val bottom = mBounds.bottom + child.translationY.roundToInt()
                val top = bottom - mDivider!!.intrinsicHeight
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(canvas)
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val saveCount = canvas.save()
        try {
            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(
                    parent.paddingLeft, top,
                    parent.width - parent.paddingRight, bottom
                )
            } else {
                top = 0
                bottom = parent.height
            }
            val childCount = parent.childCount
            // Unlike drawVertical, this loop covers every child, including the last.
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.layoutManager?.getDecoratedBoundsWithMargins(child, mBounds)
                // For example, a bounds right of 300 with translationX -2.4 gives 298, and a
                // 3px-wide divider then spans 295 to 298.
                val right = mBounds.right + child.translationX.roundToInt()
                val left = right - mDivider!!.intrinsicWidth
                mDivider!!.setBounds(left, top, right, bottom)
                mDivider!!.draw(canvas)
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
