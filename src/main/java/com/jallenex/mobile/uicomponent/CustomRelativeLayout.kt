/*
 * Limits this RelativeLayout's measured height the same way. A fixed maximum and a ratio come from
 * the rl_ attributes and are merged by initHeight into a pixel cap no larger than the ratio times
 * the display height. onMeasure clamps every height spec to that cap. Both setters overwrite the
 * cap after construction.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import android.widget.RelativeLayout

class CustomRelativeLayout : RelativeLayout{
    private lateinit var mContext : Context
    /**
     * This is read fresh from the default display each time, so it depends on mContext having been
     * assigned in init.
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
     * Kotlin runs these initializers before the secondary constructor bodies, so init's
     * assignments are the ones that remain.
     */
    private var layoutMaxHeight = DEFAULT_MAX_HEIGHT
    private var layoutMaxRatio = DEFAULT_MAX_RATIO
    private fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomRelativeLayout)
        layoutMaxHeight = typedArray.getFloat(
            R.styleable.CustomRelativeLayout_rl_MaxHeight,
            DEFAULT_MAX_HEIGHT
        )
        layoutMaxRatio = typedArray.getFloat(
            R.styleable.CustomRelativeLayout_rl_MaxRatio,
            DEFAULT_MAX_RATIO
        )
        typedArray.recycle()
        initHeight()
    }

    /**
     * For example, on a 1600 px display with ratio 0.5, a maximum of 0 becomes 800, 900 is lowered
     * to 800, and 500 is kept.
     */
    private fun initHeight() {
        layoutMaxHeight =
            if (layoutMaxHeight <= 0) layoutMaxRatio * screenHeight
            else layoutMaxHeight.coerceAtMost(layoutMaxRatio * screenHeight)
    }

    /**
     * A height spec of 1200 in an exact or at-most mode becomes 800 in the same mode when the cap
     * is 800, and an unspecified spec becomes at most 800; other sizes at or below the cap are left
     * as they are.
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
     * The ratio bound is not reapplied here, so a value above ratio times the screen height is
     * kept.
     */
    fun setLayoutMaxHeight(maxHeight: Float) {
        layoutMaxHeight = maxHeight
    }

    /**
     * The cap always comes from the display height, never from a parent: a ratio of 0.25 on a 1600
     * px display gives 400.
     */
    fun setLayoutMaxRatio(maxRatio: Float) {
        layoutMaxRatio = maxRatio
        this.layoutMaxHeight = screenHeight * maxRatio
    }

    companion object {
        private const val DEFAULT_MAX_HEIGHT = 0f
        private const val DEFAULT_MAX_RATIO = 0.5f
    }
}
