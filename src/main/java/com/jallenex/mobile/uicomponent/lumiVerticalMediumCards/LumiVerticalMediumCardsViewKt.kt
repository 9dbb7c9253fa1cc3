/*
 * Lays out medium cards as a horizontally scrolling row in which all cards share the same height
 * and a fixed grid width. The public composable hands off to a private carousel with no scroll
 * state, so the carousel remembers its own. A tap on a card reports that card's position in the
 * list. A preview renders two sample cards.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView.CardParams
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView.HighlightParams
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.SameHeightRow

@Composable
fun LumiVerticalMediumCardsView(
    cards: List<CardParams>,
    modifier: Modifier = Modifier,
    onClick: ((index: Int) -> Unit)? = null,
) {
    // Passing null makes CardCarousel create and remember its own ScrollState, so scroll position
    // survives recomposition but callers cannot read or drive it.
    CardCarousel(modifier = modifier, cards = cards, state = null, onClick = onClick)
}

@Composable
private fun CardCarousel(
    cards: List<CardParams>,
    state: ScrollState?,
    modifier: Modifier,
    onClick: ((index: Int) -> Unit)?,
) {
    val scrollState = state ?: rememberScrollState()

    // horizontalScroll comes before padding, so the one-margin inset sits inside the scrolling
    // content and moves with the cards rather than staying fixed at the edges.
    Box(
        modifier = modifier.horizontalScroll(scrollState)
            .padding(horizontal = with(LumiGridSystem) { 1.margins }),
    ) {
        SameHeightRow(spacing = with(LumiGridSystem) { 1.gutters }.toDp()) {
            // Each card spans three columns plus the two gutters between them, and cards are
            // separated by one gutter. The index is captured per card, so a tap reports that
            // card's position, and taps do nothing when onClick is null.
            cards.forEachIndexed { index, params ->
                Card(
                    modifier = Modifier.width(
                        with(LumiGridSystem) { 3.columns } +
                            with(LumiGridSystem) { 2.gutters },
                    ),
                    cardParams = params,
                    onClick = { onClick?.invoke(index) },
                )
            }
        }
    }
}

/**
 * The first sample card sets only image and highlight. The second fills every text field, and its
 * price strings carry inline markup.
 */
private val Cards = listOf(
    CardParams(
        graphic = Graphic("", null),
        highlight = HighlightParams(text = "Highlight contents"),
    ),
    CardParams(
        graphic = Graphic("", null),
        leadInText = "Lead in",
        title = "This is card title",
        body = "Card body description",
        timeReminderText = "Time reminders",
        subtitle = "Details subtitle",
        subInfoPrimary = "HKD<b>2,000</b>",
        subInfoSecondary = "HKD<s>5,000</s>",
        titleColor = Color.Unspecified,
        bodyColor = Color.Unspecified,
        subInfoPrimaryColor = Color.Unspecified,
        subtitleColor = Color.Unspecified,
        highlight = HighlightParams(text = "Highlight contents"),
    ),
)

@Preview
@Composable
private fun MyPreview() = LumiVerticalMediumCardsView(
    cards = Cards,
)
