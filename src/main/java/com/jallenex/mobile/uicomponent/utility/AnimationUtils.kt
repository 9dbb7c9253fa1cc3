/*
 * Shared animations of the UI kit: the fade in and fade out that tooltips and selections use
 * (a tween of the given length, 300 ms unless given, linear unless an easing is given, optionally
 * delayed), and the press animation
 * that scales a pressed box down to 95% and back. The tree lacked this object: it is written from
 * its callers.
 */
package com.jallenex.mobile.uicomponent.utility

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
}
