/*
 * Builds the pieces of a horizontal overlay card: an image layer that fills and crops, a
 * left-to-right gradient overlay, and a content layer with a title, a body and an optional button
 * on the left part of the card. Whether an overlay colour is given decides the text colours and
 * the default button theme, so ContentLayer and OverlayLayer need to agree on it. The content
 * layer measures the title against the space it actually has and gives the body whatever remains
 * of a shared four-line budget. OverlayLayer is a BoxScope extension, so it can only be called
 * inside a Box, where it matches that Box's size.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards.LumiHorizontalOverlayCardsView.ButtonParams
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiText.measure
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.utility.safeCoerceIn

/**
 * Picks the rendering by ButtonParams subtype; an explicit theme on a medium button always wins,
 * otherwise an overlay gives Inverse for contrast and no overlay gives SecondaryFill.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
private fun Button(
    hasOverlay: Boolean,
    button: ButtonParams
) {
    when (button) {
        is ButtonParams.MediumButton -> {
            LumiButtonView(
                text = button.text,
                leadingIcon = button.leadingIcon,
                theme = button.theme ?: if (hasOverlay) LumiButtonView.Theme.Inverse else LumiButtonView.Theme.SecondaryFill,
                size = LumiButtonView.Size.Medium
            )
        }

        is ButtonParams.LinkButton -> {
            LinkButton(
                hasOverlay = hasOverlay,
                button = button
            )
        }
    }

}

/**
 * Text block limited to TEXT_RELATIVE_WIDTH of the card; a non-null overlayColor only acts as a
 * flag here, switching text and button colours to their overlay variants.
 */
@Composable
fun ContentLayer(
    title: String?,
    body: String?,
    button: ButtonParams?,
    overlayColor: Color?,
    titleColor: Color = Color.Unspecified,
    bodyColor: Color = Color.Unspecified
) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(fraction = TEXT_RELATIVE_WIDTH)
    ) {
        // Read once in composition so the measurement inside remember uses the same ambient style
        // the title text inherits when drawn.
        val localTextStyle = LocalTextStyle.current

        // Yields null when the title is not displayable, so both the line measurement and the
        // title rendering below skip it; recomputed only when the title, overlay presence or
        // colour change.
        val titleParams = remember(
            title,
            overlayColor,
            titleColor
        ) {
            if (title.isDisplayable()) {
                LumiTextView.BasicFormatted.Params(
                    text = title.orEmpty(),
                    htmlFormatting = TextHtmlFormatting(
                        tagFormatting = TagFormatting.Ignored
                    ),
                    visuals = TextVisuals(
                        color = getContentTextColor(overlayColor != null, titleColor)
                    ),
                    constraints = TextConstraints(
                        maxLines = TITLE_MAX_LINES
                    ),
                    style = TitleStyle
                )
            } else {
                null
            }
        }

        Column(
            modifier = Modifier
                .padding(
                    horizontal = DesignSystem.spacings.space16,
                    vertical = DesignSystem.spacings.space12
                ),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8)
        ) {
            // weight(1f) gives the text all the height left after the button and spacing, so the
            // constraints seen here are the real space the title is measured against.
            BoxWithConstraints(modifier = Modifier.weight(1f)) {
                val measurer = rememberTextMeasurer()

                // Counts the lines the title really wraps to, so the body can take the rest; for
                // example a title on 3 lines leaves 4 - 3 = 1 line for the body, a 1-line title
                // leaves 3 but the body is still held to 2, and no title gives 0 so the body gets
                // 2.
                val maxTitleLines = remember(
                    measurer,
                    titleParams,
                    localTextStyle,
                    constraints
                ) {
                    if (titleParams != null) {
                        measurer.measure(
                            titleParams,
                            localTextStyle,
                            constraints
                        ).lineCount
                    } else {
                        0
                    }
                }

                // The body gets the lines the title leaves free, up to its own maximum
                val bodyMaxLines = BODY_MAX_LINES.safeCoerceIn(0, TOTAL_MAX_LINES - maxTitleLines)

                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4)
                ) {
                    if (titleParams != null) {
                        LumiTextView.BasicFormatted(titleParams)
                    }

                    // The body always reserves at least BODY_MIN_LINES line, and its upper limit
                    // comes from the title measurement above.
                    if (!body.isNullOrEmpty()) {
                        LumiTextView.BasicFormatted(
                            text = body,
                            style = BodyStyle,
                            htmlFormatting = TextHtmlFormatting(
                                tagFormatting = TagFormatting.Ignored,
                            ),
                            visuals = TextVisuals(
                                color = getContentTextColor(
                                    overlayColor != null,
                                    bodyColor
                                )
                            ),
                            constraints = TextConstraints(
                                minLines = BODY_MIN_LINES,
                                maxLines = bodyMaxLines
                            )
                        )
                    }

                }
            }

            // A button is drawn only when it has displayable text or a leading icon; a null button
            // falls through to the else branch and nothing is drawn in its place.
            when (button) {
                is ButtonParams.MediumButton -> {
                    if (button.text.isDisplayable() || button.leadingIcon != null) {
                        Button(
                            hasOverlay = overlayColor != null,
                            button = button
                        )
                    }
                }

                is ButtonParams.LinkButton -> {
                    if (button.text.isDisplayable() || button.leadingIcon != null) {
                        Button(
                            hasOverlay = overlayColor != null,
                            button = button
                        )
                    }
                }

                else -> {
                    // Not rendering anything at the moment
                }
            }
        }
    }
}

