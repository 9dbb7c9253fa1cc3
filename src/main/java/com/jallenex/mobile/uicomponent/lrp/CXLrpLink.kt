/*
 * A link row that shows text followed by an icon drawn inline on the text's last line, so the icon
 * wraps with the text. The constructor inflates a container and text view, applies a font, then
 * reads the link attributes. Every icon or text setter rebuilds the styled text through
 * setSpanText. That method scales the icon to a square, offsets it by a padding, and attaches it
 * as a CenteredImageSpan over a placeholder appended to the text. An explicitly set icon drawable
 * takes priority over the icon resource id. Clicks on the container are passed to the listener.
 */
package com.jallenex.mobile.uicomponent.lrp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.AccessibilityUtils
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.FontCache
import java.lang.ref.WeakReference

@SuppressLint("CustomViewStyleable")
class CXLrpLink @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    /**
     * Called with the clicked container view; while null, clicks are ignored.
     */
    var cxLrpLinkOnClickListener: CXLrpLinkClickInterface? = null
    lateinit var tvLinkContent: TextView
    lateinit var llLinkContainer: LinearLayout
    var linkContentStr: String = ""
    /**
     * Used only while ivLinkIcon is null; -1 means no resource has been chosen yet.
     */
    var ivLinkIconRes: Int = -1
    var ivLinkIcon: Drawable? = null

    companion object {

        /**
         * Both values are in dp and converted to pixels in setSpanText; the icon is scaled to a
         * square of this width.
         */
        const val END_DRAWABLE_WIDTH = 24f
        const val END_ICON_PADDING = 4f
        const val REPLACER_HOLDER = "{HOLDER}"
    }

    /**
     * The icon type is set before the other setters so that every setSpanText call already has a
     * resource to fall back on.
     */
    init {
        initUI()

        val defaultFont = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTextView)
        var defaultFontName = defaultFont.getString(R.styleable.CustomTextView_customFont)
        if (defaultFontName.isNullOrEmpty()) {
            defaultFontName = context.getString(R.string.font_regular)
        }
        tvLinkContent.typeface = FontCache.getFont(context, defaultFontName)

        val attrs = context.obtainStyledAttributes(attributeSet, R.styleable.CXLrpLink)
        // The stored integer is used as an index into IconType.values(), so the attribute's values
        // must follow the enum order.
        val iconType = attrs.getInteger(R.styleable.CXLrpLink_linkIconType, IconType.ARROW_RIGHT.ordinal)
        setLinkIconType(IconType.values()[iconType])
        // A null drawable leaves ivLinkIcon null, so the icon-type resource stays in use.
        setLinkIcon(attrs.getDrawable(R.styleable.CXLrpLink_linkIcon))
        setLinkContent(attrs.getString(R.styleable.CXLrpLink_linkContent))
        setLinkEllipsizeEnd(attrs.getBoolean(R.styleable.CXLrpLink_linkEllipsizeEnd, false))
        defaultFont.recycle()
        attrs.recycle()
    }

    /**
     * Image span that is vertically centred on the text line
     */
    class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

        // redefined the image position
        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {

            // image to draw
            val b = cachedDrawable!!
            canvas.save()
            val intrinsicHeight = b.intrinsicHeight
            // font metrics of text to be replaced
            val ascent = paint.fontMetricsInt.ascent
            val descent = paint.fontMetricsInt.descent
            // At the start of a line, the bounds are reset to begin at 0, so the left padding set
            // in setSpanText is dropped there.
            if (x == 0f) {
                b.bounds.left = 0
                b.bounds.right = b.intrinsicWidth
            }
            // This centres the image on the text between ascent and descent; e.g. bottom 100,
            // bounds.bottom 60, intrinsicHeight 60, ascent -40, descent 10 gives 100 - 60 + (60 -
            // 10 - 40) / 2 = 45.
            val transY = bottom - b.bounds.bottom + (intrinsicHeight - descent + ascent) / 2
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }

        // Redefine the text size, which is the size of the image replace
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {

            val d = cachedDrawable
            val rect = d!!.bounds

            // The paint's own metrics are copied so the image does not change the line height.
            if (fm != null) {
                val pfm = paint.fontMetricsInt
                fm.ascent = pfm.ascent
                fm.descent = pfm.descent
                fm.top = pfm.top
                fm.bottom = pfm.bottom
            }

            // The width includes the left padding offset, e.g. 4dp padding plus a 24dp icon gives
            // 28dp in pixels.
            return rect.right
        }

        private var mDrawableRef: WeakReference<Drawable>? = null

        /**
         * If the weak reference has been cleared, the drawable is fetched again from
         * ImageSpan.getDrawable and cached anew.
         */
        private val cachedDrawable: Drawable?
            get() {
                var drawable = mDrawableRef?.get()
                if (drawable == null) {
                    drawable = getDrawable()
                    mDrawableRef = WeakReference(drawable)
                }
                return drawable
            }
    }

    /**
     * zoom drawable
     */
    fun zoomDrawable(drawable: Drawable, w: Int, h: Int): Drawable {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        val oldbmp = drawableToBitmap(drawable)
        val matrix = Matrix()
        // Each axis is scaled separately, so the aspect ratio can change; e.g. a 48px intrinsic
        // width scaled to 72px gives 1.5.
        val scaleWidht = w.toFloat() / width
        val scaleHeight = h.toFloat() / height
        matrix.postScale(scaleWidht, scaleHeight)
        val newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true)

        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Resources are built from the current display metrics so the BitmapDrawable reports its
        // size at the display density.
        val res = Resources(context.assets, displayMetrics, null)

        return BitmapDrawable(res, newbmp)
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight

        // Opaque drawables use RGB_565 because they need no alpha channel; all others use
        // ARGB_8888.
        val config = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565

        val bitmap = Bitmap.createBitmap(w, h, config)
        val canvas = Canvas(bitmap)
        // This changes the passed drawable's bounds to its intrinsic size before it is drawn into
        // the bitmap.
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    private fun initUI() {
        View.inflate(context, R.layout.cx_lrp_link, this)

        tvLinkContent = findViewById<TextView>(R.id.tvLinkContent)!!
        llLinkContainer = findViewById<LinearLayout>(R.id.llLinkContainer)!!
        llLinkContainer.setOnClickListener {
            if (cxLrpLinkOnClickListener != null) {
                cxLrpLinkOnClickListener!!.onClick(it)
            }
        }
    }

    private fun setSpanText(contentString: String = linkContentStr) {
        val drawable = if (ivLinkIcon != null) ivLinkIcon else ContextCompat.getDrawable(context, ivLinkIconRes)
        // If a drawable is set it is used; otherwise ivLinkIconRes is loaded from resources.
        val iconDrawable = zoomDrawable(drawable!!, CommonUtils.dp2px(context, END_DRAWABLE_WIDTH), CommonUtils.dp2px(context, END_DRAWABLE_WIDTH))

        // The 4dp left offset puts a gap between the text and the icon and widens the span.
        iconDrawable.setBounds(CommonUtils.dp2px(context, END_ICON_PADDING), 0, iconDrawable.intrinsicWidth + CommonUtils.dp2px<Int>(context, END_ICON_PADDING), iconDrawable.intrinsicHeight)
        val span = CenteredImageSpan(iconDrawable)

        // Append the placeholder that the icon span replaces
        val content = contentString.trim() + REPLACER_HOLDER
        // the length of {HOLDER}
        val replaceLength = REPLACER_HOLDER.length
        // create a SpannableString
        val spannable = SpannableString(content)
        val lastIndex = spannable.length
        // The span covers only the placeholder, e.g. "Learn more{HOLDER}" has length 18, so the
        // icon replaces characters 10 to 18.
        spannable.setSpan(span, lastIndex - replaceLength, lastIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvLinkContent.text = spannable
    }

    fun setLinkContent(text: String?) {
        if (text != null) {
            linkContentStr = text
            // The description is the plain text with a link role suffix, so it does not include
            // the placeholder.
            tvLinkContent.contentDescription = linkContentStr + ", " + AccessibilityUtils.getLinkRoleDesc()
            // A null text is ignored, so the previous text and description are kept.
            setSpanText(text)
        }
    }

    fun setLinkEllipsizeEnd(linkEllipsizeEnd: Boolean) {
        if (linkEllipsizeEnd) {
            // Passing false does not clear an ellipsize setting that was applied earlier.
            tvLinkContent.ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun setLinkIcon(resId: Int) {
        // The icon shown does not change while a drawable set through setLinkIcon(Drawable?) is
        // present.
        this.ivLinkIconRes = resId
        setSpanText()
    }

    fun setLinkIconType(iconType: IconType) {
        this.ivLinkIconRes = when (iconType) {
            IconType.ARROW_RIGHT -> R.drawable.icon_link_arrow
            IconType.NEW_WINDOW -> R.drawable.icon_link_new_window
        }
        setSpanText()
    }

    fun setLinkIcon(ivLinkIcon: Drawable?) {
        // Passing null clears the drawable so that the resource id is used again.
        this.ivLinkIcon = ivLinkIcon
        setSpanText()
    }

    /**
     * Icon type
     */
    enum class IconType {
        ARROW_RIGHT, NEW_WINDOW
    }

    /**
     * Custom click interface
     */
    interface CXLrpLinkClickInterface {
        fun onClick(view: View)
    }
}
