package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The loading overlay of a screen: a spinner over a touch-blocking layer, added to the screen's
 * loading holder (its rlLoadingHolder, else the content view). Work shows it through sessions; the
 * overlay stays up while any session is showing and goes when the last one hides, so overlapping
 * calls don't hide each other's loading.
 */
class LoadingOverlayController(private val holder: ViewGroup) {

    private var overlay: View? = null
    private var showing = 0

    val isShowing: Boolean
        get() = showing > 0

    fun createSession(): LoadingSession = LoadingSession(this)

    fun startSession(): LoadingSession = createSession()

    private fun acquire() {
        showing++
        if (overlay == null) {
            val layer = FrameLayout(holder.context).apply {
                isClickable = true
                isFocusable = true
                addView(ProgressBar(context), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
            holder.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            overlay = layer
        }
        holder.visibility = View.VISIBLE
    }

    private fun release() {
        if (showing == 0) return
        showing--
        if (showing == 0) {
            overlay?.let { holder.removeView(it) }
            overlay = null
        }
    }

    /** One piece of work's share of the overlay; hiding twice releases once. */
    class LoadingSession internal constructor(private val controller: LoadingOverlayController) {
        private var active = false

        fun show() {
            if (!active) {
                active = true
                controller.acquire()
            }
        }

        fun hide() {
            if (active) {
                active = false
                controller.release()
            }
        }

        fun showLoading() = show()
        fun hideLoading() = hide()
        fun startLoading() = show()
        fun stopLoading() = hide()
        fun dismiss() = hide()
    }

    companion object {
        /** The controller over the activity's content view. */
        @JvmStatic
        fun from(activity: Activity): LoadingOverlayController =
            LoadingOverlayController(activity.findViewById<ViewGroup>(android.R.id.content)!!)

        @JvmStatic
        fun getInstance(activity: Activity): LoadingOverlayController = from(activity)

        /** Shows the overlay for one piece of work; the caller dismisses the session it gets. */
        @JvmStatic
        fun show(controller: LoadingOverlayController): LoadingSession =
            controller.createSession().also { it.show() }
    }
}
