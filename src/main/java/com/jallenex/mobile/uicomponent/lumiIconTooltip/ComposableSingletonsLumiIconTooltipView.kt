package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The preview lambda is created once with the object and reused by every preview that reads it.
 */
internal object ComposableSingletonsLumiIconTooltipView {
    // Sample tooltip with a short message, limited to 140dp in width
    internal val previewTooltip: @Composable () -> Unit = {
        LumiIconTooltipView(Modifier.widthIn(max = 140.dp), "This is a tool message.")
    }
}
