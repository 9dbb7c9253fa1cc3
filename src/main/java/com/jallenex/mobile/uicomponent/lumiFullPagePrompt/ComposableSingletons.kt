package com.jallenex.mobile.uicomponent.lumiFullPagePrompt

import androidx.compose.foundation.layout.t3
import androidx.compose.foundation.layout.v
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

internal object LumiFullPagePromptKt {
    /**
     * Both slots draw the same placeholder. As object vals, each lambda is created once and reused
     * on every call.
     */
    internal val graphicPlaceholderContent: @Composable v.() -> Unit = {
        GraphicPlaceholder(t3.d(Modifier, 1.0f))
    }

    internal val secondaryGraphicPlaceholderContent: @Composable v.() -> Unit = {
        GraphicPlaceholder(t3.d(Modifier, 1.0f))
    }
}
