/*
 * Draws a text tooltip inside a container whose width is capped by the layout grid, with styling
 * taken from a composition local. LumiIconTooltipView resolves each default through D. When a
 * value is Unspecified, it falls back to a design-system value. It then hands the width cap, arrow
 * position and colour to Container. The text itself goes through TightWrapText. That function
 * stores BasicText's layout result in state and uses it in a later measure pass to shrink the
 * width to the widest wrapped line.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.utility.Specified
import com.jallenex.mobile.uicomponent.utility.Unspecified
import com.jallenex.mobile.uicomponent.utility.asSpecified
import kotlin.math.ceil
import kotlin.math.floor

@SuppressLint("ModifierParameter")
@Composable
fun LumiIconTooltipView(
    modifier: Modifier = when (val spec = D.modifier) {
        is Specified -> spec.value
        is Unspecified -> Modifier
    },

    text: String,

    containerColor: Color = when (val spec = D.containerColor) {
        is Specified -> spec.value
        is Unspecified -> DesignSystem.colors.contentNeutralPrimary
    },

    arrowPosition: LumiIconTooltipView.ArrowPosition = when (val spec = D.arrowPosition) {
        is Specified -> spec.value
        is Unspecified -> LumiIconTooltipView.ArrowPosition.default
    }

) {
    // The maximum width is three grid columns plus the two gutters between them, converted to dp.
    // Longer text wraps within this width instead of widening the tooltip.
    LumiIconTooltipView.Container(
        modifier = modifier
            .widthIn(
                max = (with(LumiGridSystem) { 3.columns }.plus(with(LumiGridSystem) { 2.gutters })).toDp()
            ),
        arrowPosition = arrowPosition,
        containerColor = containerColor,
    ) {
        // With an empty string the container gets no content at all, rather than an empty text
        // node.
        if (text.isNotEmpty()) {
            TightWrapText(
                text = text,
                style = DesignSystem.typography.body3.copy(color = DesignSystem.colors.contentNeutralInverse)
            )
        }
    }
}

@Composable
private fun MyPreview() {
    // The arrow sits below, and its lambda returns half of whatever value it receives.
    val arrowPosition = LumiIconTooltipView.ArrowPosition(
        LumiIconTooltipView.Position.Below
    ) { it / 2 }

    // Descendants see a Defaults in which only arrowPosition is given as Specified.
    CompositionLocalProvider(
        LocalIconTooltipDefaults provides LumiIconTooltipView.Defaults(
            arrowPosition = arrowPosition.asSpecified()
        )
    ) {
    }
}

/**
 * Text that may use more width than its content needs.
 *
 * By changing its layout directly, it behaves like a well-behaved primitive composable that takes
 * as much space as it needs to.
 */
@Composable
private fun TightWrapText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Stays null until BasicText reports its first layout, so the first measure pass takes the
    // plain branch below.
    val layoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Merge two TextStyle objects handles null values.
    val textStyle = style.merge(TextStyle(fontWeight = fontWeight, textDecoration = textDecoration))

    val modifierSizeToFitWidest = modifier
        .layout { measurable, constraints ->
            // Measures the text according to the given constraints
            val placeable = measurable.measure(constraints)

            // The state is read inside the layout block, so each new result from onTextLayout runs
            // layout again with the real line bounds.
            val layoutResult = layoutResultState.value

            /**
             * Check whether the placeable has any content.
             * Note: The reason we need to check is because `null` layoutResult may be returned.
             */
            if (layoutResult != null && layoutResult.lineCount != 0) {
                // Leftmost start of all lines.
                val minX = (0 until layoutResult.lineCount).minOf { lineNumber ->
                    layoutResult.getLineLeft(lineNumber)
                }

                // Rightmost end of all lines.
                val maxEnd = (0 until layoutResult.lineCount).maxOf { lineNumber ->
                    layoutResult.getLineRight(lineNumber)
                }

                // Example: line lefts 12.5 and 20.0 and rights 150.2 and 140.0 give minX 12.5 and
                // maxEnd 150.2. The width is then ceil(137.7) = 138, which trims the unused space
                // wrapped lines leave.
                val width = ceil(maxEnd - minX).toInt()
                val height = placeable.height
                layout(width, height) {
                    // Shifting by floor(minX), here -12, moves the leftmost glyph to the new left
                    // edge. placeRelative mirrors this in right-to-left layouts.
                    placeable.placeRelative(-floor(minX).toInt(), 0)
                }
            } else {
                // Without line data, the text keeps its full measured size at the origin.
                val width = placeable.width
                val height = placeable.height
                layout(width, height) {
                    placeable.place(0, 0)
                }
            }
        }

    BasicText(
        text,
        modifierSizeToFitWidest,
        textStyle,
        onTextLayout = { layoutResultState.value = it },
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * The getter is composable, so the defaults can only be read during composition, which is where
 * the parameter defaults above read them.
 */
private val D: LumiIconTooltipView.Defaults
    @Composable
    @JvmName("getD")
    get() = LocalIconTooltipDefaults.current
