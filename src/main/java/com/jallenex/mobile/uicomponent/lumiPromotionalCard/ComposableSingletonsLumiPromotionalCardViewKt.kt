/*
 * Declares two composable lambdas as top-level values, so each is created once and then reused
 * instead of being rebuilt on every call.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalCard

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.shimmerBlock.LumiShimmerBlockView

/**
 * Shimmer block with its corners clipped to a 4dp radius.
 */
internal val shimmerBlockContent: @Composable () -> Unit = {
    LumiShimmerBlockView(modifier = Modifier.clip(RoundedCornerShape(4.dp)))
}

/**
 * Placeholder graphic fixed at 24dp.
 */
internal val graphicPlaceholderContent: @Composable () -> Unit = {
    GraphicPlaceholder(size = 24.dp)
}
