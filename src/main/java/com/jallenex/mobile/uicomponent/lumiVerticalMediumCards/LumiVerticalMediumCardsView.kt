/*
 * Defines the settings for a vertical medium card component: a carousel layout option, the card's
 * corner shape and width taken from the design system's radius and grid, and the data classes that
 * describe each card's content. A CardParams carries the card's graphic and text, plus optional
 * ButtonParams, TagParams and HighlightParams, all bundled into one immutable value.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.promotion

object LumiVerticalMediumCardsView {

    /**
     * Layout is open, so new layout kinds implement it; Carousel is currently the only one.
     */
    interface Layout {
        /**
         * The scroll state is optional and defaults to null.
         */
        data class Carousel(
            val scrollState: ScrollState? = null
        ) : Layout
    }

    internal val CardCornerRadius = DesignSystem.radii.radius8
    /**
     * Every corner of the card uses the same radius.
     */
    internal val cardShape = RoundedCornerShape(CardCornerRadius)

    // Three grid columns plus the two gutters between them
    internal val carouselCardWidth = with(LumiGridSystem) { 3.columns } + with(LumiGridSystem) { 2.gutters }

    /**
     * Only graphic is required, so a card can be built from a graphic alone. A null text field has
     * no default content, and each color defaults to Color.Unspecified, the Compose value for no
     * color set.
     */
    data class CardParams(
        val graphic: Graphic,
        val tag: TagParams? = null,
        val leadInText: String? = null,
        val tailGraphic: Graphic? = null,
        val tailText: String? = null,
        val title: String? = null,
        val body: String? = null,
        val timeReminderText: String? = null,
        val subtitle: String? = null,
        val subInfoPrimary: String? = null,
        val subInfoSecondary: String? = null,
        val button: ButtonParams? = null,
        val highlight: HighlightParams? = null,
        val titleMaxLines: Int? = null,
        val bodyMaxLines: Int? = null,
        val titleColor: Color = Color.Unspecified,
        val bodyColor: Color = Color.Unspecified,
        val subtitleColor: Color = Color.Unspecified,
        val subInfoPrimaryColor: Color = Color.Unspecified,
        val subInfoSecondaryColor: Color = Color.Unspecified
    )

    data class ButtonParams(
        val text: String,
        val leadingIcon: Graphic? = null,
        val theme: LumiButtonView.Theme = LumiButtonView.Theme.Primary
    )

    /**
     * When no preset is given, the tag uses the dark promotion preset.
     */
    data class TagParams(
        val text: String,
        val leadingIcon: Graphic? = null,
        val preset: LumiTagView.Preset = LumiTagView.Preset.promotion.dark
    )

    /**
     * The default gradient has two color stops, one at position 0f and one at 1f.
     */
    data class HighlightParams(
        val text: String,
        val gradient: DesignSystem.ArbitraryLinearGradient = DesignSystem.ArbitraryLinearGradient(
            0f to Color(0xFFF6FAFA),
            1f to Color(0xFFE8F3F4)
        ),
        val textColor: Color = DesignSystem.colors.contentNeutralPrimary
    )
}
