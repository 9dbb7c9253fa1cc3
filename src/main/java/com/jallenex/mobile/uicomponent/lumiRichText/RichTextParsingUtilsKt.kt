/*
 * Turns parsed jsoup HTML nodes into Compose UI. RecursiveRichTextRenderer splits a node list into
 * standalone block elements and runs of inline nodes. Blocks go to RecursiveBlockElementRenderer,
 * which lays out lists, headings, paragraphs, images and image-bearing links, and calls back into
 * RecursiveRichTextRenderer for their children. Inline runs go to NonBlockingTextRenderer, which
 * builds one AnnotatedString through appendNonBlockingHtmlNodes. Heading and spacing settings, the
 * link callback and the image domain are read from composition locals. The block test (a tag in
 * BLOCK_TAGS, or any img in the subtree) appears in both grouping and rendering, so the two copies
 * must stay identical.
 */
package com.jallenex.mobile.uicomponent.lumiRichText

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import coil.compose.AsyncImage
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.lumiText.appendAsPlain
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * "a", "span", "li" and "h6" are absent, so such elements are treated as inline unless they
 * contain an img. An element that contains an img is still routed through
 * RecursiveBlockElementRenderer.
 */
private val BLOCK_TAGS = setOf("p", "div", "h1", "h2", "h3", "h4", "h5", "ul", "ol", "img")

/**
 * Inline content of the lumi icons, keyed by icon name.
 */
val inlineIconsMap: Map<String, InlineTextContent> = mapOf(
    "lumi_cxbrushwing" to R.drawable.ic_lumi_cxbrushwing,
    "lumi_cxbrushwing_jade" to R.drawable.ic_lumi_cxbrushwing_jade,
    "lumi_hkexpress" to R.drawable.ic_lumi_hkexpress,
    "lumi_grmember" to R.drawable.ic_lumi_grmember,
    "lumi_slmember" to R.drawable.ic_lumi_slmember,
    "lumi_gomember" to R.drawable.ic_lumi_gomember,
    "lumi_dmmember" to R.drawable.ic_lumi_dmmember,
    "lumi_dxmember" to R.drawable.ic_lumi_dxmember,
    "lumi_dpmember" to R.drawable.ic_lumi_dpmember
).mapValues { (iconName, resId) ->
    InlineTextContent(
        Placeholder(
            width = 1.em,
            height = 1.em,
            placeholderVerticalAlign = PlaceholderVerticalAlign.TextTop
        )
    ) {
        // Each icon gets a 1em square placeholder aligned to the text top, and loads the drawable
        // resource id through AsyncImage. The icon name doubles as the content description. The
        // map is passed to every inline Text, so only an inline-content reference with one of
        // these keys shows an icon.
        AsyncImage(
            model = resId,
            contentDescription = iconName,
        )
    }
}

/**
 * Matches any character other than a digit or dot, so stripping it keeps "120" from "120px". A
 * value such as "1.2.3" still fails to parse later and yields null.
 */
private val nonDigitRegex = Regex("[^0-9.]")

// Renders a group of inline (non-block) nodes as a single text
@Composable
private fun NonBlockingTextRenderer(nodes: List<Node>, style: TextStyle) {
    // May be null, in which case inline links keep the default LinkAnnotation.Url behaviour
    // instead of calling back.
    val onInlineLinkClick = LocalOnInlineLinkClick.current // Gets the callback from context
    // Keyed on the node list and the callback, so the string is rebuilt only when either changes
    // rather than on every recomposition.
    val annotatedString = remember(nodes, onInlineLinkClick) {
        buildAnnotatedString {
            appendNonBlockingHtmlNodes(nodes, onInlineLinkClick)
        }
    }

    Text(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        inlineContent = inlineIconsMap,
        style = style
    )
}

