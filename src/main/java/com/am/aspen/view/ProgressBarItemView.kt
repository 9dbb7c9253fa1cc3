/*
 * One segment of the questionnaire's progress bar: the page it stands for, drawn filled once that page
 * is reached (setStatus(true)) and pale before.
 */
package com.am.aspen.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

class ProgressBarItemView(context: Context, val page: Int) : View(context) {

    private val shape = GradientDrawable().apply {
        cornerRadius = 2f * context.resources.displayMetrics.density
    }

    var isOn: Boolean = false
        private set

    init {
        background = shape
        setStatus(false)
    }

    fun setStatus(on: Boolean) {
        isOn = on
        shape.setColor(if (on) ON else OFF)
        invalidate()
    }

    private companion object {
        val ON = Color.parseColor("#FF2FA5A5")
        val OFF = Color.parseColor("#FFE0E0E0")
    }
}
