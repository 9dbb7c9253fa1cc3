/*
 * Supplies DesignSystem.radii with fixed values, each matching the number in its property name.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.unit.Dp

internal object RadiiImpl : DesignSystem.Radii {

    override val radius4: Dp = Dp(4f)

    override val radius8: Dp = Dp(8f)

    override val radius16: Dp = Dp(16f)

    override val radius24: Dp = Dp(24f)

    override val radius48: Dp = Dp(48f)
}
