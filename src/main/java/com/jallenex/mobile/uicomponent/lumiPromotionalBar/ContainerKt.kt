/*
 * Holds a shared composable that shows one Text of a word repeated fifty times.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$ContainerKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Text(text = "Hey ".repeat(50))
    }
}
