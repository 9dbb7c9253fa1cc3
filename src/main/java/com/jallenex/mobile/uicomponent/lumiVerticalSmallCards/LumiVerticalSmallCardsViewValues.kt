/*
 * The layouts, card shape, card widths and params of the vertical small cards, written from their
 * readers (the cards' list view, card, hero, text sections and highlight, and ShimmerBlock's
 * placeholder): a column of two cards a row, each two grid columns plus a gutter wide, or a
 * carousel of cards two columns wide with an optional scroll state; every card has the kit's 8 dp
 * card corners. The params hold the members those read, with the defaults of the sister family's
 * params (LumiVerticalMediumCardsView: unset texts null, colours Unspecified, the tag's dark
 * promotion preset, the highlight's two-stop gradient).
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.promotion

object LumiVerticalSmallCardsView {
    sealed interface Layout {
        object Column : Layout

        /**
         * A null scroll state is replaced by one the carousel remembers itself.
         */
        data class Carousel(
            val scrollState: ScrollState? = null
        ) : Layout
    }

    internal val cardShape = RoundedCornerShape(DesignSystem.radii.radius8)

    // As the column layout sizes its cards: two columns and the gutter between them
    internal val columnCardWidth = with(LumiGridSystem) { 2.columns } + with(LumiGridSystem) { 1.gutters }

    // As the carousel sizes its cards: two columns
    internal val carouselCardWidth = with(LumiGridSystem) { 2.columns }

    data class CardParams(
        val graphic: Graphic,
        val tag: TagParams? = null,
        val leadInText: String? = null,
        val title: String? = null,
        val body: String? = null,
        val timeReminderText: String? = null,
        val subtitle: String? = null,
        val subInfoPrimary: String? = null,
        val subInfoSecondary: String? = null,
        val highlight: HighlightParams? = null,
        val titleMaxLines: Int? = null,
        val bodyMaxLines: Int? = null,
        val titleColor: Color = Color.Unspecified,
        val bodyColor: Color = Color.Unspecified,
        val subtitleColor: Color = Color.Unspecified,
        val subInfoPrimaryColor: Color = Color.Unspecified,
        val subInfoSecondaryColor: Color = Color.Unspecified
    )

    data class TagParams(
        val text: String,
        val leadingIcon: Graphic? = null,
        val preset: LumiTagView.Preset = LumiTagView.Preset.promotion.dark
    )

    data class HighlightParams(
        val text: String,
        val gradient: DesignSystem.ArbitraryLinearGradient = DesignSystem.ArbitraryLinearGradient(
            0f to Color(0xFFF6FAFA),
            1f to Color(0xFFE8F3F4)
        )
    )
}
