/*
 * Named background colours for the banner card tag. Each getter reads DesignSystem.colors anew on
 * every access instead of storing a value, so these colours can only be read from composable code.
 */
package com.jallenex.mobile.uicomponent.lumiTag

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiBannerCardTagView {
    /**
     * Pass one of these as the tag's color argument; General is the default there.
     */
    object Color {
        val General: androidx.compose.ui.graphics.Color
            @Composable get() = DesignSystem.colors.contentFunctionalSuccess

        val Member: androidx.compose.ui.graphics.Color
            @Composable get() = DesignSystem.colors.pillarMemberDark

        val Promotion: androidx.compose.ui.graphics.Color
            @Composable get() = DesignSystem.colors.pillarDiningDark

        val Disabled: androidx.compose.ui.graphics.Color
            @Composable get() = DesignSystem.colors.contentFunctionalDisabled

    }
}
