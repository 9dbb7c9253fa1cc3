/*
 * Renders a string with a small tag markup (bold, italic, highlight, sup, sub, line breaks, links
 * and four brace placeholders) as auto-sized Compose text. AutoSizeHtmlText may first shorten the
 * raw string using getLastVisibleCharIndex. It then turns the markup into an AnnotatedString with
 * one merged regex and stores each link URL as an "href" annotation. CustomText resolves the color
 * and keeps the latest TextLayoutResult in state so a tap can be mapped to a character offset. It
 * then hands drawing and sizing to AutoSizeText, and tap handling is attached only when a link was
 * built.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeHtmlText

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText.AutoSizeText
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText.ImmutableWrapper
import com.jallenex.mobile.uicomponent.jetpackCompose.autoSizeText.toImmutableWrapper
import kotlin.ranges.coerceIn

@Composable
fun AutoSizeHtmlText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit? = fontSize,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textAlign: TextAlign = TextAlign.Start,
    hyperLinkColor: Color = Color.Blue,
    onClick: (String) -> Unit = {},
    inlineContent: Map<String, InlineTextContent>? = null,
    needToShowFullText: Boolean = false,
    accessibilityIdPrefix: String? = null
) {
    // Set to true while the string is built, whenever a link with non-empty text is appended, and
    // read below to decide whether a click handler exists; it starts false on every composition.
    var hasLinkValue = false
    // A null inlineContent becomes an empty wrapped map, so CustomText always receives a non-null
    // value.
    val inlineContentState = inlineContent?.toImmutableWrapper() ?: emptyMap<String, InlineTextContent>().toImmutableWrapper()

    // The keys are joined into one alternation below in this order, so at each position earlier
    // patterns are tried first. The lazy groups stop at the first closing tag, and a tag's inner
    // text is appended as is, not parsed again, so nested tags stay literal.
    val styleMap = mapOf(
        "<b>(.*?)</b>".toRegex() to SpanStyle(fontWeight = FontWeight.Bold),
        "<i>(.*?)</i>".toRegex() to SpanStyle(fontStyle = FontStyle.Italic),
        "<highlight>(.*?)</highlight>".toRegex() to SpanStyle(background = Color.Yellow),
        "<sup>(.*?)</sup>".toRegex() to SpanStyle(baselineShift = BaselineShift.Superscript),
        "<sub>(.*?)</sub>".toRegex() to SpanStyle(baselineShift = BaselineShift.Subscript),
        Regex("<br>") to SpanStyle(),
        Regex("\\{\\{amicon\\}\\}") to SpanStyle(),
        Regex("\\{\\{r\\}\\}") to SpanStyle(),
        Regex("\\{\\{c\\}\\}") to SpanStyle(),
        Regex("\\{\\{tm\\}\\}") to SpanStyle(),
        "<a href=\"(.*?)\">(.*?)</a>".toRegex() to SpanStyle(color = hyperLinkColor)
    )
    val density = LocalDensity.current
    // Screen width in pixels is the budget for one line when measuring how much text fits.
    val screenWidth = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    val textMeasurer = rememberTextMeasurer()

    // getLastVisibleCharIndex returns -1 for empty text, so adding one gives a visible length of
    // 0; needToShowFullText skips measuring entirely.
    val visibleLength = if (needToShowFullText) text.length else getLastVisibleCharIndex(
        text,
        LocalTextStyle.current,
        screenWidth,
        textMeasurer
    ) + 1

    var transformedText = text
    // Cutting happens only when minFontSize is explicitly null, because its default is fontSize,
    // which is never null. The cut counts raw characters, markup included, and take clamps a
    // length past the end. A cut inside a tag, link or placeholder moves back to that markup's
    // start, so it is never shown half.
    if (text.length > visibleLength && minFontSize == null)
        transformedText = text.take(styleMap.keys.joinToString("|").toRegex().findAll(text)
            .firstOrNull { visibleLength in it.range.first + 1..it.range.last }?.range?.first ?: visibleLength) + "..."

    val annotatedString = buildAnnotatedString {
        val mergedPattern = styleMap.keys.joinToString("|")
        val mergedRegex = mergedPattern.toRegex()
        var lastIndex = 0

        // Matches are found left to right and never overlap, and lastIndex marks the end of the
        // text already consumed.
        mergedRegex.findAll(transformedText).forEach { matchResult ->
            val range = matchResult.range
            val matchedText = matchResult.value

            // Append the text before the current match
            if (range.first > lastIndex) {
                // Plain text between two matches is appended without any style.
                append(transformedText.substring(lastIndex, range.first))
            }

            // Apply the corresponding style to the matched text
            styleMap.forEach { (regex, style) ->
                if (regex.matches(matchedText)) {
                    // For links, group 1 is the URL and group 2 the visible text; other tags have
                    // only group 1, so linkText is empty and their inner text is appended in the
                    // style. For example, "<b>Hi</b>" appends "Hi" in bold. For <br> and the
                    // placeholders there are no groups, so an empty string is appended.
                    val url = regex.find(matchedText)?.groupValues?.getOrNull(1) ?: ""
                    val linkText = regex.find(matchedText)?.groupValues?.getOrNull(2) ?: ""
                    withStyle(style) {
                        // A link whose visible text is empty shows its URL and gets no annotation.
                        if (linkText.isEmpty()) {
                            append(url)
                        } else {
                            append(linkText)
                            // The annotation spans exactly the link text just appended, for
                            // example "Go" from <a href="x">Go</a> ending at length 12 covers 10
                            // to 12 and carries "x".
                            addStringAnnotation("href", url, length - linkText.length, length)
                            hasLinkValue = true
                        }
                    }
                }
            }

            // Line breaks and placeholders produce nothing in the loop above, so their output is
            // added here by exact text match.
            when(matchedText){
                "<br>" -> {
                    append("\n") // Explicitly add a line break
                }
                "{{amicon}}" -> {
                    // Placeholder characters are drawn in the R.font.cx_lrp_icon_sun font family
                    // instead of the text font.
                    withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.cx_lrp_icon_sun)))) {
                        append("A")
                    }
                }
                "{{r}}" -> {
                    withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.cx_lrp_icon_sun)))) {
                        append("\u00AE")
                    }
                }
                "{{c}}" -> {
                    withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.cx_lrp_icon_sun)))) {
                        append("\u00A9")
                    }
                }
                "{{tm}}" -> {
                    withStyle(SpanStyle(fontFamily = FontFamily(Font(R.font.cx_lrp_icon_sun)))) {
                        append("\u2122")
                    }
                }
            }

            // range.last is inclusive, so plain text resumes just after the match.
            lastIndex = range.last + 1
        }

        // Append any remaining text after the last match
        if (lastIndex < transformedText.length) {
            // Text after the last match, or the whole string when nothing matched, is appended
            // unstyled.
            append(transformedText.substring(lastIndex, transformedText.length))
        }
    }

    // The handler is remembered per string and callback, so CustomText keeps the same lambda
    // across recompositions with unchanged input.
    val link = if(hasLinkValue){
        remember(annotatedString, onClick) {
            { offset: Int ->
                val annotation = annotatedString.getStringAnnotations("href", offset, offset).firstOrNull()
                if (annotation != null) {
                    onClick(annotation.item)
                }
            }
        }
    }
    else {
        null
    }

    CustomText(
        text = annotatedString,
        modifier = modifier,
        onClick = link,
        color = color,
        fontSize = fontSize,
        minFontSize = minFontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        inlineContent = inlineContentState,
        textAlign = textAlign,
        accessibilityIdPrefix = accessibilityIdPrefix
    )
}

/**
 * Resolves the text color, maps taps to character offsets through the latest layout, and draws
 * through AutoSizeText with fontSize as the upper bound.
 */
