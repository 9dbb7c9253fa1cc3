/*
 * Supplies border widths of 1 dp and 2 dp.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object BordersImpl : DesignSystem.Borders {
    override val border1: Dp = 1.dp

    override val border2: Dp = 2.dp
}
