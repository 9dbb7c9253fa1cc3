/*
 * Renders a small HTML-like markup as a styled AnnotatedString and hands it to AutoSizeText. The
 * markup covers bold, italic, highlight, superscript, subscript, line breaks, links and four
 * {{...}} tokens. AutoSizeHtmlText can first truncate the raw string with getLastVisibleCharIndex
 * and cutOutsideMarkup, then scans it with one combined regex, appending plain text between
 * matches and styled content or font glyphs for each match, and tagging link text with an "href"
 * annotation that holds its URL. CustomText merges the text parameters into one style, resolves
 * the color, and keeps the latest layout in state so a tap position can be turned into a character
 * offset and looked up in those annotations.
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

/**
 * Rebuilds the AnnotatedString on every composition and passes it, with the remaining parameters,
 * to CustomText. Truncation happens only when showFullText is false, autoSizeTextType is null and
 * the text is longer than the measured visible count. With the default autoSizeTextType, which
 * equals fontSize and is a non-null TextUnit, the whole text is always parsed.
 */
@Composable
fun AutoSizeHtmlText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    autoSizeTextType: TextUnit? = fontSize,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textAlign: TextAlign = TextAlign.Unspecified,
    linkColor: Color = Color.Blue,
    onLinkClick: (String) -> Unit = {},
    inlineContent: Map<String, InlineTextContent>? = null,
    showFullText: Boolean = false,
    testTag: String? = null,
) {
    var hasLink = false
    // Order matters: at each position the combined regex below tries these patterns left to right,
    // and mapOf keeps insertion order. Only the anchor pattern has a second group.
    val styleMap = mapOf<Regex, SpanStyle>(
        Regex("<b>(.*?)</b>") to SpanStyle(fontWeight = FontWeight.Bold),
        Regex("<i>(.*?)</i>") to SpanStyle(fontStyle = FontStyle.Italic),
        Regex("<highlight>(.*?)</highlight>") to SpanStyle(background = Color.Yellow),
        Regex("<sup>(.*?)</sup>") to SpanStyle(baselineShift = BaselineShift.Superscript),
        Regex("<sub>(.*?)</sub>") to SpanStyle(baselineShift = BaselineShift.Subscript),
        Regex("<br>") to SpanStyle(),
        Regex("\\{\\{amicon\\}\\}") to SpanStyle(),
        Regex("\\{\\{r\\}\\}") to SpanStyle(),
        Regex("\\{\\{c\\}\\}") to SpanStyle(),
        Regex("\\{\\{tm\\}\\}") to SpanStyle(),
        Regex("<a href=\"(.*?)\">(.*?)</a>") to SpanStyle(color = linkColor)
    )
    val density = LocalDensity.current
    // Width in pixels of the whole screen from the configuration, not of this composable's own
    // bounds.
    val screenWidth = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    val textMeasurer = rememberTextMeasurer()

    // Calculate the maximum number of characters based on available space
    val visibleCharCount =
        if (showFullText) text.length
        else getLastVisibleCharIndex(
            text,
            LocalTextStyle.current.merge(
                TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontStyle = fontStyle, fontFamily = fontFamily)
            ),
            screenWidth,
            textMeasurer
        ) + 1

    // Example: for "ab<b>cd</b>" with a visible count of 5 the cut would split the bold tag, so
    // cutOutsideMarkup moves it to 2 and the result is "ab...". The count is measured on the raw
    // string, so tag characters take up width too. A count at or above text.length leaves the text
    // whole.
    val displayedText =
        if (text.length > visibleCharCount && autoSizeTextType == null) text.take(cutOutsideMarkup(text, visibleCharCount, styleMap.keys)) + "..." else text

    val annotatedString = buildAnnotatedString {
        // Joins the pattern strings with "|" into one alternation; each match's value is then
        // checked against the individual patterns below to pick its style.
        val regex = Regex(styleMap.keys.joinToString("|") { it.pattern })

        var lastIndex = 0
        regex.findAll(displayedText).forEach { matchResult ->
            val range = matchResult.range
            val value = matchResult.value
            // Add text before the match
            if (range.first > lastIndex) {
                // Text between matches is appended without a style, and unrecognised tags stay in
                // it as literal characters.
                append(displayedText.substring(lastIndex, range.first))
            }

            // Apply the style for the matched part
            styleMap.forEach { (pattern, style) ->
                if (pattern.matches(value)) {
                    // Group 1 holds the tag's inner text, or the URL for an anchor. Patterns
                    // without groups, such as <br> and the {{...}} tokens, give an empty string
                    // here, so they append nothing in this loop and get their output from the when
                    // block below.
                    val content = pattern.find(value)?.groupValues?.getOrNull(1) ?: ""
                    // Only the anchor pattern has group 2, its visible text. An anchor with empty
                    // visible text takes the normal-style branch and appends its URL instead.
                    val link = pattern.find(value)?.groupValues?.getOrNull(2) ?: ""
                    withStyle(style) {
                        if (link.isEmpty()) {
                            append(content) // Normal styles
                        } else {
                            append(link) // For link tags, display only the link text
                            addStringAnnotation(
                                tag = "href",
                                annotation = content, // Store the actual URL
                                start = length - link.length,
                                end = length
                            )
                            // It starts false on every composition, so text without a link gets
                            // no tap handler.
                            hasLink = true
                        }
                    }
                }
            }

            // Each token is replaced by a single character drawn with the cx_lrp_icon_sun font,
            // and <br> becomes a newline. Values that match no branch were already written by the
            // style loop above.
            when (value) {
                "<br>" -> append("\n")
                "{{amicon}}" -> withStyle(
                    SpanStyle(
                        fontFamily = FontFamily(
                            Font(
                                R.font.cx_lrp_icon_sun
                            )
                        )
                    )
                ) { append("A") }

                "{{r}}" -> withStyle(
                    SpanStyle(
                        fontFamily = FontFamily(
                            Font(
                                R.font.cx_lrp_icon_sun
                            )
                        )
                    )
                ) { append("®") }

                "{{c}}" -> withStyle(
                    SpanStyle(
                        fontFamily = FontFamily(
                            Font(
                                R.font.cx_lrp_icon_sun
                            )
                        )
                    )
                ) { append("©") }

                "{{tm}}" -> withStyle(
                    SpanStyle(
                        fontFamily = FontFamily(
                            Font(
                                R.font.cx_lrp_icon_sun
                            )
                        )
                    )
                ) { append("™") }
            }

            // Update the lastIndex
            lastIndex = range.last + 1
        }

        // Add the remaining text after the last match
        if (lastIndex < displayedText.length) {
            append(displayedText.substring(lastIndex, displayedText.length))
        }

    }

    // hasLink is read only after buildAnnotatedString has run synchronously, so it reflects this
    // composition's links. The remembered lambda is reused while the built string and the callback
    // stay equal. It finds the "href" annotations covering the tapped offset and passes the first
    // one's URL to onLinkClick.
    val onClick: ((Int) -> Unit)? = if (hasLink) {
        remember(annotatedString, onLinkClick) {
            { index: Int ->
                annotatedString.getStringAnnotations("href", index, index).firstOrNull()?.let { ann ->
                    onLinkClick.invoke(ann.item)
                }
            }
        }
    } else null

    // A null inlineContent is replaced by an empty wrapped map, because CustomText requires a
    // wrapper.
    CustomText(
        annotated = annotatedString,
        modifier = modifier,
        onClick = onClick,
        color = color,
        fontSize = fontSize,
        autoSizeTextType = autoSizeTextType,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        lineHeight = lineHeight,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        inlineContent = inlineContent?.toImmutableWrapper() ?: mapOf<String, InlineTextContent>().toImmutableWrapper(),
        textAlign = textAlign,
        testTag = testTag
    )
}