@Composable
private fun RecursiveBlockElementRenderer(
    element: Element,
    style: TextStyle
) {
    // Lowercased so that "UL" and "ul" pick the same branch.
    val tagName = element.tagName().lowercase()
    val children = element.childNodes()

    val renderConfig = LocalLumiRichTextRenderConfig.current

    when (tagName) {
        "ul" -> {
            // "> li" selects only direct li children, so a nested list's items stay inside their
            // own li and are not flattened into this list. Any text directly inside the ul is
            // dropped.
            val listItems = element.select("> li")
            val listItemsContentsList: MutableList<MutableList<Node>> = mutableListOf()
            listItems.forEach {li ->
                listItemsContentsList += li.childNodes()
            }
            // Each li's child nodes are passed to ListItem together with a bullet marker.
            Column(modifier = Modifier.fillMaxWidth()) {
                listItemsContentsList.forEach { listItemsContents ->
                    ListItem(listItemsContents, "•", style = style)
                }
            }
        }
        "ol" -> {
            val listItems = element.select("> li")
            val listItemsContentsList: MutableList<MutableList<Node>> = mutableListOf()
            listItems.forEach {li ->
                listItemsContentsList += li.childNodes()
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                // Numbering is index + 1, so the first item is "1.". Any start attribute on the ol
                // is not read.
                listItemsContentsList.forEachIndexed { index, listItemsContents ->
                    ListItem(listItemsContents, ( index + 1 ).toString() + ".", style = style)
                }
            }
        }

        "h1", "h2", "h3", "h4", "h5" -> {
            // h1 to h3 come from the design system typography, while h4 and h5 come from the
            // render config. The else branch cannot be reached from this case.
            val specificStyle = when (tagName) {
                "h1" -> DesignSystem.typography.header1
                "h2" -> DesignSystem.typography.header2
                "h3" -> DesignSystem.typography.header3
                "h4" -> renderConfig.h4Style
                "h5" -> renderConfig.h5Style
                else -> style
            }
            // merge lets the heading style's set values override the inherited style, while
            // keeping inherited values the heading leaves unset.
            RecursiveRichTextRenderer(nodes = children, style = style.merge(specificStyle))
        }

        "p", "div" -> {
            // Paragraphs and divs get the configured vertical spacing both above and below their
            // content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = renderConfig.blockVerticalSpacing),
            ) {
                RecursiveRichTextRenderer(nodes = children, style = style)
            }
        }

        "img" -> {
            // Extract raw attributes
            val src = element.attr("src")
            val alt = element.attr("alt")
            // A missing or blank alt becomes null rather than an empty content description.
            val contentDesc = alt.takeIf { it.isNotBlank() }

            // Parse numeric dimensions safely
            val imgWidth = parseHtmlDimension(element.attr("width"))
            // Both dimensions are null when absent or unparseable. A percentage such as "50%"
            // parses to 50 because the unit is stripped.
            val imgHeight = parseHtmlDimension(element.attr("height"))

            // An img with an empty src renders nothing at all.
            if (src.isNotEmpty()) {
                // Resolve the final URL using the context-based domain
                val urlDomain = LocalImageUrlDomain.current
                // Relative paths are prefixed with the domain, while absolute http(s) URLs pass
                // through unchanged.
                val resolvedSrc = resolveImageUrl(src, urlDomain)

                Image(
                    imageUrl = resolvedSrc,
                    contentDescription = contentDesc,
                    width = imgWidth,
                    height = imgHeight,
                )
            }
        }

        "a", "span" -> {
            // An "a" reaches this branch only when it contains an img, since otherwise it is
            // grouped as inline text. Its children inherit the brand link colour and bold weight.
            val linkStyle = if (tagName == "a") {
                style.merge(
                    SpanStyle(
                        color = DesignSystem.colors.contentBrandJadeDefault,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.None,
                    )
                )
            } else {
                style
            }


            val onInlineLinkClick = LocalOnInlineLinkClick.current
            val urlHref = element.attr("href")
            val dataMobileUse = element.attr("data-mobile-use")
            // A click handler is attached only for an "a" with a non-empty href and a non-null
            // callback. In every other case, including a span, the wrapper is not clickable.
            val modifier = if (tagName == "a" && onInlineLinkClick != null) {
                if (urlHref.isNotEmpty()) {
                    Modifier.clickable(
                        role = Role.Button,
                        onClick = {
                            onInlineLinkClick(
                                InlineLinkClick(
                                    text = AnnotatedString(""),
                                    range = IntRange.EMPTY,
                                    url = urlHref,
                                    dataMobileUse = dataMobileUse
                                )
                            )
                        }
                    )
                } else {
                    Modifier
                }
            } else {
                Modifier
            }


            // The modifier is applied to the Column that wraps the children, making the whole
            // image-bearing link one click target.
            RecursiveRichTextRenderer(
                modifier = modifier,
                nodes = children,
                style = linkStyle
            )
        }

        else -> {
            // Reached only for a non-block tag that contains an img, such as a b wrapping an img.
            // The element's own styling is not applied to its children here.
            RecursiveRichTextRenderer(nodes = children, style = style)
        }
    }
}

