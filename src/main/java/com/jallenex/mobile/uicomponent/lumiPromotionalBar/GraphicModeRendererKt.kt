/*
 * Keeps four shared composable lambdas that run with a BoxScope receiver: the first two draw an
 * icon placeholder and the last two a graphic placeholder.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$GraphicModeRendererKt` {
    internal val lambda_1: @Composable BoxScope.() -> Unit = { IconPlaceholder() }

    internal val lambda_2: @Composable BoxScope.() -> Unit = { IconPlaceholder() }

    /**
     * Draws the graphic placeholder rather than the icon one, as lambda_4 does.
     */
    internal val lambda_3: @Composable BoxScope.() -> Unit = { GraphicPlaceholder() }

    internal val lambda_4: @Composable BoxScope.() -> Unit = { GraphicPlaceholder() }
}
