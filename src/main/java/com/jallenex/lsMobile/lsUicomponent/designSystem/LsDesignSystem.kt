/*
 * The lifestyle kit's own design tokens, beside the UI kit's DesignSystem: the sizes its screens
 * draw icons at. Written from the app's reads (LsDesignSystem.iconSizes.medium, the 24dp of a list
 * row's icon).
 */
package com.jallenex.lsMobile.lsUicomponent.designSystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LsDesignSystem {

    /**
     * Icon edge lengths; medium is the standard 24dp icon.
     */
    class IconSizes(
        val medium: Dp = 24.dp
    )

    val iconSizes = IconSizes()
}
