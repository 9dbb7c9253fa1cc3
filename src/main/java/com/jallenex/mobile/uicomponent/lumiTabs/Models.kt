/*
 * Defines the 300 ms FastOutSlowIn float animation spec that ScrollableTabData uses when it
 * scrolls the tab row to a selected tab.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

private const val SCROLLABLE_TAB_ROW_SCROLL_ANIMATION_DURATION = 300
internal val ScrollableTabRowScrollSpec: AnimationSpec<Float> =
  tween(
    durationMillis = SCROLLABLE_TAB_ROW_SCROLL_ANIMATION_DURATION,
    easing = FastOutSlowInEasing
  )
