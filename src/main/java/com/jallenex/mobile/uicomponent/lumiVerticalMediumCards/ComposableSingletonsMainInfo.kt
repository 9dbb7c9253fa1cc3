/*
 * Keeps one shared composable lambda that draws SeparatorView, created once in this object.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMainInfo {
    internal val separator: @Composable () -> Unit = {
        SeparatorView()
    }
}
