package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.material.sa
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas for the tab bar and the text styles.
 */
object ComposableSingletons {

    // Tab bar singleton lambda
    object LrpTabBarKt {
        /**
         * A single lambda instance held in the object, so every tab bar line reuses it.
         */
        internal val tabBarLine: @Composable () -> Unit = {
            sa.a(Modifier, 0.dp, Color.h())
        }
    }

    // Texts singleton lambdas
    object TextsKt {
        /**
         * Renders the three header styles in order, top level first.
         */
        internal val headerSamples: @Composable () -> Unit = {
            Header1("Header 1")
            Header2("Header 2")
            Header3("Header 3")
        }

        /**
         * The four body styles, in the same pattern as the header samples.
         */
        internal val bodySamples: @Composable () -> Unit = {
            Body1("Body 1")
            Body2("Body 2")
            Body3("Body 3")
            Body4("Body 4")
        }
    }
}
