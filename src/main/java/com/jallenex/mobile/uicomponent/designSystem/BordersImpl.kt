/*
 * Supplies border widths of 1 dp and 2 dp, converted once by Dimensions.dp.
 */
package com.jallenex.mobile.uicomponent.designSystem

import units.Dimensions

object BordersImpl : DesignSystem.Borders {
    private val border1: Float = Dimensions.dp(1)
    private val border2: Float = Dimensions.dp(2)

    override fun getBorder1_D9Ej5fM(): Float = border1

    override fun getBorder2_D9Ej5fM(): Float = border2
}
