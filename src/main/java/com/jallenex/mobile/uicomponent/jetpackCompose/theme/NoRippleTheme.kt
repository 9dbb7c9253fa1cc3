/*
 * Gives a RippleTheme whose dragged, focused, hovered and pressed alphas are all zero, so ripples
 * drawn under it cannot be seen.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.jallenex.mobile.uicomponent.jetpackCompose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Unspecified

    @Composable
    override fun rippleAlpha() = RippleAlpha(0F, 0F, 0F, 0F)
}
