/*
 * Renders a list of small vertical cards either as rows of two cards or as a horizontally
 * scrolling carousel, depending on the Layout passed to LumiVerticalSmallCardsView. The public
 * function only dispatches to one of the two layouts. CardColumn and CardCarousel take their
 * spacing and widths from LumiGridSystem gutters, columns and margins, and pass every card to
 * Card. Both layouts report a click as the card's position in the input list through the optional
 * onCardSelected callback. COLUMN_COUNT sets both how many cards share a row and the column span
 * used for each card's width.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.jallenex.mobile.uicomponent.lumiGrid.spacedBy
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.EqualHeightLazyRow
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase

// Preview of the column layout with the sample cards.
@Composable
private fun MyPreview() {
    LumiVerticalSmallCardsView(
        cards = Cards,
        layout = LumiVerticalSmallCardsView.Layout.Column,
    )
}

@Composable
private fun CardColumn(
    cards: List<LumiVerticalSmallCardsView.CardParams>,
    modifier: Modifier,
    onCardSelected: ((Int) -> Unit)?,
) {
    // The column gets one gutter of padding above and below, and its rows are separated by one
    // gutter.
    val modifierPadded = modifier
        .padding(vertical = with(LumiGridSystem) { 1.gutters })
    Column(verticalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }), modifier = modifierPadded) {
        // With COLUMN_COUNT = 2, five cards become rows of sizes 2, 2 and 1; an empty list
        // produces no rows, leaving only the padded Column.
        val rows = cards.chunked(COLUMN_COUNT)
        // Each Row is measured at IntrinsicSize.Max height, so the fillMaxHeight in CardItem
        // stretches both cards of a row to the taller one.
        rows.forEachIndexed { rowIndex, row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }.toDp()),
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .fillMaxWidth()
            ) {
                // rowIndex * COLUMN_COUNT + colIndex recovers the card's position in cards; for
                // example, row 2, column 1 gives index 5.
                row.forEachIndexed { colIndex, cardParams ->
                    CardItem(cardParams, rowIndex * COLUMN_COUNT + colIndex, onCardSelected)
                }
                // Fill the empty slots of an incomplete last row so the cards keep their width.
                val remainingCols = COLUMN_COUNT - row.size
                // In the five-card example the last row gets one Spacer, sized with the same width
                // expression as CardItem.
                repeat(remainingCols) {
                    Spacer(modifier = Modifier
                        .width(with(LumiGridSystem) { COLUMN_COUNT.columns }+with(LumiGridSystem) { 1.gutters }))
                }
            }
        }
    }
}

@Composable
private fun CardCarousel(
    cards: List<LumiVerticalSmallCardsView.CardParams>,
    scrollState: LazyListState,
    modifier: Modifier,
    onCardSelected: ((Int) -> Unit)?,
) {
    // Cards are laid out with one margin of horizontal content padding and one gutter between
    // items; the lambda's index is the card's position in cards.
    EqualHeightLazyRow(
        items = cards,
        modifier = modifier,
        contentPadding = with(LumiGridSystem) { 1.margins }.toDp().let {
            PaddingValues(horizontal = it)
        },
        horizontalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }.toDp())
    ) { index, cardParams ->
        val onClickCard: () -> Unit = { onCardSelected?.invoke(index) }
        // The width is COLUMN_COUNT.columns without the extra gutter that the column layout adds.
        // The height wraps the content while LocalIsMeasuringPhase is true and fills the available
        // height otherwise.
        Card(
            data = cardParams,
            modifier = Modifier
                .width(with(LumiGridSystem) { COLUMN_COUNT.columns })
                .then(if (LocalIsMeasuringPhase.current) Modifier.wrapContentHeight() else Modifier.fillMaxHeight()),
            onClickCard = onClickCard,
        )
    }
}

@Composable
fun LumiVerticalSmallCardsView(
    cards: List<LumiVerticalSmallCardsView.CardParams>,
    modifier: Modifier = Modifier,
    layout: LumiVerticalSmallCardsView.Layout = LumiVerticalSmallCardsView.Layout.Column,
    onCardSelected: ((Int) -> Unit)? = null,
) {
    // Column is matched by type alone, while the Carousel branch reads scrollState from the layout
    // instance.
    when (layout) {
        is LumiVerticalSmallCardsView.Layout.Column -> {
            CardColumn(cards, modifier, onCardSelected)
        }

        is LumiVerticalSmallCardsView.Layout.Carousel -> {
            CardCarousel(cards, layout.scrollState, modifier, onCardSelected)
        }
    }
}

@Composable
private fun CardItem(
    cardParams: LumiVerticalSmallCardsView.CardParams,
    index: Int,
    onCardSelected: ((Int) -> Unit)?,
) {
    // The lambda captures this card's list index; when onCardSelected is null the click does
    // nothing.
    val onClickCard: () -> Unit = { onCardSelected?.invoke(index) }
    Card(
        data = cardParams,
        modifier = Modifier
            .width(with(LumiGridSystem) { COLUMN_COUNT.columns }+with(LumiGridSystem) { 1.gutters })
            .fillMaxHeight(),
        onClickCard = onClickCard,
    )
}

/**
 * Preview data for MyPreview: one card sets only graphic and highlight, the other sets every text
 * and color field, so both sparse and full content are shown.
 */
private val Cards = listOf(
    LumiVerticalSmallCardsView.CardParams(
        graphic = Graphic("", null),
        highlightParams = LumiVerticalSmallCardsView.HighlightParams("Highlight contents"),
    ),
    LumiVerticalSmallCardsView.CardParams(
        graphic = Graphic("", null),
        leadInTextParams = "Lead in",
        contentTitle = "This is card title",
        contents = "Card body description",
        description = "Time reminders",
        detailsTitle = "Details subtitle",
        detailsSubtitle = "HKD<b>2,000</b>",
        detailsContent = "HKD<s>5,000</s>",
        highlightParams = LumiVerticalSmallCardsView.HighlightParams("Highlight contents"),
        onClickCard = null,
        topTextStyle = null,
        leadInBackgroundColor = Color.Red,
        detailsSubtitleBackgroundColor = Color.Black,
        detailsContentBackgroundColor = Color.Red,
        topTextBackgroundColor = Color.Black
    )
)

/**
 * Used both as the number of cards per row and as the column count passed to the width
 * calculations.
 */
private const val COLUMN_COUNT = 2
