/*
 * Draws the layers of a horizontal overlay card: a cropped full-size graphic, a vertical gradient
 * overlay and a content column holding a title, subtitle and optional button. ContentLayer
 * measures how many lines the title takes and gives the subtitle only what is left of a four-line
 * budget. A non-null buttonBackground switches text colors and button themes to their inverse
 * variants. OverlayLayer is a BoxScope extension, so it must be called inside a Box, whose size it
 * matches.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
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
 * Combined line budget shared by title and subtitle; the subtitle gets whatever the measured title
 * leaves.
 */
private const val TOTAL_MAX_LINES = 4
/**
 * Used both as the fraction of width given to the text column and as the middle stop of the
 * overlay gradient.
 */
private const val TEXT_RELATIVE_WIDTH = 0.63f

private const val BODY_MIN_LINES = 1
private const val BODY_MAX_LINES = 2
private const val TITLE_MAX_LINES = 3

private val TitleStyle = DesignSystem.typography.title2
private val BodyStyle = DesignSystem.typography.body3
private val LinkStyle = DesignSystem.typography.subtitle1

@Composable
fun GraphicLayer(
    graphic: Graphic
) {
    // Loading and error slots are empty, so nothing is drawn behind the overlay until the image
    // loads, or at all if it fails.
    InternalLumiGraphicView(
        graphic = graphic,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        loadingContent = { },
        errorContent = { },
    )
}

@Composable
fun BoxScope.OverlayLayer(
    gradient: Color = DesignSystem.colors.overlayPrimary
) {
    // Alpha fades from 1 at the top to 0.65 at 63% of the height and 0 at the bottom.
    // matchParentSize takes the parent Box's size without adding to its measurement.
    Box(
        modifier = Modifier
            .background(
                Brush.verticalGradient(
                    0f to gradient.copy(alpha = 1f),
                    TEXT_RELATIVE_WIDTH to gradient.copy(alpha = .65f),
                    1f to gradient.copy(alpha = 0f),
                )
            )
            .matchParentSize()
    )
}

@Composable
fun ContentLayer(
    description: String?,
    subtitle: String?,
    button: ButtonParams?,
    buttonBackground: Color?,
    textColor: Color = Color.Unspecified,
    subtitleColor: Color = Color.Unspecified,
) {
    // Takes 63% of the available width and the full height; the rest of the card stays free of
    // text.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(TEXT_RELATIVE_WIDTH)
    ) {
        val textStyle = LocalTextStyle.current

        // Rebuilt only when description, buttonBackground or textColor change. A non-displayable
        // description yields null, which skips both the title's measurement and its rendering.
        val titleParams = remember(description, buttonBackground, textColor) {
            if (description.isDisplayable) {
                LumiTextView.BasicFormatted.Params(
                    text = description ?: "",
                    visuals = TextVisuals(getContentTextColor(buttonBackground != null, textColor)),
                    constraints = TextConstraints(maxLines = TITLE_MAX_LINES),
                    formatting = TextHtmlFormatting(TagFormatting.Ignored),
                    style = TitleStyle,
                )
            } else {
                null
            }
        }

        Column(
            modifier = Modifier.padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space12,
            ),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
        ) {
            // weight(1f) gives the text block the height left after the button. BoxWithConstraints
            // exposes the constraints used to measure the title.
            BoxWithConstraints(modifier = Modifier.weight(1f)) {
                val textMeasurer = rememberTextMeasurer()

                // Lines taken by the title limit how many lines are left for the subtitle.
                val measuredRegularTextLines = remember(textMeasurer, titleParams, textStyle, constraints) {
                    if (titleParams != null) {
                        // Also keyed on constraints, so the title is measured again when the
                        // available size changes.
                        textMeasurer.measure(titleParams, textStyle, constraints).lineCount
                    } else {
                        0
                    }
                }

                // The subtitle asks for 2 lines, clamped to what the title leaves: a 3-line title
                // leaves 4-3=1, giving 1; a 1-line title leaves 3, giving 2; no title gives 0
                // lines used and so 2.
                val maxSubtitleLines = BODY_MAX_LINES.safeCoerceIn(0, TOTAL_MAX_LINES - measuredRegularTextLines)

                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
                ) {
                    if (titleParams != null) {
                        LumiTextView.BasicFormatted(titleParams)
                    }
                    // The subtitle is skipped when null or empty. Unlike the title, its params are
                    // built on every recomposition and it takes subtitleColor.
                    if (!subtitle.isNullOrEmpty()) LumiTextView.BasicFormatted(
                        text = subtitle,
                        visuals = TextVisuals(getContentTextColor(buttonBackground != null, subtitleColor)),
                        constraints = TextConstraints(
                            minLines = BODY_MIN_LINES,
                            maxLines = maxSubtitleLines,
                        ),
                        formatting = TextHtmlFormatting(TagFormatting.Ignored),
                        style = BodyStyle,
                    )
                }
            }
            // In both branches the button is shown if its text is displayable or it has a leading
            // icon; otherwise no button is drawn.
            when (button) {
                is ButtonParams.MediumButton -> {
                    if (button.text.isDisplayable) {
                        Button(
                            isInverse = buttonBackground != null,
                            button = button,
                        )
                    } else if (button.leadingIcon != null) {
                        Button(
                            isInverse = buttonBackground != null,
                            button = button,
                        )
                    }
                }
                is ButtonParams.LinkButton -> {
                    if (button.text.isDisplayable) {
                        Button(
                            isInverse = buttonBackground != null,
                            button = button,
                        )
                    } else if (button.leadingIcon != null) {
                        Button(
                            isInverse = buttonBackground != null,
                            button = button,
                        )
                    }
                }
                // No button: the text block takes the column's full height.
                null -> { }
            }
        }
    }
}

@SuppressLint("ReturnFromAwaitPointerEventScope")
@Composable
private fun Button(
    isInverse: Boolean,
    button: ButtonParams,
) {
    // A theme set on the params wins. Otherwise the Inverse theme is used when a button background
    // is present, and SecondaryFill when it is not.
    when (button) {
        is ButtonParams.MediumButton -> {
            LumiButtonView(
                theme = button.theme
                    ?: if (isInverse) LumiButtonView.Theme.Inverse else LumiButtonView.Theme.SecondaryFill,
                size = LumiButtonView.Size.Medium,
                leadingIcon = button.leadingIcon,
                text = button.text,
            )
        }
        is ButtonParams.LinkButton -> {
            // Link buttons are drawn as a custom icon-and-text row, not through LumiButtonView.
            LinkButton(isInverse, button)
        }
    }
}

@Composable
private fun LinkButton(
    isInverse: Boolean,
    button: ButtonParams.LinkButton,
) {
    // One color serves both the icon tint and the text, so the two always match.
    val textColor = getLinkButtonColor(isInverse, button.color)
    Row(
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val leadingIcon = button.leadingIcon
        if (leadingIcon != null) {
            val image = rememberAsLocalGraphic(leadingIcon)
            // The icon appears only once the graphic is Ready; until then only the text is shown.
            if (image is Ready) {
                LocalGraphicRenderer(
                    image = image.value,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(textColor),
                )
            }
        }
        // Limited to one line, so a long link label cannot push the row onto a second line.
        LumiTextView.Plain(
            text = button.text,
            visuals = TextVisuals(
                color = textColor
            ),
            style = LinkStyle,
            constraints = TextConstraints(
                maxLines = 1,
            )
        )
    }
}
