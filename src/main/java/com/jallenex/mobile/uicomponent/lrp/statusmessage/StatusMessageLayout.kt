/*
 * A clickable LinearLayout inflates a status-message binding into itself and, once inflation
 * finishes, exposes the binding's loading animation, icon and text views as public fields. It
 * forwards window attach, detach and hide events, plus layout passes that change its bounds, to at
 * most one listener of each of its two nested interfaces. Each setter replaces the previous
 * listener, and passing null stops the reports.
 */
package com.jallenex.mobile.uicomponent.lrp.statusmessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.airbnb.lottie.LottieAnimationView
import com.jallenex.mobile.uicomponent.databinding.CxLrpStatusMessageTopBinding

class StatusMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onLayoutChangeListener: OnLayoutChangeListener? = null
    private var onAttachStateChangeListener: OnAttachStateChangeListener? = null
    private val binding: CxLrpStatusMessageTopBinding

    /**
     * These three fields stay null until onFinishInflate runs, which the framework does only after
     * XML inflation, so a layout built in code never fills them.
     */
    var loadingIcon: LottieAnimationView? = null
    var messageIcon: ImageView? = null
    var messageView: TextView? = null

    init {
        // As a clickable view, the layout consumes taps on the message rather than letting them
        // reach views behind it.
        isClickable = true
        binding = CxLrpStatusMessageTopBinding.inflate(LayoutInflater.from(context), this)
        ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
        ViewCompat.setAccessibilityLiveRegion(this, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachStateChangeListener?.onViewAttachedToWindow(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onAttachStateChangeListener?.onViewDetachedFromWindow(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding) {
            this@StatusMessageLayout.messageIcon = this.messageIcon
            this@StatusMessageLayout.loadingIcon = this.loadingIcon
            // The binding names this view messageText, but it is exposed here as messageView.
            this@StatusMessageLayout.messageView = this.messageText
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Only a pass that moved or resized the view is reported, and the edges are relative to
        // the parent, so a 300-wide view at left 20 reports l=20 and r=320.
        if (changed) {
            onLayoutChangeListener?.onLayoutChange(this, l, t, r, b)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // A hidden window is reported to the listener as a detach.
        if (visibility == GONE || visibility == INVISIBLE) {
            // Becoming visible again is not reported, so a listener can get two detaches, one here
            // and one on removal, with no attach between them.
            onAttachStateChangeListener?.onViewDetachedFromWindow(this)
        }
    }

    fun setOnAttachStateChangeListener(listener: OnAttachStateChangeListener?) {
        onAttachStateChangeListener = listener
    }

    fun setOnLayoutChangeListener(onLayoutChangeListener: OnLayoutChangeListener?) {
        this.onLayoutChangeListener = onLayoutChangeListener
    }

    interface OnLayoutChangeListener {
        fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int)
    }

    interface OnAttachStateChangeListener {
        fun onViewAttachedToWindow(v: View?)
        fun onViewDetachedFromWindow(v: View?)
    }
}
