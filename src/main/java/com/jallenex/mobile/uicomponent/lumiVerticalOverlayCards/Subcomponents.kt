/*
 * Composables that build one card from three stacked layers: a cropped background graphic, a
 * bottom gradient that darkens the image, and heading text anchored to the bottom-left. They share
 * no state. The caller places them in one Box in the order graphic, overlay, content, because
 * later Box children draw on top of earlier ones. OverlayLayer is declared on BoxScope, so it can
 * only be called inside a Box.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.generateSentence

/**
 * Stacks the heading above the subheading and pins the column to the bottom-start corner of the
 * card. padding(topInset) insets all four sides, not just the top. A null or empty string skips
 * its text, so if both are empty the column is empty.
 */
@Composable
fun ContentLayer(
    topInset: Dp,
    heading: String?,
    subHeading: String?
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomStart
    ) {
        Column(
            modifier = Modifier.padding(topInset)
        ) {
            if (!heading.isNullOrEmpty()) {
                // In a Column, weighted children are measured after unweighted ones, so the
                // subheading takes its height first. The heading then gets the space that is left,
                // and fill = false keeps it no taller than its text.
                LumiTextView.BasicFormatted(
                    text = heading,
                    modifier = Modifier.weight(1f, fill = false),
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralInverse,
                        fontWeight = FontWeight.Light
                    ),
                    constraints = TextConstraints(maxLines = 2),
                    htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                    style = DesignSystem.typography.title2
                )
            }
            if (!subHeading.isNullOrEmpty()) {
                LumiTextView.BasicFormatted(
                    text = subHeading,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralInverse,
                        fontWeight = FontWeight.Light
                    ),
                    constraints = TextConstraints(maxLines = 2),
                    htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                    style = DesignSystem.typography.body3
                )
            }
        }
    }
}

/**
 * Crop scales the image to cover the whole card while keeping its aspect ratio, and trims what
 * overflows. The empty placeholder and error slots draw nothing while loading or after a failure,
 * so whatever is behind shows through.
 */
@Composable
fun GraphicLayer(
    graphic: Graphic
) {
    InternalLumiGraphicView(
        graphic = graphic,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        placeholder = {},
        error = {}
    )
}

@Composable
fun BoxScope.OverlayLayer(
    overlayColor: Color = DesignSystem.colors.overlayPrimary
) {
    // Lower two thirds of the card, fading from transparent into the overlay colour
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .fillMaxHeight(0.6666667f)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        overlayColor
                    )
                )
            )
    )
}

@Preview
@Composable
private fun Preview() {
    // At 219 dp tall, the overlay covers about 146 dp, which is 219 × 0.6667. The red background
    // shows wherever the graphic draws nothing.
    Box(
        modifier = Modifier
            .height(219.dp)
            .background(Color.Red)
    ) {
        GraphicLayer(graphic = Graphic(R.drawable.bg_content_card_load_fail, null))
        OverlayLayer()
        ContentLayer(
            topInset = DesignSystem.spacings.space12,
            heading = generateSentence(20),
            subHeading = generateSentence(30)
        )
    }
}
