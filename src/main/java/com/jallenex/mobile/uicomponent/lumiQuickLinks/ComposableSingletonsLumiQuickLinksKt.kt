/*
 * Holds two composable lambdas that draw a GraphicPlaceholder in a BoxScope, colored by Color.h().
 */
package com.jallenex.mobile.uicomponent.lumiQuickLinks

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

object `ComposableSingletons$LumiQuickLinksKt` {

    /**
     * Being a val on an object, this lambda is built once when the object initializes, and every
     * reference shares that one instance.
     */
    internal val graphicPlaceholderContent: @Composable BoxScope.() -> Unit = {
        GraphicPlaceholder(color = Color.h())
    }

    /**
     * Same content as graphicPlaceholderContent, but a separate instance.
     */
    internal val secondaryGraphicPlaceholderContent: @Composable BoxScope.() -> Unit = {
        GraphicPlaceholder(color = Color.h())
    }
}
