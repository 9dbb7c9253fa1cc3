/*
 * Builds a call-to-action button as a ConstraintLayout that inflates a data-bound layout holding a
 * text view, left and right icons, a title container and a Lottie loading view. initAttrs reads
 * the XML attributes once and applies text, icons, theme, disabled state, size, the stored
 * overrides, the touch listener and the animation asset in a fixed order, so each later step can
 * overwrite an earlier one. setTheme maps theme strings to drawables and colours and hands them to
 * setButtonTheme. setButtonTheme stores the theme and the normal and pressed backgrounds that
 * buttonAnimate swaps during a press. The companion functions are also data-binding adapters, so
 * layouts can change the same state after inflation.
 */
package com.jallenex.mobile.uicomponent

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil

import com.jallenex.mobile.uicomponent.binder.ViewBinder
import com.jallenex.mobile.uicomponent.databinding.CxCustomButtonBinding
import com.jallenex.mobile.uicomponent.extensions.toPx
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.FontCache

import kotlin.jvm.JvmStatic

@Deprecated("use com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.CxCtaButtonKt.CXCtaButton instead")
class CXCtaButton : ConstraintLayout {

    /**
     * Set in init, which every constructor runs first, so every other member can read it.
     */
    private lateinit var mBinding: CxCustomButtonBinding
    private lateinit var animatorSet: AnimatorSet
    /**
     * textSize, textColor, textLineHeight and btnColor keep the raw XML values so setCustomize can
     * apply them again; -1 (DEFAULT_RESOURCE_FLOAT or DEFAULT_RESOURCE) means the attribute was
     * absent, and the matching setter then does nothing.
     */
    private var textSize = 0f
    private var textColor = 0
    private var textLineHeight = 0f
    private var btnColor = 0
    /**
     * Current theme key; it stays null after the one-argument constructor, because only initAttrs
     * and setButtonTheme assign it. The style predicates use it as their default argument.
     */
    private var theme: String? = null
    /**
     * Normal and pressed backgrounds filled by setButtonTheme and swapped by buttonAnimate; each
     * keeps its old value when a theme passes no resource for it.
     */
    private var drawableBg: Drawable? = null
    private var drawableBgPressed: Drawable? = null
    private var accessibilityIdPrefix: String? = null
    private lateinit var animatorScaleX: ObjectAnimator
    private lateinit var animatorScaleY: ObjectAnimator
    private lateinit var typeFace: Typeface

