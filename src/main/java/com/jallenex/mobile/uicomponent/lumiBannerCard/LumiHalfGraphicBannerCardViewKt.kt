/*
 * Renders a banner card whose graphic is resolved through rememberAsLocalGraphic before the card
 * is drawn. While the graphic is loading, a shimmer block stands in for the whole card. Once the
 * graphic is ready or has failed, the styled modifier, a text-and-button content slot, a clipped
 * graphic slot and the close callback are passed together to Layout. A white vertical gradient
 * helper and a sample call sit alongside the main composable.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.shimmerBlock.ShimmerBlock
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * Fills the full width with white that fades in from alpha 0 at the top to 0.8, over the first 210
 * px (10 × 21). The default clamp tile mode holds alpha 0.8 below that point.
 */
@Composable
private fun GradientOverlay(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    0F to Color.White.copy(alpha = 0F),
                    0.1F to Color.White.copy(alpha = 0.03F),
                    0.18F to Color.White.copy(alpha = 0.08F),
                    0.24F to Color.White.copy(alpha = 0.14F),
                    0.29F to Color.White.copy(alpha = 0.21F),
                    0.32F to Color.White.copy(alpha = 0.28F),
                    0.36F to Color.White.copy(alpha = 0.36F),
                    0.4F to Color.White.copy(alpha = 0.44F),
                    0.43F to Color.White.copy(alpha = 0.52F),
                    0.48F to Color.White.copy(alpha = 0.60F),
                    0.54F to Color.White.copy(alpha = 0.66F),
                    0.62F to Color.White.copy(alpha = 0.72F),
                    0.72F to Color.White.copy(alpha = 0.76F),
                    0.85F to Color.White.copy(alpha = 0.79F),
                    1F to Color.White.copy(alpha = 0.80F),
                    startY = 0F,
                    endY = 10F * 21F,
                ),
            )
            .fillMaxWidth(1F),
    )
}

/**
 * The background defaults to the flight preset. onClick goes to the content slot and onClose goes
 * to Layout; either may be null.
 */
@Composable
fun LumiHalfGraphicBannerCardView(
    title: String,
    graphic: Graphic,
    buttonText: String,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    description: String? = null,
    background: Background = LumiHalfGraphicBannerCardView.Background.getFlight(),
    onClick: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
) {

    // Holds the resolution state of the graphic across recompositions. The when below switches on
    // whether it is Loading, Ready or Failed.
    val localGraphic = rememberAsLocalGraphic(graphic)

    when (localGraphic) {
        is Loading -> {
            // While loading, this shimmer is drawn in place of the card, so no card background,
            // text or button appears yet.
            ShimmerBlock.LumiBannerCardView()
        }

        else -> {
            // add background to modifier
            val updatedModifier = modifier
                .background(background)

            // Receives, in order, the modifier with the background applied, the text slot, the
            // graphic slot and onClose. The fifth argument passed to Content is always false here.
            Layout(
                updatedModifier,
                { Content(content, title, description, buttonText, false, onClick) },
                {
                    // Only the bottom-start corner of the graphic is rounded, with a 40 dp radius.
                    val radiusDp = 40.dp
                    GraphicContainer(
                        graphic.contentDescription,
                        Modifier.fillMaxWidth(1f)
                            .clip(RoundedCornerShape(bottomStart = radiusDp)),
                    ) {
                        // The outer branch has already excluded Loading, so only Ready and Failed
                        // draw anything here.
                        when (localGraphic) {
                            is Ready -> {
                                // The cast requires a Ready value to be a Graphic.Local. The new
                                // name shadows the state value inside this branch.
                                val localGraphic = (localGraphic.value as Graphic.Local)
                                // Crop fills the clipped container and trims any overflow instead
                                // of letting the image shrink to fit.
                                LocalGraphicRenderer(
                                    localGraphic,
                                    contentScale = ContentScale.Crop,
                                )
                            }

                            is Failed -> GraphicPlaceholder()

                            is Loading -> {}
                        }
                    }
                },
                onClose,
            )
        }
    }
}

@Composable
private fun MyPreview() {
    // Repeats the title twice to exercise long text, and passes an empty content slot alongside
    // the optional description.
    LumiHalfGraphicBannerCardView(
        title = "Title with bold highlighted content".repeat(2),
        graphic = Graphic(
            "https://fastly.picsum.photos/id/363/200/200.jpg?hmac=SBPURboHSIW7ZkMg7-1Avrd7YtNzsNwXdOLrhu75mf4",
            null,
        ),
        buttonText = "BUTTON",
        content = {},
        description = "Lorem ipsum dolor sit amet, consectetur adipiscing (Optional)",
    )
}
