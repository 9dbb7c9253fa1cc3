/*
 * Shared animations of the UI kit: the fade in and fade out that tooltips and selections use
 * (a linear tween of the given length, the fade out optionally delayed), and the press animation
 * that scales a pressed box down to 95% and back. The tree lacked this object: it is written from
 * its callers.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.State
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

object AnimationUtils {
    fun getDefaultFadeIn(duration: Int, delayMillis: Int = 0): EnterTransition =
        fadeIn(tween(durationMillis = duration, delayMillis = delayMillis))

    fun getDefaultFadeOut(duration: Int, delayMillis: Int = 0): ExitTransition =
        fadeOut(tween(durationMillis = duration, delayMillis = delayMillis))

    @Composable
    fun rememberPressAnimation(isPressed: Boolean): State<Float> =
        animateFloatAsState(targetValue = if (isPressed) 0.95f else 1f, label = "PressAnimation")
}