    /**
     * Skips initAttrs, so theme, typeface, touch listener and icons stay unset until the caller
     * applies them.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Attributes are applied after init because every step of initAttrs writes into mBinding.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        initAttrs(context, attrs)
    }

    private fun init(context: Context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cx_custom_button, this, true)
        ViewBinder.setupAccessibility(mBinding.btnText, Button::class.java.name)
    }

    fun getText(): CharSequence = mBinding.btnText.text

    fun setTextColor(color: Int) {
        mBinding.btnText.setTextColor(color)
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        // Missing attributes fall back to sentinels; the array is recycled only after the last
        // read at the end.
        val mTypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CXCtaButton)

        // A missing or empty btn_theme becomes STANDARD, so a button built from XML always has a
        // non-null theme.
        val theme = if (TextUtils.isEmpty(
                mTypedArray.getString(
                    R.styleable.CXCtaButton_btn_theme
                )
            )
        ) STANDARD else mTypedArray.getString(
            R.styleable.CXCtaButton_btn_theme
        )

        textSize = mTypedArray.getFloat(R.styleable.CXCtaButton_btn_text_size, DEFAULT_RESOURCE_FLOAT)
        textColor = mTypedArray.getColor(R.styleable.CXCtaButton_btn_text_color, DEFAULT_RESOURCE)

        btnColor = mTypedArray.getColor(R.styleable.CXCtaButton_btn_color, DEFAULT_RESOURCE)
        // An empty prefix is stored as null, the same as an absent one.
        accessibilityIdPrefix = mTypedArray.getString(R.styleable.CXCtaButton_accessibility_id_prefix)
            .let { if (TextUtils.isEmpty(it)) null else it }
        accessibilityIdPrefix?.let { setAccessibilityIdPrefix(it) }
        textLineHeight = mTypedArray.getFloat(R.styleable.CXCtaButton_btn_text_line_height, DEFAULT_RESOURCE_FLOAT)
        val isShowAnimation = mTypedArray.getBoolean(R.styleable.CXCtaButton_cta_show_animation, false)
        // Showing the animation disables the view through setEnabled; the clickable flag chosen
        // later by the theme is a separate setting.
        setShowAnimation(this, isShowAnimation)
        val isDisable = mTypedArray.getBoolean(R.styleable.CXCtaButton_is_disable, false)
        val isMediumSize = mTypedArray.getBoolean(R.styleable.CXCtaButton_is_medium_size, false)

        // Stored before setTheme and setDisable, because setDisable reads cxCtaButton.theme and
        // the predicates default to it.
        this.theme = theme
        Companion.setText(this, mTypedArray.getString(R.styleable.CXCtaButton_btn_text))
        setIcon(context, attributeSet)
        setTheme(this, theme)
        // When isDisable is false this calls setTheme again with the same key, so the theme is
        // applied twice. When it is true, the disabled background replaces the theme's, but the
        // theme string is kept.
        setDisable(this, isDisable)
        // Runs after setTheme, so for Sun themes its Lottie size and autosize limit replace the
        // ones setSunStyle chose.
        setMediumSize(this, isMediumSize)
        // Runs after the theme, so explicit XML size, colour and line height win over theme
        // values; a btn_color replaces the theme background with a flat rounded shape.
        setCustomize()
        // Attached once, from the theme known at this point; later theme changes neither add nor
        // remove the listener.
        onTouchListener()
        // Runs last because setTheme ends by loading the theme's default asset; an empty or
        // missing attribute keeps that default.
        setAnimationAsset(this, mTypedArray.getString(R.styleable.CXCtaButton_cta_animation_asset))

        mTypedArray.recycle()
    }

    /**
     * Public so callers can apply the XML overrides again after changing the theme in code.
     */
    fun setCustomize() {
        Companion.setTextSize(this, textSize)
        Companion.setTextColor(this, textColor)
        Companion.setBtnColor(this, btnColor)
        Companion.setTextLineHeight(this, textLineHeight)
    }

    /**
     * Themes that get the press animation. isNewCtaStyle adds LRPDISABLED to these, and
     * isSunCtaStyle adds both disabled keys to the Sun ones; setButtonTheme uses those two to pick
     * the font.
     */
    private fun isLrpStyleClickable(theme: String? = this.theme) = when (theme) {
        LRPPRIMARY,
        LRPSECONDARY,
        LRPRED -> true

        else -> false
    }

    private fun isSunStyleClickable(theme: String? = this.theme) = when (theme) {
        SUNPRIMARY,
        SUNIMPORTANCE,
        SUNSECONDARY -> true

        else -> false
    }

    private fun isNewCtaStyle(theme: String? = this.theme) = isLrpStyleClickable(theme) || theme == LRPDISABLED

    private fun isSunCtaStyle(theme: String? = this.theme) =
        isSunStyleClickable(theme) || theme == LRPDISABLED || theme == SUNDISABLED

