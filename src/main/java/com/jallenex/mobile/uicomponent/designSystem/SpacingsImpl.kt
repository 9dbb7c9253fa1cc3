/*
 * Supplies the fixed spacing scale for DesignSystem.Spacings, where each name carries its own dp
 * value, so space16 is 16.dp.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The object that holds all the spacing values that are defined in the Design System.
 */
object SpacingsImpl : DesignSystem.Spacings {

    /**
     * Only step below 4.dp. Every other step is a multiple of 4, but some multiples such as 20, 28
     * and 44 are left out of the scale.
     */
    override val space2: Dp = 2.dp
    override val space4: Dp = 4.dp
    override val space8: Dp = 8.dp
    override val space12: Dp = 12.dp
    override val space16: Dp = 16.dp
    override val space24: Dp = 24.dp
    override val space32: Dp = 32.dp
    override val space36: Dp = 36.dp
    override val space40: Dp = 40.dp
    override val space48: Dp = 48.dp
    override val space56: Dp = 56.dp
    override val space64: Dp = 64.dp
    override val space72: Dp = 72.dp
    override val space80: Dp = 80.dp
}
