/*
 * Draws the tab indicator as a 4 dp bar in the design system's contentBrandJadeDefault colour,
 * rounded on its top corners only; callers position it through modifier, for example with
 * tabIndicatorOffset.
 */
package com.jallenex.mobile.uicomponent.lumiTabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/** Indicator line for the Tab. */
@Composable
fun Indicator(modifier: Modifier = Modifier) {
  // The caller's modifier comes first, so a width it sets wins over the fillMaxWidth that follows.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(4.dp)
      .background(
        DesignSystem.colors.contentBrandJadeDefault,
        RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp)
      )
  )
}
