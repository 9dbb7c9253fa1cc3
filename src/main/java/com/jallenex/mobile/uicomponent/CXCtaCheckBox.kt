/*
 * Draws a checkbox as a ConstraintLayout that holds an animated box (lavCb), an HTML-capable label
 * and an error container, and exposes its checked state to two-way data binding. setIsChecked is
 * the hub. It stores the state and notifies the binding listener and onCheckChange only on a real
 * change. It then picks a static drawable for a disabled box, or calls setStateCheck, which plays
 * the selected or deselected clip through setUpLottie and restyles the label. setHasError shows or
 * hides the error container with animators, setIsEnabled resets drawables and label style, and
 * initUI reads the starting state from XML attributes.
 */
package com.jallenex.mobile.uicomponent

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jallenex.mobile.uicomponent.databinding.CxCtaCheckboxBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.AnimationUtils
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

/**
 * Custom view which replaces the default checkbox in Android
 */
class CXCtaCheckBox : ConstraintLayout {
    /**
     * These adapters form a two-way binding on "checked": generated code writes through
     * setChecked, reads back through getChecked, and is told to read again when
     * checkStatusListener fires.
     */
    companion object {
        const val ANIMATION_SPEED = 1f
        /**
         * Fraction of the clip where a toggle starts, so a user-triggered toggle plays from 20% to
         * 100%.
         */
        const val START_PROGRESS = 0.2f
        /**
         * End of every play, and also the start on the first load, so the first setUpLottie call
         * rests on the final frame without visible motion.
         */
        const val MAX_PROGRESS = 1f
        const val EMPTY_IMG = 0
        /**
         * Set isChecked state to the CXCtaCheckBox instance
         */
        @BindingAdapter(value = ["checked"], requireAll = false)
        @JvmStatic
        fun setChecked(cxCtaCheckBox: CXCtaCheckBox, checkState: Boolean) {
            // setIsChecked skips onChange when the value already matches, so the write-back after
            // the inverse adapter reads does not loop.
            cxCtaCheckBox.setIsChecked(checkState)
        }

        /**
         * Get isChecked state from the CXCtaCheckBox instance to allow two-way data binding
         */
        @InverseBindingAdapter(attribute = "checked", event = "onCheckedChanged")
        @JvmStatic
        fun getChecked(cxCtaCheckBox: CXCtaCheckBox) : Boolean {
            return cxCtaCheckBox.isChecked()
        }

        /**
         * Set checkStatusListener to the CXCtaCheckBox instance to allow two-way data binding
         */
        @BindingAdapter(value = ["onCheckedChanged"], requireAll = false)
        @JvmStatic
        fun setOnCheckedChanged(cxCtaCheckBox: CXCtaCheckBox, listener: InverseBindingListener) {
            cxCtaCheckBox.checkStatusListener = listener
        }
    }

    /**
     * Set only by the onCheckedChanged adapter and fired from setIsChecked on each real change, so
     * binding then pulls the value through getChecked.
     */
    private var checkStatusListener: InverseBindingListener? = null
    private lateinit var mBinding: CxCtaCheckboxBinding
    var onCheckChange: CtaCheckChangeInterface? = null
    var onLinkClicked: BasicHyperlinkCallback? = null
        set(value) {
            field = value
            // Forwards to htmlLinkFormatter, which initUI creates, so this setter may only run
            // after construction.
            htmlLinkFormatter.setHyperlinkCallback(field)
        }
    private var isChecked = false
    /**
     * Read by the animation end listener to pick the error drawable for an unchecked box, even
     * when the message itself is hidden.
     */
    private var hasError = false
    private lateinit var htmlLinkFormatter: HTMLLinkFormatter
    private var useUpdatedAnimation = false
    private var useUpdatedStyle = false
    /**
     * Property initializers run after the super constructor, so context is usable here; the same
     * Animator objects are reused for every show and hide.
     */
    private val errorAnimationIn =
        AnimatorInflater.loadAnimator(context, R.animator.error_translation_in)
    private val errorAnimationOut =
        AnimatorInflater.loadAnimator(context, R.animator.error_translation_out)
    /**
     * Stays true until the first setUpLottie call; a box that starts disabled never reaches it in
     * initUI, so its first toggle after enabling also jumps to the final frame.
     */
    private var initLoad = true
    private var needUnderLine = true

