/*
 * Rebuilds a rounded-rectangle clip path on every draw from the view's current size and clips the
 * image's drawing to it.
 */
package com.am.amlmobile.morelanding.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view whose picture is clipped to rounded corners (8 dp by default, see setCornerRadius). */
class RoundCornerImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * This is 8 dp in pixels: at density 2.0 it is 16 px.
     */
    private var radius = 8f * resources.displayMetrics.density
    private val path = Path()
    private val rect = RectF()

    fun setCornerRadius(px: Float) {
        radius = px
        // invalidate redraws the view with the new radius.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // save and restore keep the clip from affecting any drawing after super.onDraw.
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
