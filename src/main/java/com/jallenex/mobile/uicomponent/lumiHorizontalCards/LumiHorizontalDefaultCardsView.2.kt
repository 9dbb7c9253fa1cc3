package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem.Shadow
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiHorizontalCards.LumiHorizontalDefaultCardsView.CardParams
import com.jallenex.mobile.uicomponent.lumiHorizontalCards.LumiHorizontalDefaultCardsView.CardSize
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.EqualHeightLazyRow
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase

/**
 * onCardClick gets the clicked card's index in list; when null, taps do nothing.
 */
@Composable
fun LumiHorizontalDefaultCardsView(
    modifier: Modifier = Modifier,
    size: LumiHorizontalDefaultCardsView.CardSize,
    list: List<CardParams>,
    shadow: Shadow = DesignSystem.shadows.medium,
    onCardClick: ((Int)->Unit)? = null
) {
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
    // False for an empty list as well as for two or more cards.
    val singleCard = list?.size == 1
    // If any card has a highlight, every card is passed highlighted = true, not only that card.
    // Recomputed only when the list instance changes.
    val highlighted = remember(list) {
        list?.any { it.highlight != null } == true
    }
    EqualHeightLazyRow(
        items = list,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = LumiGridSystem.getMargins(1).toDp()),
        horizontalArrangement = Arrangement.spacedBy(LumiGridSystem.getGutters(1).toDp())
    ) { index, cardParams ->
        val onClick = remember(index, onCardClick) { { onCardClick?.invoke(index) } }
        // EqualHeightLazyRow supplies this flag; the modifier below switches on it so all cards
        // can share one row height.
        val isMeasuringPhase = LocalIsMeasuringPhase.current
        LumiHorizontalDefaultCardItemView(
            modifier = Modifier
                .width(LumiGridSystem.getColumns(4).plus(
                    when (singleCard) {
                        // A lone card is widened to four columns plus three gutters; with two or
                        // more cards each spans four columns plus two gutters, so part of the next
                        // card stays in view.
                        true -> LumiGridSystem.getGutters(3)
                        else -> LumiGridSystem.getGutters(2)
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
            cardParams = cardParams,
            shadow = shadow,
            true,
            highlighted = highlighted,
            onClick = onClick,
        )
    }
}