/**
 * Fills its container and crops the image to cover it; loading and error both show the same
 * neutral block covering half the width, so a failed image looks like one still loading.
 */
@Composable
fun GraphicLayer(graphic: Graphic) {
    InternalLumiGraphicView(
        graphic = graphic,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        loadingPlaceholder = {
            // Placeholder while the image is loading
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(fraction = 0.5f)
                    .background(DesignSystem.colors.backgroundNeutralMediumgray)
            )
        },
        errorPlaceholder = {
            // Placeholder when the image fails to load
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(fraction = 0.5f)
                    .background(DesignSystem.colors.backgroundNeutralMediumgray)
            )
        }
    )
}

/**
 * One colour from getLinkButtonColor tints both the icon and the text, so they always match; the
 * icon appears only once its local graphic is Ready, so until then the text is shown alone.
 */
@Composable
private fun LinkButton(
    hasOverlay: Boolean,
    button: ButtonParams.LinkButton
) {
    val linkButtonColor = getLinkButtonColor(hasOverlay, button.color)
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4)
    ) {
        // The leading icon is optional; when it is null the row holds only the text.
        button.leadingIcon?.also { figma ->
            val graphicLocal = rememberAsLocalGraphic(figma)
            if (graphicLocal is Ready) {
                LocalGraphicRenderer(
                    graphic = graphicLocal.value,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(linkButtonColor)
                )
            }
        }
        // Link text is held to a single line.
        LumiTextView.Plain(
            text = button.text,
            style = LinkStyle,
            visuals = TextVisuals(
                color = linkButtonColor
            ),
            constraints = TextConstraints(maxLines = 1)
        )
    }
}

/**
 * Alpha runs from 1 at the left edge to 0.65 at 63% of the width and to 0 at the right, so the
 * text area under TEXT_RELATIVE_WIDTH stays darkened while the image shows through on the right.
 * copy(alpha) replaces any alpha in the given colour, and matchParentSize keeps the overlay from
 * changing the Box's own size.
 */
@Composable
fun BoxScope.OverlayLayer(color: Color = DesignSystem.colors.overlayPrimary) {
    Box(
        modifier = Modifier
            .background(
                Brush.horizontalGradient(
                    0f to color.copy(alpha = 1f),
                    0.63f to color.copy(alpha = 0.65f),
                    1f to color.copy(alpha = 0f)
                )
            )
            .matchParentSize()
    )
}

private val TitleStyle: TextStyle = DesignSystem.typography.title2

private val BodyStyle: TextStyle = DesignSystem.typography.body3

private val LinkStyle: TextStyle = DesignSystem.typography.subtitle1

/**
 * Title and body share TOTAL_MAX_LINES; the title may take up to 3 of them and the body fills the
 * remainder, between 1 and 2 lines.
 */
private const val TITLE_MAX_LINES = 3
private const val BODY_MIN_LINES = 1
private const val BODY_MAX_LINES = 2
private const val TOTAL_MAX_LINES = 4

/**
 * Share of the card width given to the text block; the overlay gradient's middle stop uses the
 * same 0.63 so the text always sits over a darkened area.
 */
private const val TEXT_RELATIVE_WIDTH = 0.63f
