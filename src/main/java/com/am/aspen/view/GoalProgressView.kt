/*
 * The ring that a goal page draws its day's progress with: the share of the target reached, as an arc
 * over a full track, in the colours the goal sets. reset() clears it back to an empty ring before the
 * next figures arrive.
 */
package com.am.aspen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class GoalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val stroke = 8f * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; strokeCap = Paint.Cap.ROUND; color = Color.DKGRAY }
    private val bounds = RectF()

    /** The share of the target reached; the ring is full from 1 on. */
    var progress: Float = 0f
        set(value) {
            field = value.coerceAtLeast(0f)
            invalidate()
        }

    fun setProgressColor(color: Int) {
        arc.color = color
        invalidate()
    }

    fun setTrackColor(color: Int) {
        track.color = color
        invalidate()
    }

    fun setProgress(current: Float, target: Float) {
        progress = if (target <= 0f) 0f else current / target
    }

    fun reset() {
        progress = 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        bounds.set(half, half, width - half, height - half)
        canvas.drawArc(bounds, 0f, 360f, false, track)
        canvas.drawArc(bounds, -90f, 360f * progress.coerceAtMost(1f), false, arc)
    }
}
