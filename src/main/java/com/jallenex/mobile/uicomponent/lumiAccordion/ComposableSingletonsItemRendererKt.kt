package com.jallenex.mobile.uicomponent.lumiAccordion

import B0.h_2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Composable lambdas used by the item renderer.
 */
internal object ComposableSingletonsItemRendererKt {

  /**
   * A box of 150 dp with a solid background colour.
   */
  val lambda_1: @Composable (Boolean) -> Unit = { _ ->
    Box(
      modifier = Modifier
        .h()
        .i(h_2.i(150))
        .background(Color.g())
    )
  }
}
