/*
 * Supplies the gradient backgrounds for the half-graphic banner card, one per theme. Each getter
 * builds a new Background.Gradient from DesignSystem colours on every read. Because the getters
 * are composable, they can only be read inside a composition.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView

object LumiHalfGraphicBannerCardView {

    object Background {
        /**
         * The first colour sits at the start edge and blends into the second by 65% of the width;
         * the second then fills the remaining 35%.
         */
        val Flight: com.jallenex.mobile.uicomponent.background.Background.Gradient
            @Composable get() =
                com.jallenex.mobile.uicomponent.background.Background.Gradient(
                    Brush.horizontalGradient(
                        0f to Color(0xFFD2E6E8),
                        0.65f to DesignSystem.colors.pillarFlightLight,
                    ),
                )
        /**
         * Same 0 to 0.65 stop layout as Flight, blending brand gold into neutral orange.
         */
        val Membership: com.jallenex.mobile.uicomponent.background.Background.Gradient
            @Composable get() =
                com.jallenex.mobile.uicomponent.background.Background.Gradient(
                    Brush.horizontalGradient(
                        0f to DesignSystem.colors.backgroundBrandGold,
                        0.65f to DesignSystem.colors.backgroundNeutralOrange,
                    ),
                )
        /**
         * Same stop layout again, from dark gray to medium gray.
         */
        val Other: com.jallenex.mobile.uicomponent.background.Background.Gradient
            @Composable get() =
                com.jallenex.mobile.uicomponent.background.Background.Gradient(
                    Brush.horizontalGradient(
                        0f to DesignSystem.colors.backgroundNeutralDarkgray,
                        0.65f to DesignSystem.colors.backgroundNeutralMediumgray,
                    ),
                )
    }
}

/*
 * Renders a banner card that puts text content beside a graphic which loads asynchronously. The
 * public composable first resolves the graphic into a loadable state and shows a shimmer while
 * that state is Loading. Once loading ends, it passes Layout a text slot, a graphic slot and the
 * card click handler. The graphic slot branches on the loaded state to draw the image cropped, or
 * a placeholder if loading failed.
 */
@Composable
fun LumiHalfGraphicBannerCardView(
    title: String,
    graphic: Graphic,
    buttonText: String,
    modifier: Modifier = Modifier,
    tag: (@Composable (() -> Unit))? = null,
    body: String? = null,
    background: Background = LumiHalfGraphicBannerCardView.Background.Flight,
    onButtonClick: (() -> Unit)? = null,
    onCardClick: (() -> Unit)? = null
) {
    // The loadable state is read once per composition here, and it decides whether the real card
    // is built at all.
    val graphicLoadable = rememberAsLocalGraphic(graphic)
    // While loading, the whole card is replaced by a shimmer and the function returns early, so
    // Layout is only composed once the graphic has loaded or failed.
    if (graphicLoadable is Loading) {
        ShimmerBlock.LumiBannerCardView()
        return
    }

    Layout(
        modifier.background(background),
        {
            Content(
                tag,
                title,
                body,
                buttonText,
                false,
                onButtonClick,
            )
        },
        {
            // Only the bottom-start corner is rounded (40.dp), and the clip keeps the cropped
            // image inside that shape.
            GraphicContainer(
                contentDescription = graphic.contentDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 0.dp, bottomStart = 40.dp, bottomEnd = 0.dp, topEnd = 0.dp))
            ) {
                // The empty Loading branch keeps the when exhaustive; the early return above means
                // this slot never sees Loading within the same composition.
                when (graphicLoadable) {
                    is Loading -> {}
                    is Ready -> {
                        // Crop scales the image to cover the container and trims whatever
                        // overflows, rather than letting it show bars.
                        LocalGraphicRenderer(
                            graphic = graphicLoadable.value,
                            contentScale = ContentScale.Crop
                        )
                    }
                    is Failed -> {
                        GraphicPlaceholder()
                    }
                }
            }
        },
        onCardClick,
    )
}

@Composable
private fun GradientOverlay(modifier: Modifier = Modifier) {
    // Color stops pair a position with black at rising alpha, from 0.0 at position 0 to 0.8 at
    // position 1. The alpha climbs fastest mid-range, for example 0.28 at 0.32 and 0.6 at 0.48,
    // then flattens toward the end.
    val gradient = arrayOf(
        0.0f to Color.Black.copy(alpha = 0.0f),
        0.1f to Color.Black.copy(alpha = 0.03f),
        0.18f to Color.Black.copy(alpha = 0.08f),
        0.24f to Color.Black.copy(alpha = 0.14f),
        0.29f to Color.Black.copy(alpha = 0.21f),
        0.32f to Color.Black.copy(alpha = 0.28f),
        0.36f to Color.Black.copy(alpha = 0.36f),
        0.4f to Color.Black.copy(alpha = 0.44f),
        0.43f to Color.Black.copy(alpha = 0.52f),
        0.48f to Color.Black.copy(alpha = 0.6f),
        0.54f to Color.Black.copy(alpha = 0.66f),
        0.62f to Color.Black.copy(alpha = 0.72f),
        0.72f to Color.Black.copy(alpha = 0.76f),
        0.85f to Color.Black.copy(alpha = 0.79f),
        1f to Color.Black.copy(alpha = 0.8f)
    )

    // Runs from the bottom edge (transparent) up to the top edge (darkest).
    Box(
        modifier = modifier
            .background(Brush.verticalGradient(*gradient, startY = Float.POSITIVE_INFINITY, endY = 0f))
            .fillMaxWidth()
    )
}

@Composable
private fun MyPreview() {
    // The title is repeated twice so it runs long and wraps, and a tag is supplied so the optional
    // tag slot is shown.
    LumiHalfGraphicBannerCardView(
        title = "Title with bold highlighted content".repeat(2),
        graphic = Graphic("https://fastly.picsum.photos/id/363/200/200.jpg?hmac=SBPURboHSIW7ZkMg7-1Avrd7YtNzsNwXdOLrhu75mf4", null),
        buttonText = "BUTTON",
        body = "Lorem ipsum dolor sit amet, consectetur adipiscing (Optional)",
        tag = { LumiBannerCardTagView(text = "Hey") },
    )
}
