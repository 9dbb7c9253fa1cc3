/*
 * Turns an HTML string into styled, clickable text in a TextView. initialize rewrites break tags,
 * parses the markup with Html.fromHtml and replaces each link's URLSpan with a ClickableSpan that
 * hands the trimmed URL, a data-mobile-use value and the link text to callback. That value is read
 * by matching a regex built from the link's URL and text against the raw HTML. Superscript and
 * bold spans are then restyled when their options are on, and the TextView's text and movement
 * method are replaced. Set callback before calling initialize, or pass it to
 * initializeWithForceLinkSetting.
 */
package com.jallenex.mobile.uicomponent.utility

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.jallenex.mobile.uicomponent.R
import com.orhanobut.logger.Logger
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The handler keeps tv both as the output and as the Context source for fonts, and it normalises
 * htmlText once in init.
 */
@Suppress("TooManyFunctions")
class BasicHtmlHandler @JvmOverloads constructor(
    private val tv: TextView,
    htmlText: String,
    var callback: BasicHyperlinkCallback? = null
) {
    private val TAG = BasicHtmlHandler::class.java.simpleName
    private val ctx: Context = tv.context
    private var htmlText: String
    /**
     * Keyed by the trimmed URL, so a second link with the same URL overwrites the first entry.
     */
    private val urlSpanModelMap = HashMap<Any, Any>()
    /**
     * patternStr1, the escaped URL, patternStr2, the escaped link text and patternStr3 are joined
     * into one regex that matches a whole anchor element. Group 2 captures a data-mobile-use value
     * written before href.
     */
    private val patternStr1 = ("<a\\s+" + "[^<>(data-mobile-use)]*" + "([^<>]*data-mobile-use\\s*=\\s*[\"']([^<>\"']*)[\"'])?[^<>]*" //包含data-mobile-use属性
                + "href\\s*=\\s*[\"']")
    /**
     * Covers the text between href's closing quote and the link text, including the rest of the
     * opening tag and any opening inline tags; group 4 captures a data-mobile-use value written
     * after href.
     */
    private val patternStr2 = ("[\"'][^<>(data-mobile-use)]*" + "([^<>]*data-mobile-use\\s*=\\s*[\"']([^<>\"']*)[\"'])?[^<>]*>[^<>]*" + "(<\\s*\\w+\\s*>)*") //url和highlightText之间，包含非data-mobile-use属性
    /**
     * Allows closing inline tags after the link text and before the closing a tag.
     */
    private val patternStr3 = "(<\\s*/\\s*\\w+\\s*>)*[^<>]*<\\s*/\\s*a\\s*>"
    private var processedHtmlText: String? = null
    private var isSuperScript = false
    private var isChangeBoldTextFace = false
    private var highlightTextTypefaceName: String? = null

    // 高亮文本的字号和样式
    private val highlightTextSize: Int
    private val highlightTextStyle: Int
    // 是否将上标变成粗体
    private val superscriptTextStyle: Int
    private val superScriptTextSize: Int
    // 是否处理bold加粗
    private val boldTextSize: Int
    private var handleBold = false

    var isUnderlined = false

    init {
        // -1 marks each size and style as unset, which the span passes test before applying them.
        highlightTextSize = -1
        highlightTextStyle = -1
        superscriptTextStyle = -1
        superScriptTextSize = -1
        boldTextSize = -1
        // Escaped quotes are turned back into plain quotes so the quoted href in the markup can
        // match the regexes; empty input becomes an empty string.
        this.htmlText = if (!TextUtils.isEmpty(htmlText)) {
            htmlText.replace("\\\"", "\"")
        } else {
            ""
        }
    }

    /**
     * Escapes regex metacharacters so the URL and text match literally; for example a.b? becomes
     * a\.b\?. The backslash comes first in the array so the backslashes added later are not
     * escaped again.
     */
    private fun replaceSpecialCharacterForRe(highlightText: String): String {
        var highlightText: String? = highlightText
        if (TextUtils.isEmpty(highlightText)) {
            return ""
        }
        val specialChars = arrayOf("\\", "?", "+", "*", ".", "^", "-", "&", "|", "$", "=", "!", "[", "]", "(", ")", "{", "}", "<", ">")
        for (specialChar in specialChars) {
            highlightText = highlightText!!.replace(specialChar, "\\$specialChar")
        }
        return highlightText!!
    }

    /**
     * Rewrites every </br> into the <br/> form before the markup is parsed.
     */
    private fun replaceSpecialHtmlTag() {
        var text = if (htmlText.isEmpty()) null else htmlText
        text = text?.replace("</br>", "<br/>")
        htmlText = text ?: ""
    }

    /**
     * A new pattern is compiled for each link because the URL and text are part of it, and it runs
     * on the raw markup, not on the parsed text.
     */
    fun getMatcherByRegex(sourceHtml: String?, url: String, highlightText: String): Matcher {
        val pattern = Pattern.compile(
            patternStr1
                    + replaceSpecialCharacterForRe(url)
                    + patternStr2
                    + replaceSpecialCharacterForRe(highlightText)
                    + patternStr3
        )
        return pattern.matcher(sourceHtml)
    }

    fun handleUrlClickEvent(url: String, dataMobileUse: String?, highlightText: String) {
        Logger.t(TAG).d("Text Link Clicked. Url: $url")
        callback?.handleHtmlMsg(url, dataMobileUse, highlightText)
    }
    fun initialize() {
            replaceSpecialHtmlTag()
            // LinkMovementMethod is needed for the ClickableSpans set below to receive taps.
            tv.movementMethod = LinkMovementMethod.getInstance()

            val result = SpannableStringBuilder(Html.fromHtml(htmlText))
            processUrlSpans(result)

            // Each superscript gets the absolute size when one is set, otherwise half the
            // surrounding size, on the span's own range and flags.
            if (isSuperScript) {
                val spans = result.getSpans(0, result.length, SuperscriptSpan::class.java)
                for (span in spans) {
                    val start = result.getSpanStart(span)
                    val end = result.getSpanEnd(span)
                    val flag = result.getSpanFlags(span)
                    if (superScriptTextSize != -1) {
                        result.setSpan(AbsoluteSizeSpan(superScriptTextSize), start, end, flag)
                    } else {
                        result.setSpan(RelativeSizeSpan(0.5f), start, end, flag)
                    }
                    if (superscriptTextStyle != -1) {
                        result.setSpan(StyleSpan(superscriptTextStyle), start, end, flag)
                        Logger.t(TAG).d("set superscript bold")
                    }
                }
            }

            // Each bold StyleSpan is swapped for a CustomTypefaceSpan over the same range, using
            // highlightTextTypefaceName when it is set and the font_bold resource otherwise.
            if (isChangeBoldTextFace || handleBold) {
                val spans = result.getSpans(0, result.length, StyleSpan::class.java)
                for (span in spans) {
                    if (span.style == Typeface.BOLD) {
                        val start = result.getSpanStart(span)
                        val end = result.getSpanEnd(span)
                        val flag = result.getSpanFlags(span)
                        result.removeSpan(span)
                        val boldFont = if (TextUtils.isEmpty(highlightTextTypefaceName)) {
                            FontCache.getFont(ctx, ctx.getString(R.string.font_bold))
                        } else {
                            FontCache.getFont(ctx, highlightTextTypefaceName)
                        }
                        result.setSpan(CustomTypefaceSpan("", boldFont!!), start, end, flag)
                        if (boldTextSize > 0) {
                            result.setSpan(AbsoluteSizeSpan(boldTextSize, false), start, end, flag)
                        }
                    }
                }
            }
            tv.text = result
    }

    /**
     * callback and isUnderlined are assigned before initialize, so the spans it builds report to
     * forceCallBack.
     */
    fun initializeWithForceLinkSetting(
        isForceUnderlined: Boolean,
        forceCallBack: BasicHyperlinkCallback?
    ) {
        callback = forceCallBack
        isUnderlined = isForceUnderlined
        initialize()
    }

    fun processUrlSpans(ssb: SpannableStringBuilder?) {
        // When ssb is null, the method parses htmlText itself.
        val result = ssb ?: SpannableStringBuilder(Html.fromHtml(htmlText))
        processedHtmlText = htmlText
        val spans = result.getSpans(0, result.length, URLSpan::class.java)
        var start: Int
        var end: Int
        var flag: Int
        var newSpan: ClickableSpan
        for (span in spans) {
            start = result.getSpanStart(span)
            end = result.getSpanEnd(span)
            flag = result.getSpanFlags(span)
            // The visible link text and the href together locate this anchor in the raw HTML.
            val highlightedText = result.subSequence(start, end).toString()
            val hrefUrl: String = span.url
            val matcher = getMatcherByRegex(htmlText, hrefUrl, highlightedText)

            // Every anchor in the markup with this URL and text matches; if none matches, the
            // original URLSpan stays in place.
            while (matcher.find()) {
                // trim leading and trailing whitespace / control characters
                var newUrl: String = hrefUrl
                var blankPrefix = false
                var indexFront = 0
                var indexAfter = hrefUrl.length - 1
                while (indexFront <= indexAfter) {
                    val currentCharChar = newUrl[if (!blankPrefix) indexFront else indexAfter]
                    if (!blankPrefix) {
                        val illegal = currentCharChar <= ' '
                        if (illegal) {
                            indexFront++
                        } else {
                            blankPrefix = true
                        }
                    } else {
                        val illegal = currentCharChar <= ' '
                        if (illegal) {
                            indexAfter--
                        } else {
                            break
                        }
                    }
                }
                newUrl = newUrl.subSequence(indexFront, indexAfter + 1).toString()

                // The value written before href wins, then the one after it, and otherwise the
                // value is empty.
                var dataValue = matcher.group(AHEAD_URL)
                if (dataValue == null || dataValue.isEmpty()) {
                    dataValue = matcher.group(BEHIND_URL)
                }
                if (dataValue == null || dataValue.isEmpty()) {
                    dataValue = ""
                }
                // 设置各个URL对应的model map
                urlSpanModelMap[newUrl] =
                    UrlSpanModel(newUrl, dataValue, highlightedText)

                // Each click handler captures the URL, value and text of its own match.
                newSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        handleUrlClickEvent(newUrl, dataValue, highlightedText)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = isUnderlined
                    }
                }
                result.removeSpan(span)
                result.setSpan(newSpan, start, end, flag)

                // Optional size, style and typeface overrides are applied over the link's range
                // with the link's flags.
                if (highlightTextSize > 0) {
                    result.setSpan(AbsoluteSizeSpan(highlightTextSize, false), start, end, flag)
                }
                if (highlightTextStyle != -1) {
                    result.setSpan(StyleSpan(highlightTextStyle), start, end, flag)
                }

                if (!TextUtils.isEmpty(highlightTextTypefaceName)) {
                    val font = FontCache.getFont(ctx, highlightTextTypefaceName)
                    result.setSpan(CustomTypefaceSpan("", font), start, end, flag)
                }
            }
        }
    }

    /**
     * These are the regex group numbers of the data-mobile-use values before and after href.
     */
    companion object {
        private const val AHEAD_URL = 2
        private const val BEHIND_URL = 4
    }

    /**
     * Records one link's trimmed URL, data value and visible text, stored in urlSpanModelMap.
     */
    inner class UrlSpanModel(var url: String?, var dataValue: String?, var highlightText: String?)
}
