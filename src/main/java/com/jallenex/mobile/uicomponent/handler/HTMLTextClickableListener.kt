/*
 * Finds the link under a finger lifted from a TextView and taps it, so links work where the
 * TextView does not take focus. A touch away from any link is left to the view.
 */
package com.jallenex.mobile.uicomponent.handler

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class HTMLTextClickableListener(private val spannable: Spannable) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val textView = view as? TextView ?: return false
        val layout = textView.layout ?: return false
        if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_DOWN) return false
        val x = event.x.toInt() - textView.totalPaddingLeft + textView.scrollX
        val y = event.y.toInt() - textView.totalPaddingTop + textView.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val link = spannable.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() ?: return false
        if (event.action == MotionEvent.ACTION_UP) {
            link.onClick(textView)
        }
        return true
    }
}
