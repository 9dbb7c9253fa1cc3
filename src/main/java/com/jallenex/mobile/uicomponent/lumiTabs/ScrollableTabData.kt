/*
 * Keeps the selected tab of a scrollable tab row in view. After each layout, onLaidOut receives
 * the tab positions and the selected index. When the index has changed, it works out an offset
 * that centres that tab and launches an animated scroll of the given ScrollState in the given
 * CoroutineScope. The last index is remembered, so further layouts with the same selection start
 * no new scroll.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A Tab data class that uses [ScrollState] and a [CoroutineScope] to animate the tab. */
class ScrollableTabData(
  private val scrollState: ScrollState,
  private val coroutineScope: CoroutineScope
) {
  /**
   * This stays null until the first onLaidOut, which is why the first call always scrolls.
   */
  private var selectedTab: Int? = null

  private fun calculateTabOffset(
    tabPosition: TabPosition,
    density: Density,
    tabPositions: List<TabPosition>
  ): Int = with(density) {
    // The viewport width is found as the content width minus scrollState.maxValue. For example,
    // content ending at 1000px with a maxValue of 600 gives a viewport of 400px.
    val totalTabRowWidth =
      tabPositions.last().right.roundToPx() -
        scrollState.maxValue
    val visibleWidth = totalTabRowWidth

    val tabOffset = tabPosition.left.roundToPx()
    val scrollerCenter = visibleWidth / 2
    val tabWidth = tabPosition.width.roundToPx()
    // Example: with a 400px viewport and a tab at left 500 that is 100px wide, the offset is 500 -
    // (200 - 50) = 350, which places the tab's centre at the viewport's centre.
    val centeredTabOffset = tabOffset - (scrollerCenter - tabWidth / 2)
    // How much space we have to scroll. If the visible width is >= the total width, then
    // we have no space to scroll as everything is always visible.
    val availableSpace = (tabPositions.last().right.roundToPx() - visibleWidth)
      .coerceAtLeast(0)
    // Clamping stops tabs near either end from scrolling past the start or the end of the content.
    centeredTabOffset.coerceIn(0, availableSpace)
  }

  /**
   * Triggered when the Tab [Layout] was laid out.
   *
   * @param density The scale of the density pixels
   * @param tabPositions List of [TabPosition] of all the tabs
   * @param selectedTab The Selected tab index
   */
  fun onLaidOut(density: Density, tabPositions: List<TabPosition>, selectedTab: Int) {
    // Animate if the new tab is different from the old tab, or this is called for the first
    // time (i.e no tab is selected)
    if (this.selectedTab == null || this.selectedTab != selectedTab) {
      this.selectedTab = selectedTab
      // For an out-of-range index, selectedTab is still recorded but no scroll happens.
      tabPositions.getOrNull(selectedTab)?.let {
        // Scrolls to the tab with [tabPosition], trying to place it in the center of the
        // screen or as close to the center as possible.
        val calculatedOffset = calculateTabOffset(it, density, tabPositions)
        // The scroll runs in the coroutine, so onLaidOut returns before the animation ends.
        coroutineScope.launch {
          scrollState.animateScrollTo(
            calculatedOffset,
            ScrollableTabRowScrollSpec
          )
        }
      }
    }
  }
}
