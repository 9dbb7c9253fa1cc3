/*
 * Keeps one composable lambda in a singleton object, so every caller shares that same instance
 * instead of creating a new one.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.material.L0
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import B0.h_2

object ComposableSingletonsLrpTabBarKt {
    internal val lambda1: @Composable () -> Unit = {
        L0.a(Modifier, h_2.i(0), Color.h())
    }
}
