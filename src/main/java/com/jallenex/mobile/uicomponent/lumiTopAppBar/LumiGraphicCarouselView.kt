/*
 * Shows a swipeable, non-auto-scrolling carousel with one graphic card per overlay header entry,
 * in list order. Each card resolves its graphic through rememberAsLocalGraphic and shows a
 * placeholder until a Ready value arrives. A tag can be stacked over the bottom centre of the
 * carousel, but only when at least one entry exists and tag parameters are supplied.
 */
package com.jallenex.mobile.uicomponent.lumiTopAppBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * An empty overlayHeaderParams list produces a carousel with no cards and hides the tag even when
 * tagParams is set.
 */
@Composable
fun LumiGraphicCarouselView(
    overlayHeaderParams: List<LumiTopAppBarView.OverlayHeaderParams>,
    tagParams: LumiTopAppBarView.TagParams? = null,
) {
    // Box stacks its children, so the tag, declared after the carousel, is drawn on top of it.
    Box {
        // Graphic Carousel
        LumiBannerCardCarouselView(
            autoScroll = false,
            content = {
                overlayHeaderParams.forEachIndexed { _, param ->
                    card {
                        // The 1.5 aspect ratio ties card height to width, for example 360dp wide
                        // gives 240dp tall.
                        GraphicContainer(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1.5f),
                            contentDescription = param.graphic.contentDescription,
                        ) {
                            // Loading and Failed both fall through to the same placeholder, so a
                            // failed load shows no separate error state.
                            val graphic = rememberAsLocalGraphic(param.graphic)
                            when (graphic) {
                                is Loading, is Failed ->
                                    GraphicPlaceholder()
                                is Ready -> {
                                    // Crop fills the 1.5 frame and trims whichever edges overflow
                                    // when the graphic's own ratio differs.
                                    LocalGraphicRenderer(
                                        localGraphic = graphic.value,
                                        contentScale = ContentScale.Crop,
                                    )
                                }
                            }
                        }
                    }
                }
            },
        )
        // Tag
        if (overlayHeaderParams.isNotEmpty() && tagParams != null) {
            // Only the top-end corner is rounded, so the tag reads as a tab attached to the bottom
            // edge.
            LumiTagView(
                modifier = Modifier.align(Alignment.BottomCenter).padding(
                    bottom =
                        if (overlayHeaderParams.size > 1) {
                            // A 12dp lift applies only with two or more cards; a single card keeps
                            // the tag flush with the bottom.
                            12.dp
                        } else {
                            0.dp
                        },
                ),
                preset = tagParams.preset,
                leadingIcon = tagParams.leadingIcon,
                text = tagParams.text,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = DesignSystem.spacings.space8,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            )
        }
    }
}
