/*
 * Measures a tab row and animates its indicator. calculateLayoutDimensions sizes the row from the
 * measured tab widths plus tabSpacing gaps. getIndividualTabConstraints narrows each tab's maximum
 * width when the tabs share a fixed row. tabIndicatorOffset moves and resizes a modifier so it
 * follows a TabPosition with a 300 ms animation. The first two are pure pixel arithmetic over
 * Density and Constraints, while the modifier is built with composed so each use keeps its own
 * animation state.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.fastFold
import androidx.compose.ui.util.fastMaxBy

internal fun calculateLayoutDimensions(
  density: Density,
  constraints: Constraints,
  tabPlaceables: List<Placeable>,
  scrollable: Boolean,
): Pair<Int, Int> {
  val totalWidth =
    tabPlaceables.fastFold(0) { sum, tabPlaceable ->
      sum + tabPlaceable.width
    }
  // Gaps are counted as tabs plus one: one before each tab and one after the last. With three
  // 100px tabs and tabSpacing rounding to 8px, this gives 300 + 4 * 8 = 332.
  val scrollableWidth = totalWidth + with(density) { TabSpacing.roundToPx() } * (tabPlaceables.count() + 1)
  // The row is as tall as its tallest tab, and an empty list gives a height of 0 instead of
  // failing.
  val rowHeight = tabPlaceables.fastMaxBy { it.height }?.height ?: 0
  // A non-scrollable row takes the full maxWidth of the incoming constraints whatever the tabs add
  // up to. A scrollable row uses the content width, which may exceed those constraints.
  return if (!scrollable) {
    Pair(constraints.maxWidth, rowHeight)
  } else {
    Pair(scrollableWidth, rowHeight)
  }
}

internal fun getIndividualTabConstraints(
  density: Density,
  constraints: Constraints,
  tabs: List<String>,
  fixed: Boolean,
): Constraints {
  val spacingPx = with(density) { TabSpacing.roundToPx() }
  return if (fixed) {
    val totalSpacing = (tabs.count() + 1) * spacingPx
    // Example: maxWidth 400, four tabs and 8px spacing leave 400 - 40 = 360, so each tab may be up
    // to 90px wide. The coercion keeps the result from going negative when the spacing alone
    // exceeds maxWidth.
    val availableWidth = (constraints.maxWidth - totalSpacing).coerceAtLeast(0)
    val tabMaxWidth = availableWidth / tabs.size
    constraints.copy(maxWidth = tabMaxWidth)
  } else {
    // Tabs that are not fixed are measured against the parent's constraints unchanged.
    constraints
  }
}

/**
 * Offsets and sizes the indicator to the animated position and width of [currentTabPosition].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier = composed(
  inspectorInfo = debugInspectorInfo {
    name = "tabIndicatorOffset"
    value = currentTabPosition
  }
) {
  // Width and left offset animate separately with the same 300 ms FastOutSlowIn timing, so on a
  // tab change the indicator slides and stretches together.
  val currentTabWidth by animateDpAsState(
    targetValue = currentTabPosition.width,
    animationSpec = tween(
      durationMillis = 300,
      easing = FastOutSlowInEasing
    )
  )
  val indicatorOffset by animateDpAsState(
    targetValue = currentTabPosition.left,
    animationSpec = tween(
      durationMillis = 300,
      easing = FastOutSlowInEasing
    )
  )
  // wrapContentSize(CenterStart) pins the indicator to the row's start edge, so the offset is
  // measured from the row's left, the same reference that TabPosition.left uses.
  fillMaxWidth()
    .wrapContentSize(Alignment.CenterStart)
    .offset(x = indicatorOffset)
    .width(currentTabWidth)
}
