/*
 * Shows a horizontally paged carousel of cards and a page indicator below it. The caller's content
 * lambda fills a scope with one composable per card. In infinite mode the pager gets many repeated
 * pages, and each page is mapped back to a card index with safeFloorMod. CarouselPageSyncEffects
 * keeps the saved index, the caller's initialIndex and the onSwipeToCard callback in step with the
 * pager. An optional nested-scroll connection and an overlay are applied around the pager.
 */
package com.jallenex.mobile.uicomponent.lumiCarousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiPageControlView.LumiPageControlView
import com.jallenex.mobile.uicomponent.utility.safeFloorMod
import kotlin.math.ceil
import kotlinx.coroutines.launch

@Composable
public fun LumiBannerCardCarouselView(
    modifier: Modifier = Modifier,
    isInfiniteScrollEnabled: Boolean = true,
    onSwipeToCard: ((index: Int) -> Unit)? = null,
    shape: Shape? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    initialIndex: Int = 0,
    userScrollEnabled: Boolean = true,
    isNestedScrollDisabled: Boolean = true,
    isFromFullPagePrompt: Boolean = false,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
    content: LumiBannerCardCarouselViewScope.() -> Unit
) {
    // The scope is remembered, but its card list is cleared and rebuilt on every recomposition;
    // without the clear, each recomposition would append duplicate cards.
    val lumiBannerCardCarouselViewScope = remember { LumiBannerCardCarouselViewScope() }
    lumiBannerCardCarouselViewScope.contents.clear()
    lumiBannerCardCarouselViewScope.content()
    val contents = lumiBannerCardCarouselViewScope.contents
    val componentCount = contents.size

    // Keyed on componentCount, so the saved card index resets when the number of cards changes. It
    // is clamped into range, and with zero cards it is clamped to 0.
    var savedIndex by rememberSaveable(componentCount) {
        mutableIntStateOf(initialIndex.coerceIn(0, (componentCount - 1).coerceAtLeast(0)))
    }

    val isInfinite = componentCount > 1 && isInfiniteScrollEnabled
    // Computed on every call, but it only affects paging when isInfinite is true; otherwise
    // pageCount is just componentCount.
    val initialPage = getStartOffsetForInfinite(componentCount)
    val pageCount = if (isInfinite) initialPage * 2 else componentCount

    // key recreates the pager state whenever the count or the infinite mode changes, so
    // initialPage and pageCount are recomputed. Example: 5 cards, savedIndex 2, offset 500 gives
    // initial page 502, which maps back to card 2.
    val pagerState = key(componentCount, isInfinite) {
        rememberPagerState(
            initialPage = (if (isInfinite) savedIndex + initialPage else savedIndex)
                .coerceIn(0, (pageCount - 1).coerceAtLeast(0)),
            pageCount = { pageCount }
        )
    }

    // A lambda rather than a value, so every caller reads the pager's current page at the moment
    // of the call.
    val actualCurrentIndex: () -> Int? = { pagerState.currentPage.safeFloorMod(componentCount) }

    // initialIndex is passed as the target page, so changing it on a later composition animates
    // the pager to that card.
    CarouselPageSyncEffects(
        currentPage = initialIndex,
        count = componentCount,
        pagerState = pagerState,
        actualCurrentIndex = actualCurrentIndex,
        onUpdateInitialIndex = { savedIndex = it },
        onSwipeToCard = onSwipeToCard
    )

    val nestedScrollConnection = rememberCarouselNestedScrollConnection(pagerState)

    val bottomPadding = calculateBottomPadding(isFromFullPagePrompt, componentCount)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = horizontalAlignment
    ) {
        CarouselPagerWithOverlay(
            bottomPadding = bottomPadding.dp,
            shape = shape,
            isNestedScrollDisabled = isNestedScrollDisabled,
            nestedScrollConnection = nestedScrollConnection,
            pagerState = pagerState,
            userScrollEnabled = userScrollEnabled,
            count = componentCount,
            content = { index -> contents.getOrNull(index)?.invoke() },
            overlay = overlay
        )

        val currentIndex = actualCurrentIndex()
        // The indicator is hidden when there is a single card, or when no card index can be
        // derived.
        if (currentIndex != null && componentCount > 1) {
            LumiPageControlView(componentCount, currentIndex)
        }
    }
}

/**
 * Convenience overload that leaves the other options at their defaults, with no bottom padding.
 */
@Composable
public fun LumiBannerCardCarouselView(
    modifier: Modifier = Modifier,
    isInfiniteScrollEnabled: Boolean = true,
    onSwipeToCard: ((index: Int) -> Unit)? = null,
    shape: Shape? = null,
    content: LumiBannerCardCarouselViewScope.() -> Unit
) {
    LumiBannerCardCarouselView(
        modifier = modifier,
        isInfiniteScrollEnabled = isInfiniteScrollEnabled,
        onSwipeToCard = onSwipeToCard,
        shape = shape,
        isFromFullPagePrompt = false,
        content = content
    )
}

