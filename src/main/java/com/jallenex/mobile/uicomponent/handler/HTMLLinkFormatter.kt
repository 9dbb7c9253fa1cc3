/*
 * Turns an HTML string into styled, clickable text for an optional TextView. The text is set up
 * with chained setters and then init, which reads those settings once: it parses the HTML and
 * swaps each link for a NewSpan that carries the link target, an optional data-mobile-use value
 * and the visible text, then optionally restyles superscript and bold runs. Link data is matched
 * back to the HTML, its entities decoded, with a regex built per link, and each link is also
 * recorded in a map keyed by its final target.
 */
package com.jallenex.mobile.uicomponent.handler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CustomTypefaceSpan
import com.jallenex.mobile.uicomponent.utility.FontCache
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Setters change only fields, so they must all be called before init; calls made after init have
 * no effect on the text already set.
 */
class HTMLLinkFormatter(
    val ctx: Context,
    htmlText: String,
    private val tv: TextView?,
    var isHandleOnClick: Boolean
) {

    var callback: BasicHyperlinkCallback? = null
    var isUnderlined: Boolean = false
    var underlineThickness: Float = 0F
    var isForRearrageWebview = false

    /**
     * A value of -1 in any of these Int fields means "not set", and the matching span is then
     * skipped.
     */
    private var highlightTextSize = -1
    private var highlightTextStyle = -1
    private var highlightTextTypefaceName: String? = null
    private var isChangeBoldTextFace = false
    private var isForWebView = false
    private var handleBold = false
    private var superscriptTextStyle = -1
    private var superScriptTextSize = -1
    private var boldTextSize = -1
    private var colorId = -1
    private var isBoldInHighlight = false

    /**
     * The constructor argument is normalised the same way as setHtmlText, so both ways in give the
     * same markup to the regex and the parser.
     */
    private var htmlText: String = replaceSpecialHtmlTag(htmlText)
    private var processedHtmlText: String? = null

    /**
     * These three pieces frame an escaped link target and link text into one pattern. Group 2
     * captures a data-mobile-use value written before href, group 4 one written after it, and the
     * optional tag groups allow inline tags such as b or sup to wrap the link text.
     */
    private val patternStr1 =
        "<a\\s+[^<>(data-mobile-use)]*([^<>]*data-mobile-use\\s*=\\s*[\"']([^<>\"']*)[\"'])?[^<>]*href\\s*=\\s*[\"']"
    private val patternStr2 =
        "[\"'][^<>(data-mobile-use)]*([^<>]*data-mobile-use\\s*=\\s*[\"']([^<>\"']*)[\"'])?[^<>]*>[^<>]*(<\\s*\\w+\\s*>)*"
    private val patternStr3 = "(<\\s*/\\s*\\w+\\s*>)*[^<>]*<\\s*/\\s*a\\s*>"
    /**
     * These are the group numbers of the data-mobile-use value before and after href in the
     * pattern from getMatcherByRegex.
     */
    private val aheadUrl = 2
    private val behindUrl = 4
    private var isClickable = false
    private var isSuperScript = false
    /**
     * Keyed by the final link target, so two links with the same target leave only the last one's
     * entry.
     */
    private val urlSpanModelMap = HashMap<String, UrlSpanModel>()

    data class UrlSpanModel(
        var url: String?,
        var dataValue: String?,
        var highlightText: String?
    )

    /**
     * The target and text are escaped so that they match literally. With isBoldInHighlight set,
     * the text is replaced by ".*", so the anchor matches whatever inner markup it holds.
     */
    private fun getMatcherByRegex(sourceHtml: String, url: String, highlightText: String): Matcher {
        val patternSb = StringBuilder()
        patternSb.append(patternStr1)
            .append(replaceSpecialCharacterForRegex(url))
            .append(patternStr2)
        if (isBoldInHighlight) patternSb.append(".*") else patternSb.append(
            replaceSpecialCharacterForRegex(
                highlightText
            )
        )
        patternSb.append(patternStr3)
        val pattern = Pattern.compile(patternSb.toString())
        return pattern.matcher(sourceHtml)
    }

    /**
     * For every URLSpan that the parser produced, this finds the matching anchor in the HTML to
     * read its data-mobile-use value. It then replaces the span with a NewSpan over the same
     * range and flags and adds the highlight size, style and typeface. If no anchor matches, the
     * original URLSpan is left untouched.
     */
    private fun processUrlSpans(ssb: SpannableStringBuilder) {
        processedHtmlText = htmlText
        // The parser decodes entities such as &amp; in link targets and texts, so the anchors are
        // looked up in HTML whose entities are decoded the same way.
        val decodedHtmlText = Regex("&#?\\w+;").replace(htmlText) { Html.fromHtml(it.value, Html.FROM_HTML_MODE_LEGACY).toString() }
        for (urlSpan: URLSpan in ssb.getSpans(0, ssb.length, URLSpan::class.java)) {
            val startSpan = ssb.getSpanStart(urlSpan)
            val endSpan = ssb.getSpanEnd(urlSpan)
            val flags = ssb.getSpanFlags(urlSpan)
            val url = ssb.subSequence(startSpan, endSpan).toString()
            val match = urlSpan.url
            var processedMatch = match

            // The span's visible text is passed as the highlight text, so the pattern matches an
            // anchor only if both its href and its inner text agree with this span.
            val getRegex = getMatcherByRegex(decodedHtmlText, match, url)

            // Every matching anchor repeats the work on the same span range. processedMatch
            // carries over between matches, so a prefix added on one pass makes the next pass see
            // an absolute target.
            while (getRegex.find()) {
                // trim leading and trailing whitespace of the link target
                var hasWhiteSpaceBehind = false
                var indexHead = 0
                var indexEnd = processedMatch.length - 1

                // Works like String.trim: it skips characters up to and including space from the
                // front, then from the back. For example, "  a.html " gives indexHead 2 and
                // indexEnd 7, which yields "a.html". A target made only of whitespace ends with
                // indexHead past indexEnd and becomes empty.
                while (indexHead <= indexEnd) {
                    val char = if (!hasWhiteSpaceBehind) {
                        processedMatch[indexHead]
                    } else {
                        processedMatch[indexEnd]
                    }
                    val isCurrentCharWhiteSpace = char <= ' '
                    if (!hasWhiteSpaceBehind) {
                        if (isCurrentCharWhiteSpace) {
                            indexHead++
                        } else {
                            hasWhiteSpaceBehind = true
                        }
                    } else {
                        if (isCurrentCharWhiteSpace) {
                            indexEnd--
                        } else {
                            break
                        }
                    }
                }

                val trimmedMatch = processedMatch.subSequence(indexHead, indexEnd + 1).toString()
                processedMatch = trimmedMatch

                // The value written before href wins, the one after href is the fallback, and an
                // absent or empty value becomes "".
                var urlValue = getRegex.group(aheadUrl)
                if (urlValue.isNullOrEmpty()) {
                    urlValue = getRegex.group(behindUrl)
                }
                if (urlValue.isNullOrEmpty()) {
                    urlValue = ""
                }

                if (isForWebView && !(trimmedMatch.lowercase(Locale.ROOT)
                        .startsWith("http://")
                            || trimmedMatch.lowercase(
                        Locale.ROOT
                    ).startsWith("https://"))
                ) {
                    processedMatch = String.format(Locale.US, "%s%s", "http://www.local.org/", trimmedMatch)
                    processedHtmlText = htmlText.replace(trimmedMatch, processedMatch)
                }

                urlSpanModelMap[processedMatch] = UrlSpanModel(
                    processedMatch,
                    urlValue,
                    url
                )

                // The old URLSpan is removed first so that only the NewSpan is left to handle a
                // tap on this range.
                ssb.removeSpan(urlSpan)

                ssb.setSpan(
                    NewSpan(
                        processedMatch,
                        this,
                        urlValue,
                        url
                    ), startSpan, endSpan, flags
                )

                // AbsoluteSizeSpan with dip=false takes pixels, which matches the
                // getDimensionPixelSize value stored by setHighlightTextSize.
                if (highlightTextSize != -1) {
                    ssb.setSpan(
                        AbsoluteSizeSpan(highlightTextSize, false),
                        startSpan,
                        endSpan,
                        flags
                    )
                }

                if (highlightTextStyle != -1) {
                    ssb.setSpan(StyleSpan(highlightTextStyle), startSpan, endSpan, flags)
                }

                if (!TextUtils.isEmpty(highlightTextTypefaceName)) {
                    val type = FontCache.getFont(ctx, highlightTextTypefaceName)
                    ssb.setSpan(
                        CustomTypefaceSpan("", type),
                        startSpan,
                        endSpan,
                        flags
                    )
                }
            }
        }
    }

    /**
     * The backslash must be escaped first: otherwise the backslashes added for later characters
     * would be escaped again. For example, "a.b?" becomes "a\.b\?".
     */
    private fun replaceSpecialCharacterForRegex(source: String): String {
        val specialCharacter = arrayOf(
            "\\", "?", "+", "*", ".",
            "^", "-", "&", "|", "$",
            "=", "!", "[", "]",
            "(", ")", "{", "}",
            "<", ">"
        )
        var result = source
        for (str: String in specialCharacter) {
            result = result.replace(str, "\\$str")
        }
        return result
    }

    /**
     * Turns escaped quotes (\") into plain quotes, so that href values match the quote classes in
     * the pattern. It also rewrites </br> as <br/> before parsing.
     */
    private fun replaceSpecialHtmlTag(htmlT: String): String {
        var html = htmlT.replace("\\\"", "\"")
        html = html.replace("</br>", "<br/>")
        return html
    }

    /**
     * Each bold StyleSpan is swapped for a typeface span over the same range. The colour and size
     * spans are added only when they have been set.
     */
    private fun setBoldText(ssb: SpannableStringBuilder) {
        val styleSpans = ssb.getSpans(0, ssb.length, StyleSpan::class.java)

        for (styleSpan in styleSpans) {
            if (styleSpan.style == Typeface.BOLD) {
                val startBold = ssb.getSpanStart(styleSpan)
                val endBold = ssb.getSpanEnd(styleSpan)
                val flags = ssb.getSpanFlags(styleSpan)
                // getSpans returned an array, so removing spans inside the loop does not disturb
                // the iteration.
                ssb.removeSpan(styleSpan)

                // A highlight typeface, when set, also replaces bold text; otherwise the bold font
                // named by a string resource is used.
                val type: Typeface = if (TextUtils.isEmpty(highlightTextTypefaceName)) {
                    FontCache.getFont(
                        ctx,
                        ctx.getString(R.string.font_bold)
                    )
                } else {
                    FontCache.getFont(ctx, highlightTextTypefaceName)
                }

                ssb.setSpan(
                    CustomTypefaceSpan("", type),
                    startBold,
                    endBold,
                    flags
                )

                if (colorId != -1) {
                    ssb.setSpan(
                        ForegroundColorSpan(colorId),
                        startBold,
                        endBold,
                        flags
                    )
                }

                if (boldTextSize != -1) {
                    ssb.setSpan(
                        AbsoluteSizeSpan(boldTextSize, false),
                        startBold,
                        endBold,
                        flags
                    )
                }
            }
        }
    }

    /**
     * Superscript runs keep their SuperscriptSpan and gain extra size and style spans on top of
     * it.
     */
    private fun setSpanStyleForSuperScript(ssb: SpannableStringBuilder) {
        for (superScript: SuperscriptSpan in ssb.getSpans(
            0,
            ssb.length,
            SuperscriptSpan::class.java
        )) {
            val startSpan = ssb.getSpanStart(superScript)
            val endSpan = ssb.getSpanEnd(superScript)
            val flags = ssb.getSpanFlags(superScript)

            if (superScriptTextSize != -1) {
                ssb.setSpan(
                    AbsoluteSizeSpan(superScriptTextSize),
                    startSpan,
                    endSpan,
                    flags
                )
            } else {
                // With no explicit size, superscript text is drawn at half the surrounding size.
                ssb.setSpan(RelativeSizeSpan(0.5f), startSpan, endSpan, flags)
            }

            if (superscriptTextStyle != -1) {
                ssb.setSpan(
                    StyleSpan(superscriptTextStyle),
                    startSpan,
                    endSpan,
                    flags
                )
            }
        }
    }

    /**
     * This must run after all setters. If tv is null, the spans are still built but shown nowhere.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun init() {
        tv?.movementMethod = CxLrpLinkMovementMethod.getInstance()
        tv?.isClickable = isClickable
        tv?.isLongClickable = false
        tv?.isFocusable = false

        // FROM_HTML_MODE_LEGACY turns a and b tags into URLSpan and bold StyleSpan objects, which
        // the steps below look for.
        val spannableStringBuilder = SpannableStringBuilder(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY))

        // Links are handled before bold. A highlight style of Typeface.BOLD adds a bold StyleSpan
        // to links, which setBoldText then also swaps for a typeface span when enabled.
        processUrlSpans(spannableStringBuilder)

        if (isSuperScript) {
            setSpanStyleForSuperScript(spannableStringBuilder)
        }

        // Either flag turns on the same bold restyling.
        if (isChangeBoldTextFace || handleBold) {
            setBoldText(spannableStringBuilder)
        }

        // The touch listener gets the same builder that is set as text, so it sees the final
        // NewSpan ranges.
        tv?.setOnTouchListener(HTMLTextClickableListener(spannableStringBuilder))
        tv?.text = spannableStringBuilder
    }

    fun isDisplayUnderline(isDisplay: Boolean): HTMLLinkFormatter {
        isUnderlined = isDisplay
        return this
    }

    fun isForRearrageWebview(isForRearrageWebview: Boolean): HTMLLinkFormatter {
        this.isForRearrageWebview = isForRearrageWebview
        return this
    }

    fun isForWebView(isForWebView: Boolean): HTMLLinkFormatter {
        this.isForWebView = isForWebView
        return this
    }

    fun isHandleOnClick(isHandleOnClick: Boolean): HTMLLinkFormatter {
        this.isHandleOnClick = isHandleOnClick
        return this
    }

    fun setBoldTextColor(@ColorRes colorId: Int): HTMLLinkFormatter {
        this.colorId = colorId
        return this
    }

    /**
     * Resources are converted to pixels right away through ctx, so the resource id itself is not
     * kept.
     */
    fun setBoldTextSize(@DimenRes dimensionResourceId: Int): HTMLLinkFormatter {
        boldTextSize = ctx.resources.getDimensionPixelSize(dimensionResourceId)
        return this
    }

    fun setChangeBoldTextFace(changeBoldTextFace: Boolean): HTMLLinkFormatter {
        isChangeBoldTextFace = changeBoldTextFace
        return this
    }

    fun setHandleBold(handleBold: Boolean): HTMLLinkFormatter {
        this.handleBold = handleBold
        return this
    }

    fun setHandleSuperscript(handleSuperscript: Boolean): HTMLLinkFormatter {
        isSuperScript = handleSuperscript
        return this
    }

    fun setHighlightTextSize(@DimenRes dimensionResourceId: Int): HTMLLinkFormatter {
        highlightTextSize = ctx.resources.getDimensionPixelSize(dimensionResourceId)
        return this
    }

    fun setHighlightTextStyle(style: Int): HTMLLinkFormatter {
        highlightTextStyle = style
        return this
    }

    fun setHighlightTextTypeface(typefaceName: String): HTMLLinkFormatter {
        highlightTextTypefaceName = typefaceName
        return this
    }

    /**
     * A null argument leaves the current HTML unchanged.
     */
    fun setHtmlText(text: String?): HTMLLinkFormatter {
        if (text != null) {
            htmlText = replaceSpecialHtmlTag(text)
        }
        return this
    }

    fun setHyperlinkCallback(callback: BasicHyperlinkCallback?): HTMLLinkFormatter {
        this.callback = callback
        return this
    }

    /**
     * Unlike the other setters, this one returns nothing and cannot be chained.
     */
    fun setIsBoldInHighlight(isBoldInHighlight: Boolean) {
        this.isBoldInHighlight = isBoldInHighlight
    }

    fun setIsClickable(isClickable: Boolean): HTMLLinkFormatter {
        this.isClickable = isClickable
        return this
    }

    fun setSuperscriptTextSize(@DimenRes dimensionResourceId: Int): HTMLLinkFormatter {
        superScriptTextSize = ctx.resources.getDimensionPixelSize(dimensionResourceId)
        return this
    }

    fun setSuperscriptTextStyle(style: Int): HTMLLinkFormatter {
        superscriptTextStyle = style
        return this
    }

    fun setUnderlineThickness(px: Float): HTMLLinkFormatter {
        underlineThickness = px
        return this
    }
}
