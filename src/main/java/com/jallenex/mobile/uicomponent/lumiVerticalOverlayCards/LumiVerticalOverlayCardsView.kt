/*
 * Renders a list of cards in one of three layouts picked by the Layout subtype: a grid with two
 * cards per row, or a small or medium horizontal carousel. The grid builds its own rows of Card
 * calls, while both carousels pass a width, a height of width times 4/3 and a padding to
 * CardCarousel. Selection callbacks receive the card's index in the cards list, and each
 * carousel's scroll state comes from the layout object, so the caller owns it.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.jallenex.mobile.uicomponent.lumiGrid.spacedBy
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView.CardParams
import com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards.LumiVerticalOverlayCardsView.Layout
import com.jallenex.mobile.uicomponent.utility.roundUpDivide

@Composable
fun LumiVerticalOverlayCardsView(
    modifier: Modifier = Modifier,
    layout: Layout,
    cards: List<CardParams>,
    onSelectCard: ((Int) -> Unit)? = null
) {
    // Only the carousel layouts carry a scroll state; the grid layout takes none.
    when (layout) {
        is Layout.MediumColumn -> CardMediumColumn(
            modifier = modifier,
            cards = cards,
            onSelectCard = onSelectCard
        )

        is Layout.SmallCarousel -> CardSmallCarousel(
            modifier = modifier,
            scrollState = layout.scrollState,
            cards = cards,
            onSelectCard = onSelectCard
        )

        is Layout.MediumCarousel -> CardMediumCarousel(
            modifier = modifier,
            scrollState = layout.scrollState,
            cards = cards,
            onSelectCard = onSelectCard
        )
    }
}

// Lays the cards out in rows of COLUMN_COUNT cards each.
@Composable
fun CardMediumColumn(
    modifier: Modifier,
    cards: List<CardParams>,
    onSelectCard: ((Int) -> Unit)?
) {
    // Used below as the number of rows, so it must cover every card, e.g. five cards need three
    // rows with the last one half full.
    val columns = cards.size.roundUpDivide(COLUMN_COUNT)

    Column(
        modifier = modifier.padding(vertical = with(LumiGridSystem) { 1.gutters }),
        verticalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters })
    ) {
        // Here column is the row number and row is the slot within it, so a card's list index is
        // column * COLUMN_COUNT + row, e.g. row 2, slot 1 gives index 5.
        repeat(columns) { column ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }.toDp())
            ) {
                repeat(COLUMN_COUNT) { row ->
                    when (val item = cards.getOrNull(column * COLUMN_COUNT + row)) {
                        // Happens only in the last row when the card count is not a multiple of
                        // COLUMN_COUNT; the slot stays empty.
                        null -> Unit
                        else -> {
                            // Cards keep a 3:4 width to height ratio.
                            Card(
                                modifier = Modifier.width(LumiVerticalOverlayCardsView.cardMediumWidth),
                                height = LumiVerticalOverlayCardsView.cardMediumWidth.toDp() * 4f / 3f,
                                padding = LumiVerticalOverlayCardsView.cardMediumPadding,
                                card = item,
                                onSelect = { onSelectCard?.invoke(column * COLUMN_COUNT + row) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The only carousel here that turns navigation arrows on.
 */
@Composable
fun CardSmallCarousel(
    modifier: Modifier,
    scrollState: LazyListState,
    cards: List<CardParams>,
    onSelectCard: ((Int) -> Unit)?
) = CardCarousel(
    modifier = modifier,
    scrollState = scrollState,
    cards = cards,
    cardWidth = LumiVerticalOverlayCardsView.cardSmallWidth,
    cardHeight = LumiVerticalOverlayCardsView.cardSmallWidth.toDp() * 4f / 3f,
    cardPadding = LumiVerticalOverlayCardsView.cardSmallPadding,
    showNavigationArrows = true,
    onSelectCard = onSelectCard
)

@Composable
fun CardMediumCarousel(
    modifier: Modifier,
    scrollState: LazyListState,
    cards: List<CardParams>,
    onSelectCard: ((Int) -> Unit)?
) {
    // With more than two cards the carousel switches to the carousel width; one or two cards use
    // the grid card width, and the height follows whichever width is picked.
    val width = if (cards.size > 2) {
        LumiVerticalOverlayCardsView.cardMediumCarouselWidth
    } else {
        LumiVerticalOverlayCardsView.cardMediumWidth
    }
    CardCarousel(
        modifier = modifier,
        scrollState = scrollState,
        cards = cards,
        cardWidth = width,
        cardHeight = width.toDp() * 4f / 3f,
        cardPadding = LumiVerticalOverlayCardsView.cardMediumPadding,
        onSelectCard = onSelectCard
    )
}

/**
 * Cards per grid row; changing it changes both the row count and the index mapping used for
 * selection.
 */
private const val COLUMN_COUNT = 2
