/*
 * Turns an HTML string into a Compose AnnotatedString. It parses the string with Jsoup and walks
 * the body's node tree recursively, pushing span and paragraph styles around each recognized tag
 * and popping them once that tag's children are appended. Links carry a "URL" string annotation
 * holding UrlData as JSON, and images become inline-content placeholders. Each image met during a
 * parse is also recorded in a StateFlow of ImageData, which updateImageSize can later revise by
 * url and id. replaceSpecialCharToHtmlTag turns placeholder tokens into the custom tags
 * processElement handles, and horizontalPadding and host should be set before parsing because the
 * image branch reads them.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.htmlText

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.Uri

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel

import com.jallenex.mobile.uicomponent.R
import com.google.gson.Gson

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

/**
 * Extends AndroidViewModel so every size helper can reach the Application's resources and display
 * metrics without keeping an Activity context.
 */
class HtmlTextViewModel(application: Application) : AndroidViewModel(application) {
    // for those are inline content, we need to give them a unique id to avoid conflict from each other
    var imgElementId = 0

    /**
     * One entry per image placeholder, keyed by the pair of url and imgId rather than by url
     * alone, so the same picture shown twice gets two entries.
     */
    private val _imageDimensionsList = MutableStateFlow<List<ImageData>>(emptyList())
    /**
     * Read-only view of the list for collectors; only updateImageSize writes to it.
     */
    val imageDimensionsList: StateFlow<List<ImageData>> = _imageDimensionsList

    /**
     * Padding applied on each side of the text, so image widths subtract it twice from the screen
     * width.
     */
    var horizontalPadding = 0.dp

    /**
     * Base used to resolve relative img src values; while empty, sources are used exactly as
     * written.
     */
    var host = ""

    /**
     * Scales by display density; with density 2.75, 16dp becomes 44px.
     */
    private fun dpToPx(dp: Float): Float =
        dp * getApplication<Application>().resources.displayMetrics.density

    /**
     * Divides raw pixels by density; 1080px at density 2.75 gives about 392.7dp.
     */
    private fun getScreenWidthDp(): Float {
        val metrics = getApplication<Application>().resources.displayMetrics
        return metrics.widthPixels / metrics.density
    }

    /**
     * Full physical screen width in pixels, taken from the same display metrics as the dp helpers.
     */
    private fun getScreenWidthPx(): Float =
        getApplication<Application>().resources.displayMetrics.widthPixels.toFloat()

    /**
     * Reads a CSS property out of the inline style attribute only. The style is split on ';' and
     * each part on ':', and the first part whose trimmed name matches exactly wins. Its value is
     * trimmed and lowercased, so "background-color: Red" gives "red". A part whose value itself
     * holds a ':' splits into more than two pieces and is skipped.
     */
    private fun parseAttrColor(element: Element, attr: String): Color? {
        element.attr("style")
            .split(";")
            .asSequence()
            .map { it.split(":") }
            .firstOrNull { it.size == 2 && it[0].trim() == attr }
            ?.get(1)
            ?.trim()
            ?.lowercase()
            ?.let { colorValue ->
                // parse the attrColor from the style
                return try {
                    // Named colors are looked up in the config map first, and any other value goes
                    // straight to the platform parser.
                    if (HtmlTextConfig.colorNameMap.containsKey(colorValue)) {
                        HtmlTextConfig.colorNameMap[colorValue]?.toComposeColor()
                    } else {
                        colorValue.toComposeColor()
                    }
                } catch (e: Exception) {
                    // parseColor throws on values it does not understand, and returning null here
                    // means the paragraph simply gets no background.
                    null
                }
            }

        // Reached when there is no style attribute or no matching property.
        return null
    }

    /**
     * Looks for a length in the inline style first, then in a plain attribute of the same name,
     * then falls back to defaultValue. For style="width: 300px" it returns 300f. A matching style
     * entry that cannot be parsed, such as "width:50%", returns the default at once, and the plain
     * attribute is never consulted.
     */
    private fun parseAttrLength(
        element: Element,
        attr: String,
        defaultValue: Float,
    ): Float {
        element.attr(
            "style",
        ).split(";")
            .forEach { style ->
                style
                    .split(":")
                    .takeIf { it.size == 2 && it[0].trim() == attr }
                    ?.let {
                        // This return leaves parseAttrLength itself, not just the lambda, because
                        // forEach is inline, so the first matching style entry ends the search.
                        return it[1]
                            .trim()
                            .removeSuffix("px") // suppose the value is in px
                            .toFloatOrNull() ?: defaultValue
                    }
            }

        // if the value is not found in the style, try to get it from the attribute
        element
            .attr(attr)
            .takeIf { it.isNotEmpty() }
            ?.removeSuffix("px") // suppose the value is in px
            ?.toFloatOrNull()
            ?.let { return it }

        // Neither source held a number, so callers pass 0F and then treat anything not above zero
        // as missing.
        return defaultValue
    }

