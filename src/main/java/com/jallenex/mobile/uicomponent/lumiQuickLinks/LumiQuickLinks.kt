package com.jallenex.mobile.uicomponent.lumiQuickLinks

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiBadge.LumiBadgeView

object LumiQuickLinks {
    /**
     * Only icon is required. Default colors are read from DesignSystem.colors each time a Params
     * is built without them.
     */
    data class Params(
        val icon: Graphic,
        val title: String? = null,
        val supportingText: String? = null,
        val tagParams: TagParams? = null,
        val badgeParams: LumiBadgeView.Params? = null,
        val showContainer: Boolean = true,
        val titleMaxLines: Int? = null,
        val containerColor: Color = DesignSystem.colors.backgroundNeutralWhite,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val supportingTextColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray
    )

    data class TagParams(
        val text: String,
        val backgroundColor: Color = DesignSystem.colors.backgroundFunctionalSuccess,
        val textColor: Color = DesignSystem.colors.pillarFlightDark
    )

    /**
     * Sealed, so a when over Normal and Large is exhaustive and needs no else branch.
     */
    sealed interface PhoneSize {
        object Normal : PhoneSize
        object Large : PhoneSize
    }
}
