/*
 * The short celebration after a glass of water is logged: a wave of water rising over the screen, which
 * closes itself when it has filled.
 */
package com.am.aspen.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import kotlin.math.sin

/**
 * A ValueAnimator runs from 0 to 1 over DURATION_MS and writes each value into WaveView.level,
 * which redraws the wave with its surface higher and its crest shifted, so it rolls as it rises.
 * When the animation ends the dialog dismisses itself. onDestroyView cancels the animator, so a
 * dialog that is closed early stops updating a view that is gone.
 */
class WaterGoalWaveDialog : DialogFragment() {

    /**
     * Created afresh in each onCreateView and kept only so onDestroyView can cancel it.
     */
    private var animator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val wave = WaveView(requireContext())
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION_MS
            addUpdateListener { wave.level = it.animatedValue as Float }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // cancel() also reports onAnimationEnd, so this check keeps a dialog that is
                    // already being removed from being dismissed a second time;
                    // dismissAllowingStateLoss still closes it after the activity has saved its
                    // state.
                    if (isAdded) dismissAllowingStateLoss()
                }
            })
            start()
        }
        return wave
    }

    override fun onDestroyView() {
        animator?.cancel()
        super.onDestroyView()
    }

    private class WaveView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 64, 164, 223) }
        private val path = Path()

        var level: Float = 0f
            set(value) {
                field = value
                invalidate()
            }

        override fun onDraw(canvas: Canvas) {
            // Level 0 puts the surface at the bottom edge and 1 at the top, for example height
            // 1000 and level 0.25 give top 750.
            val top = height * (1f - level)
            path.reset()
            path.moveTo(0f, height.toFloat())
            var x = 0f
            while (x <= width) {
                // Two full sine periods across the width, 12 pixels high, with the phase moving 8
                // radians over the whole animation.
                path.lineTo(x, top + 12f * sin((x / width) * 4 * Math.PI + level * 8).toFloat())
                x += 8f
            }
            // The path is closed down the right edge and along the bottom, so the area below the
            // wave is filled.
            path.lineTo(width.toFloat(), height.toFloat())
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    companion object {
        private const val DURATION_MS = 1200L

        fun newInstance(): WaterGoalWaveDialog = WaterGoalWaveDialog()
    }
}