@Composable
fun CustomText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: ((Int) -> Unit)? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit? = fontSize,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    inlineContent: ImmutableWrapper<Map<String, InlineTextContent>>,
    softWrap: Boolean = true,
    style: TextStyle = LocalTextStyle.current,
    textAlign: TextAlign = TextAlign.Start,
    accessibilityIdPrefix: String? = null
) {
    // Holds the most recent layout written by stableOnTextLayout; it stays null until the first
    // layout, so an earlier tap is ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val defaultTextColor = LocalContentColor.current
    val alpha = LocalContentAlpha.current

    // The color comes from the explicit color first, then the style's color, then the ambient
    // content color with the ambient alpha.
    val textColor = color.takeOrElse {
        style.color.takeOrElse {
            defaultTextColor.copy(alpha = alpha)
        }
    }

    val gestureModifier = if (onClick != null) {
        // Map a tap position to the character offset of the laid out text
        val tapGestureHandler = remember<suspend PointerInputScope.() -> Unit>(onClick) {
            {
                detectTapGestures(onTap = { position ->
                    layoutResult.value?.let { layout -> onClick(layout.getOffsetForPosition(position)) }
                })
            }
        }
        // Keying pointerInput on onClick restarts tap detection when the handler changes.
        modifier.pointerInput(onClick, tapGestureHandler)
    } else modifier

    val textStyle = style.merge(TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight
    ))

    // Wrap onTextLayout with remember for stability
    val stableOnTextLayout = remember(onTextLayout) {
        { it: TextLayoutResult ->
            layoutResult.value = it
            // The layout is stored before the caller's callback runs, so tap mapping always uses
            // the newest layout.
            onTextLayout(it)
        }
    }

    // When minFontSize is null, the minimum and maximum sizes are both fontSize.
    AutoSizeText(
        text = text,
        modifier = gestureModifier,
        color = textColor,
        minFontSize = minFontSize ?: fontSize,
        maxFontSize = fontSize,
        style = textStyle,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        inlineContent = inlineContent,
        onTextLayout = stableOnTextLayout,
        accessibilityIdPrefix = accessibilityIdPrefix
    )
}

