/*
 * Defines the settings for a horizontal card carousel and a composable that lays those cards out
 * in an equal-height lazy row. The public composable passes its arguments straight to a private
 * carousel. The carousel works out two list-wide facts: whether there is exactly one card and
 * whether any card has a highlight. Each card's width comes from grid columns and gutters. Its
 * height follows the measuring-phase flag read from a composition local: cards wrap their content
 * while measuring, then fill the row height. A click reports the card's index.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.general
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem.Shadow
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiHorizontalCards.LumiHorizontalDefaultCardsView.CardParams
import com.jallenex.mobile.uicomponent.lumiHorizontalCards.LumiHorizontalDefaultCardsView.CardSize
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.EqualHeightLazyRow
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase

object LumiHorizontalDefaultCardsView {
    /**
     * Cards use one of two content alignments; CardParams defaults to Top.
     */
    sealed interface ContentAlignment {
        object Top : ContentAlignment
        object Center : ContentAlignment
    }

    /**
     * The chosen size is passed unchanged to every item in the carousel.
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

    sealed interface FirstLineContent {
        data class LeadIn(
            val text: String,
            val color: Color = DesignSystem.colors.contentFunctionalReminder
        ) : FirstLineContent

        data class Tag(
            val preset: LumiTagView.Preset = LumiTagView.Preset.general.light,
            val text: String
        ) : FirstLineContent
    }

    /**
     * By default the highlight background is a linear gradient with two light color stops, one at
     * position 0 and one at position 1.
     */
    data class HighlightParams(
        val text: String,
        val gradient: DesignSystem.ArbitraryLinearGradient = DesignSystem.ArbitraryLinearGradient(
            0f to Color(0xFFF6FAFA),
            1f to Color(0xFFE8F3F4)
        ),
        val textColor: Color = DesignSystem.colors.contentNeutralPrimary
    )

    internal val cardHeight: Dp = 114.dp
    internal val cardShape = RoundedCornerShape(DesignSystem.radii.radius8)

    /**
     * Every content slot defaults to null, and both max-line limits default to null instead of a
     * number.
     */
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

@Composable
fun LumiHorizontalDefaultCardsView(
    modifier: Modifier = Modifier,
    size: LumiHorizontalDefaultCardsView.CardSize,
    list: List<CardParams>,
    shadow: Shadow = DesignSystem.shadows.medium,
    onCardClick: ((Int)->Unit)? = null
) {
    // Forwards every argument unchanged, including a null click handler.
    return CardCarousel(
        modifier = modifier,
        size = size,
        list = list,
        shadow = shadow,
        onCardClick = onCardClick,
    )
}

@Composable
private fun CardCarousel(
    modifier: Modifier,
    size: CardSize,
    list: List<CardParams>,
    shadow: Shadow,
    onCardClick: ((Int)->Unit)? = null,
) {
    // This is true only for exactly one card, so an empty list yields false.
    val singleCard = list?.size == 1
    // The result is computed once per list and applied to every card, so one highlighted card
    // among three sends showHighlight = true to all three. The remember key compares list
    // equality, so an equal list skips the recomputation.
    val highlighted = remember(list) {
        list?.any { it.highlight != null } == true
    }
    EqualHeightLazyRow(
        list = list,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = with(LumiGridSystem) { 1.margins }.toDp()),
        horizontalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }.toDp())
    ) { index, cardParams ->
        val onClick: () -> Unit = remember(index, onCardClick) { { onCardClick?.invoke(index) } }
        val isMeasuringPhase = LocalIsMeasuringPhase.current
        // Each card is 4 columns plus 2 gutters wide, or plus 3 gutters when it is the only card.
        // The lone card therefore gets one extra gutter of width.
        LumiHorizontalDefaultCardItemView(
            modifier = Modifier
                .width(with(LumiGridSystem) { 4.columns }.plus(
                    when (singleCard) {
                        true -> with(LumiGridSystem) { 3.gutters }
                        else -> with(LumiGridSystem) { 2.gutters }
                    }
                ))
                .then(
                    /**
                     * While measuring, cards wrap their content height; afterwards they fill the
                     * height shared by the row.
                     */
                    when (isMeasuringPhase) {
                        true -> Modifier.wrapContentHeight()
                        else -> Modifier.fillMaxHeight(1f)
                    }
                ),
            size = size,
            params = cardParams,
            shadow = shadow,
            isCarousel = true,
            showHighlight = highlighted,
            onClick = onClick,
        )
    }
}
