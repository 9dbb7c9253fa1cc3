/*
 * Holds two shared composable lambdas: a full-width box showing a text label, and a rounded
 * surface that draws that box as its content.
 */
package com.jallenex.mobile.uicomponent.lumiBadge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$LumiBadgeViewKt` {
  internal val sampleContent: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxWidth(1.0f)) {
      Text("Content")
    }
  }

  /**
   * The surface is fixed at 100 by 60 dp with 12 dp corners and takes its color from the active
   * MaterialTheme, so the label box spans the full 100 dp.
   */
  internal val sampleSurface: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.width(100.dp).height(60.dp),
      shape = RoundedCornerShape(12.dp),
      color = MaterialTheme.colors.surface,
      content = sampleContent,
    )
  }
}
