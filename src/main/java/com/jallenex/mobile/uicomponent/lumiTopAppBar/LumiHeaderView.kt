/*
 * Draws a header made of a banner-card carousel, with an optional HTML title laid over its bottom
 * edge. Each header entry becomes one card that shows its graphic, or a placeholder until the
 * graphic is ready, with an optional overlay on top. The outer Box stacks the title after the
 * carousel, so the title is drawn above the cards. How many headers there are decides how far the
 * title sits from the bottom.
 */
package com.jallenex.mobile.uicomponent.lumiTopAppBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * Passed as the title's line limit, so a longer title is cut off at two lines.
 */
private const val MaxLine = 2

/**
 * Width divided by height, so a 360dp-wide card gets a 180dp-tall graphic.
 */
private const val GraphicAspectRatio = 2f

/**
 * Serves as the base bottom padding of the title and also sets the title box height.
 */
private val TitleSpacing = 32.dp

private val CardGap = 12.dp

@Composable
fun LumiHeaderView(
    headerTitleHtmlText: String? = null,
    headers: List<LumiTopAppBarView.OverlayHeaderParams>,
) {
    // Leave extra room below the title when the carousel shows several cards.
    val titleBottomPadding =
        if (headers.size > 1) {
            // With two or more headers this gives 32 + 12 = 44dp; with one header, or none, it
            // stays at 32dp.
            TitleSpacing + CardGap
        } else {
            TitleSpacing
        }
    // The box is a fixed 64dp tall and aligns its text to the bottom, so a one-line title sits at
    // the bottom of that box.
    val titleHeight = TitleSpacing * 2
    // Children of a Box draw in order, so the carousel must come first for the title to appear on
    // top of it.
    Box {
        LumiBannerCardCarouselView(
            shape = RoundedCornerShape(bottomStart = 48.dp),
        ) {
            // Adds one card per header, in list order; an empty list gives a carousel with no
            // cards.
            headers.forEach { header ->
                card {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        GraphicContainer(
                            contentDescription = header.graphic.contentDescription,
                            modifier =
                                Modifier.fillMaxWidth()
                                    .aspectRatio(GraphicAspectRatio),
                        ) {
                            // The branches below cover the Ready, Loading and Failed states that
                            // this returns.
                            val imageRequest =
                                rememberAsLocalGraphic(
                                    graphic = header.graphic,
                                )
                            when (imageRequest) {
                                is Ready -> {
                                    LocalGraphicRenderer(
                                        graphic = imageRequest.value,
                                        contentScale = ContentScale.Crop,
                                    )
                                }
                                is Loading, is Failed -> {
                                    // The same placeholder covers both the loading and the failed
                                    // case, so a failed graphic looks like one that is still
                                    // loading.
                                    GraphicPlaceholder()
                                }
                            }
                        }
                        // The overlay uses matchParentSize, so it covers exactly the graphic's
                        // area without changing the card's size.
                        header.overlay?.let { visualEffects ->
                            Box(
                                modifier =
                                    Modifier.background(visualEffects)
                                        .matchParentSize(),
                            )
                        }
                    }
                }
            }
        }

        // Both a null and an empty string skip the title entirely.
        if (headerTitleHtmlText?.isNotEmpty() == true) {
            Box(
                modifier =
                    Modifier.padding(
                        start = DesignSystem.spacings.space16,
                        end = DesignSystem.spacings.space16,
                        bottom = titleBottomPadding,
                    ).align(Alignment.BottomCenter)
                        .height(titleHeight),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The style is header1 with its colour replaced by the inverse neutral content
                // colour, and tag formatting is set to Ignored.
                LumiTextView.BasicFormatted(
                    text = headerTitleHtmlText,
                    constraints =
                        TextConstraints(
                            lineLimit = MaxLine,
                        ),
                    textStyle =
                        DesignSystem.typography.header1.copy(
                            DesignSystem.colors.contentNeutralInverse,
                        ),
                    htmlFormatting =
                        TextHtmlFormatting(
                            tagFormatting = TagFormatting.Ignored,
                        ),
                )
            }
        }
    }
}
