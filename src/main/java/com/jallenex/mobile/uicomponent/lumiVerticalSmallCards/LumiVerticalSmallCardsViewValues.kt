/*
 * The layouts, card shape and card widths of the vertical small cards, written from their readers
 * (the cards' list view and ShimmerBlock's placeholder): a column of two cards a row, each two
 * grid columns plus a gutter wide, or a carousel of cards two columns wide with an optional scroll
 * state; every card has the kit's 8 dp card corners.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem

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
}
