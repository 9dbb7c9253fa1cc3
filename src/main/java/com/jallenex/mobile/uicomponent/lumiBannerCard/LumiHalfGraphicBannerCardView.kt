/*
 * Supplies the gradient backgrounds for the half-graphic banner card, one per theme. Each getter
 * builds a new Background.Gradient from DesignSystem colours on every read. Because the getters
 * are composable, they can only be read inside a composition.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiHalfGraphicBannerCardView {

    object Background {
        /**
         * The first colour sits at the start edge and blends into the second by 65% of the width;
         * the second then fills the remaining 35%.
         */
        val Flight: com.jallenex.mobile.uicomponent.background.Background.Gradient
            @Composable get() =
                com.jallenex.mobile.uicomponent.background.Background.Gradient(
                    Brush.horizontalGradient(
                        0f to Color(0xFFD2E6E8),
                        0.65f to DesignSystem.colors.pillarFlightLight,
                    ),
                )
        /**
         * Same 0 to 0.65 stop layout as Flight, blending brand gold into neutral orange.
         */
        val Membership: com.jallenex.mobile.uicomponent.background.Background.Gradient
            @Composable get() =
                com.jallenex.mobile.uicomponent.background.Background.Gradient(
                    Brush.horizontalGradient(
                        0f to DesignSystem.colors.backgroundBrandGold,
                        0.65f to DesignSystem.colors.backgroundNeutralOrange,
                    ),
                )
        /**
         * Same stop layout again, from dark gray to medium gray.
         */
        val Other: com.jallenex.mobile.uicomponent.background.Background.Gradient
            @Composable get() =
                com.jallenex.mobile.uicomponent.background.Background.Gradient(
                    Brush.horizontalGradient(
                        0f to DesignSystem.colors.backgroundNeutralDarkgray,
                        0.65f to DesignSystem.colors.backgroundNeutralMediumgray,
                    ),
                )
    }
}
