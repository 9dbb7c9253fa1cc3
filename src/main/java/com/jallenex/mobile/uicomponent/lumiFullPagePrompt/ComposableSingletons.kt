/*
 * Holds two identical composable lambdas on a BoxScope, each drawing a GraphicPlaceholder with a
 * modifier built from Modifier and 1.0f, created once as object fields.
 */
package com.jallenex.mobile.uicomponent.lumiFullPagePrompt

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.t3
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

internal object LumiFullPagePromptKt {
    internal val graphicPlaceholderContent: @Composable BoxScope.() -> Unit = {
        GraphicPlaceholder(t3.d(Modifier, 1.0f))
    }

    internal val secondaryGraphicPlaceholderContent: @Composable BoxScope.() -> Unit = {
        GraphicPlaceholder(t3.d(Modifier, 1.0f))
    }
}
