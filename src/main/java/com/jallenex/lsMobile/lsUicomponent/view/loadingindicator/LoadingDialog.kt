/*
 * A full-screen, see-through dialog that shows the kit's LoadingIndicator while a screen waits.
 * It cannot be cancelled by the member; the screen dismisses it when loading ends, or
 * dismissAll closes every one showing over an activity.
 */
package com.jallenex.lsMobile.lsUicomponent.view.loadingindicator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

class LoadingDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        val size = (80 * context.resources.displayMetrics.density).toInt()
        val frame = FrameLayout(context)
        frame.addView(LoadingIndicator(context), FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        setContentView(frame)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun show() {
        super.show()
        synchronized(showing) { showing.add(this) }
    }

    override fun dismiss() {
        synchronized(showing) { showing.remove(this) }
        super.dismiss()
    }

    private fun owner(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    companion object {
        private val showing = mutableSetOf<LoadingDialog>()

        @JvmStatic
        fun dismissAll(activity: Activity) {
            val dialogs = synchronized(showing) { showing.filter { it.owner() === activity } }
            dialogs.forEach { it.dismiss() }
        }
    }
}
