/*
 * Converts a small HTML-like markup string into a Compose AnnotatedString. jsoup parses the text,
 * and consumeNode walks the body recursively, appending text and pushing styles, link annotations
 * and line breaks. Text decorations are not put on the element's own span; they are handed down
 * and reapplied around every descendant node. Every push is popped in a finally block, so the
 * builder's style stack stays balanced.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.nullablePlus

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * If parsing or walking the tree throws, the exception is caught and the whole input is appended
 * through appendAsPlain instead.
 */
internal fun AnnotatedString.Builder.appendAsBasicFormatted(
    text: String,
    htmlFormatting: TextHtmlFormatting = TextHtmlFormatting(),
) = try {
    consumeNode(Jsoup.parse(text).body(), null, htmlFormatting)
} catch (e: Exception) {
    appendAsPlain(text)
}

/**
 * inheritedTextDecoration is the decoration collected from enclosing s and u tags, and it is
 * wrapped around every node, text or element.
 */
internal fun AnnotatedString.Builder.consumeNode(node: Node, inheritedTextDecoration: TextDecoration?, htmlFormatting: TextHtmlFormatting) {
    val spanToPop = pushStyle(SpanStyle(textDecoration = inheritedTextDecoration))
    try {
        when (node) {
            is TextNode -> appendAsPlain(node.text())
            is Element -> {
                val tagName = node.tagName()
                val children = node.childNodes()

                // A tag reported as Ignored adds no style, break or link of its own, even for br
                // or a, and its children keep the unchanged decoration.
                if (htmlFormatting.getFormatting(tagName) == TagFormatting.Ignored) {
                    for (child in children) {
                        consumeNode(child, inheritedTextDecoration, htmlFormatting)
                    }
                    return
                }

                // all line breaks use \n
                if (tagName == "br") {
                    append("\n")
                    return
                }

                // links carry url and data-mobile-use annotations along with the link style
                if (tagName == "a") {
                    val href = node.attr("href")
                    val dataMobileUse = node.attr("data-mobile-use")
                    val linkSpanStyle = SpanStyle(color = DesignSystem.colors.contentBrandJadeDefault, fontWeight = FontWeight.Bold)
                    // The url and data-mobile-use annotations span the same range as the link
                    // style; jsoup returns an empty string for a missing attribute.
                    val urlToPop = pushStringAnnotation(
                        tag = "url",
                        annotation = href ?: "",
                    )
                    val dataMobileUseToPop = pushStringAnnotation(
                        tag = "data-mobile-use",
                        annotation = dataMobileUse ?: "",
                    )
                    val linkSpanToPop = pushStyle(linkSpanStyle)
                    try {
                        for (child in children) {
                            consumeNode(child, inheritedTextDecoration, htmlFormatting)
                        }
                    } finally {
                        // Pops run in reverse push order, so all three ranges close together even
                        // if a child throws.
                        pop(linkSpanToPop)
                        pop(dataMobileUseToPop)
                        pop(urlToPop)
                    }
                    return
                }
                // not a link

                val (style, decoration) = getStyleAndDecoration(tagName)
                val styleSpanToPop = pushStyle(style ?: SpanStyle())
                try {
                    for (child in children) {
                        consumeNode(child, inheritedTextDecoration.nullablePlus(decoration), htmlFormatting)
                    }
                } finally {
                    pop(styleSpanToPop)
                }
            }
        }
    } finally {
        pop(spanToPop)
    }
}

/**
 * Any tag other than b, s, u or i, such as body or p, yields two nulls and only passes its
 * children through.
 */
private fun getStyleAndDecoration(tagName: String): Pair<SpanStyle?, TextDecoration?> = when (tagName) {
    "b" -> SpanStyle(fontWeight = FontWeight.Bold) to null

    "s" -> null to TextDecoration.LineThrough

    "u" -> null to TextDecoration.Underline

    "i" -> SpanStyle(fontStyle = FontStyle.Italic) to null

    else -> null to null
}

/**
 * Returns a finished AnnotatedString for callers that have no builder to append to.
 */
internal fun parseAnnotatedString(
    basicFormattedText: String,
    htmlFormatting: TextHtmlFormatting,
): AnnotatedString = buildAnnotatedString {
    appendAsBasicFormatted(basicFormattedText, htmlFormatting)
}
