/*
 * Shows and hides loading overlays inside a caller-supplied container, which must be a
 * RelativeLayout; any other container, or null, makes the calls do nothing. getNormalLoadingDialog
 * and getLrpLoadingDialog record the container before building the overlay. dismissLoading and
 * dismissLrpLoading later act on that recorded container, so a show must go through these entry
 * points before a dismiss can clear it. The normal path adds a block or non-block layout; the LRP
 * path adds an animation that fades in over a blurred capture of the screen.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.jallenex.mobile.uicomponent.databinding.CxLoadingBlockLayoutBinding
import com.jallenex.mobile.uicomponent.databinding.CxLrpLoadingLayoutBinding

class CXLoadingView() {

    /**
     * Set only by the get* entry points, and read by both dismiss methods.
     */
    var container: View? = null
    private var lrpProgressViewBinding: CxLrpLoadingLayoutBinding? = null

    @SuppressLint("InflateParams")
    fun createDialog(
        context: Context,
        container: View?,
        isBlock: Boolean,
        title: String?,
        description: String?) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        (container as? RelativeLayout)?.let {
            it.visibility = View.VISIBLE
            // A clickable, focusable container consumes touches on the overlay, so they do not
            // reach the views beneath it.
            it.isClickable = true
            it.isFocusable = true
            val lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
            lp.addRule(RelativeLayout.CENTER_VERTICAL)

            // Only the block variant gets the translucent white background and the optional title
            // and description. Each text view is made visible only for a non-empty string.
            if (isBlock) {
                val binding: CxLoadingBlockLayoutBinding = CxLoadingBlockLayoutBinding.inflate(inflater)
                binding.clLoadingLayout.setBackgroundResource(R.color.cx_white_alpha)
                if (!title.isNullOrEmpty()) binding.ctvLoadingTitle.apply {
                    this.text = title
                    this.visibility = View.VISIBLE
                }
                if (!description.isNullOrEmpty()) binding.ctvLoadingContent.apply {
                    this.text = description
                    this.visibility = View.VISIBLE
                }
                it.addView(binding.root, lp)
            } else {
                it.addView(inflater
                    .inflate(R.layout.cx_loading_unblock_layout, null), lp)
            }
            // Raises the container above its siblings so the overlay draws over them.
            it.bringToFront()
        }
    }

    @SuppressLint("InflateParams")
    fun createLrpDialog(context: Context, container: View?, customCaptureToBlur: ViewGroup? = null) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        (container as? RelativeLayout)?.let {
            it.visibility = View.VISIBLE
            it.isClickable = true
            it.isFocusable = true
            val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
            lp.addRule(RelativeLayout.CENTER_VERTICAL)
            // Without a custom view, blurs the first child of the window's android.R.id.content,
            // found through the container's root view.
            val captureToBlur: ViewGroup = customCaptureToBlur ?: (it.rootView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
            // Replaces any earlier binding, so dismissLrpLoading acts only on the most recent
            // overlay.
            lrpProgressViewBinding = CxLrpLoadingLayoutBinding.inflate(inflater)
            showLrpLoading(captureToBlur)
            it.addView(lrpProgressViewBinding?.root, lp)
            it.bringToFront()
        }
    }

    fun dismissLoading() {
        (this.container as? RelativeLayout)?.let {
            it.visibility = View.GONE
            it.removeAllViews()
        }
    }

    fun dismissLrpLoading() {
        if (container != null) {
            lrpProgressViewBinding?.blurMe?.dismissBlurView()
            // Fades the animation out over 300 ms and only then hides and empties the container.
            // With no binding, nothing is animated and the container is left as it is.
            lrpProgressViewBinding?.lrpLottieLoading?.animate()?.alpha(0f)?.setDuration(300)
                ?.withEndAction {
                    (this.container as? RelativeLayout)?.let {
                        it.visibility = View.GONE
                        it.removeAllViews()
                    }
                }
                ?.setInterpolator(AccelerateInterpolator())
        }
    }

    /**
     * Lets Java callers omit customCaptureToBlur.
     */
    @JvmOverloads
    fun getLrpLoadingDialog(context: Context, container: View?, customCaptureToBlur: ViewGroup? = null) {
        this.container = container
        createLrpDialog(context, container, customCaptureToBlur)
    }

    fun getNormalLoadingDialog(context: Context, container: View?, isBlock: Boolean, title: String?, description: String?) {
        this.container = container
        createDialog(context, container, isBlock, title, description)
    }

    fun showLrpLoading(captureToBlur: ViewGroup) {
        lrpProgressViewBinding?.apply {
            // Starts from fully transparent so the 300 ms decelerating fade-in always begins at
            // alpha 0.
            lrpLottieLoading.alpha = 0f
            lrpLottieLoading.animate()
                .alpha(1f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
            blurMe.initCaptureBlur(captureView = captureToBlur)
            blurMe.showBlurView()
        }
    }
}