/**
 * Renders parsed HTML nodes.
 *
 * The nodes are grouped into block elements and runs of inline nodes, and each group is
 * rendered recursively using the appropriate composable for blocks and text.
 *
 * @param nodes The parsed HTML nodes to be rendered.
 */
@Composable
fun RecursiveRichTextRenderer(
    modifier: Modifier = Modifier,
    nodes: List<Node>,
    style: TextStyle,
) {

    // Optimize by grouping non-block (text/inline) nodes together for a single AnnotatedString measurement
    val groupedNodes = remember(nodes) {
        // Example: [text "Hi", <b>, <p>, text "x"] becomes [[Hi, b], [p], [x]].
        groupNodesByDynamicBlockingRule(nodes)
    }

    Column(
        modifier = modifier
    ) {
        // Render each group either as a block element or as inline text
        groupedNodes.forEach { group ->
            val singleNode = group.singleOrNull()
            // A group holding a single inline node also passes singleOrNull, so the same block
            // test is repeated to send only true block groups down the block path.
            if (singleNode is Element
                && (BLOCK_TAGS.contains(singleNode.tagName().lowercase()) || singleNode.select("img")
                    .isNotEmpty())
            ) {
                RecursiveBlockElementRenderer(
                    element = singleNode,
                    style = style
                )
            } else {
                // Every remaining group is a run of inline nodes and is measured as a single Text.
                NonBlockingTextRenderer(
                    nodes = group,
                    style = style,
                )
            }
        }
    }
}

/**
 * Parse inline text style formats specified in HTML nodes and append the content to this
 * AnnotatedString.Builder.
 *
 * @param nodes HTML content to be parsed
 * @param onInlineLinkClick Callback to handle when user click on an inline link to change the app
 * URL / or deeplink, raw URL or email to email client may also be handled by this callback.
 */
private fun AnnotatedString.Builder.appendNonBlockingHtmlNodes(
    nodes: List<Node>,
    onInlineLinkClick: ((InlineLinkClick) -> Unit)?
) {

    // Iterate through the given nodes
    nodes.forEach { node ->
        // Handle text nodes and elements
        when (node) {
            is TextNode -> {
                // By default ignore all newline, newline in html is represented by <br> element,
                // which is handled in Element case in below
                val text = node.text()
                // A node's text is appended without line breaks of its own; only br elements
                // produce newlines.
                appendAsPlain(text = text)
            }
            is Element -> {
                when (node.tagName().lowercase()) {
                    "br" -> {
                        // Each br adds exactly one newline, so two consecutive br elements leave
                        // an empty line.
                        append("\n")
                    }

                    "b", "strong" -> {
                        // Styles nest through recursion, so <b><i>x</i></b> ends up both bold and
                        // italic.
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold)
                        ) {
                            appendNonBlockingHtmlNodes(node.childNodes(), onInlineLinkClick)
                        }
                    }

                    "i", "em" -> {
                        withStyle(
                            style = SpanStyle(fontStyle = FontStyle.Italic)
                        ) {
                            appendNonBlockingHtmlNodes(node.childNodes(), onInlineLinkClick)
                        }
                    }

                    "u" -> {
                        withStyle(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            appendNonBlockingHtmlNodes(node.childNodes(), onInlineLinkClick)
                        }
                    }

                    "s", "strike" -> {
                        withStyle(
                            style = SpanStyle(
                                textDecoration = TextDecoration.LineThrough
                            )
                        ) {
                            appendNonBlockingHtmlNodes(node.childNodes(), onInlineLinkClick)
                        }
                    }

                    "sub" -> {
                        // Subscript text is drawn at 70% size with its baseline shifted down by
                        // 0.2, since a negative shift moves it below the line.
                        withStyle(
                            style = SpanStyle(
                                fontSize = 0.7.em,
                                baselineShift = BaselineShift(-0.2f)
                            )
                        ) {
                            appendNonBlockingHtmlNodes(node.childNodes(), onInlineLinkClick)
                        }
                    }

                    "sup" -> {
                        // Superscript text is drawn at 70% size with its baseline raised by 0.3.
                        withStyle(
                            style = SpanStyle(
                                fontSize = 0.7.em,
                                baselineShift = BaselineShift(0.3f)
                            )
                        ) {
                            appendNonBlockingHtmlNodes(node.childNodes(), onInlineLinkClick)
                        }
                    }

                    "a" -> {
                        val urlHref = node.attr("href")
                        val dataMobileUse = node.attr("data-mobile-use")

                        val linkSpanStyle = SpanStyle(
                            color = DesignSystem.colors.contentBrandJadeDefault,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.None
                        )

                        // These two annotations expose the href and data-mobile-use to anything
                        // that reads string annotations. Both are closed by the two pop() calls
                        // after withLink.
                        pushStringAnnotation(tag = "url", annotation = urlHref)
                        pushStringAnnotation(tag = "data-mobile-use", annotation = dataMobileUse)
                        // Without a callback, the link annotation carries only the URL, so Compose
                        // opens it with its default URI handling.
                        val link = if (onInlineLinkClick == null) {
                            LinkAnnotation.Url(url = urlHref)
                        } else {
                            // With a callback, the listener replaces the default URL opening and
                            // passes the href and data-mobile-use to the app instead.
                            LinkAnnotation.Url(
                                url = urlHref,
                                linkInteractionListener = {
                                    onInlineLinkClick(
                                        InlineLinkClick(
                                            text = AnnotatedString(""),
                                            range = IntRange.EMPTY,
                                            url = urlHref,
                                            dataMobileUse = dataMobileUse
                                        )
                                    )
                                }
                            )
                        }
                        // withLink and withStyle close their own spans, so only the two string
                        // annotations remain open afterwards.
                        withLink(link) {
                            withStyle(linkSpanStyle) {
                                appendNonBlockingHtmlNodes(node.childNodes(), onInlineLinkClick)
                            }
                        }
                        // pop is last-in-first-out: this first pop closes "data-mobile-use" and
                        // the second closes "url".
                        pop()
                        pop()
                    }

                    else -> {
                        // Unlisted tags, including block tags nested inside an inline element such
                        // as <b><p>x</p></b>, add no styling or spacing and contribute only their
                        // children's content.
                        appendNonBlockingHtmlNodes(node.childNodes(), onInlineLinkClick)
                    }
                }
            }
        }
    }
}

