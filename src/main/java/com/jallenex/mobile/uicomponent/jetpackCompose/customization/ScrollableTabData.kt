/*
 * Scrolls a scrollable tab row so the selected tab ends up centred in the viewport. After layout,
 * onLaidOut receives the tab positions; it acts only when the selected index has changed, computes
 * a clamped scroll offset and launches an animated scroll on the given coroutine scope.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.customization

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.jallenex.mobile.uicomponent.lumiTabs.ScrollableTabRowScrollSpec

internal class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Starts as null, so the first layout with a valid index always scrolls.
     */
    private var selectedTab: Int? = null

    fun onLaidOut(
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition>,
        selectedTab: Int,
    ) {
        if (this.selectedTab != selectedTab) {
            this.selectedTab = selectedTab
            // The index is stored even when it is out of range, so a later call with the same
            // index does nothing.
            tabPositions.getOrNull(selectedTab)?.let {
                //calculate further x offset
                val calculatedOffset = calculateTabOffset(it, density, edgeOffset, tabPositions)
                coroutineScope.launch {
                    scrollState.animateScrollTo(
                        calculatedOffset,
                        ScrollableTabRowScrollSpec,
                    )
                }
            }
        }
    }

    private fun calculateTabOffset(
        tab: TabPosition,
        density: Density,
        edgeOffset: Int,
        tabPositions: List<TabPosition>,
    ): Int =
        with(density) {
            // The list is non-empty here because getOrNull found the selected tab.
            val totalTabsWidth = tabPositions.last().right.roundToPx() + edgeOffset
            val visibleWidth = totalTabsWidth - scrollState.maxValue
            val tabOffset =
                tab.left.roundToPx() - (visibleWidth / 2 - tab.width.roundToPx() / 2)
            val scrollerLeft = 0
            val scrollerRight = totalTabsWidth - visibleWidth
            // The upper bound equals scrollState.maxValue; it is floored at 0 so the range stays
            // valid.
            tabOffset.coerceIn(scrollerLeft, scrollerRight.coerceAtLeast(0))
        }
}
