/*
 * Turns markup strings into styled text: each string goes through AmIconSpanBuilder's rewrite
 * steps, then icon and highlight spans, then link spans whose clicks reach urlClickAction. The
 * icon, link colour, highlight colour and font start from resource defaults, are overridden by XML
 * attributes, and act as fallbacks for every later call. When maxLines is positive, measuring
 * briefly caps a shared framework layout through reflection.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.DynamicLayout
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jallenex.lsMobile.lsUicomponent.R
import fonts.AppFonts
import reactive.RxConsumer
import java.lang.reflect.Field

/**
 * TextView that renders its text with icon, highlight and link spans
 */
open class AmIconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Reads urlClickAction on every click, so replacing it after the text is built still affects
     * spans already built; when it is null, clicks do nothing.
     */
    private val myUrlClickAction =
        RxConsumer<String> { urlClickAction?.accept(it) }
    var urlClickAction: RxConsumer<String>? = UrlClickActions.defaultUrlClickAction()

    /**
     * Set only by setMaxLines and true only for a positive limit; it gates the reflection path in
     * onMeasure.
     */
    private var mMaxlinesSupportForSpannableStringBuilder: Boolean = false

    /**
     * Per-view fallbacks that applyIconText uses whenever a style argument is null.
     */
    private var iconDrawable: Drawable? = null
    private var linkColor: Int = 0
    private var highlightFont: Typeface? = null
    private var highlightTagColor: Int = 0

    /**
     * Defaults are set first so they still hold when the view is created in code with no attrs.
     */
    init {
        iconDrawable = ContextCompat.getDrawable(context, R.drawable.am_icon_all_dark)
        linkColor = ContextCompat.getColor(context, R.color.colorLink)
        highlightFont = AppFonts.defaultHighlightFont()
        highlightTagColor = ContextCompat.getColor(context, R.color.colorLink)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmIconTextView)
            try {
                val amIconText = typedArray.getString(R.styleable.AmIconTextView_amIconText)
                val openLinkText = typedArray.getString(R.styleable.AmIconTextView_openLinkText)
                val drawable = typedArray.getDrawable(R.styleable.AmIconTextView_amIconSrc)

                // A missing amIconSrc falls back to the same default drawable used above.
                iconDrawable = drawable ?:
                        ContextCompat.getDrawable(context, R.drawable.am_icon_all_dark)
                linkColor =
                    typedArray.getColor(R.styleable.AmIconTextView_linkColor, ContextCompat.getColor(context, R.color.colorLink))
                highlightTagColor =
                    typedArray.getColor(R.styleable.AmIconTextView_highlightColor, ContextCompat.getColor(context, R.color.colorLink))

                // Uses -1 as the default when the attribute is absent; only a positive id replaces
                // the default highlight font.
                val highlightFontId = typedArray.getResourceId(R.styleable.AmIconTextView_highlightFont, -1)

                if (highlightFontId > 0) {
                    highlightFont = ResourcesCompat.getFont(context, highlightFontId)
                }

                if (!amIconText.isNullOrBlank()) {
                    applyIconText(amIconText, iconDrawable, linkColor, highlightFont, highlightTagColor)
                }

                // Each apply call ends in setText, so if both attributes are set, the link text
                // replaces the icon text.
                if (!openLinkText.isNullOrBlank()) {
                    applyLinkText(openLinkText, iconDrawable, linkColor, highlightFont, highlightTagColor)
                }
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Null text leaves the current text untouched. Each step's output feeds the next, so the order
     * is fixed, and null style arguments fall back to the view's fields.
     */
    fun applyIconText(text: String?, iconDrawable: Drawable? = null, linkColor: Int? = null, highlightFont: Typeface? = null,
                      highlightColor: Int? = null) {
        if (text != null) {
            val unescaped = AmIconSpanBuilder.unescape(text)
            val avoidParagraphStart = AmIconSpanBuilder.avoidParagraphStart(unescaped)
            val parsePunctuation = AmIconSpanBuilder.parsePunctuation(avoidParagraphStart)
            val payAttentionToTag = AmIconSpanBuilder.payAttentionToTag(parsePunctuation)
            val checkExternClick = AmIconSpanBuilder.checkExternClick(payAttentionToTag)

            val iconText = AmIconSpanBuilder.buildIconSpans(
                this,
                checkExternClick,
                iconDrawable ?: this.iconDrawable,
                highlightColor ?: this.highlightTagColor,
                highlightFont ?: this.highlightFont
            )
            // Passes the forwarding wrapper rather than urlClickAction itself, so later
            // reassignment is honoured.
            setText(AmIconSpanBuilder.applyLinks(this, iconText, myUrlClickAction, linkColor ?: this.linkColor))
        }
    }

    fun applyLinkText(text: String, iconDrawable: Drawable?, linkColor: Int?, highlightFont: Typeface?,
                      highlightColor: Int?) {
        // Links only get taps with LinkMovementMethod, which is set only for text containing
        // "http" and is never cleared here.
        if (text.contains("http")) {
            movementMethod = LinkMovementMethod.getInstance()
        }

        applyIconText(text, iconDrawable, linkColor, highlightFont, highlightColor)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Limits the visible line count of DynamicLayout's shared StaticLayout to maxLines while measuring, then resets it
        if (mMaxlinesSupportForSpannableStringBuilder) {
            var sStaticLayout: StaticLayout? = null

            // The field is static, so get ignores its argument; any lookup failure falls back to a
            // normal, uncapped measure.
            try {

                val layout = DynamicLayout::class.java.getDeclaredField("sStaticLayout")
                layout.isAccessible = true
                (layout.get(DynamicLayout::class.java) as? StaticLayout)?.let { sStaticLayout = it }
            } catch (e: Exception) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }

            var maxLineField: Field? = null
            // If the shared layout is null, measuring goes ahead without a cap and nothing is
            // reset afterwards.
            if (sStaticLayout != null) {
                try {
                    val maxLine = StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
                    maxLine.isAccessible = true
                    // Uses TextView's current maxLines; for example, setMaxLines(2) caps the
                    // shared layout at 2 lines for this measure only.
                    maxLine.setInt(sStaticLayout, maxLines)
                    maxLineField = maxLine
                } catch (e: Exception) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    return
                }
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            if (sStaticLayout != null && maxLineField != null) {
                try {
                    // Restores an unlimited count so other text using the shared layout is not
                    // capped; a failure here is ignored.
                    maxLineField.setInt(sStaticLayout, Integer.MAX_VALUE)
                } catch (e: Exception) {
                }
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Uses only the view's own fallback style; AmIconTextSwitcher calls this on its next child.
     */
    fun setAmIconText(text: String?) {
        applyIconText(text)
    }

    override fun setMaxLines(maxlines: Int) {
        super.setMaxLines(maxlines)
        // For example, 3 turns the reflection path on, while 0 or a negative value turns it off.
        mMaxlinesSupportForSpannableStringBuilder = maxlines > 0
    }
}
