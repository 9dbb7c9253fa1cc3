/*
 * Renders an HTML-like string as styled, clickable Compose text. Jsoup parses the string, and each
 * top-level body node is turned into an AnnotatedString: plain text, line breaks, bold runs and
 * links. Links carry "text" and "url" string annotations. A private pointer-input text composable
 * stores the latest layout so it can map a tap position to a character offset. That offset is
 * looked up against the link annotations and reported as an InlineLinkEvent.
 */
package com.jallenex.mobile.uicomponent.basicFormattedText

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Public entry point. It parses the text, merges the explicit attributes into the style, and
 * reports taps on link ranges through onClick. Taps anywhere else are not consumed.
 */
@Composable
fun BasicFormattedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
    onClick: ((InlineLinkEvent) -> Unit)? = null,
) {
    // If parsing throws, the raw string is shown unstyled, tags included, and with no annotations,
    // so onClick can never fire.
    val annotatedText = when (val result = parseHtmlString(DesignSystem.colors, text)) {
        is ApiSuccess -> result.data
        is ApiFailure -> AnnotatedString(text)
    }

    // Merge the explicit text attributes into the base style
    val mergedStyle = style.copy(
        color = if (color != Color.Unspecified) color else style.color,
        fontSize = if (fontSize != TextUnit.Unspecified) fontSize else style.fontSize,
        fontWeight = fontWeight ?: style.fontWeight,
        fontStyle = fontStyle ?: style.fontStyle,
        fontFamily = fontFamily ?: style.fontFamily,
        letterSpacing = if (letterSpacing != TextUnit.Unspecified) letterSpacing else style.letterSpacing,
        textDecoration = textDecoration ?: style.textDecoration,
        textAlign = textAlign ?: TextAlign.Start,
        lineHeight = if (lineHeight != TextUnit.Unspecified) lineHeight else style.lineHeight,
    )

    // Handler for click gesture
    val onTextClick: (Int) -> Boolean = { offset ->
        val url =
            annotatedText.getStringAnnotations("url", offset, offset).firstOrNull()?.item
        val text =
            annotatedText.getStringAnnotations("text", offset, offset).firstOrNull()?.item
        if (url != null && text != null) {
            // Both annotations are needed because the event carries the link's href and its
            // visible text. For "<a href=\"h\">you</a>", a tap at any offset inside "you" finds
            // url="h" and text="you".
            onClick?.invoke(InlineLinkEvent(url, text))
            // Returning true tells the gesture loop to consume the up event so parent clickables
            // do not also react.
            true
        } else {
            // Offsets outside any link return false, which leaves the gesture for parent handlers.
            false
        }
    }
    CustomClickableText(
        text = annotatedText,
        modifier = modifier,
        style = mergedStyle,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout ?: {},
        onClick = onTextClick
    )
}

/**
 * A BasicText that turns pointer positions into character offsets using its last TextLayoutResult
 * and passes them to onClick.
 */