/**
 * Groups consecutive inline nodes together; every block node forms a group of its own.
 */
private fun groupNodesByDynamicBlockingRule(nodes: List<Node>): List<List<Node>> {
    // Blocks always form single-element groups, while consecutive inline nodes are collected into
    // one group.
    val result = mutableListOf<List<Node>>()
    // This one list is reused for every inline run and is copied before each clear.
    val currentInlineGroup = mutableListOf<Node>()

    nodes.forEach { node ->
        val isBlockByRule = node is Element && (BLOCK_TAGS.contains(node.tagName().lowercase()) || node.select(
            "img"
        ).isNotEmpty())

        if (isBlockByRule) {
            // 1. Found a separator: save any pending inline group first
            if (currentInlineGroup.isNotEmpty()) {
                // toList takes a copy because the same mutable list is cleared and refilled for
                // the next run.
                result.add(currentInlineGroup.toList())
                currentInlineGroup.clear()
            }
            // 2. Add the "custom component" as a standalone group
            result.add(listOf(node))
        } else {
            // 3. Part of a text block: accumulate it
            currentInlineGroup.add(node)
        }
    }

    // 4. Clean up: add the last group if it exists
    if (currentInlineGroup.isNotEmpty()) {
        // Flushes trailing inline nodes that have no block after them. An empty input gives an
        // empty result.
        result.add(currentInlineGroup.toList())
    }

    return result
}


/**
 * Helper to safely parse HTML attribute dimension strings to Float.
 * Strips out non-numeric characters (like "px" or "%").
 */
fun parseHtmlDimension(dimension: String?): Float? {
    // A null or blank value gives null without running the regex.
    if (dimension.isNullOrBlank()) return null
    // "120px" becomes "120", which parses to 120f. "auto" becomes "", which parses to null.
    val cleanString = dimension.replace(nonDigitRegex, "")
    return cleanString.toFloatOrNull()
}

/**
 * Handle to construct complete image url with domain
 */
private fun resolveImageUrl(src: String, domain: String): String {
    // Only http and https prefixes count as absolute; anything else is joined to the domain.
    if (src.startsWith("http://") || src.startsWith("https://")) {
        return src
    }

    // Ensure there's exactly one slash between domain and relative path
    val cleanDomain = domain.trimEnd('/')
    val cleanPath = if (src.startsWith("/")) src else "/$src"

    return "$cleanDomain$cleanPath"
}