/**
 * Resolves color and style for AutoSizeText and, when onClick is given, turns taps into character
 * offsets using the latest layout. fontSize is passed as the maximum size, and autoSizeTextType
 * (or fontSize when it is null) as the minimum.
 */
@Composable
fun CustomText(
    annotated: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: ((Int) -> Unit)? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    autoSizeTextType: TextUnit? = fontSize,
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
    textAlign: TextAlign = TextAlign.Unspecified,
    testTag: String? = null,
) {
    // Holds the most recent layout, written by the onTextLayout wrapper below. It stays null until
    // the first layout, and taps before then are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val contentColor = LocalContentColor.current
    val contentAlpha = LocalContentAlpha.current
    // Explicit color first, then the style's color, then the current content color
    val textColor = color.takeOrElse {
        style.color.takeOrElse { contentColor.copy(alpha = contentAlpha) }
    }

    val clickModifier = if (onClick != null) {
        // Keyed on onClick, so the gesture detector restarts when a new lambda arrives.
        // getOffsetForPosition maps the tap point to the nearest character offset in the annotated
        // string.
        modifier.pointerInput(onClick) {
            detectTapGestures { pos ->
                layoutResult.value?.let {
                    onClick.invoke(it.getOffsetForPosition(pos))
                }
            }
        }
    } else modifier

    // A listed field replaces the style's value only when it is given (not Unspecified or null).
    val mergedStyle = style.merge(TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight
    ))

    // The layout callback is wrapped so that each layout is recorded in layoutResult before it is
    // forwarded, and the wrapper is remembered per onTextLayout instance.
    AutoSizeText(
        text = annotated,
        modifier = clickModifier,
        color = textColor,
        minTextSize = autoSizeTextType ?: fontSize,
        maxTextSize = fontSize,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = remember(onTextLayout) {
            { layout -> layoutResult.value = layout; onTextLayout.invoke(layout) }
        },
        style = mergedStyle,
        testTag = testTag
    )
}