    constructor(context: Context) : super(context) {
        initUI(context, null)
    }

    constructor(context: Context, underLine: Boolean) : super(context) {
        // Stored before initUI because the needUnderLine attribute falls back to the current
        // value, which is what remains when attrs is null.
        this.needUnderLine = underLine
        initUI(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initUI(context, attrs)
    }

    /**
     * The clip is chosen from useUpdatedAnimation at call time, so changing that flag only affects
     * the next toggle.
     */
    private fun getDeselectedAnimation(): Int {
        return if (useUpdatedAnimation) {
            R.raw.checkbox_deselected_updated
        } else {
            R.raw.checkbox_deselected
        }
    }

    private fun getSelectedAnimation(): Int {
        return if (useUpdatedAnimation) {
            R.raw.checkbox_selected_updated
        } else {
            R.raw.checkbox_selected
        }
    }

    @SuppressLint("Recycle")
    private fun initUI(context: Context, attrs: AttributeSet?) {
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.cx_cta_checkbox,
                this,
                true
            )
        // With null attrs every read below returns its default, so a box built in code starts
        // enabled, unchecked and without error.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CXCtaCheckBox)
        needUnderLine = array.getBoolean(R.styleable.CXCtaCheckBox_needUnderLine, needUnderLine)
        // Read before setIsChecked below, so the first clip already matches the attribute.
        useUpdatedAnimation = array.getBoolean(R.styleable.CXCtaCheckBox_useUpdatedAnimation, false)
        setErrorMessage(array.getString(R.styleable.CXCtaCheckBox_errorMessage))
        setIsEnabled(array.getBoolean(R.styleable.CXCtaCheckBox_enabled, true))
        setHasError(array.getBoolean(R.styleable.CXCtaCheckBox_hasError, false))
        // Even when the value equals the initial false, an enabled box reaches setStateCheck here,
        // so the deselected clip loads and shows its last frame; no listener fires because nothing
        // changed.
        setIsChecked(array.getBoolean(R.styleable.CXCtaCheckBox_checked, false))

        htmlLinkFormatter = HTMLLinkFormatter(context, "", mBinding.tvCheckbox, true)
            .setHighlightTextTypeface(context.getString(R.string.font_bold))
            .isDisplayUnderline(needUnderLine)
            .setIsClickable(true)
        // The underline is 1dp converted to pixels by dp2px, so its thickness scales with screen
        // density.
        if (needUnderLine){
            htmlLinkFormatter.setUnderlineThickness(
                CommonUtils.dp2px(
                    context,1f
                )
            )
        }
        setCtaCheckboxText(array.getString(R.styleable.CXCtaCheckBox_checkboxText))

        // Both the label and the box toggle through setIsChecked, so clicks fire the same
        // listeners and animation as calls from code. A disabled box ignores taps on its label.
        mBinding.tvCheckbox.setOnClickListener {
            if (isEnabled) setIsChecked(!isChecked)
        }
        mBinding.lavCb.setOnClickListener {
            setIsChecked(!isChecked)
        }

        // Read after the setCustomTextAppearance calls above, which saw the flag still false, so
        // the 16sp size is applied here.
        useUpdatedStyle = array.getBoolean(R.styleable.CXCtaCheckBox_useUpdatedStyle, false)
        if (useUpdatedStyle) {
            applyUpdatedStyle()
        }
    }

