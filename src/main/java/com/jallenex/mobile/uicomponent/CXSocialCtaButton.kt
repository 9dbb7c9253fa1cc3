/*
 * A button view built on ConstraintLayout that inflates a data-bound layout with a text label,
 * left and right icons and a loading animation, then styles it from XML attributes or from
 * data-binding adapters. The XML constructor reads attributes in initAttrs and sends them through
 * the same static adapters that bindings call, so both paths end in setButtonTheme. That method
 * sets the background, text colour, pressed drawable, typeface and clickability. The theme string
 * decides the font and padding, whether a press animation that scales the view and swaps
 * backgrounds is installed, and which loading asset is used. init must run before any adapter
 * because every adapter reads mBinding.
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
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.databinding.CxSocialButtonBinding
import com.jallenex.mobile.uicomponent.utility.FontCache

class CXSocialCtaButton : ConstraintLayout {
    /**
     * Theme name stored only by initAttrs; setTheme passes its argument on without assigning it
     * here. It is the default read by setButtonTheme, isLrpStyleClickable, setDisable when
     * re-enabling, and getLoadingAssetName.
     */
    private var theme: String? = null
    /**
     * Button colour read from XML, or null when absent; setCustomize hands it to setBtnColor,
     * which skips null.
     */
    private var btnColor: Int? = null
    /**
     * Text size read from XML, defaulting to -1; setTextSize applies only positive values, so the
     * default leaves the layout's size.
     */
    private var textSize: Float = 0F
    private var textColor: Int? = null
    /**
     * Assigned in init, which both constructors call before anything else touches the binding.
     */
    private lateinit var mBinding: CxSocialButtonBinding
    /**
     * Normal and pressed backgrounds that the touch animation swaps between; setButtonTheme
     * overwrites each only when it is given a resource, so earlier values survive themes that omit
     * one.
     */
    private var drawableBg: Drawable? = null
    private var drawableBgPressed: Drawable? = null
    private lateinit var typeFace: Typeface
    /**
     * The animator fields are rebuilt on every buttonAnimate call.
     */
    private lateinit var animatorSet: AnimatorSet
    private lateinit var animatorScaleX: ObjectAnimator
    private lateinit var animatorScaleY: ObjectAnimator

    /**
     * Code-only constructor: it inflates the layout but applies no theme, leaving the theme field
     * null, so no press animation is installed and the secondary loading asset is used.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Inflation comes first because initAttrs writes through mBinding.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        initAttrs(context, attrs)
    }

    companion object {
        /**
         * The press and release scale animations each take 100 ms.
         */
        private const val ANIMATION_DURATION = 100L
        private const val NORMAL_PERCENT = 1f
        /**
         * On press the view shrinks to 95% on both axes.
         */
        private const val SCALE_DOWN_PERCENT = 0.95f

        /**
         * Corner radius in dp for setBtnColor; at density 2.0 it becomes 2 * 4 + 0.5 = 8.5 px.
         */
        private const val CORNER_RADIUS = 4F
        private const val HALF_FLOAT = 0.5F
        /**
         * Theme names accepted by the social_btn_theme attribute and by setTheme.
         */
        const val TRANSPARENT_FRAME = "TRANSPARENT_FRAME"
        const val WHITE_FRAME = "WHITE_FRAME"
        const val STANDARD = "STANDARD"
        const val WHITE = "WHITE"
        const val ROUGE = "ROUGE"
        const val LRPRED = "LRPRed"
        const val LRPSECONDARY = "LRPSecondary"
        const val LRPPRIMARY = "LRPPrimary"
        const val LRPDISABLED = "LRPDisabled"
        const val LRPSOCIALSIGNIN = "LRPSocialSignIn"
        private const val ZERO = 0
        private const val ZERO_FLOAT = 0F
        /**
         * Fallback for a colour attribute read only when present, so opaque white (-1) stays a
         * colour; DEFAULT_RESOURCE_FLOAT is the unset size.
         */
        private const val DEFAULT_RESOURCE = -1
        private const val DEFAULT_RESOURCE_FLOAT = -1F
        private const val NO_DATA = ""
        /**
         * Loading animation asset used for LRPPrimary; every other theme gets the secondary asset.
         */
        private const val DEFAULT_PRIMARY_LOADING_ANIMATION = "lottieAnimation/cta_new_loading.json"
        private const val DEFAULT_SECONDARY_LOADING_ANIMATION =
            "lottieAnimation/cta_new_loading_secondary.json"

        /**
         * Maps a theme name to a background, an optional pressed background, a text colour and
         * clickability, then hands them to setButtonTheme. Only the LRP themes supply a pressed
         * drawable. ROUGE sets only a background, so the text colour stays as before. Null changes
         * nothing visual but still resets clickability to true and reapplies the font.
         */
        @SuppressLint("ClickableViewAccessibility")
        @JvmStatic
        @BindingAdapter("app:social_btn_theme")
        fun setTheme(socialButton: CXSocialCtaButton, theme: String?) {
            var backgroundRes: Int? = null
            var backgroundResPress: Int? = null
            var textColor: Int? = null
            var clickable = true

            when (theme) {
                STANDARD -> {
                    backgroundRes = R.drawable.rounded_custom_button_standard
                    textColor = ContextCompat.getColor(socialButton.context, R.color.cx_white)
                }
                WHITE -> {
                    backgroundRes = R.drawable.rounded_custom_button_white
                    textColor = ContextCompat.getColor(
                        socialButton.context,
                        R.color.button_secondary
                    )
                }
                WHITE_FRAME -> {
                    backgroundRes = R.drawable.rounded_custom_button_white_frame
                    textColor = ContextCompat.getColor(
                        socialButton.context,
                        R.color.cx_tabbar_selectedText
                    )
                }
                TRANSPARENT_FRAME -> {
                    backgroundRes = R.drawable.rounded_custom_button_transparent_frame
                    textColor = ContextCompat.getColor(
                        socialButton.context,
                        R.color.cx_tabbar_selectedText
                    )
                }
                ROUGE -> {
                    backgroundRes = R.drawable.rounded_custom_button_rouge
                }

                LRPRED -> {
                    // Both states use the same drawable, so pressing this theme only animates the
                    // scale.
                    backgroundResPress = R.drawable.bg_button_red
                    backgroundRes = R.drawable.bg_button_red
                    textColor = ContextCompat.getColor(
                        socialButton.context,
                        R.color.cx_white
                    )
                }
                LRPSECONDARY -> {
                    backgroundRes = R.drawable.bg_button_secondary
                    backgroundResPress = R.drawable.bg_button_secondary_pressed
                    textColor = ContextCompat.getColor(
                        socialButton.context,
                        R.color.button_secondary
                    )
                }
                LRPPRIMARY -> {
                    backgroundRes = R.drawable.bg_button_primary
                    backgroundResPress = R.drawable.bg_button_primary_pressed
                    textColor = ContextCompat.getColor(
                        socialButton.context,
                        R.color.cx_white
                    )
                }
                LRPDISABLED -> {
                    backgroundRes = R.drawable.bg_button_disabled
                    // The only theme that turns clickability off.
                    clickable = false
                    textColor = ContextCompat.getColor(
                        socialButton.context,
                        R.color.button_disabled_text
                    )
                }
                LRPSOCIALSIGNIN -> {
                    backgroundRes = R.drawable.bg_button_social_sign_in
                    backgroundResPress = R.drawable.bg_button_social_sign_in_pressed
                    textColor = ContextCompat.getColor(
                        socialButton.context,
                        R.color.button_social_sign_in
                    )
                }
                null -> {
                    // No theme: background and text color are left unchanged
                }
                else -> {
                    // Unknown names look like STANDARD; for example "foo" gets the standard
                    // background and white text. isNewCtaStyle("foo") is false, so it also gets
                    // the bold font.
                    backgroundRes = R.drawable.rounded_custom_button_standard
                    textColor = ContextCompat.getColor(socialButton.context, R.color.cx_white)
                }
            }
            // The theme is passed explicitly so the font and padding follow this name rather than
            // the stored field.
            socialButton.setButtonTheme(
                backgroundRes,
                textColor,
                backgroundResPress,
                clickable,
                theme
            )
        }

        /**
         * A disabled state overrides any theme with the disable drawable and text colour and makes
         * the view unclickable.
         */
        @JvmStatic
        @BindingAdapter("app:social_is_disable")
        fun setDisable(socialButton: CXSocialCtaButton, isDisable: Boolean) {
            if (isDisable) {
                socialButton.setButtonTheme(
                    R.drawable.rounded_custom_button_disable, ContextCompat.getColor(
                        socialButton.context,
                        R.color.cx_button_disabletext
                    ),
                    isClickable = false
                )
            } else {
                // Re-enabling reapplies the stored theme field, not a theme set later through the
                // binding adapter.
                setTheme(socialButton, socialButton.theme)
            }
        }

        /**
         * Replaces the inner root's background with a flat rounded GradientDrawable of the given
         * colour; null leaves the theme background in place.
         */
        @JvmStatic
        @BindingAdapter("app:social_btn_color")
        fun setBtnColor(socialButton: CXSocialCtaButton, col: Int?) {
            if (col != null) {
                val scale = socialButton.context.resources.displayMetrics.density
                val pixels = scale * CORNER_RADIUS + HALF_FLOAT
                val drawable = GradientDrawable()
                drawable.setColor(col)
                drawable.cornerRadius = pixels
                socialButton.mBinding.root.background = drawable
            }
        }

        @JvmStatic
        @BindingAdapter("app:social_btn_text")
        fun setText(socialButton: CXSocialCtaButton, text: String?) {
            // A null text shows as an empty label.
            socialButton.mBinding.btnText.text = text ?: NO_DATA
        }

        @JvmStatic
        @BindingAdapter("app:social_btn_text_color")
        fun setTextColor(socialButton: CXSocialCtaButton, color: Int?) {
            if (color != null) {
                socialButton.mBinding.btnText.setTextColor(color)
            }
        }

        @JvmStatic
        @BindingAdapter("app:social_btn_text_size")
        fun setTextSize(socialButton: CXSocialCtaButton, size: Float) {
            // Kotlin's textSize setter treats the value as scaled sp.
            if (size > ZERO_FLOAT) {
                socialButton.mBinding.btnText.textSize = size
            }
        }

        @JvmStatic
        @BindingAdapter("app:social_cta_show_animation")
        fun setShowAnimation(socialButton: CXSocialCtaButton, isShow: Boolean) {
            // While loading, the title is hidden and the animation shown; the view is also
            // disabled until isShow is false again.
            if (isShow) {
                socialButton.mBinding.layoutCtaTitle.visibility = View.GONE
                socialButton.mBinding.lottieCtaAnimation.visibility = View.VISIBLE
            } else {
                socialButton.mBinding.layoutCtaTitle.visibility = View.VISIBLE
                socialButton.mBinding.lottieCtaAnimation.visibility = View.GONE
            }
            socialButton.isEnabled = !isShow
        }

        @JvmStatic
        @BindingAdapter("app:social_cta_animation_asset")
        fun setAnimationAsset(socialButton: CXSocialCtaButton, animationAsset: String?) {
            // A missing asset falls back to the theme-based default, which depends on the stored
            // theme field, so that field must be set before this runs.
            if (animationAsset.isNullOrEmpty()) {
                socialButton.mBinding.lottieCtaAnimation.setAnimation(socialButton.getLoadingAssetName())
            } else {
                socialButton.mBinding.lottieCtaAnimation.setAnimation(animationAsset)
            }
        }
    }

    /**
     * Builds a new animator set on every call and scales this whole view to the target over 100
     * ms. The first listener sets backgroundFrom when the animation starts and the second sets
     * backgroundTo when it ends.
     */
    private fun buttonAnimate(
        valueX: Float,
        valueY: Float,
        backgroundFrom: Drawable?,
        backgroundTo: Drawable?
    ) {
        // Given one value, ofFloat animates from the current scale, so a release during a press
        // continues from wherever the shrink had reached.
        animatorScaleX = ObjectAnimator.ofFloat(this, SCALE_X, valueX)
        animatorScaleY = ObjectAnimator.ofFloat(this, SCALE_Y, valueY)
        animatorSet = AnimatorSet()
        animatorSet.apply {
            duration = ANIMATION_DURATION
            playTogether(animatorScaleX, animatorScaleY)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    mBinding.root.background = backgroundFrom
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    mBinding.root.background = backgroundTo
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * The themes that get the press animation. The default argument reads the stored field.
     */
    private fun isLrpStyleClickable(theme: String? = this.theme): Boolean {
        return when (theme) {
            LRPRED, LRPSECONDARY, LRPPRIMARY, LRPSOCIALSIGNIN -> true
            else -> false
        }
    }

    /**
     * New-style themes are the clickable LRP themes plus LRPDisabled; setButtonTheme gives them
     * the regular font and extra top padding.
     */
    private fun isNewCtaStyle(theme: String? = this.theme): Boolean {
        return isLrpStyleClickable(theme) || theme == LRPDISABLED
    }

    /**
     * Installs the press listener only if the stored theme is a clickable LRP theme at that
     * moment. It is called once from initAttrs, so later theme changes neither add nor remove it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onTouchListener() {
        if (!isLrpStyleClickable()) {
            return
        }
        this.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                // Press shrinks the view and ends on the pressed background; release restores full
                // size and the normal background.
                MotionEvent.ACTION_DOWN -> {
                    buttonAnimate(
                        SCALE_DOWN_PERCENT,
                        SCALE_DOWN_PERCENT,
                        drawableBg,
                        drawableBgPressed
                    )
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    buttonAnimate(NORMAL_PERCENT, NORMAL_PERCENT, drawableBgPressed, drawableBg)
                }
            }
            // Returning false leaves the event unconsumed by the listener, so the view's own click
            // handling and click listeners still run.
            false
        }
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, the layout is added as a child; mBinding.root is that child, and
        // all background changes are drawn on it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.cx_social_button, this, true)
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CXSocialCtaButton
        )

        val theme: String?
        if (!TextUtils.isEmpty(typeArray.getString(R.styleable.CXSocialCtaButton_social_btn_theme))) {
            theme = typeArray.getString(R.styleable.CXSocialCtaButton_social_btn_theme)
        } else {
            theme = STANDARD
        }

        val textSize = typeArray.getFloat(
            R.styleable.CXSocialCtaButton_social_btn_text_size,
            DEFAULT_RESOURCE_FLOAT
        )

        val textColor = if (typeArray.hasValue(R.styleable.CXSocialCtaButton_social_btn_text_color)) typeArray.getColor(
            R.styleable.CXSocialCtaButton_social_btn_text_color,
            DEFAULT_RESOURCE
        ) else null
        val btnColor = if (typeArray.hasValue(R.styleable.CXSocialCtaButton_social_btn_color)) typeArray.getColor(
            R.styleable.CXSocialCtaButton_social_btn_color,
            DEFAULT_RESOURCE
        ) else null
        val btnText = typeArray.getString(R.styleable.CXSocialCtaButton_social_btn_text)

        val isShowAnimation = typeArray.getBoolean(
            R.styleable.CXSocialCtaButton_social_cta_show_animation,
            false
        )

        val animationAsset = typeArray.getString(
            R.styleable.CXSocialCtaButton_social_cta_animation_asset
        )

        // Applied before the theme so the enabled state and visibility are set first.
        setShowAnimation(this, isShowAnimation)

        this.textSize = textSize
        this.textColor = textColor
        this.btnColor = btnColor
        // The theme must be stored before setDisable, onTouchListener and setAnimationAsset, which
        // all read the field.
        this.theme = theme
        val isDisable = typeArray.getBoolean(R.styleable.CXSocialCtaButton_social_is_disable, false)

        setText(this, btnText)
        setIcon(context, attributeSet)
        // Order matters: the theme sets the base look, the disabled flag then overrides it, and
        // setCustomize lets explicit XML size and colours override both. The touch listener is
        // installed only after the theme is known.
        setTheme(this, theme)
        setDisable(this, isDisable)
        setCustomize()
        onTouchListener()
        setAnimationAsset(this, animationAsset)

        // Recycled after the last attribute read.
        typeArray.recycle()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Keep parents from intercepting the gesture once it starts on this button
        if (parent != null && event != null && event.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Null arguments leave the background, text colour or pressed drawable unchanged. The typeface
     * is always reapplied, and FontCache's result is asserted non-null, so a missing font throws
     * here.
     */
    fun setButtonTheme(
        backgroundRes: Int?,
        textColor: Int?,
        backgroundResPress: Int? = null,
        isClickable: Boolean = true,
        theme: String? = this.theme
    ) {
        // Set the background of CxSocialButton
        backgroundRes?.let {
            mBinding.root.setBackgroundResource(it)
            // A separate drawable from the same resource is kept so the touch animation can
            // restore it.
            this.drawableBg = ContextCompat.getDrawable(context, it)
        }

        // Set the text color of CxSocialButton
        textColor?.let {
            this.setTextColor(it)
        }

        backgroundResPress?.let {
            this.drawableBgPressed = ContextCompat.getDrawable(context, it)
        }

        // New-style themes also get extra top padding on the label, keeping its other padding
        // values.
        this.typeFace = if (isNewCtaStyle(theme)) {
            mBinding.btnText.apply {
                this.setPadding(
                    this.paddingLeft,
                    this@CXSocialCtaButton.resources.getDimensionPixelOffset(R.dimen.button_text_top_extra_padding),
                    this.paddingRight,
                    this.paddingBottom
                )
            }
            FontCache.getFont(context, context.getString(R.string.font_cathay_sans_regular))!!
        } else {
            FontCache.getFont(context, context.getString(R.string.font_bold))!!
        }

        mBinding.btnText.typeface = typeFace

        // Set Clickable feature of the button
        this.isClickable = isClickable
    }

    /**
     * Reapplies the XML text size, text colour and button colour; each adapter skips its unset
     * sentinel.
     */
    fun setCustomize() {
        setTextSize(this, this.textSize)
        setTextColor(this, this.textColor)
        setBtnColor(this, this.btnColor)
    }

    /**
     * A left icon takes precedence; the right icon is read only when no left icon is given. With
     * neither, the right icon is hidden and the left keeps its layout default.
     */
    fun setIcon(context: Context, attributeSet: AttributeSet?) {
        // Get the attributes from attributeSet passed by user
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.CXSocialCtaButton)

        // Check for the icon tag set by user and select the proper tag.
        if (typeArray.hasValue(R.styleable.CXSocialCtaButton_social_left_icon)) {
            val leftIconResId = typeArray.getResourceId(R.styleable.CXSocialCtaButton_social_left_icon, -1)
            setLeftIcon(leftIconResId)
        } else {
            val rightIconResId = typeArray.getResourceId(R.styleable.CXSocialCtaButton_social_right_icon, -1)
            setRightIcon(rightIconResId)
        }
        typeArray.recycle()
    }

    // Set the visibility and image of the left icon
    fun setLeftIcon(resourceId: Int) {
        // -1 is the unset value that setIcon passes when the attribute is missing, and it hides
        // the icon.
        if (resourceId != -1) {
            mBinding.leftIcon.setImageResource(resourceId)
            mBinding.leftIcon.visibility = View.VISIBLE
        } else {
            mBinding.leftIcon.visibility = View.GONE
        }
    }

    // Set the visibility and image of the right icon
    fun setRightIcon(resourceId: Int) {
        if (resourceId != -1) {
            mBinding.rightIcon.setImageResource(resourceId)
            mBinding.rightIcon.visibility = View.VISIBLE
        } else {
            mBinding.rightIcon.visibility = View.GONE
        }
    }

    fun setTextColor(color: Int) {
        mBinding.btnText.setTextColor(color)
    }

    /**
     * Delegates to the standard setOnClickListener; a null argument removes the listener.
     */
    fun setOnclickListener(onlickListener: View.OnClickListener?) {
        setOnClickListener(onlickListener)
    }

    fun getText(): CharSequence {
        return mBinding.btnText.text
    }

    /**
     * Reports the view to accessibility services as a Button, so it is announced like one.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    /**
     * Reads the stored theme field, so a theme applied only through the setTheme adapter does not
     * change the asset chosen here.
     */
    fun getLoadingAssetName(): String {
        return when (theme) {
            LRPPRIMARY -> DEFAULT_PRIMARY_LOADING_ANIMATION
            else -> DEFAULT_SECONDARY_LOADING_ANIMATION
        }
    }
}
