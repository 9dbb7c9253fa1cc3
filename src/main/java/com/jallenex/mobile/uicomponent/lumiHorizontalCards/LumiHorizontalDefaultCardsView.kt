package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.general

object LumiHorizontalDefaultCardsView {
    sealed interface ContentAlignment {
        object Top : ContentAlignment
        object Center : ContentAlignment
    }

    /**
     * Unlike the sealed interfaces here, this one is open, so a `when` over CardSize needs an else
     * branch and other modules can add their own sizes.
     */
    interface CardSize {
        object Fixed : CardSize
        object Variable : CardSize
    }

    data class SupportingParams(
        val text: String,
        val icon: Graphic? = null,
        val textColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray
    )

    /**
     * CardParams holds one of these, so a card shows either a lead-in or a tag, never both.
     */
    sealed interface FirstLineContent {
        data class LeadIn(
            val text: String,
            val color: Color = DesignSystem.colors.contentFunctionalReminder
        ) : FirstLineContent

        /**
         * The defaulted preset comes before text, so a caller giving only text must name it, as in
         * Tag(text = "New").
         */
        data class Tag(
            val preset: LumiTagView.Preset = LumiTagView.Preset.general.light,
            val text: String
        ) : FirstLineContent
    }

    data class HighlightParams(
        val text: String,
        val gradient: DesignSystem.ArbitraryLinearGradient = DesignSystem.ArbitraryLinearGradient.fromVararg(
            0f to Color(0xFFF6FAFA),
            1f to Color(0xFFE8F3F4)
        ),
        val textColor: Color = DesignSystem.colors.contentNeutralPrimary
    )

    internal val CardHeight: Dp = 114.dp
    internal val CardShape = RoundedCornerShape(DesignSystem.radii.radius8)

    data class CardParams(
        val graphic: Graphic? = null,
        val firstLineContent: FirstLineContent? = null,
        val title: String? = null,
        val body: String? = null,
        val supporting: SupportingParams? = null,
        val highlight: HighlightParams? = null,
        val titleMaxLines: Int? = null,
        val bodyMaxLines: Int? = null,
        val contentAlignment: ContentAlignment = ContentAlignment.Top,
        val containerColor: Color = DesignSystem.colors.backgroundNeutralWhite
    )
}
