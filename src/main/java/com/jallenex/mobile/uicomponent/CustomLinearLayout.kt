/*
 * Caps this LinearLayout's measured height at a pixel limit. init reads a fixed maximum and a
 * ratio from XML attributes, and initHeight merges them into one cap bounded by the ratio times
 * the display height. onMeasure applies that cap on every measure pass. The setters replace the
 * cap later. mContext must be set in init before screenHeight is read.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

class CustomLinearLayout : LinearLayout{
    private lateinit var mContext : Context
    /**
     * This is recomputed on every read from the default display's metrics, so it is the full
     * display height in pixels. It needs mContext, which init assigns first.
     */
    private val screenHeight: Int
        private get() {
            val manager: WindowManager =
                mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display: Display = manager.getDefaultDisplay()
            val point: DisplayMetrics = DisplayMetrics()
            display.getMetrics(point)
            return point.heightPixels
        }
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * These are declared after the constructors, but Kotlin runs property initializers before any
     * secondary constructor body. So the values init assigns are not reset afterwards.
     */
    private var layoutMaxHeight = DEFAULT_MAX_HEIGHT
    private var layoutMaxRatio = DEFAULT_MAX_RATIO
    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout)
        // getFloat reads a plain float, which is then compared with pixel sizes, so the attribute
        // acts as a pixel count.
        layoutMaxHeight = typedArray.getFloat(
            R.styleable.CustomLinearLayout_ll_MaxHeight,
            DEFAULT_MAX_HEIGHT
        )
        layoutMaxRatio = typedArray.getFloat(
            R.styleable.CustomLinearLayout_ll_MaxRatio,
            DEFAULT_MAX_RATIO
        )
        typedArray.recycle()
        initHeight()
    }

    /**
     * A zero or negative maximum means the ratio alone decides; otherwise the smaller value wins.
     * With a 2000 px display and a ratio of 0.5, a maximum of 0 or 1200 gives 1000, and a maximum
     * of 800 stays 800.
     */
    private fun initHeight() {
        layoutMaxHeight =
            if (layoutMaxHeight <= 0) layoutMaxRatio * screenHeight
            else layoutMaxHeight.coerceAtMost(layoutMaxRatio * screenHeight)
    }

    /**
     * Any spec size above the cap is replaced by the cap and the mode is kept. AT_MOST 1500 with a
     * 1000 cap becomes AT_MOST 1000, EXACTLY 1500 becomes EXACTLY 1000, and smaller sizes pass
     * through unchanged. UNSPECIFIED, as from a scrolling parent, becomes AT_MOST the cap.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mode: Int = MeasureSpec.getMode(heightMeasureSpec)
        var height: Int = MeasureSpec.getSize(heightMeasureSpec)
        if (mode == MeasureSpec.EXACTLY) if ((height <= layoutMaxHeight)) height = height else height = layoutMaxHeight.toInt()
        if (mode == MeasureSpec.UNSPECIFIED) { height = layoutMaxHeight.toInt(); mode = MeasureSpec.AT_MOST }
        if (mode == MeasureSpec.AT_MOST) if ((height <= layoutMaxHeight)) height = height else height = layoutMaxHeight.toInt()
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, mode)
        )
    }

    /**
     * The value is stored as given, without the ratio bound that initHeight applies, and it is
     * read on the next measure pass.
     */
    fun setLayoutMaxHeight(maxHeight: Float) {
        layoutMaxHeight = maxHeight
    }

    /**
     * With a parent, the cap follows that parent's current height. This is 0 before the parent is
     * laid out, which gives a cap of 0.
     */
    fun setLayoutMaxRatio(parent: View? = null, maxRatio: Float) {
        layoutMaxRatio = maxRatio
        if (parent == null) {
            layoutMaxHeight = screenHeight * maxRatio
        } else {
            layoutMaxHeight = parent.height * maxRatio
        }

    }

    companion object {
        private const val DEFAULT_MAX_HEIGHT = 0f
        private const val DEFAULT_MAX_RATIO = 0.5f
    }
}
