/*
 * A custom radio-style row that inflates a bound layout holding a Lottie animation view, a label
 * and an error container, and keeps its own checked, enabled and error flags. Initial state is
 * read from XML attributes during construction. Clicks and setIsChecked both go through
 * setStateCheck, which plays the selected or deselected clip and restyles the label. When the clip
 * ends, a static drawable is chosen from isChecked and hasError. Accessibility overrides report
 * the row to services as a checkable RadioButton.
 */
package com.jallenex.mobile.uicomponent

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.databinding.CxCtaRadioButtonBinding
import com.jallenex.mobile.uicomponent.utility.AnimationUtils

class CXCtaRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private lateinit var mBinding: CxCtaRadioButtonBinding
    /**
     * Stays true only until the first setUpLottie call, so the state set from XML is shown at its
     * final frame without visible motion.
     */
    private var initLoad = true
    private var accessibilityIdPrefix: String? = null
    /**
     * Both error animators are shared across calls and cancelled before either runs, so a show and
     * a hide never overlap on the error container.
     */
    private val errorAnimationIn =
        AnimatorInflater.loadAnimator(context, R.animator.error_translation_in)
    private val errorAnimationOut =
        AnimatorInflater.loadAnimator(context, R.animator.error_translation_out)

    var isChecked = false
        private set

    private var onCheckChange: OnCheckChangedListener? = null
    /**
     * Only read when a clip ends, where it swaps the unchecked image for the error image.
     */
    private var hasError = false

    init {
        init(context, attrs)
    }

    private fun cancelAnimations() {
        errorAnimationIn.cancel()
        errorAnimationOut.cancel()
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val binding = DataBindingUtil.inflate<CxCtaRadioButtonBinding>(
            LayoutInflater.from(context),
            R.layout.cx_cta_radio_button,
            this,
            true
        )
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CXCtaRadioButton
        )
        mBinding = binding

        // Order matters: setIsEnabled hides the error container when enabled, so setHasError must
        // come after it to show the error. setIsChecked comes last so the drawable reflects the
        // final enabled state.
        setText(typedArray.getString(R.styleable.CXCtaRadioButton_radioText) ?: EMPTY_STRING)
        setErrorMessage(typedArray.getString(R.styleable.CXCtaRadioButton_radioErrorMessage))
        setIsEnabled(typedArray.getBoolean(R.styleable.CXCtaRadioButton_android_enabled, true))
        setHasError(typedArray.getBoolean(R.styleable.CXCtaRadioButton_radioHasError, false))
        setIsChecked(typedArray.getBoolean(R.styleable.CXCtaRadioButton_radioChecked, false))
        typedArray.recycle()
        // Acts only when unchecked, so tapping an already checked button changes nothing. The
        // listener receives the updated isChecked value.
        this.setOnClickListener {
            if (!isChecked) {
                // Passing false selects, because setStateCheck treats its argument as the state to
                // move away from.
                setStateCheck(isChecked)
                onCheckChange?.onCheckChanged(it, isChecked)
            }
        }
    }

    private fun setUpLottie(fileName: String) {
        mBinding.lavRadioButton.apply {
            this.setAnimation(fileName)
            if (initLoad) {
                // With min and max both at 1, only the last frame plays, giving an instant jump to
                // the end state.
                this.setMinProgress(MAX_PROGRESS)
                initLoad = false
            } else {
                this.speed = ANIMATION_SPEED
                // Later changes play from 17% of the clip to its end.
                this.setMinProgress(START_PROGRESS)
            }
            this.setMaxProgress(MAX_PROGRESS)
            this.playAnimation()
            // The three checks in onAnimationEnd run in order, so for an unchecked button with an
            // error the error image overwrites the plain unchecked one.
            this.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // not in use
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isChecked) {
                        mBinding.lavRadioButton.setImageResource(R.drawable.bg_radio_button_enabled_uncheck)
                    }
                    if (isChecked) {
                        mBinding.lavRadioButton.setImageResource(R.drawable.bg_radio_button_checked)
                    }
                    if (!isChecked && hasError) {
                        mBinding.lavRadioButton.setImageResource(R.drawable.bg_radio_button_error)
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    // not in use
                }

                override fun onAnimationCancel(animation: Animator) {
                    // not in use
                }
            })
        }
    }

    val text: CharSequence
        get() = mBinding.tvRadioButtonText.text

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)
        event?.isChecked = isChecked
    }

    override fun getAccessibilityClassName(): CharSequence {
        return RadioButton::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The node is reported as checkable only while the view is enabled.
        info?.isCheckable = this.isEnabled
        info?.isChecked = isChecked
    }

    fun setAccessibilityIdPrefix(prefix: String?) {
        accessibilityIdPrefix = prefix
        // The tag is the prefix followed by the class name, e.g. prefix "login_" gives
        // "login_CXCtaRadioButton".
        tag = (prefix ?: EMPTY_STRING) + "CXCtaRadioButton"
    }

    /**
     * Calls setIsChecked only when the requested state differs, so repeating the current state
     * does not replay the animation.
     */
    fun unCheckRadioButton(checkState: Boolean) {
        if (checkState != isChecked) {
            setIsChecked(checkState)
        }
    }

    /**
     * When disabled, only a static drawable is set and isChecked keeps its old value.
     */
    fun setIsChecked(checkState: Boolean) {
        when {
            checkState && !this.isEnabled ->
                mBinding.lavRadioButton.setImageResource(R.drawable.radio_button_selected_disabled)
            checkState.not() && !this.isEnabled ->
                mBinding.lavRadioButton.setImageResource(R.drawable.radio_button_disabled)
            // setStateCheck toggles away from the given state, so pass the inverse of the wanted one
            else -> setStateCheck(state = checkState.not())
        }
    }

    fun setCustomTextAppearance(radioText: TextView, resId: Int) {
        radioText.setTextAppearance(resId)
    }

    fun setText(text: String) {
        mBinding.tvRadioButtonText.setTextAndConvertAmIcon(text)
    }

    fun setErrorMessage(errorText: String?) {
        mBinding.tvErrorText.setTextAndConvertAmIcon(errorText)
    }

    /**
     * The Lottie view's enabled flag is the inverse of the error flag. The error container
     * animates only while the whole row is enabled. The container becomes visible when the
     * in-animation starts and is hidden only after the out-animation ends, so both transitions
     * stay visible.
     */
    fun setHasError(hasError: Boolean) {
        this.hasError = hasError
        mBinding.lavRadioButton.isEnabled = !hasError
        if (isEnabled) {
            if (hasError) {
                setCustomTextAppearance(mBinding.tvRadioButtonText, R.style.RadioButtonDefault)
                cancelAnimations()
                AnimationUtils.animatorRun(
                    errorAnimationIn,
                    mBinding.llErrorContainer,
                    onStartAction = {
                        mBinding.llErrorContainer.visibility = View.VISIBLE
                    }
                )
            } else {
                cancelAnimations()
                AnimationUtils.animatorRun(
                    errorAnimationOut,
                    mBinding.llErrorContainer,
                    onEndAction = {
                        mBinding.llErrorContainer.visibility = View.GONE
                    }
                )
            }
        }
    }

    fun setOnCheckChangedListener(onCheckChangedListener: OnCheckChangedListener) {
        onCheckChange = onCheckChangedListener
    }

    interface OnCheckChangedListener {
        fun onCheckChanged(view: View, isChecked: Boolean)
    }

    /**
     * Enabling hides the error container at once, with no animation. The closing setIsChecked call
     * reapplies the current check state to match the new enabled state. For example, if the row is
     * checked and being enabled, setStateCheck(false) runs, the selected clip plays again and
     * isChecked stays true.
     */
    fun setIsEnabled(enableState: Boolean) {
        isEnabled = enableState
        mBinding.lavRadioButton.isEnabled = enableState
        if (enableState) {
            setCustomTextAppearance(mBinding.tvRadioButtonText, R.style.RadioButtonDefault)
            mBinding.llErrorContainer.visibility = View.GONE
        } else {
            setCustomTextAppearance(mBinding.tvRadioButtonText, R.style.RadioButtonDisabled)
        }
        setIsChecked(isChecked)
    }

    /**
     * state is the current state to leave: true deselects and false selects. The branch runs when
     * the row is checked or enabled. An unchecked, disabled row just shows the disabled drawable.
     */
    fun setStateCheck(state: Boolean) {
        if (this.isChecked || this.isEnabled) {
            if (state) {
                setUpLottie(RADIO_DESELECTED)
                this.isChecked = false
                setCustomTextAppearance(mBinding.tvRadioButtonText, R.style.RadioButtonDefault)
            } else {
                setUpLottie(RADIO_SELECTED)
                this.isChecked = true
                setCustomTextAppearance(mBinding.tvRadioButtonText, R.style.RadioButtonChecked)
            }
        } else {
            mBinding.lavRadioButton.setImageResource(R.drawable.radio_button_disabled)
        }
    }

    companion object {
        private const val RADIO_SELECTED = "lottieAnimation/radio_selected.json"
        private const val RADIO_DESELECTED = "lottieAnimation/radio_deselected.json"
        private const val EMPTY_STRING = ""
        /**
         * Progress values are fractions of the Lottie clip in the range 0 to 1.
         */
        const val START_PROGRESS = 0.17f
        const val MAX_PROGRESS = 1f
        private const val ANIMATION_SPEED = 1f
    }
}
