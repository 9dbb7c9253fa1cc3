/*
 * A text view that applies a font, size, line height, padding and colour from a style enum or XML
 * attributes, keeps accessibility values, and can rewrite its content so an overflowing hyperlink
 * stays visible after an ellipsis. Every constructor runs setCustomTypeface, which reads the
 * styled attributes, applies CustomStyle, falls back to a light font and converts special icon
 * markers. For the hyperlink mode, setSupportHyperlinkOutOfMaxlines must be called before layout:
 * it stores the HTML and derives plainTextContent and hyperlinkList, which onLayout uses once to
 * truncate the text and hand HTML back to TextBinder. Separately, when enabled, onMeasure uses
 * reflection to cap the line count of a shared layout while the superclass measures. Companion
 * extensions insert an inline icon span and merge accessibility values before passing them to
 * ViewBinder.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.DynamicLayout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.binder.ViewBinder
import com.jallenex.mobile.uicomponent.extensions.convertSpecialIcon
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils
import com.jallenex.mobile.uicomponent.utility.CustomImageSpan
import com.jallenex.mobile.uicomponent.utility.FontCache
import com.orhanobut.logger.Logger
import java.lang.reflect.Field

open class CustomTextView : AppCompatTextView {
    /**
     * The XML CustomStyle integer is used as an index into values(), so the order of these entries
     * must match the integers used in layouts. Default is the fallback and matches the empty
     * branch in setCustomStyle.
     */
    enum class CustomStyle {
        H1, H2, H3, H4, H5,
        Body_14, Body_14_bold, Body_12, Body_SUN_14, GT_Body_Bold_16, GT_Body_Bold_14, Body_12_bold,
        Default
    }

    /**
     * Sizes used by setCustomStyle. Values assigned to textSize are scaled pixels, because
     * TextView.setTextSize(float) uses that unit. Line heights go through CommonUtils.dp2px, and
     * padding values reach setPadding as raw pixels.
     */
    private val CONST_VAL_40 = 40
    private val CONST_VAL_36 = 36
    private val CONST_VAL_32 = 32
    private val CONST_VAL_28 = 28
    private val CONST_VAL_26 = 26
    private val CONST_VAL_24 = 24
    private val CONST_VAL_22 = 22
    private val CONST_VAL_20 = 20
    private val CONST_VAL_18 = 18
    private val CONST_VAL_16 = 16
    private val CONST_VAL_14 = 14
    private val CONST_VAL_12 = 12
    private val CONST_VAL_11 = 11
    private val CONST_VAL_10 = 10
    private val CONST_VAL_9 = 9
    private val CONST_VAL_8 = 8
    private val CONST_VAL_7 = 7
    private val CONST_VAL_6 = 6
    private val CONST_VAL_5 = 5
    private val CONST_VAL_4 = 4
    private val CONST_VAL_3 = 3
    private val CONST_VAL_2 = 2
    private val CONST_VAL_0 = 0

    /**
     * startIndex is the offset of the link text in plainTextContent, hyperlinkText is the anchor's
     * inner text, and htmlContent is the whole matched tag, which is later used to restore the
     * link.
     */
    class HyperlinkIndexingModel(var startIndex: Int, var hyperlinkText: String, var htmlContent: String)

    private var fontName: String? = null
    private val PLACEHOLDER_SPAN_STRING_REPLACEMENT = "{{HOLDER}}"
    private var mCustomStyle: CustomStyle? = null
    private var accessibilityRoleDesc: String? = null
    private var accessibilityClassName: String? = null
    private var accessibilityHeading: Boolean? = null
    private var accessibilityIdPrefix: String? = null
    /**
     * Set only through setSupportHyperlinkOutOfMaxlines. Together with fullHtmlContent,
     * hyperlinkCallback and the derived plainTextContent and hyperlinkList, it drives the one-time
     * rewrite in onLayout.
     */
    private var isSupportHyperlinkOutOfMaxlines = false
    private var hyperlinkMaxLine = 1
    /**
     * Set after the first successful rewrite in onLayout so the truncation runs once, not again on
     * the already shortened text.
     */
    private var completeCalculation = false
    private var plainTextContent = ""
    private var fullHtmlContent = ""
    private var hyperlinkCallback: BasicHyperlinkCallback? = null
    private var mMaxlinesSupportForSpannableStringBuilder = false
    /**
     * Filled by convertHtmlContentToString in reverse order of appearance, so firstOrNull is the
     * last link in the HTML.
     */
    private val hyperlinkList = mutableListOf<HyperlinkIndexingModel>()

    /**
     * All constructors go through setCustomTypeface, so inflated views and views created in code
     * get the same font, style and accessibility setup.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setCustomTypeface(context, attrs)
        val staticLayout = layout as? StaticLayout
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setCustomTypeface(context, attrs)
    }

    constructor(context: Context) : super(context) {
        setCustomTypeface(context, null)
    }

    /**
     * The regex is non-greedy: group 1 captures the text between the opening tag's '>' and a
     * one-character closing tag such as </a>. Matches are handled last to first, and each whole
     * tag is replaced in plainTextContent by its text. Example: "Read <a href=\"x\">terms</a> now"
     * gives plainTextContent "Read terms now" and one entry with startIndex 5 and text "terms".
     */
    private fun convertHtmlContentToString() {
        plainTextContent = fullHtmlContent
        hyperlinkList.clear()
        val pattern = "<a[\\s\\S]*?href=\"[\\s\\S]*?>([^>]+)</[\\s\\S]>"
        val regex = pattern.toRegex()
        val matchResultList = regex.findAll(fullHtmlContent).toList().asReversed()
        matchResultList.forEach {
            hyperlinkList.add(HyperlinkIndexingModel(it.range.first - matchResultList.filter { m -> m.range.first < it.range.first }.sumOf { m -> m.value.length - (m.groupValues.lastOrNull() ?: "").length }, it.groupValues.lastOrNull() ?: "", it.value))
            plainTextContent = plainTextContent.replace(it.value, it.groupValues.lastOrNull() ?: "", false)
        }
    }

    /**
     * Builds the candidate last line whose width onLayout compares with the view width. When a
     * link lies in the overflow, it adds the text of hyperlinkList's first entry, which is the
     * last link in the HTML.
     */
    private fun getMeasureText(lastLine: String, hasHyperlinkInOverflowText: Boolean): String {
        return if (hasHyperlinkInOverflowText) {
            lastLine + "..." + hyperlinkList.firstOrNull()?.hyperlinkText
        } else {
            lastLine + "..."
        }
    }

    /**
     * Order matters. fontName is first read from customFont, but setCustomStyle overwrites it for
     * every style except Default. The empty check after that only fills in font_light. So a
     * non-Default style's font takes priority over customFont.
     */
    private fun setCustomTypeface(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        fontName = styledAttributes.getString(R.styleable.CustomTextView_customFont)
        // An empty prefix is stored as null. The value is assigned directly, so the tag that
        // setAccessibilityIdPrefix would set is not applied here.
        accessibilityIdPrefix = TextUtils.isEmpty(styledAttributes.getString(R.styleable.CustomTextView_accessibilityIdPrefix))
            .let {
                if (!it) styledAttributes.getString(R.styleable.CustomTextView_accessibilityIdPrefix)
                else null
            }
        // The attribute must hold a valid ordinal (0 to 12). Indexing values() with any other
        // integer throws.
        setCustomStyle(
            CustomStyle.values()
                .get(styledAttributes.getInteger(R.styleable.CustomTextView_CustomStyle, CustomStyle.Default.ordinal))
        )
        fontName = fontName.let { if (TextUtils.isEmpty(it)) context.getString(R.string.font_light) else it }
        typeface = FontCache.getFont(context, fontName)
        // This goes through the overridden setAccessibilityHeading, so
        // ViewBinder.setupAccessibility is called here with the heading flag and whatever class
        // name and role description are stored at this point.
        setAccessibilityHeading(styledAttributes.getBoolean(R.styleable.CustomTextView_accessibilityHeading, false))
        // Converts special icon markers in the text set from XML.
        if(ConvertSpecialIconUtils.containsAny(this.text)) {
            convertSpecialIcon()
        }
        // Must come after every read from styledAttributes.
        styledAttributes.recycle()
    }

    /**
     * If the appearance style defines customFont, only the typeface is changed, through FontCache,
     * and the super call is skipped, so no other attribute of that appearance is applied. An empty
     * customFont falls back to font_light. Without customFont, the platform handles the whole
     * appearance.
     */
    override fun setTextAppearance(resId: Int) {
        val styledAttributes = context.obtainStyledAttributes(resId, R.styleable.CustomTextView)
        val fontName = styledAttributes.getString(R.styleable.CustomTextView_customFont)
        if (fontName != null) {
            typeface = FontCache.getFont(context, fontName.let {
                if (TextUtils.isEmpty(it)) {
                    context.getString(R.string.font_light)
                } else {
                    it
                }
            })
        } else {
            super.setTextAppearance(resId)
        }
        styledAttributes.recycle()
    }

    // Truncates the text to the max lines once, keeping the overflowing hyperlink visible after the ellipsis
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val measureWidth = measuredWidth

        // Runs only when the bounds changed and hyperlink mode is on.
        if (changed && isSupportHyperlinkOutOfMaxlines) {
            // Setting the HTML text below starts another layout pass, and completeCalculation
            // stops the work from repeating on it.
            if (layout != null && measureWidth > 0 && layout.lineCount > maxLines && !completeCalculation) {
                // maxLines - 1 is the index of the last visible line. getLineEnd(maxLines - 2) is
                // the end of the line before it, i.e. where the last visible line starts, which
                // needs maxLines of at least 2.
                val lineEnd = layout.getLineEnd(maxLines - 1) // Original line end
                val lineEnd1 = layout.getLineEnd(maxLines - 2)
                // Starts as the last visible line plus all overflowing text, taken from
                // plainTextContent at the layout's offset.
                var lastLine = plainTextContent.substring(lineEnd1)
                // A link counts as overflowing when its startIndex lies past the original end of
                // the last visible line.
                val hasHyperlinkInOverflowText = hyperlinkList.any {
                    it.startIndex > lineEnd
                }
                // Removes one character at a time until the line plus ellipsis (and link text)
                // fits the measured width and does not end in a letter, so the cut lands on a
                // space or punctuation. Example: if "hello world fo..." fits, "fo" is still cut
                // because it ends in a letter, leaving "hello world ".
                while (lastLine.isNotEmpty() && (paint.measureText(getMeasureText(lastLine, hasHyperlinkInOverflowText)) > measureWidth || lastLine.last().isLetter())) {
                    lastLine = lastLine.substring(0, lastLine.length - 1)
                }
                // Finds the shortened line from the last line's start to get all the text in front
                // of it. If lastLine was emptied, indexOf returns lineEnd1, so the prefix ends
                // there.
                val firstSection = plainTextContent.substring(0, plainTextContent.indexOf(lastLine, lineEnd1, false))
                // trim drops the trailing space left by the cut before the ellipsis is added.
                lastLine = firstSection + lastLine.trim()
                val visibleLength = lastLine.length
                lastLine = if(hasHyperlinkInOverflowText) {
                    "$lastLine..." + hyperlinkList.drop(0).firstOrNull()?.htmlContent
                } else {
                    "$lastLine..."
                }
                // Each fully visible link's plain text is swapped back for its stored tag at its own
                // position, and the result goes to TextBinder with the stored callback and no
                // underline.
                hyperlinkList.forEach {
                    if (it.startIndex + it.hyperlinkText.length <= visibleLength && lastLine.startsWith(it.hyperlinkText, it.startIndex)) {
                        lastLine = lastLine.replaceRange(it.startIndex, it.startIndex + it.hyperlinkText.length, it.htmlContent)
                    }
                }
                with(TextBinder) {
                    setHtmlLinkText(lastLine, isHyperlinkUnderlined = false, hyperlinkCallback = hyperlinkCallback)
                }
                completeCalculation = true
            }
        }
    }

    // Limits the StaticLayout shared by DynamicLayout to maxLines while measuring
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!mMaxlinesSupportForSpannableStringBuilder) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Reads DynamicLayout's private static sStaticLayout by reflection. If the field cannot be
        // read on the running platform, the error is logged and a plain measure is done.
        val ctlShared: StaticLayout
        try {
            val staticStorage = DynamicLayout::class.java.getDeclaredField("sStaticLayout")
            staticStorage.isAccessible = true
            ctlShared = staticStorage.get(DynamicLayout::class.java) as StaticLayout
        } catch (ex: Exception) {
            Logger.d(ex.stackTraceToString())
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val maxStaticLayout: Field
        try {
            // Writes maxLines into the shared layout's mMaximumVisibleLineCount, so the layout
            // built during super.onMeasure stops at maxLines.
            maxStaticLayout = StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
            maxStaticLayout.isAccessible = true
            maxStaticLayout.setInt(ctlShared, maxLines)
        } catch (ex: Exception) {
            Logger.d(ex.stackTraceToString())
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Resets the static shared instance to Int.MAX_VALUE after measuring, so the cap does not
        // stay on for later users of that layout. A failure here is only logged.
        try {
            maxStaticLayout.setInt(ctlShared, Int.MAX_VALUE)
        } catch (ex: Exception) {
            Logger.d(ex.stackTraceToString())
        }
    }

    /**
     * Stores the settings and at once derives plainTextContent and hyperlinkList. onLayout applies
     * layout offsets to plainTextContent, so the displayed text must line up character for
     * character with plainTextContent.
     */
    fun setSupportHyperlinkOutOfMaxlines(
        isSupportHyperlinkOutOfMaxlines: Boolean,
        fullHtmlContent: String,
        hyperlinkMaxLine: Int,
        hyperlinkCallback: BasicHyperlinkCallback
    ) {
        this.isSupportHyperlinkOutOfMaxlines = isSupportHyperlinkOutOfMaxlines
        this.fullHtmlContent = fullHtmlContent
        this.hyperlinkMaxLine = hyperlinkMaxLine
        this.hyperlinkCallback = hyperlinkCallback
        this.completeCalculation = false
        convertHtmlContentToString()
    }

    /**
     * Read by onMeasure on the next measure pass. This setter does not request a layout itself.
     */
    fun setMaxlinesSupportForSpannableStringBuilder(isSupport: Boolean) {
        mMaxlinesSupportForSpannableStringBuilder = isSupport
    }

    /**
     * Sends the heading flag through setupAccessibility, so the stored class name and role
     * description are passed to ViewBinder again along with it.
     */
    override fun setAccessibilityHeading(isHeading: Boolean) {
        setupAccessibility(accessibilityHeading = isHeading)
    }

    /**
     * The tag becomes the prefix followed by "Label", and a null prefix gives just "Label".
     */
    fun setAccessibilityIdPrefix(prefix: String?) {
        accessibilityIdPrefix = prefix
        tag = "${accessibilityIdPrefix ?: ""}Label"
    }


    /**
     * Each branch sets fontName, the typeface from FontCache, textSize in scaled pixels, a line
     * height converted from dp, padding in raw pixels, and the same text colour. Example: H1 gives
     * 32 text size, a line height of dp2px(40), and padding 3 on top and 8 at the bottom. null and
     * Default fall into the empty branch and leave the current appearance unchanged. fontName is
     * kept so the fallback in setCustomTypeface sees it.
     */
    fun setCustomStyle(customStyle: CustomStyle?) {
        mCustomStyle = customStyle
        when (mCustomStyle) {
            CustomStyle.H1 -> {
                fontName = context.getString(R.string.font_gt_walsheim_regular)
                setTypeface(fontName)
                textSize = CONST_VAL_32.toFloat()
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_40.toFloat());
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_3, CONST_VAL_0, CONST_VAL_8
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.H2 -> {
                fontName = context.getString(R.string.font_gt_walsheim_regular)
                setTypeface(fontName)
                textSize = CONST_VAL_28.toFloat()
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_36.toFloat());
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_4, CONST_VAL_0, CONST_VAL_9
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.H3 -> {
                fontName = context.getString(R.string.font_gt_walsheim_regular)
                setTypeface(fontName)
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_32.toFloat());
                textSize = CONST_VAL_24.toFloat()
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_5, CONST_VAL_0, CONST_VAL_10
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.H4 -> {
                fontName = context.getString(R.string.font_gt_walsheim_regular)
                setTypeface(fontName)
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_26.toFloat());
                textSize = CONST_VAL_18.toFloat()
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_7, CONST_VAL_0, CONST_VAL_11
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.H5 -> {
                fontName = context.getString(R.string.font_gt_walsheim_regular)
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_24.toFloat());
                setTypeface(fontName)
                textSize = CONST_VAL_16.toFloat()
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_8, CONST_VAL_0, CONST_VAL_10
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.Body_14 -> {
                fontName = context.getString(R.string.font_regular)
                setTypeface(fontName)
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_22.toFloat());
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_5, CONST_VAL_0, CONST_VAL_7
                )
                textSize = CONST_VAL_14.toFloat()
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.Body_14_bold -> {
                fontName = context.getString(R.string.font_bold)
                setTypeface(fontName)
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_5, CONST_VAL_0, CONST_VAL_6
                )
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_22.toFloat());
                textSize = CONST_VAL_14.toFloat()
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.Body_12 -> {
                fontName = context.getString(R.string.font_regular)
                setTypeface(fontName)
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_2, CONST_VAL_0, CONST_VAL_4
                )
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_18.toFloat());
                textSize = CONST_VAL_12.toFloat()
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.Body_12_bold -> {
                fontName = context.getString(R.string.font_bold)
                setTypeface(fontName)
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_4, CONST_VAL_0, CONST_VAL_0
                )
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_18.toFloat());
                textSize = CONST_VAL_12.toFloat()
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.GT_Body_Bold_16 -> {
                fontName = context.getString(R.string.font_gt_walsheim_bold)
                setTypeface(fontName)
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_8, CONST_VAL_0, CONST_VAL_10
                )
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_24.toFloat());
                textSize = CONST_VAL_16.toFloat()
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.GT_Body_Bold_14 -> {
                fontName = context.getString(R.string.font_gt_walsheim_bold)
                setTypeface(fontName)
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_4, CONST_VAL_0, CONST_VAL_5
                )
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_20.toFloat());
                textSize = CONST_VAL_14.toFloat()
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            CustomStyle.Body_SUN_14 -> {
                fontName = context.getString(R.string.font_cathay_sans_regular)
                setTypeface(fontName)
                setPadding(
                    CONST_VAL_0,
                    CONST_VAL_5, CONST_VAL_0, CONST_VAL_7
                )
                lineHeight = CommonUtils.dp2px(context, CONST_VAL_22.toFloat());
                textSize = CONST_VAL_14.toFloat()
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_field_text_color
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Overload that takes a font name instead of a Typeface and resolves it through FontCache.
     */
    fun setTypeface(fontName: String?) {
        this.typeface = FontCache.getFont(context, fontName)
    }

    /**
     * Sets the text first, because convertSpecialIcon works on the view. It runs only when
     * containsAny finds a marker.
     */
    fun setTextAndConvertAmIcon(text: CharSequence?){
        this.text = text
        if(ConvertSpecialIconUtils.containsAny(text)) {
            convertSpecialIcon()
        }
    }

    companion object {
        @JvmStatic
        fun CustomTextView.insertIcon(index: Int, iconLeftPadding: Float, iconRightPadding: Float, icon: Drawable) {
            val cs = StringBuilder(this.text).apply {
                insert(index, "{{HOLDER}}")
            }.toString()
            SpannableString(cs).apply {
                setSpan(CustomImageSpan(icon, CommonUtils.dp2px(this@insertIcon.context, iconLeftPadding), CommonUtils.dp2px(this@insertIcon.context, iconRightPadding)), index, index + "{{HOLDER}}".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this@insertIcon.text = this
            }
        }

        @BindingAdapter(
            value = ["accessibilityClassName", "accessibilityRoleDesc", "accessibilityHeading"],
            requireAll = false
        )
        @JvmStatic
        fun CustomTextView.setupAccessibility(
            accessibilityClassName: String? = this.accessibilityClassName,
            accessibilityRoleDesc: String? = this.accessibilityRoleDesc,
            accessibilityHeading: Boolean? = this.accessibilityHeading
        ) {
            accessibilityRoleDesc?.let {
                this.accessibilityRoleDesc = it
            }
            accessibilityClassName?.let {
                this.accessibilityClassName = it
            }
            accessibilityHeading?.let {
                this.accessibilityHeading = it
            }
            ViewBinder.setupAccessibility(
                this@setupAccessibility,
                this.accessibilityClassName,
                this.accessibilityRoleDesc,
                this.accessibilityHeading
            )
        }
    }

}
