/*
 * Builds the four shadow levels of DesignSystem.Shadows, each tinting
 * DesignSystem.colors.shadowPrimary with its own alpha. The values are created once, on first
 * access to the object, so DesignSystem.colors must already be readable by then.
 */
package com.jallenex.mobile.uicomponent.designSystem

import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * The object that holds all the shadows that are defined in the Design System.
 */
object ShadowsImpl : DesignSystem.Shadows {

    /**
     * Lightest level: lowest alpha, 8.dp as the second argument, and a fixed 2.dp offset on both
     * axes, which small shares.
     */
    override val extraSmall: DesignSystem.Shadow = DesignSystem.Shadow(
        DesignSystem.colors.shadowPrimary.copy(alpha = 0.14901961F),
        8.dp,
        0.dp,
        DpOffset(2.dp, 2.dp)
    )

    override val small: DesignSystem.Shadow = DesignSystem.Shadow(
        DesignSystem.colors.shadowPrimary.copy(alpha = 0.2F),
        12.dp,
        0.dp,
        DpOffset(2.dp, 2.dp)
    )

    /**
     * Same alpha as large; the two differ only in the second argument (12.dp here, 18.dp there).
     */
    override val medium: DesignSystem.Shadow = DesignSystem.Shadow(
        DesignSystem.colors.shadowPrimary.copy(alpha = 0.3019608F),
        12.dp,
        0.dp,
        DpOffset.Zero
    )

    override val large: DesignSystem.Shadow = DesignSystem.Shadow(
        DesignSystem.colors.shadowPrimary.copy(alpha = 0.3019608F),
        18.dp,
        0.dp,
        DpOffset.Zero
    )
}
