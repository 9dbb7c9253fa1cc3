/*
 * Holds two composable lambdas with receiver type k_2, each drawing a default GraphicPlaceholder;
 * each property returns the same instance on every access.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

object ComposableSingletonsSubcomponents {
    internal val graphicPlaceholderContent: @Composable() (k_2.() -> Unit) = {
        GraphicPlaceholder()
    }

    internal val secondaryGraphicPlaceholderContent: @Composable() (k_2.() -> Unit) = {
        GraphicPlaceholder()
    }
}
