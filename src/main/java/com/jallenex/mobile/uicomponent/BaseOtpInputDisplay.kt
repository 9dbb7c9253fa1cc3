/*
 * Plays a fill animation on an OTP cursor view. animateView installs a forward or reverse layered
 * background and starts a TimeAnimator, whose per-frame callback raises the clip layer's level
 * until the clip is fully shown. The two layered drawables are loaded once and reused across
 * calls.
 */
package com.jallenex.mobile.uicomponent

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Job

class BaseOtpInputDisplay(
    mContext: Context,
    var currentValue: String? = null,
    val textView: TextView,
    val cursorView: View,
    var maskJob: Job? = null
) : TimeAnimator.TimeListener {

    private val layerDrawableForward: LayerDrawable
    private val layerDrawableRev: LayerDrawable
    private val mAnimator: TimeAnimator
    /**
     * Points at the clip layer of whichever drawable is currently the cursor background.
     */
    private var mClipDrawable: ClipDrawable? = null
    private var mCurrentLevel: Int = 0
    init {
        layerDrawableForward =
            ContextCompat.getDrawable(mContext, R.drawable.bg_otp_animation) as LayerDrawable
        layerDrawableRev =
            ContextCompat.getDrawable(mContext, R.drawable.bg_otp_rev_animation) as LayerDrawable
        mAnimator = TimeAnimator().apply { setTimeListener(this@BaseOtpInputDisplay) }
    }

    /**
     * Expects the drawable to contain a ClipDrawable layer with id clip_drawable; the cast fails
     * otherwise.
     */
    private fun setDefaultAnimation(drawable1: LayerDrawable) {
        cursorView.background = drawable1
        mClipDrawable =
            (cursorView.background as LayerDrawable).findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable
    }

    fun animateView(isReverse: Boolean = false) {
        when(isReverse) {
            true -> {
                setDefaultAnimation(layerDrawableRev)
            }
            false -> {
                setDefaultAnimation(layerDrawableForward)
            }
        }
        // If a run is already going, the new background continues from the current level instead
        // of restarting at 0.
        if (!mAnimator.isRunning) {
            mCurrentLevel = 0
            mAnimator.start()
        }
    }

    /**
     * Applies the level, then advances it by 1600 capped at 10000: 0, 1600, ... 9600, 10000. The
     * eighth frame reaches full and cancels the animator; setting before incrementing means the
     * first frame shows level 0.
     */
    override fun onTimeUpdate(animator: TimeAnimator?, totalTime: Long, deltaTime: Long) {
        mClipDrawable?.level = mCurrentLevel
        if (mCurrentLevel >= MAX_LEVEL) {
            mAnimator.cancel()
        } else {
            // Increase the current level, capped at MAX_LEVEL
            mCurrentLevel = mCurrentLevel.plus(LEVEL_INCREMENT).coerceAtMost(MAX_LEVEL)
        }
    }



    companion object {
        private const val MAX_LEVEL = 10000
        private const val LEVEL_INCREMENT = 1600
    }

}
