/*
 * Renders a banner card whose graphic fills the whole card behind a horizontal fade and the card's
 * text and button. The graphic is resolved through rememberAsLocalGraphic. While that state is
 * Loading, a shimmer stands in for the whole card. Otherwise the graphic, gradient and content are
 * stacked in one Box, and later children draw on top.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.shimmerBlock.ShimmerBlock
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

@Composable
fun LumiFullGraphicBannerCardView(
    modifier: Modifier = Modifier,
    tag: (@Composable () -> Unit)? = null,
    title: String,
    body: String? = null,
    buttonText: String,
    graphic: Graphic,
    onButtonClick: (() -> Unit)? = null,
    onCardClick: (() -> Unit)? = null,
) {
    // Recomposition follows this state, so the shimmer gives way to the real card when loading
    // ends; a Failed load still shows the card, with a placeholder graphic.
    rememberAsLocalGraphic(graphic).let { imageState ->
        if (imageState is Loading) {
            ShimmerBlock.LumiBannerCardView()
        } else {
            Box(modifier = modifier) {
                GraphicContainer(
                    contentDescription = graphic.contentDescription,
                    modifier = Modifier.matchParentSize(),
                ) {
                    // Loading cannot reach here because the outer check handled it, but listing it
                    // keeps the when covering every state.
                    when (imageState) {
                        is Loading -> Unit
                        is Ready -> LocalGraphicRenderer(
                            graphic = imageState.value,
                            contentScale = ContentScale.Crop,
                        )

                        is Failed -> GraphicPlaceholder()
                    }
                }
                // Matched to the Box and placed after the graphic, so the fade draws over the
                // image and under the text layer.
                GradientOverlay(Modifier.matchParentSize())
                Layout(
                    Modifier,
                    {
                        // Passes the slot parameters with a fixed true flag; onButtonClick and
                        // onCardClick may both be null.
                        Content(tag, title, body, buttonText, true, onButtonClick)
                    },
                    {},
                    onCardClick,
                )
            }
        }
    }
}

// Fades from the overlay colour to transparent so the text stays readable over the graphic.
@Composable
private fun GradientOverlay(modifier: Modifier = Modifier) {
    // The gradient starts at overlayPrimary on the start edge. The end stop has alpha 0, so the
    // far side leaves the graphic uncovered.
    val brush = Brush.horizontalGradient(
        colors = listOf(
            DesignSystem.colors.overlayPrimary,
            Color(0xFF9E9E9E).copy(alpha = 0f),
        ),
    )
    Box(modifier = modifier.background(brush).fillMaxSize())
}

@Preview
@Composable
private fun MyPreview() {
    LumiOverlayLayout {
    }
}