// Helper function to darken colors
fun darkenColor(color: Color, factor: Float): Color {
    // Each channel is multiplied and clamped to 0 to 1, for example red 0.8 with factor 0.5 gives
    // 0.4, while a factor above 1 brightens but never past 1.
    return Color(
        red = (color.red * factor).coerceIn(0f, 1f),
        green = (color.green * factor).coerceIn(0f, 1f),
        blue = (color.blue * factor).coerceIn(0f, 1f),
        alpha = color.alpha // Keep the same transparency
    )
}

/**
 * Sums the widths of single characters, each measured on its own, until the next one would pass
 * screenWidth, and returns the index of the last one that fits. For example, with a width of 100
 * and characters 30 px wide, indexes 0 to 2 fit (90 px) and the result is 2.
 */
fun getLastVisibleCharIndex(
    text: String,
    style: TextStyle,
    screenWidth: Float,
    textMeasurer: TextMeasurer
): Int {
    if (text.isEmpty()) return -1

    var startIndex = 0
    // Stays -1 when even the first character is wider than the budget, so the slice below is empty
    // and -1 is returned.
    var endIndex = -1
    var currentWidth = 0f

    for (i in text.indices) {
        val char = text.substring(i, i + 1) // Extract character at index i
        // Each character costs one measure call, so the work grows with the length of the text up
        // to the first overflow.
        val charWidth = textMeasurer.measure(char, style).size.width.toFloat()

        if (currentWidth + charWidth > screenWidth)
            break

        currentWidth += charWidth
        endIndex = i
    }
    var transformAdditionalIndex = 0

    val transformedString = text.slice(startIndex..endIndex)
    // Only the fitting prefix is checked, and only once however many placeholders it holds, for
    // example an end index of 20 with "{{a" in the prefix gives 27.
    if (transformedString.contains("{{a"))
        transformAdditionalIndex = 7
    else if(transformedString.contains("{{"))
        transformAdditionalIndex = 3

    return endIndex+transformAdditionalIndex
}