// Function to calculate visible character index based on visible width
fun getLastVisibleCharIndex(
    text: String,
    style: TextStyle,
    screenWidth: Float,
    textMeasurer: TextMeasurer
): Int {
    // An empty string returns -1, which the caller turns into a visible count of 0.
    if (text.isEmpty()) return -1

    var lastVisibleIndex = -1 // Track last fully visible character index
    var accumulatedWidth = 0f

    for (i in text.indices) {
        // Each character is measured on its own and the widths are summed, so spacing between
        // neighbours is not counted. Example: with ten-pixel characters and a 35-pixel width,
        // indices 0 to 2 fit at 30 px, while index 3 brings the total to 40 and stops the loop,
        // leaving 2.
        val charWidth = textMeasurer.measure(text.substring(i, i + 1), style).size.width
        accumulatedWidth += charWidth

        if (accumulatedWidth > screenWidth) break

        lastVisibleIndex = i
    }
    // If lastVisibleIndex is still -1 because the first character is wider than the screen, the
    // range 0..-1 is empty and the prefix is an empty string.
    val lastPart = text.slice(0..lastVisibleIndex)
    // Keep {{amicon}} intact
    if (lastPart.contains("{{a")) {
        // Example: if the cut lands on the a of "{{amicon}}", adding 7 moves it to the closing
        // brace, the token's tenth character.
        lastVisibleIndex += 7
    } else {
        // Keep {{ merge information intact
        if (lastPart.contains("{{")) {
            // Covers "r}}", "c}}" or "tm}}" after a cut right after "{{". This applies whenever "{{"
            // appears anywhere in the prefix.
            lastVisibleIndex += if (text.startsWith("tm", lastVisibleIndex + 1)) 4 else 3
        }
    }

    // For "{{tm}}", a cut on the second brace at k finds "tm" at k+1, and k+4 is the last brace.
    // After these adjustments the result can exceed text.length - 1; the caller then sees a count
    // above the length and shows the text untruncated.
    return lastVisibleIndex
}

// Moves the cut to the start of any markup match that it would otherwise split.
private fun cutOutsideMarkup(text: String, count: Int, patterns: Set<Regex>): Int {
    val regex = Regex(patterns.joinToString("|") { it.pattern })
    // Returns the start of the first match that begins before count and ends at or after it, so
    // the cut never falls inside a tag. With no such match, count is returned unchanged.
    return regex.findAll(text).firstOrNull { it.range.first < count && it.range.last >= count }?.range?.first ?: count
}

/**
 * Scales each RGB channel by factor and clamps it to 0..1, leaving alpha as it is. Example: red
 * 0.5 with factor 0.8 becomes 0.4, and a factor above 1 lightens until a channel clamps at 1.
 */
fun darkenColor(color: Color, factor: Float): Color {
    return Color(
        red = (color.red * factor).coerceIn(0f, 1f),
        green = (color.green * factor).coerceIn(0f, 1f),
        blue = (color.blue * factor).coerceIn(0f, 1f),
        alpha = color.alpha
    )
}
