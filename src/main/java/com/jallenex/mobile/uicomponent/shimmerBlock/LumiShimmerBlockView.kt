/*
 * Draws a looping shimmer placeholder by playing a bundled Lottie asset stretched to whatever
 * bounds the caller's modifier gives it. When a graphic renderer context is present, the modifier
 * its d(Modifier) returns is appended after the caller's; otherwise nothing is added. The preview
 * shows the block at 100 by 50 dp.
 */
package com.jallenex.mobile.uicomponent.shimmerBlock

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext

@Composable
fun LumiShimmerBlockView(
    modifier: Modifier = Modifier,
) {
    // The composition is null while the asset loads, and LottieAnimation draws nothing until it
    // arrives.
    val composition = rememberLottieComposition(
        LottieCompositionSpec.Asset("lottieAnimation/shimmer_block.json")
    ).value
    // Int.MAX_VALUE iterations keeps the animation repeating, and FillBounds stretches it
    // non-uniformly to fill the block.
    LottieAnimation(
        composition = composition,
        iterations = Int.MAX_VALUE,
        contentScale = ContentScale.FillBounds,
        modifier = modifier.then(LocalGraphicRendererContext.current?.run { Modifier.matchParentSize() } ?: Modifier)
    )
}

@Preview
@Composable
private fun MyPreview() {
    LumiShimmerBlockView(
        modifier = Modifier
            .width(100.dp)
            .height(50.dp)
    )
}