    /**
     * Divides by scaledDensity, which already includes fontScale; 300px with fontScale 1.0 and
     * scaledDensity 2.75 gives about 109.1.
     */
    private fun pxToSp(pxValue: Float): Float {
        val displayMetrics = getApplication<Application>().resources.displayMetrics
        val fontScale = getApplication<Application>().resources.configuration.fontScale
        return pxValue / displayMetrics.scaledDensity
    }

    /**
     * Uses the platform parser for "#RRGGBB", "#AARRGGBB" and its known color names, then divides
     * each 0..255 channel by 255 to get Compose's 0..1 range. It throws on unrecognized input,
     * which parseAttrColor catches.
     */
    private fun String.toComposeColor(): Color {
        val parseColor = android.graphics.Color.parseColor(this)
        return Color(
            red = android.graphics.Color.red(parseColor) / 255f,
            green = android.graphics.Color.green(parseColor) / 255f,
            blue = android.graphics.Color.blue(parseColor) / 255f,
            alpha = android.graphics.Color.alpha(parseColor) / 255f,
        )
    }

    /**
     * Wraps the callback's output in a theme span style and then a paragraph style, and pops both
     * in reverse order afterwards. The callback must leave the builder's style stack balanced, or
     * these two pops would close the wrong entries. The ParagraphStyle puts the header text in a
     * paragraph of its own with the theme's line height.
     */
    fun AnnotatedString.Builder.decorateTextWithStyle(
        textThemeConfig: HtmlTextConfig.TextThemeConfig,
        context: Context,
        onProcessChildElement: () -> Unit,
    ) {
        pushStyle(
            SpanStyle(
                color = Color(ContextCompat.getColor(context, textThemeConfig.color)),
                fontSize = textThemeConfig.fontSize,
                fontWeight = textThemeConfig.fontWeight,
                fontFamily = textThemeConfig.fontFamily,
            ),
        )
        pushStyle(
            ParagraphStyle(
                lineHeight = textThemeConfig.lineHeight,
            ),
        )
        // Everything the child appends while both styles are open inherits the header color, size,
        // weight, family and line height.
        onProcessChildElement()
        // The first pop closes the ParagraphStyle, which was pushed last.
        pop()
        // The second pop closes the SpanStyle.
        pop()
    }

    /**
     * Jsoup wraps any fragment in html and body elements, so walking doc.body() covers the whole
     * input. Resetting imgElementId makes placeholder ids start at 0 on every parse. Re-parsing
     * the same HTML therefore produces the same url and id pairs, which updateImageSize finds in
     * the list and rewrites instead of appending.
     */
    fun parseHtml(htmlStr: String): AnnotatedString {
        val doc = Jsoup.parse(htmlStr)
        imgElementId = 0
        return buildAnnotatedString {
            processElement(doc.body(), this)
        }
    }

