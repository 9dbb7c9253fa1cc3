/*
 * The rewrite steps and span passes that AmIconTextView runs its markup through: entities and
 * escapes are undone, a leading paragraph tag is dropped, the trademark tokens become their symbols,
 * <strong> becomes <b>, and bare web addresses become links. The HTML then becomes styled text with
 * the {{amicon}} token (or the currency span) drawn as the icon, bold runs in the highlight colour
 * and font, and links whose taps go to the given action.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import reactive.RxConsumer

object AmIconSpanBuilder {

    private const val ICON_TOKEN = "{{amicon}}"
    private val BARE_URL = Regex("(?<![\"'=>])(https?://[^\\s<\"']+)")

    fun unescape(text: String): String =
        text.replace("\\n", "<br/>")
            .replace("\n", "<br/>")
            .replace("\\\"", "\"")
            .replace("<span class=\"aml-tagline-currency\"></span>", ICON_TOKEN)
            .replace("<span class=\"aml-tagline-currency\"/>", ICON_TOKEN)

    fun avoidParagraphStart(text: String): String {
        val trimmed = text.trim()
        if (!trimmed.startsWith("<p>")) {
            return trimmed
        }
        // fromHtml puts blank lines around a paragraph; a text that is one paragraph loses its tags.
        val inner = trimmed.removePrefix("<p>")
        return if (inner.endsWith("</p>") && !inner.contains("<p>")) inner.removeSuffix("</p>") else inner
    }

    fun parsePunctuation(text: String): String =
        text.replace("{{r}}", "\u00AE")
            .replace("{{c}}", "\u00A9")
            .replace("{{tm}}", "\u2122")

    fun payAttentionToTag(text: String): String =
        text.replace("<strong>", "<b>").replace("</strong>", "</b>")

    fun checkExternClick(text: String): String =
        BARE_URL.replace(text) { "<a href=\"${it.value}\">${it.value}</a>" }

    fun buildIconSpans(textView: TextView, html: String, iconDrawable: Drawable?, highlightColor: Int,
                       highlightFont: Typeface?): CharSequence {
        // A word joiner after the icon keeps it on the line of the text that follows.
        val spanned = HtmlCompat.fromHtml(html.replace(ICON_TOKEN, "<img/>\u2060"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(spanned)
        for (span in builder.getSpans(0, builder.length, ImageSpan::class.java)) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            builder.removeSpan(span)
            if (iconDrawable != null) {
                builder.setSpan(IconSpan(iconDrawable, textHeight(textView)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        for (span in builder.getSpans(0, builder.length, StyleSpan::class.java)) {
            if (span.style and Typeface.BOLD == 0) continue
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            builder.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (highlightFont != null) {
                builder.removeSpan(span)
                builder.setSpan(TypefaceSpan(highlightFont), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    fun applyLinks(textView: TextView, text: CharSequence, urlClickAction: RxConsumer<String>, linkColor: Int): CharSequence {
        val builder = SpannableStringBuilder(text)
        for (urlSpan in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            val start = builder.getSpanStart(urlSpan)
            val end = builder.getSpanEnd(urlSpan)
            val flags = builder.getSpanFlags(urlSpan)
            builder.removeSpan(urlSpan)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    urlClickAction.accept(urlSpan.url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = true
                }
            }, start, end, flags)
        }
        return builder
    }

    /**
     * Cap height of the view's font: the icon is drawn this tall.
     */
    private fun textHeight(textView: TextView): Int {
        val bounds = Rect()
        textView.paint.getTextBounds("A", 0, 1, bounds)
        return bounds.height()
    }

    private class IconSpan(drawable: Drawable, private val height: Int) : ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE) {
        override fun getDrawable(): Drawable {
            val icon = super.getDrawable()
            val h = if (height > 0) height else icon.intrinsicHeight.coerceAtLeast(1)
            val w = if (icon.intrinsicHeight > 0) h * icon.intrinsicWidth / icon.intrinsicHeight else h
            icon.setBounds(0, 0, w, h)
            return icon
        }
    }

    private class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) = apply(tp)

        override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)

        private fun apply(paint: Paint) {
            paint.typeface = typeface
        }
    }
}