    private fun setUpLottie(lottieAnim: Int) {

        mBinding.lavCb.setAnimation(lottieAnim)
        if (initLoad) {
            mBinding.lavCb.setMinProgress(MAX_PROGRESS)
            initLoad = false
        } else {
            mBinding.lavCb.setSpeed(ANIMATION_SPEED)
            // Later toggles play from START_PROGRESS to the end, for example the selected clip
            // over its last 80%.
            mBinding.lavCb.setMinProgress(START_PROGRESS)
        }
        mBinding.lavCb.setMaxProgress(MAX_PROGRESS)
        mBinding.lavCb.playAnimation()
        mBinding.lavCb.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            // When a clip ends on an unchecked box, its frame is replaced by the enabled empty
            // drawable, or by the error drawable when hasError is set; a checked box keeps the
            // clip's last frame.
            override fun onAnimationEnd(animation: Animator) {
                if (!isChecked)
                    mBinding.lavCb.setImageResource(R.drawable.bg_cta_check_box_enabled)
                if (!isChecked)
                    if (hasError)
                        mBinding.lavCb.setImageResource(R.drawable.bg_cta_checkbox_error)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    /**
     * Reporting CheckBox's class name lets accessibility services describe this layout as a
     * checkbox.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return CheckBox::class.java.name
    }

    fun isChecked(): Boolean {
        return isChecked
    }

    fun isUsingUpdatedAnimation(): Boolean {
        return useUpdatedAnimation
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)
        event?.isChecked = isChecked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The box reports itself as checkable only while enabled.
        info?.isCheckable = isEnabled
        info?.isChecked = isChecked
    }

    /**
     * Set CXCtaCheckBox Text
     * @param cbText set your displayed text on checkbox
     */
    fun setCtaCheckboxText(cbText: String?) {
        // Null text, as from a missing attribute, leaves the label unchanged.
        if (cbText != null) {
            htmlLinkFormatter.setHtmlText(cbText).init()
        }
    }

    /**
     * Set custom style to the CXCtaCheckBox text
     * @param checkBoxText set your CXCtaCheckBox text
     * @param resId your custom style res Id
     */
    fun setCustomTextAppearance(checkBoxText: TextView, resId: Int) {
        checkBoxText.setTextAppearance(resId)
        // setTextAppearance may replace the text size, so the 16sp updated size is reapplied after
        // every style change.
        if (useUpdatedStyle) {
            applyUpdatedStyle()
        }
    }

    /**
     * Set error message while checkbox is not checked and require extra user info (Optional)
     */
    fun setErrorMessage(errorText: String?) {
        mBinding.tvCbError.text = errorText
    }

    /**
     * Use to show error while checkbox is not checked and require extra user info
     * @param hasError error message show/hide
     * @param needAnimation error message show/hide with animation or not
     */
    fun setHasError(hasError: Boolean, needAnimation: Boolean) {
        // A disabled box ignores error changes and leaves hasError as it was.
        if (!isEnabled) return
        this.hasError = hasError
        if (hasError && needAnimation) {
            // Both branches delegate with the same value; with needAnimation false only the flag
            // is recorded, and it takes effect at the next animation end.
            setHasError(true)
        } else if (needAnimation) {
            setHasError(false)
        }
    }

    /**
     * Set checkbox check state
     */
    fun setIsChecked(checkState: Boolean) {
        // Listeners fire only on a real change, the binding listener before onCheckChange; the
        // drawing below runs every time, even for an unchanged value.
        if (isChecked != checkState) {
            isChecked = checkState
            checkStatusListener?.onChange()
            onCheckChange?.onCheckChanged(this, isChecked)
        }
        // A disabled box gets a static drawable and no animation, for example setIsChecked(true)
        // while disabled shows ic_checkbox_disabled_selected.
        if (checkState && !isEnabled) {
            mBinding.lavCb.setImageResource(R.drawable.ic_checkbox_disabled_selected)
        } else if (!checkState && !isEnabled) {
            //unchecked and disabled
            mBinding.lavCb.setImageResource(R.drawable.bg_cta_check_box_disabled)
        } else {
            // setStateCheck takes true for the unchecked look, so setIsChecked(true) calls
            // setStateCheck(false), which plays the selected clip.
            setStateCheck(!checkState)
        }
    }

    /**
     * Set checkbox enable state
     */
    fun setIsEnabled(enableState: Boolean) {
        // Sets this View's own enabled flag, which setHasError, the label's click and the
        // accessibility info read, as well as the box's flag.
        isEnabled = enableState
        mBinding.lavCb.isEnabled = enableState

        if (enableState) {
            mBinding.lavCb.setImageResource(EMPTY_IMG)
            // Enabling shows the empty enabled drawable (a checked box's look is set below) and
            // hides the error container at once without errorAnimationOut, leaving hasError
            // unchanged.
            mBinding.lavCb.setImageResource(R.drawable.bg_cta_check_box_enabled)
            setCustomTextAppearance(mBinding.tvCheckbox, R.style.CheckBoxDefault)
            mBinding.liCbErrorContainer.visibility = GONE
        } else {
            mBinding.lavCb.setImageResource(EMPTY_IMG)
            mBinding.lavCb.setImageResource(R.drawable.bg_cta_check_box_disabled)
            setCustomTextAppearance(mBinding.tvCheckbox, R.style.CheckBoxDisabled)
        }
        // A checked box then takes its checked look for the new enabled state.
        if (isChecked) setIsChecked(true)
    }

    /**
     * Set checkbox check state
     */
    fun setStateCheck(state: Boolean) {
        // true gives the deselected clip with the default label style, and false gives the
        // selected clip with CheckBoxSelected.
        if (state) {
            setUpLottie(getDeselectedAnimation())
            setCustomTextAppearance(mBinding.tvCheckbox, R.style.CheckBoxDefault)
        } else {
            setUpLottie(getSelectedAnimation())
            setCustomTextAppearance(mBinding.tvCheckbox, R.style.CheckBoxSelected)
        }
    }

    /**
     * Sets whether the updated checkbox animation is used.
     */
    fun shouldUseUpdatedAnimation(useUpdatedAnimation: Boolean) {
        // Only stores the flag; nothing replays until the next setStateCheck.
        this.useUpdatedAnimation = useUpdatedAnimation
    }

    /**
     * Apply the updated text style.
     */
    fun applyUpdatedStyle() {
        // The size is in scaled pixels, so it follows the user's font size setting.
        mBinding.tvCheckbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    /**
     * Use to show error while checkbox is not checked and require extra user info
     */
    fun setHasError(hasError: Boolean) {
        if (!isEnabled) return
        this.hasError = hasError
        if (hasError) {
            // While a clip plays the drawable is not swapped here; setUpLottie's end listener
            // applies the error drawable if the clip ends with the box unchecked.
            if (!mBinding.lavCb.isAnimating) {
                mBinding.lavCb.setImageResource(R.drawable.bg_cta_checkbox_error)
            }
            // The onStart lambda shows the container. The label is reset to CheckBoxDefault even
            // on a checked box, and the error text is announced to screen readers.
            AnimationUtils.animatorRun(errorAnimationIn, mBinding.liCbErrorContainer, onStart = {
                mBinding.liCbErrorContainer.visibility = VISIBLE
            })
            setCustomTextAppearance(mBinding.tvCheckbox, R.style.CheckBoxDefault)
            announceForAccessibility(mBinding.tvCbError.text)
        } else {
            // The container is set GONE only in the onEnd lambda, so it stays visible while
            // errorAnimationOut runs; the box drawable is not reset.
            AnimationUtils.animatorRun(errorAnimationOut, mBinding.liCbErrorContainer, onEnd = {
                mBinding.liCbErrorContainer.visibility = GONE
            })
        }
    }

    /**
     * Called after the binding listener, with this view and the new state, on every real change
     * from a click or from code.
     */
    interface CtaCheckChangeInterface {
        fun onCheckChanged(view: View?, isChecked: Boolean)
    }
}