@Composable
private fun CustomClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Boolean
) {
    // Holds the layout from the most recent onTextLayout callback. It is null until the first
    // layout pass, so taps before then are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on text and onClick, so the pointer handler restarts when either changes and never
    // uses stale annotations or callbacks.
    val handleOnClicks: Modifier = Modifier.pointerInput(text, onClick) {
        // 1. give up gesture to the parent node if we do not handle the gesture
        // 2. consume the gesture if we do handle it to prevent it from being passed to further parents
        awaitEachGesture {
            // requireUnconsumed = false lets the gesture start even if a child or sibling has
            // already consumed the down event.
            awaitFirstDown(requireUnconsumed = false)
            // Returns null if the pointer is cancelled or the up is consumed elsewhere, for
            // example by a scroll.
            val up = waitForUpOrCancellation()
            if (up == null) {
                return@awaitEachGesture // gesture was cancelled or consumed elsewhere
            }
            // getOffsetForPosition maps the up position to the nearest character index in the
            // laid-out text.
            layoutResult.value?.let { layoutResult ->
                val clicked = onClick(
                    layoutResult.getOffsetForPosition(up.position)
                )
                // Only the up event is consumed, and only for link hits, so the down event stays
                // visible to parents.
                if (clicked) up.consume()

            }
        }

        detectTapGestures(onTap = { position ->
            layoutResult.value?.let {
                onClick(
                    it.getOffsetForPosition(position)
                )
            }
        })
    }
    // The layout callback stores the result for hit-testing before it forwards the result to the
    // caller's onTextLayout.
    BasicText(
        text = text,
        modifier = modifier.then(handleOnClicks),
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}

/**
 * Shows a sentence with one inline link. Tapping the link replaces the trailing word with the
 * event's string form.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF)
private fun MyPreview() {
    // Remembered state, so each onClick triggers a recomposition with the new string appended
    // after the link.
    var string by remember { mutableStateOf("hey") }
    val htmlString = """What about <a href="https://www.w3schools.com">you</a> $string"""
    BasicFormattedText(
        htmlString,
        onClick = {
            string = it.toString()
        }
    )
}

private fun nodeText(node: Node): String = when (node) {
    is TextNode -> node.text()
    is Element -> node.text()
    else -> ""
}

/**
 * Returns ApiSuccess with the built AnnotatedString, or ApiFailure with any exception thrown
 * during parsing or building.
 */
private fun parseHtmlString(colors: DesignSystem.Colors, htmlString: String): ApiResult<AnnotatedString, Exception> {
    return try {
        // Parse the HTML string using Jsoup
        val doc = Jsoup.parse(htmlString)
        // Only direct children of body are visited. Tags nested inside other tags are not walked
        // recursively.
        val builder = AnnotatedString.Builder()
        for (node in doc.body().childNodes()) {
            when (node) {
                is TextNode -> {
                    // Append the text if the node is a TextNode
                    val textNode = node as TextNode
                    // text() yields the node's text content, so entities such as "&amp;" appear
                    // decoded.
                    builder.append(textNode.text())
                }

                is Element -> {
                    // Check the tag name of the Element and apply specific styling based on that
                    when ((node as Element).tagName()) {
                        "br" -> builder.append("\n")

                        "b" -> {
                            (node as? Element)?.let {
                                // Only the first child node is used. For "<b>a<i>b</i></b>", only
                                // "a" is appended in bold. An empty <b></b> appends nothing.
                                it.childNodes().firstOrNull()?.let { textNode ->
                                    builder.withStyle(
                                        style = SpanStyle(
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) {
                                        // Appends the child node's decoded text content.
                                        append(nodeText(textNode))
                                    }
                                }
                            }
                        }
                        "a" -> {
                            // Handle anchor tags (a)
                            (node as? Element)?.let {
                                // An anchor with no child nodes is skipped entirely, so it adds no
                                // text and no clickable range.
                                val elementNode = it.childNodes().firstOrNull()
                                elementNode?.let { childNode ->
                                    val nodeString = nodeText(childNode)
                                    // attr returns an empty string when href is absent, so the
                                    // annotation still exists and clicks still fire.
                                    val nodeHref = it.attr("href")
                                    // Both annotations cover exactly the styled link text that is
                                    // appended below. The click handler looks them up by these tag
                                    // names.
                                    val textAnnotationIndex = builder.pushStringAnnotation(
                                        tag = "text",
                                        annotation = nodeString
                                    )
                                    // This is pushed second, so its index is higher and it must be
                                    // popped first.
                                    val urlAnnotationIndex = builder.pushStringAnnotation(
                                        tag = "url",
                                        annotation = nodeHref
                                    )
                                    builder.withStyle(
                                        style = SpanStyle(
                                            color = colors.contentBrandJadeDefault,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) {
                                        append(nodeString)
                                    }
                                    // pop(index) closes the stack down to and including that
                                    // index. Popping url and then text closes both ranges right
                                    // after the link text.
                                    builder.pop(urlAnnotationIndex)
                                    builder.pop(textAnnotationIndex)
                                }
                            }
                        }
                        else -> {
                            // Other tags are ignored
                        }
                    }
                }
            }
        }
        // Annotations and styles are all closed at this point, so the resulting string has fixed
        // ranges.
        ApiSuccess(data = builder.toAnnotatedString())
    } catch (exception: Exception) {
        // Handle any exceptions and return an error result
        ApiFailure(exception = exception)
    }
}
