/*
 * Renders a list of card parameters as cards in one of two layouts, chosen by the Layout argument.
 * The public entry function hands off to a carousel variant or a column variant. The carousel
 * places every card in one gutter-spaced row inside a horizontally scrolling box. The column variant
 * splits the cards into rows of COLUMN_COUNT. Both wrap each card's click in a remembered lambda
 * that reports the card's list index to onClick, and a preview renders a sample list in the column
 * layout.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.jallenex.mobile.uicomponent.lumiGrid.spacedBy
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.utility.roundUpDivide

/**
 * Cards per row in the column layout, and the argument passed to LumiGridSystem.getColumns to size
 * every card's width.
 */
private const val COLUMN_COUNT = 2

@Composable
fun LumiVerticalSmallCardsView(
    cards: List<LumiVerticalSmallCardsView.CardParams>,
    modifier: Modifier = Modifier,
    layout: LumiVerticalSmallCardsView.Layout = LumiVerticalSmallCardsView.Layout.Column,
    onClick: ((index: Int) -> Unit)? = null
) {
    // The when covers both Layout cases, and only the carousel case carries its own scroll state.
    when (layout) {
        is LumiVerticalSmallCardsView.Layout.Carousel -> {
            // layout.scrollState may be null, in which case CardCarousel creates and remembers its
            // own scroll state.
            CardCarousel(cards, layout.scrollState, modifier, onClick)
        }
        is LumiVerticalSmallCardsView.Layout.Column -> {
            CardColumn(cards, modifier, onClick)
        }
    }

}

/**
 * All cards go into a single SameHeightRow in list order. A null scrollState is replaced by
 * rememberScrollState(), which keeps its position across recompositions, but the caller cannot
 * observe that position.
 */
@Composable
private fun CardCarousel(
    cards: List<LumiVerticalSmallCardsView.CardParams>,
    scrollState: ScrollState?,
    modifier: Modifier,
    onClick: ((index: Int) -> Unit)?,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .horizontalScroll(scrollState ?: rememberScrollState())
            .padding(horizontal = with(LumiGridSystem) { 1.margins })
    ) {
        SameHeightRow(with(LumiGridSystem) { 1.gutters }.toDp()) {
            // The index given to onClick is the card's position in cards. remember keys on onClick
            // and index, so Card gets the same lambda instance until either of them changes.
            cards.forEachIndexed { index, card ->
                Card(
                    card, Modifier.width(
                        with(LumiGridSystem) { COLUMN_COUNT.columns }
                    ),
                    remember(onClick, index) { { onClick?.invoke(index) } }
                )

            }
        }

    }
}

/**
 * Lays the cards out in rows of [COLUMN_COUNT], each row sized to its tallest card.
 */
@Composable
private fun CardColumn(
    cards: List<LumiVerticalSmallCardsView.CardParams>,
    modifier: Modifier,
    onClick: ((index: Int) -> Unit)?,
) {
    // rowCount sets how many rows the loop below builds for the cards.
    val rowCount = cards.size.roundUpDivide(2)

    Column(
        modifier = modifier.padding(horizontal = with(LumiGridSystem) { 1.gutters }),
        verticalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }),
        horizontalAlignment = Alignment.Start,
    ) {
        for (row in 0 until rowCount) {
            SameHeightRow(with(LumiGridSystem) { 1.gutters }.toDp()) {

                for (col in 0 until COLUMN_COUNT) {
                    // Cards fill each row left to right, so row 1, column 0 is index 2. With 3
                    // cards, row 1, column 1 computes index 3, getOrNull returns null, and that
                    // slot is left empty.
                    val index = row * COLUMN_COUNT + col
                    // Column-layout cards are one gutter wider than carousel cards, because the
                    // width adds getGutters(1) to getColumns(COLUMN_COUNT).
                    cards.getOrNull(index)?.let { card ->
                        Card(
                            card, Modifier.width(
                                with(LumiGridSystem) { COLUMN_COUNT.columns } + with(LumiGridSystem) {
                                    1.gutters
                                }
                            ),
                            remember(onClick, index) {
                                { onClick?.invoke(index) }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the sample Cards in the column layout, so two cards share a single row.
 */
@Composable
private fun MyPreview() {
    LumiVerticalSmallCardsView(Cards, layout = LumiVerticalSmallCardsView.Layout.Column)
}


/**
 * The first sample sets only image and details, and the second sets every field, so the preview
 * shows a sparse card next to a full one. The price strings carry inline b and s tags.
 */
private val Cards = listOf(
    LumiVerticalSmallCardsView.CardParams(
        graphic = Graphic("", null),
        highlight = LumiVerticalSmallCardsView.HighlightParams("Highlight contents")
    ),
    LumiVerticalSmallCardsView.CardParams(
        graphic = Graphic("", null),
        leadInText = "Lead in",
        title = "This is card title",
        body = "Card body description",
        timeReminderText = "Time reminders",
        subtitle = "Details subtitle",
        subInfoPrimary = "HKD<b>2,000</b>",
        subInfoSecondary = "HKD<s>5,000</s>",
        highlight = LumiVerticalSmallCardsView.HighlightParams("Highlight contents"),
    )
)
