package com.jallenex.mobile.uicomponent.lumiQuickLinks

import androidx.compose.foundation.layout.v
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

/**
 * One shared lambda instance per val, created once with the object.
 */
object `ComposableSingletons$LumiQuickLinksKt` {

    internal val `lambda$876989426`: @Composable v.() -> Unit = {
        GraphicPlaceholder(color = Color.h())
    }

    /**
     * Same content as the previous lambda, but a separate instance.
     */
    internal val `lambda$1058722675`: @Composable v.() -> Unit = {
        GraphicPlaceholder(color = Color.h())
    }
}