@Composable
private fun CarouselPageSyncEffects(
    currentPage: Int,
    count: Int,
    pagerState: PagerState,
    actualCurrentIndex: () -> Int?,
    onUpdateInitialIndex: (Int) -> Unit,
    onSwipeToCard: ((Int) -> Unit)?
) {
    // True while a scroll triggered by initialIndex is animating, so the page collector does not
    // report it as a swipe.
    var isProgrammaticScroll by remember { mutableStateOf(false) }
    var shouldNotifyOnSwipeToCard by remember { mutableStateOf(false) }
    // Starts equal to the first requested page, so the effect below does nothing on first
    // composition. Being saveable, it also survives recreation.
    var lastTargetPage by rememberSaveable { mutableIntStateOf(currentPage) }
    // Lets the long-running collector call the newest callback without restarting.
    val currentOnSwipeToCard by rememberUpdatedState(onSwipeToCard)

    // Scrolls by the difference so the pager keeps its position within the repeated pages
    LaunchedEffect(currentPage) {
        if (currentPage == lastTargetPage) return@LaunchedEffect
        lastTargetPage = currentPage
        val actualIndex = actualCurrentIndex() ?: 0
        // Skips targets outside the card range and skips a target that is already shown.
        if (currentPage < 0 || currentPage >= count || actualIndex == currentPage || count <= 0) {
            return@LaunchedEffect
        }
        // Example: the pager is on page 503 (card 3 of 5) and the target is card 1, so delta is -2
        // and it scrolls to page 501.
        val delta = currentPage - actualIndex
        // finally clears the flag even when the animation is cancelled by a newer target or by
        // leaving composition.
        try {
            isProgrammaticScroll = true
            pagerState.animateScrollToPage(pagerState.currentPage + delta)
        } finally {
            isProgrammaticScroll = false
        }
    }

    // Keyed on pagerState, so collection restarts when the pager is recreated.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            val index = page.safeFloorMod(count) ?: return@collect
            // The saved index follows every page change, including programmatic ones.
            onUpdateInitialIndex(index)
            if (isProgrammaticScroll) return@collect
            // The first emission is the initial page, not a swipe
            if (shouldNotifyOnSwipeToCard) {
                currentOnSwipeToCard?.invoke(index)
            } else {
                shouldNotifyOnSwipeToCard = true
            }
        }
    }
}

/**
 * Rounds 500 up to a multiple of count, so the start page maps to card 0. Example: count 3 gives
 * 167 * 3 = 501. With count 0, 500.0 / 0 is infinity, toInt gives Int.MAX_VALUE, and multiplying
 * by 0 returns 0.
 */
private fun getStartOffsetForInfinite(count: Int): Int {
    return ceil(500.0 / count).toInt() * count
}

@Composable
private fun CarouselPagerWithOverlay(
    bottomPadding: Dp,
    shape: Shape?,
    isNestedScrollDisabled: Boolean,
    nestedScrollConnection: NestedScrollConnection,
    pagerState: PagerState,
    userScrollEnabled: Boolean,
    count: Int,
    content: @Composable (index: Int) -> Unit,
    overlay: (@Composable BoxScope.() -> Unit)?
) {
    val baseModifier = Modifier
    // The overlay is placed after the pager in the Box, so it draws on top of the pager.
    Box(modifier = baseModifier) {
        HorizontalPager(
            state = pagerState,
            modifier = baseModifier
                .padding(bottom = bottomPadding)
                .then(if (shape != null) Modifier.clip(shape) else Modifier)
                .then(if (!isNestedScrollDisabled) Modifier.nestedScroll(nestedScrollConnection) else Modifier),
            userScrollEnabled = userScrollEnabled,
            beyondViewportPageCount = 10
        ) { page ->
            val modulo = page.safeFloorMod(count)
            modulo?.let { content(it) }
        }
        // Invoked with this Box as receiver, so the overlay can use BoxScope alignment.
        overlay?.invoke(this)
    }
}

/**
 * The extra space is only added for the full-page prompt: 48 dp when there are several cards, 60
 * dp for one card.
 */
private fun calculateBottomPadding(
    isFromFullPagePrompt: Boolean,
    count: Int
): Float {
    if (!isFromFullPagePrompt) return 0f
    return if (count > 1) 48f else 60f
}

@Composable
private fun rememberCarouselNestedScrollConnection(pagerState: PagerState): NestedScrollConnection {
    val parentLayoutDirection = androidx.compose.ui.platform.LocalLayoutDirection.current
    val isRtl = (parentLayoutDirection == LayoutDirection.Rtl)

    // A new connection is built when the pager state or the layout direction changes.
    val connection = remember(pagerState, isRtl) {
        object : NestedScrollConnection {
            // Consumes user drags toward the start so the pager does not move backwards
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Forward is a positive x delta, or a negative one under right-to-left layout.
                val isScrollingForward =
                    if (isRtl) available.x < 0f else available.x > 0f

                if (isScrollingForward && source == NestedScrollSource.UserInput) {
                    // Claims the whole horizontal part of a forward user drag before this
                    // modifier's scrollable content receives it. Fling and other non-user sources
                    // pass through untouched.
                    return Offset(available.x, 0f)
                }
                return Offset.Zero
            }
        }
    }
    return connection
}

/**
 * Preview of five cards with infinite paging off; the text below shows the last index reported by
 * onSwipeToCard.
 */
@Preview
@Composable
private fun MyPreview() {
    val coroutineScope = rememberCoroutineScope()
    var swipedCard by remember { mutableStateOf("nothing") }

    Column {
        LumiBannerCardCarouselView(
            isInfiniteScrollEnabled = false,
            onSwipeToCard = { swipedCard = it.toString() }
        ) {
            cards(5) { index -> Text(text = "Card $index") }
        }
        Button(onClick = { coroutineScope.launch { } }) {
            Text(text = "Launch")
        }
        Text(text = swipedCard)
    }
}