    /**
     * Appends the styled content of every child node into the shared builder. parentTag is
     * non-null only when the caller is an ol or ul branch. Every other branch recurses without it,
     * so an li gets a list marker only when it is a direct child of a list.
     */
    fun processElement(
        element: Element,
        annotatedString: AnnotatedString.Builder,
        parentTag: Element? = null,
    ) {
        element.childNodes().forEach { childNode ->
            when (childNode) {
                is TextNode -> {
                    // Jsoup's text() on a TextNode collapses runs of whitespace, so source
                    // indentation and line breaks become single spaces; only br and paragraph
                    // styles produce line breaks.
                    val text = childNode.text()
                    annotatedString.append(text)
                }

                is Element -> {
                    // Tag names from Jsoup's HTML parser are lowercase, so these string matches
                    // also cover tags written in uppercase.
                    when (childNode.tagName()) {
                        "h1" -> {
                            // Each header level differs only in the theme config it passes, and
                            // its children are parsed inside that style.
                            annotatedString.decorateTextWithStyle(
                                HtmlTextConfig.textHeader1ThemeConfig,
                                getApplication(),
                            ) { processElement(childNode, annotatedString) }
                        }

                        "h2" -> {
                            annotatedString.decorateTextWithStyle(
                                HtmlTextConfig.textHeader2ThemeConfig,
                                getApplication(),
                            ) { processElement(childNode, annotatedString) }
                        }

                        "h3" -> {
                            annotatedString.decorateTextWithStyle(
                                HtmlTextConfig.textHeader3ThemeConfig,
                                getApplication(),
                            ) { processElement(childNode, annotatedString) }
                        }

                        "h4" -> {
                            annotatedString.decorateTextWithStyle(
                                HtmlTextConfig.textHeader4ThemeConfig,
                                getApplication(),
                            ) { processElement(childNode, annotatedString) }
                        }

                        "h5" -> {
                            annotatedString.decorateTextWithStyle(
                                HtmlTextConfig.textHeader5ThemeConfig,
                                getApplication(),
                            ) { processElement(childNode, annotatedString) }
                        }

                        "b", "strong" -> {
                            // Inline styles nest by merging, so bold inside italic renders as bold
                            // italic until each pop.
                            annotatedString.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                            processElement(childNode, annotatedString)
                            annotatedString.pop()
                        }

                        "i", "em" -> {
                            annotatedString.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
                            processElement(childNode, annotatedString)
                            annotatedString.pop()
                        }

                        "u" -> {
                            annotatedString.pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                            processElement(childNode, annotatedString)
                            annotatedString.pop()
                        }

                        "p" -> {
                            // parse the margin of the paragraph
                            val marginStart =
                                pxToSp(parseAttrLength(childNode, "margin-left", 0F)).sp
                            // This paragraph style also makes each p its own paragraph in the
                            // output.
                            annotatedString.pushStyle(
                                ParagraphStyle(
                                    textIndent =
                                    TextIndent(
                                        firstLine = marginStart,
                                    ),
                                ),
                            )
                            // handle the background color of the paragraph
                            val backgroundColor = parseAttrColor(
                                childNode,
                                "background-color",
                            )
                            // The background span is pushed only when a color was parsed, and the
                            // matching pop below checks the same value to keep the stack balanced.
                            if (backgroundColor != null) {
                                annotatedString.pushStyle(SpanStyle(background = backgroundColor))
                            }
                            processElement(childNode, annotatedString)
                            if (backgroundColor != null) {
                                annotatedString.pop()
                            }
                            // Closes the ParagraphStyle pushed first, after any background span
                            // has been popped.
                            annotatedString.pop()
                        }

                        "a" -> { // use tag to represent the link with specific style and data
                            // Jsoup's attr returns an empty string for a missing attribute, so a
                            // link without href still gets an annotation, with an empty url.
                            val url = childNode.attr("href")
                            val physicalAdvisoryDescription = childNode.attr("title")
                            // Link text gets the link color and bold weight before the annotation
                            // is opened.
                            annotatedString.pushStyle(
                                SpanStyle(
                                    color = Color(
                                        ContextCompat.getColor(
                                            getApplication(),
                                            R.color.cx_lrp_link,
                                        ),
                                    ),
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                            // use UrlData Class to store the url and link text
                            val urlData = UrlData(
                                url,
                                childNode.text(),
                                physicalAdvisoryDescription,
                            )

                            // The annotation value must be a String, so UrlData is serialized to
                            // JSON; a click handler reading the "URL" tag has to decode it back.
                            val urlDataJson = Gson().toJson(urlData)
                            annotatedString.pushStringAnnotation(
                                tag = "URL",
                                annotation = urlDataJson,
                            )
                            // Children are processed inside both the style and the annotation, so
                            // the annotation's range covers exactly the link text.
                            processElement(childNode, annotatedString)
                            // Builder pop removes the most recently pushed item, here the string
                            // annotation, and the next pop removes the link style.
                            annotatedString.pop()
                            annotatedString.pop()
                        }

                        // Add an icon for 'amicon' element
                        "amicon" -> {
                            // The tag's content is ignored and a single fixed character is
                            // rendered in the icon font instead.
                            annotatedString.pushStyle(
                                SpanStyle(
                                    fontFamily =
                                    FontFamily(
                                        Font(
                                            R.font.cx_lrp_icon_sun,
                                        ),
                                    ),
                                ),
                            )
                            annotatedString.append("A")
                            annotatedString.pop()
                        }

                        // Convert the cxcopyright, cxregistered and cxtm tags into their corresponding symbols '©' '®' '™'
                        "cxcopyright" -> {
                            // The symbol is drawn with the same icon font as amicon, and any
                            // children of the tag are dropped.
                            annotatedString.pushStyle(
                                SpanStyle(
                                    fontFamily =
                                    FontFamily(
                                        Font(
                                            R.font.cx_lrp_icon_sun,
                                        ),
                                    ),
                                ),
                            )
                            annotatedString.append("©")
                            annotatedString.pop()
                        }

                        "cxregistered" -> {
                            annotatedString.pushStyle(
                                SpanStyle(
                                    fontFamily =
                                    FontFamily(
                                        Font(
                                            R.font.cx_lrp_icon_sun,
                                        ),
                                    ),
                                ),
                            )
                            annotatedString.append("®")
                            annotatedString.pop()
                        }

                        "cxtm" -> {
                            annotatedString.pushStyle(
                                SpanStyle(
                                    fontFamily =
                                    FontFamily(
                                        Font(
                                            R.font.cx_lrp_icon_sun,
                                        ),
                                    ),
                                ),
                            )
                            annotatedString.append("™")
                            annotatedString.pop()
                        }

                        "li" -> {
                            // List items render only under ul or ol. Under any other parent the li
                            // branch appends nothing, not even its children.
                            val parentTagName = parentTag?.tagName()
                            if (parentTagName == "ul") {
                                annotatedString.run {
                                    // A builder that is still empty gets no leading newline, so a
                                    // list at the very start has no blank first line.
                                    if (length == 0) { // if the first line, do not add newline
                                        append("\t\u2022 ")
                                    } else {
                                        append("\n\t\u2022 ") // if not the first line, add newline
                                    }
                                }
                                processElement(childNode, annotatedString)
                            } else if (parentTagName == "ol") {
                                // the index is calculated from the parent tag
                                val index =
                                    parentTag!!.children().filter { it.tagName() == "li" }.indexOf(childNode) + 1
                                annotatedString.run {
                                    if (length == 0) { // if the first line, do not add newline
                                        append("\t$index. ")
                                    } else {
                                        append("\n\t$index. ") // if not the first line, add newline
                                    }
                                }
                                processElement(childNode, annotatedString)
                            }
                        }

                        "img" -> {
                            // image handle
                            var imgSrc = childNode.attr("src")
                            // Relative sources are appended as encoded path segments to the host
                            // URI, and absolute sources are left unchanged.
                            if (!host.isNullOrEmpty()) {
                                // if the image source is not a full URL, append the host
                                if (!Uri.parse(imgSrc).isAbsolute()) {
                                    val hostUri = Uri.parse(host)
                                    imgSrc = hostUri
                                        .buildUpon()
                                        .appendEncodedPath(imgSrc)
                                        .build()
                                        .toString()
                                }
                            }
                            // fall back to the image source when there is no alt text
                            val imgAlt = childNode.attr("alt").takeIf { it.isNotEmpty() } ?: imgSrc
                            // The width comes from style or attribute in px; a result of zero or
                            // less counts as unspecified.
                            var width = parseAttrLength(childNode, "width", 0F).takeIf { it > 0 }

                            // resize of img in there logic:
                            // 1. if the width is not specified, use screen width minus the horizontal padding as the width
                            // 2. if the width is specified, use it as the width
                            // 3. if the height is specified, use it as the height
                            // 4. if the height is not specified, use 1.5 times the width as the height
                            if (width == null) {
                                // 默认宽度为屏幕宽度
                                width = (getScreenWidthPx() - 2 * dpToPx(horizontalPadding.value))
                            }
                            // Without a usable height the image defaults to 1.5 times its width; a
                            // width of 300 gives 450.
                            val height = parseAttrLength(childNode, "height", 0F).takeIf { it > 0 }
                                ?: (1.5F * width)
                            // Registers the placeholder with updatedSize false, using the same
                            // imgElementId that forms the inline content id below.
                            updateImageSize(
                                imgSrc,
                                width,
                                height,
                                imgAlt,
                                updatedSize = false,
                                imgId = imgElementId,
                            )
                            // Searches every ancestor, not just the direct parent, for a p
                            // element.
                            val hasParentTargetIs =
                                generateSequence(childNode.parent()) { it.parent() }.any { it.tagName() == "p" }
                            // Outside any p the image gets its own empty ParagraphStyle, which
                            // places it on a line of its own.
                            if (!hasParentTargetIs) {
                                annotatedString.pushStyle(ParagraphStyle())
                            }
                            // The inline content id is the source plus the counter, so the same
                            // image used twice gives ids such as "x.png_0" and "x.png_1". The
                            // renderer must supply inline content under exactly these ids, and the
                            // alt text is the fallback string shown in place of the image.
                            annotatedString.appendInlineContent("${imgSrc}_$imgElementId", imgAlt)
                            if (!hasParentTargetIs) {
                                annotatedString.pop()
                            }
                            // The increment follows both the list entry and the placeholder, so
                            // those two stay paired by the same id.
                            imgElementId += 1
                        }

                        "br" -> {
                            // Appends a literal newline into the current paragraph.
                            annotatedString.append("\n")
                        }

                        "ol", "ul" -> { // TODO: support <ol type="a">
                            // The list element passes itself as parentTag, which is how its direct
                            // li children learn whether to use bullets or numbers.
                            processElement(childNode, annotatedString, childNode)
                        }

                        "sub" -> {
                            // Subscript and superscript only shift the baseline; the font size is
                            // left unchanged.
                            annotatedString.pushStyle(
                                SpanStyle(
                                    baselineShift = BaselineShift.Subscript,
                                ),
                            )
                            processElement(childNode, annotatedString)
                            annotatedString.pop()
                        }

                        "sup" -> {
                            annotatedString.pushStyle(
                                SpanStyle(
                                    baselineShift = BaselineShift.Superscript,
                                ),
                            )
                            processElement(childNode, annotatedString)
                            annotatedString.pop()
                        }

                        else -> {
                            // Any other tag, such as div or span, adds no style and contributes
                            // only its children's content.
                            processElement(childNode, annotatedString)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rewrites placeholder tokens into the custom tags processElement understands, and should run
     * before parseHtml. For example, "Brand{{tm}}" becomes "Brand<cxtm/>".
     */
    fun replaceSpecialCharToHtmlTag(htmlStr: String): String {
        var htmlStr = htmlStr
        // "{{amicon}}" and "#amicon#" both map to the same icon tag.
        htmlStr = htmlStr
            .replace("{{amicon}}", "<amicon/>")
            .replace("#amicon#", "<amicon/>")
            .replace("{{c}}", "<cxcopyright/>")
            .replace("{{tm}}", "<cxtm/>")
            .replace("{{r}}", "<cxregistered/>")
        // The Kotlin literal "\\n" is a backslash followed by n, not a newline character, so only
        // those two-character escape sequences in the text become br tags.
        htmlStr =
            htmlStr
                .replace("\\n", "<br>")
                .replace("\\p", "<br>")
        return htmlStr
    }

    /**
     * Updates or adds image dimensions to the list.
     *
     * @param url The URL of the image.
     * @param width The width of the image.
     * @param height The height of the image.
     * @param updatedSize Whether the size has been updated.
     */
    @SuppressLint("UnusedParameter")
    fun updateImageSize(
        url: String,
        width: Float,
        height: Float,
        alt: String = "",
        updatedSize: Boolean = true,
        imgId: Int,
    ) {
        // update applies the lambda atomically and may run it again if another writer changed the
        // list in between, so it must stay free of side effects.
        _imageDimensionsList.update { currentImages ->
            if (currentImages.any { it.url == url && it.imgId == imgId }) {
                // An existing entry for this url and id gets its width reset to the screen width
                // minus padding on both sides, and its height is derived from the given aspect
                // ratio. For example, a 392.7dp screen with 16dp padding and a 300 by 450 image
                // gives a width of 360.7 and a height of about 541.
                currentImages.map { image ->
                    if (image.url == url && image.imgId == imgId) {
                        pxToSp(width)
                        pxToSp(height)
                        image.copy(
                            width = (
                                getScreenWidthDp() -
                                    2 * horizontalPadding.value
                                ),
                            height = (
                                (getScreenWidthDp() - 2 * horizontalPadding.value) / (
                                    width / height
                                )
                            ),
                            updatedSize = updatedSize,
                        )
                    } else {
                        image
                    }
                }
            } else {
                // A new pair of url and id is appended with width and height passed through
                // pxToSp.
                currentImages +
                    ImageData(
                        url,
                        pxToSp(width),
                        pxToSp(height),
                        "",
                        updatedSize,
                        imgId,
                    )
            }
        }
    }
}
