package com.am.amlmobile.dinelanding.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The arc behind the card of the pop-up dialogs: a filled half ellipse whose flat side is the
 * view's bottom edge, in the view's colour (set with setArcColor, yellow by default).
 */
open class ArcBackgroundView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFD500") }
    private val oval = RectF()

    fun setArcColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        oval.set(0f, 0f, width.toFloat(), height * 2f)
        canvas.drawArc(oval, 180f, 180f, true, paint)
    }
}