    @SuppressLint("ClickableViewAccessibility")
    private fun onTouchListener() {
        // Only clickable LRP and Sun themes get the listener. Each of them sets both drawableBg
        // and drawableBgPressed in setTheme, so a swap always has both backgrounds.
        if (isLrpStyleClickable() || isSunStyleClickable()) {
            setOnTouchListener { _, event ->
                when (event.action) {
                    // Press scales to 95% over 100 ms and ends on the pressed background; release
                    // scales back to 100% and ends on the normal one.
                    MotionEvent.ACTION_DOWN -> buttonAnimate(
                        SCALE_DOWN_PERCENT, SCALE_DOWN_PERCENT, drawableBg, drawableBgPressed
                    )

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> buttonAnimate(
                        NORMAL_PERCENT, NORMAL_PERCENT, drawableBgPressed, drawableBg
                    )
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs and click listeners fire.
                false
            }
        }
    }

    /**
     * Builds a fresh AnimatorSet on each call and overwrites the animator fields. Each
     * ObjectAnimator gets one value, so it animates from the current scale to that target.
     * backgroundFrom is set when the set starts and backgroundTo when it ends. For example,
     * ACTION_DOWN shows drawableBg while shrinking for 100 ms, then drawableBgPressed.
     */
    private fun buttonAnimate(valueX: Float, valueY: Float, backgroundFrom: Drawable?, backgroundTo: Drawable?) {
        animatorScaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, valueX)
        animatorScaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, valueY)
        animatorSet = AnimatorSet()
        animatorSet.duration = ANIMATION_DURATION
        animatorSet.playTogether(animatorScaleX, animatorScaleY)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                mBinding.root.background = backgroundFrom
            }

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                mBinding.root.background = backgroundTo
            }

            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * Sun layout tweaks: a 4.toPx end margin on both icons, uniform text autosizing from 1 to 16
     * sp in 1 sp steps, and a Lottie view sized by button_icon_size. setTheme calls it for each
     * Sun key, before setButtonTheme.
     */
    private fun setSunStyle() {
        val leftIconLp = mBinding.leftIcon.layoutParams as? ViewGroup.MarginLayoutParams
        leftIconLp?.marginEnd = 4.toPx
        mBinding.leftIcon.layoutParams = leftIconLp

        val rightIconLp = mBinding.rightIcon.layoutParams as? ViewGroup.MarginLayoutParams
        rightIconLp?.marginEnd = 4.toPx
        mBinding.rightIcon.layoutParams = rightIconLp

        mBinding.btnText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        mBinding.btnText.setAutoSizeTextTypeUniformWithConfiguration(
            1, 16, 1, TypedValue.COMPLEX_UNIT_SP
        )

        val layoutParams = mBinding.lottieCtaAnimation.layoutParams
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.button_icon_size)
        layoutParams?.height = resources.getDimensionPixelSize(R.dimen.button_icon_size)
        mBinding.lottieCtaAnimation.layoutParams = layoutParams
    }

    /**
     * Applies a resolved theme. A null backgroundRes or textColor keeps the current value. The
     * theme default is read at call time, so leaving it out keeps the stored theme, as setDisable
     * does.
     */
    fun setButtonTheme(
        @DrawableRes backgroundRes: Int?,
        textColor: Int?,
        @DrawableRes backgroundResPress: Int? = null,
        isClickable: Boolean = true,
        theme: String? = this.theme
    ) {
        // The same resource is shown now and kept as drawableBg for the press animation to
        // restore.
        backgroundRes?.let {
            mBinding.root.setBackgroundResource(it)
            drawableBg = ContextCompat.getDrawable(context, it)
        }

        textColor?.let { setTextColor(it) }
        backgroundResPress?.let { drawableBgPressed = ContextCompat.getDrawable(context, it) }

        // LRP and Sun themes use Cathay Sans, shifted down to sit centred in the button
        typeFace = when {
            isNewCtaStyle(theme) || isSunCtaStyle(theme) -> {
                mBinding.btnText.translationY = 6.toFloat()
                FontCache.getFont(
                    context,
                    context.getString(R.string.font_cathay_sans_regular)
                )
            }

            isSunCtaStyle(theme) -> FontCache.getFont(context, context.getString(R.string.font_regular))
            else -> FontCache.getFont(context, context.getString(R.string.font_bold))
        }!!

        mBinding.btnText.typeface = typeFace

        // The text and both icons follow the button's clickable state through their enabled flag.
        mBinding.btnText.isEnabled = isClickable
        mBinding.leftIcon.isEnabled = isClickable
        mBinding.rightIcon.isEnabled = isClickable

        // With false the view stops handling clicks; setEnabled is left to setShowAnimation.
        this.isClickable = isClickable

        // Saved last. The calls above take theme as an argument, so this order does not change
        // which font is chosen.
        this.theme = theme
    }

    /**
     * Reads the icon attributes from its own typed array. When left_icon is given, only the left
     * icon is set and the right one keeps its layout visibility. Otherwise the right icon is set
     * from right_icon, or hidden when that is missing too.
     */
    fun setIcon(
        context: Context,
        attributeSet: AttributeSet?
    ) {
        val mTypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CXCtaButton)
        if (mTypedArray.hasValue(R.styleable.CXCtaButton_left_icon)) setLeftIcon(
            mTypedArray.getResourceId(
                R.styleable.CXCtaButton_left_icon,
                DEFAULT_RESOURCE
            )
        )
        else setRightIcon(
            mTypedArray.getResourceId(
                R.styleable.CXCtaButton_right_icon,
                DEFAULT_RESOURCE
            )
        )
        mTypedArray.recycle()
    }

    /**
     * With an icon, the text aligns to the start beside it. With -1 the icon is hidden and the
     * text is centred.
     */
    fun setLeftIcon(resourceId: Int) {
        if (resourceId != DEFAULT_RESOURCE) {
            mBinding.leftIcon.setImageResource(resourceId)
            mBinding.leftIcon.visibility = VISIBLE
            mBinding.btnText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            mBinding.leftIcon.visibility = GONE
            mBinding.btnText.gravity = Gravity.CENTER
        }
    }

    /**
     * Same as setOnClickListener; clicks still arrive under the touch listener because it returns
     * false.
     */
    fun setOnclickListener(onlickListener: OnClickListener?) {
        setOnClickListener(onlickListener)
    }

    fun setRightIcon(resourceId: Int) {
        if (resourceId != DEFAULT_RESOURCE) {
            mBinding.rightIcon.setImageResource(resourceId)
            mBinding.rightIcon.visibility = VISIBLE
        } else mBinding.rightIcon.visibility = GONE
    }

    /**
     * Primary and importance themes, LRP or Sun, use the primary loading animation; every other
     * key, null included, uses the secondary one.
     */
    fun getLoadingAssetName(): String {
        return if (theme == LRPPRIMARY || theme == SUNPRIMARY || theme == SUNIMPORTANCE) DEFAULT_PRIMARY_LOADING_ANIMATION
        else DEFAULT_SECONDARY_LOADING_ANIMATION
    }

    /**
     * The tag is the prefix followed by CxSunButton, so prefix pay gives payCxSunButton; a null
     * prefix gives the bare suffix.
     */
    fun setAccessibilityIdPrefix(prefix: String?) {
        accessibilityIdPrefix = prefix
        tag = (accessibilityIdPrefix ?: NO_DATA) + "CxSunButton"
    }

    // Keep the parent from intercepting a gesture that starts on the button
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked; the disallow request then holds for the rest of that
        // gesture.
        if (parent != null && event?.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(event)
    }

    companion object {
        /**
         * Theme keys matched by setTheme; the deprecated keys are still mapped to their own
         * drawables.
         */
        @Deprecated("use SUNPRIMARY instead")
        const val LRPPRIMARY = "LRPPrimary"
        const val SUNPRIMARY = "SunPrimary"

        @Deprecated("use SUNSECONDARY instead")
        const val LRPSECONDARY = "LRPSecondary"
        const val SUNSECONDARY = "SunSecondary"

        @Deprecated("use SUNPRIMARY instead")
        const val LRPPRIMARY_WITH_CORNER = "LRPPrimaryWithCorner"

        @Deprecated("use SUNSECONDARY instead")
        const val LRPSECONDARY_WITH_CORNER = "LRPSecondaryWithCorner"

        @Deprecated("use SUNDISABLED instead")
        const val LRPDISABLED = "LRPDisabled"
        const val SUNDISABLED = "SunDisabled"

        @Deprecated("use SUNIMPORTANCE instead")
        const val LRPRED = "LRPRed"
        const val SUNIMPORTANCE = "SunImportance"

        @Deprecated("use SUNSECONDARY instead")
        const val WHITE = "WHITE"

        @Deprecated("use SUNPRIMARY instead")
        const val STANDARD = "STANDARD"

        @Deprecated("use SUNSECONDARY instead")
        const val TRANSPARENT_FRAME = "TRANSPARENT_FRAME"

        @Deprecated("use SUNSECONDARY instead")
        const val WHITE_FRAME = "WHITE_FRAME"

        @Deprecated("use SUNIMPORTANCE instead")
        const val ROUGE = "ROUGE"
        /**
         * Press animation length in milliseconds.
         */
        private const val ANIMATION_DURATION = 100L
        /**
         * HALF_FLOAT and CORNER_RADIUS feed the corner radius in setBtnColor.
         */
        private const val HALF_FLOAT = 0.5f
        private const val CORNER_RADIUS = 4f
        private const val SCALE_DOWN_PERCENT = 0.95f
        private const val NORMAL_PERCENT = 1f
        /**
         * -1 sentinels for an absent attribute: DEFAULT_RESOURCE_FLOAT for sizes, DEFAULT_RESOURCE
         * for colours and resource ids.
         */
        private const val DEFAULT_RESOURCE_FLOAT = -1f
        private const val ZERO_FLOAT = 0f
        private const val DEFAULT_RESOURCE = -1
        private const val ZERO = 0
        private const val NO_DATA = ""
        private const val DEFAULT_PRIMARY_LOADING_ANIMATION = "lottieAnimation/cta_new_loading.json"
        private const val DEFAULT_SECONDARY_LOADING_ANIMATION = "lottieAnimation/cta_new_loading_secondary.json"

        @JvmStatic
        @BindingAdapter("app:cta_show_animation")
        fun setShowAnimation(cxCtaButton: CXCtaButton, isShow: Boolean) {
            if (isShow) {
                cxCtaButton.mBinding.layoutCtaTitle.alpha = 0.0f
                cxCtaButton.mBinding.lottieCtaAnimation.visibility = VISIBLE
            } else {
                cxCtaButton.mBinding.layoutCtaTitle.alpha = 1.0f
                cxCtaButton.mBinding.lottieCtaAnimation.visibility = GONE
            }
            cxCtaButton.setEnabled(!isShow)
        }

        @JvmStatic
        @BindingAdapter("app:is_disable")
        fun setDisable(cxCtaButton: CXCtaButton, isDisable: Boolean) {
            // Disabling uses the disabled drawable and text colour, no pressed drawable, and no
            // clickability; enabling again rebuilds the look from the stored theme.
            if (isDisable) {
                cxCtaButton.setButtonTheme(
                    R.drawable.rounded_custom_button_disable,
                    ContextCompat.getColor(cxCtaButton.context, R.color.cx_button_disabletext),
                    null,
                    false
                )
            } else setTheme(cxCtaButton, cxCtaButton.theme)
        }

        @JvmStatic
        @BindingAdapter("app:is_medium_size")
        fun setMediumSize(cxCtaButton: CXCtaButton, isMediumSize: Boolean) {
            cxCtaButton.mBinding.btnText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)

            val layoutParams = cxCtaButton.mBinding.lottieCtaAnimation.layoutParams

            if (isMediumSize) {
                cxCtaButton.mBinding.layoutCtaTitle.setPadding(
                    8.toPx, cxCtaButton.mBinding.layoutCtaTitle.paddingTop, 8.toPx,
                    cxCtaButton.mBinding.layoutCtaTitle.paddingBottom
                )

                cxCtaButton.mBinding.btnText.setAutoSizeTextTypeUniformWithConfiguration(
                    1, 14, 1, TypedValue.COMPLEX_UNIT_SP
                )
                layoutParams.width = 16.toPx
                layoutParams.height = 16.toPx
            } else {
                cxCtaButton.mBinding.layoutCtaTitle.setPadding(
                    16.toPx, cxCtaButton.mBinding.layoutCtaTitle.paddingTop, 16.toPx,
                    cxCtaButton.mBinding.layoutCtaTitle.paddingBottom
                )

                cxCtaButton.mBinding.btnText.setAutoSizeTextTypeUniformWithConfiguration(
                    1, 16, 1, TypedValue.COMPLEX_UNIT_SP
                )
                layoutParams.width = 24.toPx
                layoutParams.height = 24.toPx
            }

            cxCtaButton.mBinding.lottieCtaAnimation.layoutParams = layoutParams
        }

        @JvmStatic
        @BindingAdapter("app:cta_animation_asset")
        fun setAnimationAsset(cxCtaButton: CXCtaButton, assetName: String?) {
            // Null or empty picks the theme's asset through getLoadingAssetName, which is how
            // setTheme's empty string resets it.
            if (assetName.isNullOrEmpty()) {
                cxCtaButton.mBinding.lottieCtaAnimation.setAnimation(cxCtaButton.getLoadingAssetName())
            } else {
                cxCtaButton.mBinding.lottieCtaAnimation.setAnimation(assetName)
            }
        }

        @JvmStatic
        @BindingAdapter("app:btn_text_size")
        fun setTextSize(cXCtaButton: CXCtaButton, size: Float) {
            // Non-positive sizes, the -1 default included, are ignored; TextView.textSize takes
            // the value in sp.
            if (size > ZERO_FLOAT) cXCtaButton.mBinding.btnText.textSize = size
        }

        @JvmStatic
        @BindingAdapter("app:btn_color")
        fun setBtnColor(cXCtaButton: CXCtaButton, color: Int) {
            if (color != DEFAULT_RESOURCE) {
                // corner radius in dp converted to px
                val scale = cXCtaButton.context.resources.displayMetrics.density
                val cornerRadius = CORNER_RADIUS
                // Density 2.0, for example, gives 4 × 2.0 + 0.5 = 8.5 px. The new drawable
                // replaces any theme background and is not stored as drawableBg.
                val pixelRadius = cornerRadius * scale + HALF_FLOAT
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setColor(color)
                gradientDrawable.cornerRadius = pixelRadius
                cXCtaButton.mBinding.root.background = gradientDrawable
            }
        }

        @JvmStatic
        @BindingAdapter("app:btn_text")
        fun setText(cxCtaButton: CXCtaButton, text: String?) {
            // Null becomes an empty string.
            cxCtaButton.mBinding.btnText.text = text ?: NO_DATA
        }

        @JvmStatic
        @BindingAdapter("app:btn_text_color")
        fun setTextColor(cXCtaButton: CXCtaButton, color: Int) {
            if (color != DEFAULT_RESOURCE) cXCtaButton.mBinding.btnText.setTextColor(color)
        }

        @JvmStatic
        @BindingAdapter("app:btn_text_line_height")
        fun setTextLineHeight(cXCtaButton: CXCtaButton, size: Float) {
            // Line height is set only for positive sizes, but the 4 px top and 3 px bottom text
            // padding is set on every call.
            if (size > ZERO_FLOAT) cXCtaButton.mBinding.btnText.lineHeight =
                CommonUtils.dp2px(cXCtaButton.context, size)
            cXCtaButton.mBinding.btnText.setPadding(ZERO, 4, ZERO, 3)
        }

        @JvmStatic
        @BindingAdapter("app:btn_theme")
        fun setTheme(cxCtaButton: CXCtaButton, theme: String?) {
            val drawable: Int?
            val textColor: Int?
            var backgroundResPress: Int? = null
            var isClickable = true

            when (theme) {
                LRPPRIMARY -> {
                    drawable = R.drawable.bg_button_primary
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                    backgroundResPress = R.drawable.bg_button_primary_pressed
                }

                LRPPRIMARY_WITH_CORNER -> {
                    drawable = R.drawable.bg_button_primary_corners
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                    backgroundResPress = R.drawable.bg_button_primary_pressed_corners
                }

                LRPSECONDARY -> {
                    drawable = R.drawable.bg_button_secondary
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.button_secondary)
                    backgroundResPress = R.drawable.bg_button_secondary_pressed
                }

                SUNPRIMARY -> {
                    cxCtaButton.setSunStyle()
                    drawable = R.drawable.bg_button_sun_primary
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                    backgroundResPress = R.drawable.bg_button_sun_primary_pressed
                }

                SUNIMPORTANCE -> {
                    cxCtaButton.setSunStyle()
                    drawable = R.drawable.bg_button_sun_important
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                    backgroundResPress = R.drawable.bg_button_sun_important_pressed
                }

                SUNSECONDARY -> {
                    cxCtaButton.setSunStyle()
                    drawable = R.drawable.bg_button_sun_secondary
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.sun_button_secondary_text)
                    backgroundResPress = R.drawable.bg_button_sun_secondary_pressed
                }

                SUNDISABLED -> {
                    cxCtaButton.setSunStyle()
                    drawable = R.drawable.bg_button_sun_disabled
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.sun_button_disabled_text)
                    isClickable = false
                }

                LRPSECONDARY_WITH_CORNER -> {
                    drawable = R.drawable.bg_button_secondary_corners
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.button_secondary)
                    backgroundResPress = R.drawable.bg_button_secondary_pressed_corners
                }

                // Pressed and normal backgrounds are the same drawable, so a press only scales the
                // button.
                LRPRED -> {
                    drawable = R.drawable.bg_button_red
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                    backgroundResPress = R.drawable.bg_button_red
                }

                LRPDISABLED -> {
                    drawable = R.drawable.bg_button_disabled
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.button_disabled_text)
                    isClickable = false
                }

                WHITE -> {
                    drawable = R.drawable.rounded_custom_button_white
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.button_secondary)
                }

                WHITE_FRAME -> {
                    drawable = R.drawable.rounded_custom_button_white_frame
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.cx_tabbar_selectedText)
                }

                TRANSPARENT_FRAME -> {
                    drawable = R.drawable.rounded_custom_button_transparent_frame
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.cx_tabbar_selectedText)
                }

                // A null textColor keeps the current text colour.
                ROUGE -> {
                    drawable = R.drawable.rounded_custom_button_rouge
                    textColor = null
                }

                STANDARD -> {
                    drawable = R.drawable.rounded_custom_button_standard
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                }

                // no theme: leave background and text colour unchanged
                null -> {
                    drawable = null
                    textColor = null
                }

                else -> {
                    // Unknown keys look like STANDARD, but the unknown string is stored, so they
                    // get the bold font and no press animation.
                    drawable = R.drawable.rounded_custom_button_standard
                    textColor = ContextCompat.getColor(cxCtaButton.context, R.color.cx_white)
                }
            }
            // isClickable is true for every key except the two disabled ones.
            cxCtaButton.setButtonTheme(drawable, textColor, backgroundResPress, isClickable, theme)
            // Resets the Lottie asset to the theme's default, so a custom asset has to be set
            // after this call.
            setAnimationAsset(cxCtaButton, "")
        }
    }
}
