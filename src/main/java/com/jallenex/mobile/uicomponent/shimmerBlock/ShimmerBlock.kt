/*
 * Builds loading placeholders that reserve the size and corner shape of Lumi components by handing
 * a sized, clipped Modifier to LumiShimmerBlockView. Dimensions and shapes come from values on the
 * matching real component views or from LumiGridSystem margins and gutters, so each placeholder
 * follows those components when they change. Single-block placeholders chain width, then height or
 * aspect ratio, then clip. Card-row placeholders repeat fixed-size blocks in a gutter-spaced Row,
 * wrapped in a horizontally scrollable Box for carousels. No state is shared except each
 * carousel's own remembered scroll position.
 */
package com.jallenex.mobile.uicomponent.shimmerBlock

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.jallenex.mobile.uicomponent.lumiGrid.spacedBy
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards.LumiHorizontalOverlayCardsView
import com.jallenex.mobile.uicomponent.lumiInlineInfoBar.LumiInlineInfoBarView
import com.jallenex.mobile.uicomponent.lumiPromotionalBar.LumiPromotionalBarView
import com.jallenex.mobile.uicomponent.lumiPromotionalCard.PromotionalCardShape
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView

/**
 * Pre-composed shimmer placeholder blocks for common Lumi component shapes.
 *
 * For general-purpose shimmer rectangles, use [LumiShimmerBlockView] directly.
 */
object ShimmerBlock {

    /**
     * Shimmer placeholder for a banner card carousel (full-width, 1.5 aspect ratio).
     * The given [modifier] is applied before the full-width and aspect-ratio sizing.
     */
    @Composable
    fun LumiBannerCardCarouselView(modifier: Modifier = Modifier) {
        // Caller modifiers run first, so caller padding shrinks the space before the 1.5 ratio
        // applies: a 360.dp-wide slot gives a 360 by 240 dp block.
        LumiShimmerBlockView(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
        )
    }

    /**
     * Shimmer placeholder for a single banner card (full-width, 1.5 aspect ratio).
     * The given [modifier] is applied before the full-width and aspect-ratio sizing.
     */
    @Composable
    fun LumiBannerCardView(modifier: Modifier = Modifier) {
        // Same sizing as the carousel placeholder, so a single banner and a carousel reserve the
        // same space.
        LumiShimmerBlockView(
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
        )
    }

    /**
     * Shimmer placeholder for horizontal overlay cards (full-width).
     */
    @Composable
    fun LumiHorizontalOverlayCardsView() {
        // Padding comes before fillMaxWidth and clip, so the grid margins stay outside the rounded
        // block and the block fills only the width left inside them.
        LumiShimmerBlockView(
            modifier = Modifier
                .padding(horizontal = with(LumiGridSystem) { 1.margins })
                .fillMaxWidth()
                .height(LumiHorizontalOverlayCardsView.cardHeight)
                .clip(LumiHorizontalOverlayCardsView.cardShape)
        )
    }

    /**
     * Shimmer placeholder for an inline info bar (full-width).
     *
     * @param height Height matching the expected content (default 72.dp).
     */
    @Composable
    fun LumiInlineInfoBarView(height: Dp = 72.dp) {
        // No caller modifier is accepted, so height is the only thing a caller can adjust;
        // clipping last rounds the already-sized block with the info bar's own shape.
        LumiShimmerBlockView(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .clip(LumiInlineInfoBarView.shape)
        )
    }

    /**
     * Shimmer placeholder for a promotional bar (full-width).
     *
     * @param height Height matching the expected content (default 160.dp).
     */
    @Composable
    fun LumiPromotionalBarView(height: Dp = 160.dp) {
        // Same chain as the info bar placeholder, but with the promotional bar's shape and a
        // taller default height.
        LumiShimmerBlockView(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .clip(LumiPromotionalBarView.shape)
        )
    }

