/*
 * Builds the layout of a banner card from composable pieces. Layout sizes the card to a fixed
 * width-to-height ratio and splits it into a left box and a right box filling the rest, with the
 * whole card taking taps. Content fills a column with an optional tag, the title and body, and a
 * button. The title and body colors and the button theme switch together on isFullGraphic.
 * TitleAndBody reads the title's measured line count back into state to decide how many lines the
 * body may use.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.visibility
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.Visibility

/**
 * Padding in start, top, end, bottom order, so the bottom edge gets 24dp while the other three
 * sides get 16dp.
 */
val ContentPadding = PaddingValues(
    16.dp,
    16.dp,
    16.dp,
    24.dp
)

/**
 * Width divided by height, so a card 360dp wide is 240dp tall.
 */
const val BannerCardAspectRatio = 1.5f

@Composable
fun Layout (
    modifier: Modifier = Modifier,
    leftContent: @Composable () -> Unit,
    rightContent: @Composable () -> Unit,
    onClick: (() -> Unit)?
) {
    Row(
        modifier = modifier.aspectRatio(BannerCardAspectRatio)
            .run {
                // Remembering the source keeps one instance across recompositions, and the null
                // indication means taps show no ripple. The clickable is attached even when
                // onClick is null, so the card still takes taps but does nothing.
                val interactionSource = remember(::MutableInteractionSource)
                this@run.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick?.invoke() }
                )
            }
    ) {

        // Left Side Content
        Box(
            modifier = Modifier
                .aspectRatio(0.88f)
        ) {
            // The left box is 0.88 times as wide as it is tall: on a 360 by 240dp card it is about
            // 211dp wide, leaving about 149dp for the right box.
            leftContent()
        }

        // Right Side Content
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            rightContent()
        }

    }

}

/**
 * Lays out the card's text side, with white text and the Inverse button over a full graphic and
 * primary text with the SecondaryGhost button otherwise.
 */
@Composable
fun Content(
    tag: (@Composable () -> Unit)?,
    title: String,
    body: String?,
    buttonText: String,
    isFullGraphic: Boolean,
    onButtonClick: (() -> Unit)? = null
) {
    Column (
        modifier = Modifier.padding(ContentPadding)
    ){
        
        // The 8dp gap appears only with a tag, so a card without one starts directly with the
        // title area.
        tag?.let {
            it()
            Spacer(modifier = Modifier.height(8.dp))
        }

        TitleAndBody(
            title = title,
            body = body,
            color = if (isFullGraphic) DesignSystem.colors.backgroundNeutralWhite else DesignSystem.colors.contentNeutralPrimary
        )

        Spacer(modifier = Modifier.height(16.dp))
        LumiButtonView(
            modifier = Modifier
                .visibility(
                    visibility = if(buttonText.isDisplayable()) {
                        Visibility.Visible
                    } else {
                        Visibility.Invisible
                    }
                ),
            theme = if(isFullGraphic) LumiButtonView.Theme.Inverse else LumiButtonView.Theme.SecondaryGhost,
            size = LumiButtonView.Size.Medium,
            text = buttonText,
            onClick = onButtonClick
        )
    }
}

/**
 * The weight on the inner column makes the title and body take the height left between the tag and
 * the button, centered vertically within it.
 */
@Composable
private fun ColumnScope.TitleAndBody(
    title: String?,
    body: String?,
    color: Color
) {

    // This starts at 0 before the title is first laid out. Writing to it in onTextLayout triggers
    // a recomposition that recomputes bodyMaxLine.
    val titleLineCount = remember { mutableIntStateOf(0) }
    // The body shrinks to a single line once the title wraps to three or more lines
    val bodyMaxLine = when {
        // A three-line title gives the body 1 line, and a two-line title gives it 2. On the first
        // pass the count is still 0, so the body starts at 2 lines and may drop to 1 after the
        // title is measured.
        titleLineCount.intValue != 0 && titleLineCount.intValue >= 3 -> 1
        else -> 2
    }

    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
    ){
            // A null or empty title renders nothing and leaves the count at 0. Because maxLines is
            // 3 with an ellipsis, the reported count never exceeds 3.
            title?.takeIf { it.isNotEmpty() }?.let { title ->
                LumiTextView.BasicFormatted(
                    text = title,
                    visuals = TextVisuals(
                        color = color,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamilies.gtWalsheim,
                    ),
                    positioning = TextPositioning(
                        lineHeight = 30.sp
                    ),
                    constraints = TextConstraints(
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                    ),
                    htmlFormatting = TextHtmlFormatting(
                        tagFormatting = TagFormatting.Ignored
                    ),
                    onTextLayout = { textLayoutResult ->
                        titleLineCount.intValue = textLayoutResult.lineCount
                    },
                )
            }

        // The 4dp spacer sits inside the let, so it is added only when there is a body to follow
        // it.
        body
            ?.takeIf { it.isNotEmpty() }
            ?.let { body ->
                Spacer(
                    modifier = Modifier.height(
                        4.dp
                    )
                )
                // weight(1f, false) lets the body take up to the remaining height without being
                // forced to fill it, so it can shrink when space is tight.
                LumiTextView.BasicFormatted(
                    modifier = Modifier.weight(1f, false),
                    text = body,
                    visuals = TextVisuals(
                        color = color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamilies.roboto
                    ),
                    positioning = TextPositioning(
                        lineHeight = 18.sp
                    ),
                    constraints = TextConstraints(
                        maxLines = bodyMaxLine,
                        overflow = TextOverflow.Ellipsis
                    ),
                    htmlFormatting = TextHtmlFormatting(
                        tagFormatting = TagFormatting.Ignored
                    ),
                )
            }

    }

}
