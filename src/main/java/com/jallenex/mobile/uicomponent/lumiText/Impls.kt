/*
 * Renders text through Compose's Text inside an AutoSizedContainer, with one variant for
 * AnnotatedString that supports inline link clicks and one for plain String. Both build a final
 * style from the visuals, positioning, the caller's style and the ambient LocalTextStyle. They
 * then multiply font size and any non-em line height by the scale the container passes in. Null constraint
 * fields fall back to one min line, unlimited max lines, ellipsis overflow and soft wrapping.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

@Composable
internal fun AnnotatedImpl(
    text: AnnotatedString,
    modifier: Modifier,
    visuals: TextVisuals,
    positioning: TextPositioning,
    constraints: TextConstraints,
    autoSize: TextAutoSize,
    style: TextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)?,
) {
    val actualStyle = getStyle(
        visuals = visuals,
        positioning = positioning,
        style = style,
        localStyle = LocalTextStyle.current,
    )

    // Keeps the latest layout from onTextLayout so the click modifier can map taps to text
    // positions. It is null before the first layout, so the modifier built on the first
    // composition gets no layout.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    AutoSizedContainer(
        autoSize = autoSize,
        modifier = modifier,
    ) { scale ->
        val (scaledFontSize, scaledLineHeight) = scaleFontSizeAndLineHeight(actualStyle, scale)
        // The link modifier is attached only when a handler exists; without one Text gets a bare
        // Modifier.
        val inlineClickableModifier =
            if (onInlineLinkClick != null) {
                Modifier.inlineLinkClickable(
                    layoutResult = layoutResult.value,
                    text = text,
                    onClick = onInlineLinkClick,
                )
            } else {
                Modifier
            }
        // The caller's modifier goes to the container, so Text receives only the click modifier.
        Text(
            text = text,
            modifier = inlineClickableModifier,
            style =
                actualStyle.copy(
                    fontSize = scaledFontSize,
                    lineHeight = scaledLineHeight,
                ),
            minLines = constraints.minLines ?: 1,
            maxLines = constraints.maxLines ?: Int.MAX_VALUE,
            overflow = constraints.overflow ?: TextOverflow.Ellipsis,
            softWrap = constraints.softWrap ?: true,
            onTextLayout = { result ->
                layoutResult.value = result
                onTextLayout?.invoke(result)
            },
        )
    }
}

@Composable
internal fun RawImpl(
    text: String,
    modifier: Modifier,
    visuals: TextVisuals,
    positioning: TextPositioning,
    constraints: TextConstraints,
    autoSize: TextAutoSize,
    style: TextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
) {
    val actualStyle = getStyle(
        visuals = visuals,
        positioning = positioning,
        style = style,
        localStyle = LocalTextStyle.current,
    )

    AutoSizedContainer(
        autoSize = autoSize,
        modifier = modifier,
    ) { scale ->
        val (scaledFontSize, scaledLineHeight) = scaleFontSizeAndLineHeight(actualStyle, scale)
        // A null onTextLayout is replaced by a no-op, because this call takes a non-null callback.
        Text(
            text = text,
            style =
                actualStyle.copy(
                    fontSize = scaledFontSize,
                    lineHeight = scaledLineHeight,
                ),
            minLines = constraints.minLines ?: 1,
            maxLines = constraints.maxLines ?: Int.MAX_VALUE,
            overflow = constraints.overflow ?: TextOverflow.Ellipsis,
            softWrap = constraints.softWrap ?: true,
            onTextLayout = onTextLayout ?: {},
        )
    }
}

/**
 * With unspecified font size and line height and a scale of 0.5, the font size becomes 14.sp and
 * the line height 16.1.sp. The method returns 7.sp and 8.05.sp.
 */
private fun scaleFontSizeAndLineHeight(
    actualStyle: TextStyle,
    scale: Float,
): Pair<TextUnit, TextUnit> {
    var fontSize = actualStyle.fontSize
    if (fontSize.isUnspecified) {
        fontSize = DefaultFontSize
    }
    var lineHeight = actualStyle.lineHeight
    if (lineHeight.isUnspecified) {
        // fontSize cannot be Unspecified at this point because it is set to DefaultFontSize by
        // then
        lineHeight = fontSize * 1.15
    }

    // Create scaled values with the same units
    val scaledFontSize = fontSize * scale
    // The line height keeps its own unit; an em line height is left as is, since it already
    // follows the scaled font size.
    val scaledLineHeight = if (lineHeight.isEm) lineHeight else lineHeight * scale
    return Pair(scaledFontSize, scaledLineHeight)
}

/**
 * Used only when neither the resolved style nor its defaults give a font size.
 */
private val DefaultFontSize = 14.sp
