/*
 * Written from its callers (the bottom navigation bar's labels and AutoSizeHtmlText's CustomText):
 * text that starts at its largest font size and shrinks until it fits the space its modifier gives
 * it, within maxLines, never below the smallest size.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse

/** The smallest size a text shrinks to when its caller gives no minimum. */
private val SmallestFontSize = 1.sp

fun <T> T.toImmutableWrapper(): ImmutableWrapper<T> = ImmutableWrapper(this)

@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    contentAlignment: Alignment? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    val style = LocalTextStyle.current
    AutoSizeText(
        text = AnnotatedString(text),
        modifier = modifier,
        color = color,
        maxFontSize = fontSize,
        style = style.copy(
            fontFamily = fontFamily ?: style.fontFamily,
            letterSpacing = letterSpacing.takeOrElse { style.letterSpacing },
        ),
        contentAlignment = contentAlignment,
        maxLines = maxLines,
    )
}

/**
 * Lays the text out at [maxFontSize] (else the style's size) and, while it overflows the width,
 * height or [maxLines], at smaller sizes down to [minFontSize]; the largest size that fits is
 * drawn (the smallest when none fits). A line height in sp shrinks in the same ratio.
 */
@Composable
fun AutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    minFontSize: TextUnit = TextUnit.Unspecified,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    contentAlignment: Alignment? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    inlineContent: ImmutableWrapper<Map<String, InlineTextContent>> = emptyMap<String, InlineTextContent>().toImmutableWrapper(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    accessibilityIdPrefix: String? = null,
) {
    BoxWithConstraints(modifier = modifier, contentAlignment = contentAlignment ?: Alignment.TopStart) {
        val measurer = rememberTextMeasurer()
        val largest = maxFontSize.takeOrElse { style.fontSize.takeOrElse { 14.sp } }
        val smallest = minFontSize.takeOrElse { SmallestFontSize }
        val box = constraints
        val fitted = remember(text, style, largest, smallest, maxLines, softWrap, box, inlineContent) {
            fun styleAt(size: Float): TextStyle = style.copy(
                fontSize = size.sp,
                lineHeight = if (style.lineHeight.isSpecified && style.lineHeight.isSp && largest.isSp) {
                    (style.lineHeight.value * size / largest.value).sp
                } else style.lineHeight,
            )
            fun fits(size: Float): Boolean = !measurer.measure(
                text = text,
                style = styleAt(size),
                overflow = TextOverflow.Clip,
                softWrap = softWrap,
                maxLines = maxLines,
                constraints = Constraints(maxWidth = box.maxWidth, maxHeight = box.maxHeight),
            ).hasVisualOverflow
            if (!largest.isSp || fits(largest.value) || smallest.value >= largest.value) {
                styleAt(largest.value)
            } else {
                // Halves the range between a size that fits and one that does not to a tenth of an sp.
                var low = smallest.value
                var high = largest.value
                while (high - low > 0.1f) {
                    val mid = (low + high) / 2
                    if (fits(mid)) low = mid else high = mid
                }
                styleAt(low)
            }
        }
        Text(
            text = text,
            modifier = accessibilityIdPrefix?.let { prefix ->
                Modifier.semantics { testTag = prefix + "AutoSizeText" }
            } ?: Modifier,
            color = color,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            inlineContent = inlineContent.value,
            onTextLayout = onTextLayout,
            style = fitted,
        )
    }
}
