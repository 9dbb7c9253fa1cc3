package com.jallenex.mobile.uicomponent.lumiSteps

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

/**
 * Every Params field has a default, so Params() alone is valid; colour defaults are read from
 * DesignSystem.colors each time a Params is built.
 */
@Suppress("ktlint:standard:class-naming")
object LumiSteps {

    /**
     * Lumi Step Status
     */
    sealed interface State {
        object NoStatus : State

        object WithStatus : State
    }

    /**
     * Lumi Steps params
     */
    data class Params(
        val inactiveGraphic: Graphic? = null,
        val activeGraphic: Graphic? = null,
        val nonStateGraphic: Graphic? = null,
        val leadTitle: String? = null,
        val title: String? = null,
        val body: String? = null,
        val linkParams: LinkParams? = null,
        val leadTitleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val bodyColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    )

    /**
     * text is required, but onClick may be null, so a link can exist without a click action.
     */
    data class LinkParams(
        val text: String,
        val onClick: (() -> Unit)? = null,
    )
}
