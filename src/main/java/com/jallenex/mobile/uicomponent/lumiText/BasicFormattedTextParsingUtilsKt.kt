/*
 * Turns small HTML-like markup into an AnnotatedString: jsoup parses it as a body fragment and
 * consumeNode walks the tree recursively, appending text and applying styles for b, i, u, s and
 * links. Decorations travel down as a parameter rather than as nested styles. Any exception falls
 * back to appending the raw input as plain text.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.nullablePlus
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Parser

fun AnnotatedString.Builder.appendAsBasicFormatted(
    text: String,
    htmlFormatting: TextHtmlFormatting = TextHtmlFormatting(),
) {
    try {
        // jsoup's TextNode.text() collapses whitespace, so line breaks survive only as br tags,
        // which the br case turns back into newlines.
        val preparedText = text.replace("\n", "<br>")
        val doc: Document = Parser.parseBodyFragment(preparedText, "")
        val body: Element = doc.body()

        consumeNode(body, textDecoration = null, htmlFormatting = htmlFormatting)
    } catch (ex: Exception) {
        appendAsPlain(text)
    }
}

fun AnnotatedString.Builder.consumeNode(
    node: Node,
    textDecoration: TextDecoration?,
    htmlFormatting: TextHtmlFormatting,
) {
    // An inner SpanStyle's textDecoration replaces an outer one, so the accumulated decoration is
    // applied per node; in <u><s>x</s></u> the s child gets nullablePlus of Underline and
    // LineThrough instead of losing the underline.
    withStyle(SpanStyle(textDecoration = textDecoration)) {
        if (node is TextNode) {
            val text = node.text()

            appendAsPlain(text)
        } else if (node is Element) {
            val nodeName = node.tagName()
            val childNodes = node.childNodes()

            // Every element, the wrapping body included, is looked up; only Ignored changes the
            // path.
            val tagRule = htmlFormatting.getFormatting(nodeName)

            if (tagRule != TagFormatting.Ignored) {
                when (nodeName) {
                    "br" -> {
                        append("\n")
                    }

                    "a" -> {
                        val href = node.attr("href")
                        val dataMobileUse = node.attr("data-mobile-use")
                        val style =
                            SpanStyle(
                                color = DesignSystem.colors.contentBrandJadeDefault,
                                fontWeight = FontWeight.Bold,
                            )

                        // Both annotations span exactly the link's children; finally blocks pop
                        // them in reverse push order so the stack stays balanced if a child
                        // throws.
                        val urlIndex = pushStringAnnotation("url", href ?: "")
                        try {
                            val dataMobileUseIndex = pushStringAnnotation("data-mobile-use", dataMobileUse ?: "")
                            try {
                                withStyle(style) {
                                    childNodes.forEach { consumeNode(it, textDecoration, htmlFormatting) }
                                }
                            } finally {
                                pop(dataMobileUseIndex)
                            }
                        } finally {
                            pop(urlIndex)
                        }
                    }

                    else -> {
                        // Unknown tags such as body yield an empty SpanStyle and no decoration, so
                        // children keep inherited styling.
                        val (tagStyle, tagDecoration) = getStyleAndDecoration(nodeName)
                        withStyle(tagStyle ?: SpanStyle()) {
                            childNodes.forEach {
                                consumeNode(it, textDecoration.nullablePlus(tagDecoration), htmlFormatting)
                            }
                        }
                    }
                }
            } else {
                //
                // Ignored tag: only its children are rendered, without the tag's own style
                //
                childNodes.forEach {
                    consumeNode(it, textDecoration, htmlFormatting)
                }
            }
        }
    }
}

/**
 * Bold and italic return as SpanStyles, underline and strike-through as decorations to accumulate.
 */
private fun getStyleAndDecoration(tagName: String): Pair<SpanStyle?, TextDecoration?> {
    return when (tagName) {
        "b" -> SpanStyle(fontWeight = FontWeight.Bold) to null
        "i" -> SpanStyle(fontStyle = FontStyle.Italic) to null
        "u" -> null to TextDecoration.Underline
        "s" -> null to TextDecoration.LineThrough
        else -> null to null
    }
}

/**
 * Builds a fresh AnnotatedString from one markup string with the given per-tag rules.
 */
fun parseAnnotatedString(
    basicFormattedText: String,
    htmlFormatting: TextHtmlFormatting,
) = buildAnnotatedString {
    appendAsBasicFormatted(basicFormattedText, htmlFormatting)
}
