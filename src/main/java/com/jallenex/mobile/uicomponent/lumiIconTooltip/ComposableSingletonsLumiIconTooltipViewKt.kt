/*
 * Holds one composable lambda that renders LumiIconTooltipView with a fixed sample message; as an
 * object property it is built once and then reused.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.foundation.layout.c0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsLumiIconTooltipViewKt {
    internal val tooltipSample: @Composable () -> Unit = {
        LumiIconTooltipView(
            c0_2.x(Modifier, 0f, 140.dp.value, 1, null),
            message = "This is a tool message.",
        )
    }
}
