package com.jallenex.cxmobile.lrp.activity

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.jallenex.cxmobile.lrp.databinding.SignUpActivityBinding

/**
 * The sign-up screen's view work: the two title views below the bar taking turns, the content laid
 * out again after a change, the bar expanded and the content back at its top before a new page,
 * the status bar's height, and the toolbar faded in as the bar collapses.
 */
object LrpViewUtils {
    private const val SWAP_DURATION = 333L

    /** Shows the first view (the one the new title goes to) and hides the second, faded out or at once. */
    fun swapTitleViews(show: TextView, hide: TextView, animateHide: Boolean) {
        show.animate().cancel()
        show.alpha = 1f
        show.translationX = 0f
        show.visibility = View.VISIBLE
        if (animateHide && hide.visibility == View.VISIBLE) {
            hide.animate().alpha(0f).setDuration(SWAP_DURATION).withEndAction {
                hide.visibility = View.GONE
                hide.alpha = 1f
            }.start()
        } else {
            hide.visibility = View.GONE
        }
    }

    fun refreshLayout(binding: SignUpActivityBinding) {
        binding.layoutContent.requestLayout()
    }

    fun resetContentLayout(binding: SignUpActivityBinding) {
        binding.appbar.setExpanded(true, false)
        (binding.layoutContent.parent as? NestedScrollView)?.scrollTo(0, 0)
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** The toolbar shows with the share of the range scrolled; the floating back icon fades the other way. */
    fun updateToolbarAlpha(toolbar: Toolbar, back: ImageView, scrolled: Float, range: Int) {
        val alpha = if (range > 0) (scrolled / range).coerceIn(0f, 1f) else 1f
        toolbar.visibility = if (alpha > 0f) View.VISIBLE else View.INVISIBLE
        toolbar.alpha = alpha
        back.alpha = 1f - alpha
        back.visibility = if (alpha < 1f) View.VISIBLE else View.INVISIBLE
    }
}
