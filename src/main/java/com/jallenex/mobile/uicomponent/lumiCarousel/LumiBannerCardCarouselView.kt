/*
 * Shows banner cards collected through a builder scope in a horizontal pager, with a page
 * indicator below when there is more than one card. Infinite mode starts the pager deep inside a
 * large page range, and every page maps back to a card by floor modulo, so the user can swipe both
 * ways. The current card index is kept with rememberSaveable for each card count and becomes the
 * starting page whenever the pager state is rebuilt. A snapshotFlow collector reports each later
 * page change as a card index.
 */
package com.jallenex.mobile.uicomponent.lumiCarousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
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
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiPageControlView.LumiPageControlView
import com.jallenex.mobile.uicomponent.utility.safeFloorMod
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * A banner card carousel view that supports both finite and infinite scrolling.
 * Infinite scrolling is done by setting an offset to the initial page, and holds to the assumption that the user
 * will not scroll more than 500 pages.
 *
 * @param modifier Column modifier
 * @param isInfinite Whether to allow for infinite scrolling
 * @param onSwipeToCard callback when you swiped to a card
 * @param content A declaration of all of the cards
 */
@Composable
fun LumiBannerCardCarouselView(
    modifier: Modifier = Modifier,
    isInfinite: Boolean = true,
    onSwipeToCard: ((Int) -> Unit)? = null,
    content: LumiBannerCardCarouselViewScope.() -> Unit,
) {
    val scope = remember { LumiBannerCardCarouselViewScope() }
    with(scope) {
        // The scope is remembered across recompositions, so its list is emptied before the content
        // lambda refills it; without this, cards would repeat on every recomposition.
        contents.clear()
        content()
    }
    val contents = scope.contents
    val pageCount = contents.size
    // The last card swiped to, restored when the pager is recreated
    var initialIndex: Int by rememberSaveable(pageCount) {
        mutableIntStateOf(0)
    }

    // One card never wraps, because it has nowhere to scroll.
    val hasInfinity: Boolean = pageCount > 1 && isInfinite

    val startOffset = getStartOffsetForInfinite(pageCount)
    // For 3 cards the start offset is 501, so the pager has 1002 pages and can scroll about 500
    // pages either way.
    val totalPages = if (hasInfinity) {
        // Calculated based on the assumption that we do not need more than 500 pages
        startOffset * 2
    } else {
        pageCount
    }
    // The first value the flow emits is the starting page, and it only sets this flag, so the
    // callback runs only on real swipes.
    var shouldNotifyOnSwipeToCard = false
    // A new pager state is made when the content, the card count or the wrap mode changes. The
    // clamp keeps the start page in range, including 0 when there are no cards.
    val pagerState = key(content, pageCount, hasInfinity) {
        rememberPagerState((if (hasInfinity) initialIndex + startOffset else initialIndex)
            .coerceAtMost(totalPages - 1)
            .coerceAtLeast(0),
            pageCount = { totalPages })
    }
    val getActualCurrentIndex = remember(pagerState, pageCount) {
        {
            safeFloorMod(pagerState.currentPage, pageCount)
        }
    }

    val currentOnSwipeToCard by rememberUpdatedState(onSwipeToCard)
    LaunchedEffect(pagerState) {
        // Collect from the a flow in the state
        snapshotFlow { pagerState.currentPage }.collect {
            if (shouldNotifyOnSwipeToCard) {
                val actualIx = getActualCurrentIndex() ?: return@collect
                // Saving the card index, not the page number, lets a rebuilt pager start on the
                // same card.
                initialIndex = actualIx
                currentOnSwipeToCard?.invoke(actualIx)
            } else {
                shouldNotifyOnSwipeToCard = true
            }
        }
    }
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState, beyondViewportPageCount = 10
        ) { index ->
            safeFloorMod(index, pageCount)?.let {
                contents.getOrNull(it)?.invoke()
            }
        }

        // Properly Re-Calculate the index here (due to the page offset)
        getActualCurrentIndex()?.let {
            // The indicator always shows the card index, never the raw pager page.
            if (pageCount > 1) LumiPageControlView(
                count = pageCount,
                selectedIndex = it,
            )
        }
    }
}

private fun getStartOffsetForInfinite(pageCount: Int): Int {
    // This is the smallest multiple of the card count that is at least 500, so the start page maps
    // to card 0: for 3 cards, ceil(166.67) = 167 and 167 × 3 = 501.
    return ceil(500 / pageCount.toDouble()).toInt() * pageCount
}

@Composable
private fun MyPreview() {
    val coroutineScope = rememberCoroutineScope()
    // Holds the last card index reported by the carousel and shows it as text below.
    var consoleMessage by remember { mutableStateOf("nothing") }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LumiBannerCardCarouselView(isInfinite = false, onSwipeToCard = {
            consoleMessage = it.toString()
        }) {
        }
        Button(onClick = {
            coroutineScope.launch() {

            }
        }) {

        }
        Text(consoleMessage)
    }
}
