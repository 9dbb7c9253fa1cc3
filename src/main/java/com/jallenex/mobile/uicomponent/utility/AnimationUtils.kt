/*
 * Shared animations of the UI kit: the fade in and fade out that tooltips and selections use
 * (a tween of the given length, 300 ms unless given, linear unless an easing is given, optionally
 * delayed), and the press animation
 * that scales a pressed box down to 95% and back. The tree lacked this object: it is written from
 * its callers.
 */
package com.jallenex.mobile.uicomponent.utility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.State
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

object AnimationUtils {
    private const val DEFAULT_DURATION = 300

    fun getDefaultFadeIn(duration: Int = DEFAULT_DURATION, delayMillis: Int = 0, easing: Easing = LinearEasing): EnterTransition =
        fadeIn(tween(durationMillis = duration, delayMillis = delayMillis, easing = easing))

    fun getDefaultFadeOut(duration: Int = DEFAULT_DURATION, delayMillis: Int = 0, easing: Easing = LinearEasing): ExitTransition =
        fadeOut(tween(durationMillis = duration, delayMillis = delayMillis, easing = easing))

    @Composable
    fun rememberPressAnimation(isPressed: Boolean): State<Float> =
        animateFloatAsState(targetValue = if (isPressed) 0.95f else 1f, label = "PressAnimation")

    /**
     * Runs a view animator (the error message's slide in or out) on the given view, calling the start
     * action when it starts and the end action when it ends; a cancelled run skips its end action (the
     * views cancel the hide animation so that it cannot hide a message shown since). The UI kit's views name
     * these two actions in four ways; each call passes one pair.
     */
    fun animatorRun(
        animator: Animator,
        target: View,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onStartAction: (() -> Unit)? = null,
        onEndAction: (() -> Unit)? = null,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null,
        startAction: (() -> Unit)? = null,
        endAction: (() -> Unit)? = null
    ) {
        animator.setTarget(target)
        animator.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationStart(animation: Animator) {
                (onStart ?: onStartAction ?: onAnimationStart ?: startAction)?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                if (cancelled) return
                (onEnd ?: onEndAction ?: onAnimationEnd ?: endAction)?.invoke()
            }
        })
        animator.start()
    }
}