    /**
     * Shimmer placeholder for a promotional card (full-width, 72.dp height).
     * The given [modifier] is applied before the full-width sizing.
     */
    @Composable
    fun LumiPromotionalCardView(modifier: Modifier = Modifier) {
        // Unlike the bar placeholders, the height is fixed and the caller's modifier is taken
        // instead, applied before the full-width sizing.
        LumiShimmerBlockView(
            modifier = modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(PromotionalCardShape)
        )
    }

    /**
     * Shimmer placeholder for vertical medium cards carousel (horizontally scrollable row).
     * Shows 3 cards.
     *
     * @param height Height matching the expected card content (default 480.dp).
     */
    @Composable
    fun LumiVerticalMediumCardsView(height: Dp = 480.dp) {
        // Shape and width are read once here so all three repeated blocks match the real carousel
        // cards.
        val shape = LumiVerticalMediumCardsView.cardShape
        val cardWidth = LumiVerticalMediumCardsView.carouselCardWidth

        // The scroll sits on the outer Box, so the Row may grow wider than the screen and the user
        // can still drag it; the scroll state is remembered at this call site and survives
        // recomposition.
        Box(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            contentAlignment = Alignment.TopStart
        ) {
            // Margin padding sits inside the scrolled content, so it scrolls away with the cards
            // instead of staying fixed at the edges.
            Row(
                modifier = Modifier.padding(horizontal = with(LumiGridSystem) { 1.margins }),
                horizontalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }),
                verticalAlignment = Alignment.Top
            ) {
                // Three fixed-width cards, with gutters between them, usually overflow the
                // viewport and hint that the row scrolls.
                repeat(3) {
                    LumiShimmerBlockView(
                        modifier = Modifier
                            .width(cardWidth)
                            .height(height)
                            .clip(shape)
                    )
                }
            }
        }
    }

    /**
     * Shimmer placeholder for vertical small cards.
     * Matches card shapes and size of [LumiVerticalSmallCardsView].
     *
     * @param layout Column (2 cards) or Carousel (3 cards, horizontally scrollable).
     * @param height Card height (default 310.dp).
     */
    @Composable
    fun LumiVerticalSmallCardsView(
        layout: LumiVerticalSmallCardsView.Layout = LumiVerticalSmallCardsView.Layout.Column,
        height: Dp = 310.dp
    ) {
        // Both layouts share this shape; only the card width and card count differ between
        // branches.
        val shape = LumiVerticalSmallCardsView.cardShape

        // Each branch is a separate call site, so switching layout drops the carousel's remembered
        // scroll state.
        when (layout) {
            is LumiVerticalSmallCardsView.Layout.Column -> {
                // This Row has no scroll modifier, so the two column-width cards must fit within
                // the margins.
                Row(
                    modifier = Modifier.padding(horizontal = with(LumiGridSystem) { 1.margins }),
                    horizontalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }),
                    verticalAlignment = Alignment.Top
                ) {
                    // Two cards match the Column layout named in the documentation above.
                    repeat(2) {
                        LumiShimmerBlockView(
                            modifier = Modifier
                                .width(LumiVerticalSmallCardsView.columnCardWidth)
                                .height(height)
                                .clip(shape)
                        )
                    }
                }
            }

            is LumiVerticalSmallCardsView.Layout.Carousel -> {
                // Scroll wrapper for the same reason as the medium-card carousel: the three-card
                // row may be wider than its container.
                Box(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Padding inside the scroll content again lets the margins scroll with the
                    // cards.
                    Row(
                        modifier = Modifier.padding(horizontal = with(LumiGridSystem) { 1.margins }),
                        horizontalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Three blocks at carousel width; only this width differs from the Column
                        // branch.
                        repeat(3) {
                            // Width is set before height and clip, so the clip rounds the final
                            // block size.
                            LumiShimmerBlockView(
                                modifier = Modifier
                                    .width(LumiVerticalSmallCardsView.carouselCardWidth)
                                    .height(height)
                                    .clip(shape)
                            )
                        }
                    }
                }
            }
        }
    }
}
