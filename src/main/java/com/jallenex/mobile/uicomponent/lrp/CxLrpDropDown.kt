/*
 * Shows a read-only dropdown field made of a TextInputLayout with a floating hint, a non-editable
 * text box, a down-arrow icon and an animated error message row. The two-argument constructor
 * inflates the binding, fills the default state colours, applies the XML attributes and then
 * attaches listeners. Error, alert, enabled and focus changes all flow into updateUiResources,
 * which picks the border, background and hint colours, and applyResourcesToUI paints them onto the
 * container's GradientDrawable. Tapping the container hides the keyboard, waits briefly if a hide
 * was requested, clears any error and notifies the DropdownListener. The nested binder exposes the
 * text for two-way data binding.
 */
package com.jallenex.mobile.uicomponent.lrp

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxLrpDropDownBinding
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldValueChangedListener
import com.jallenex.mobile.uicomponent.utility.AnimationUtils
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import localization.LocalizedStrings

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmStatic

class CxLrpDropDown : LinearLayout, CoroutineScope {

    private var mTitle: String = ""
    private var mAlert: Boolean = false
    private var mError: Boolean = false
    private var mText: String = ""
    private var mNotifyMessage: String = ""
    /**
     * Number of attributes in the CXTextFieldState styleable, reserved as extra slots in
     * onCreateDrawableState so the merged error and alert states fit in the array.
     */
    private val customStatesCount = R.styleable.CXTextFieldState.size
    private var mIsClearTextEnabled: Boolean = false

    private var mtextFieldListener: DropdownListener<CxLrpDropDown>? = null
    private var mValueChangedListener: TextFieldValueChangedListener? = null

    /**
     * Loaded once when the view is built and reused on every error toggle, so the message row's in
     * and out animations share these two instances.
     */
    private val errorAnimationIn: Animator =
        AnimatorInflater.loadAnimator(context, R.animator.error_translation_in)
    private val errorAnimationOut: Animator =
        AnimatorInflater.loadAnimator(context, R.animator.error_translation_out)

    private lateinit var binding: CxLrpDropDownBinding
    /**
     * The coroutine context pairs the main dispatcher with this view's job, so the delayed click
     * launched in initListeners resumes on the UI thread.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancelChildren()
    }

    // PUBLIC PROPERTIES
    var backgroundDrawable: GradientDrawable? = null
    var hintTextColor: Int = -1
    var bgColor: Int = -1
    var borderColor: Int = -1
    /**
     * Replaced in initAttribute by BORDER_WIDTH_DIP converted to pixels.
     */
    var borderWidthPx: Int = 1
    var endIconDrawable: Drawable? = null

    // Border colors
    var focusedBorderColor: Int = -1
    /**
     * State border colours chosen by updateUiResources. initUiResources makes the first four
     * transparent, and setBorderColorStateList may overwrite them from a stateful list.
     */
    var disabledBorderColor: Int = -1
    var alertBorderColor: Int = -1
    var errorBorderColor: Int = -1
    var defaultBorderColor: Int = -1

    // Bg colors
    var normalBgColor: Int = 1
    /**
     * Background colours are also replaced in initUiResources. The enabled flag picks between
     * them.
     */
    var disabledBgColor: Int = -1

    // Hint text colors
    var collapsedHintTextColor: Int = -1
    var expandedHintTextColor: Int = -1

    // PUBLIC METHODS
    constructor(context: Context) : super(context, null) {
        // Only inflates the layout. Colours keep their field defaults and no listeners are
        // attached, so click, focus and text callbacks are not wired in this path.
        initView(context)
    }

    /**
     * Order matters: every later step uses binding, initAttribute relies on the colours from
     * initUiResources, and the text watcher is added last so the initial attribute text does not
     * reach the listeners.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        initUiResources(context)
        initAttribute(context, attrs)
        initListeners()
    }

    fun getTextFieldInputText(): String {
        // Reads the live edit-text content rather than mText, so it reflects every setText since
        // construction.
        return binding.cetLrpDropDown.text.toString()
    }

    fun getTextFieldIsAlert(): Boolean {
        return mAlert
    }

    fun getTextFieldIsEnabled(): Boolean {
        return isEnabled
    }

    fun getTextFieldIsError(): Boolean {
        return mError
    }

    fun getTextFieldTitle(): String {
        return mTitle
    }

    fun setTextFieldEndIconDrawable(resId: Int) {
        setTextFieldEndIconDrawable(ContextCompat.getDrawable(context, resId))
    }

    @SuppressLint("WrongConstant")
    fun setTextFieldEndIconDrawable(endIconDrawable: Drawable?) {
        this.endIconDrawable = endIconDrawable
        endIconDrawable?.let {
            binding.lrpTextInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
            binding.lrpTextInputLayout.setEndIconTintList(null)
            binding.lrpTextInputLayout.endIconDrawable = endIconDrawable
            binding.lrpTextInputLayout.setEndIconOnClickListener { view ->
                mtextFieldListener?.onEndIconClick(this, view)
            }
        }
    }

    fun setTextFieldNotifyMessage(message: String?) {
        // Only stored here. It is shown the next time setTextFieldIsError(true) runs, so it must
        // be set before the error; an empty message shows no row.
        mNotifyMessage = message ?: ""
    }

    fun setTextFieldTitle(title: String?) {
        mTitle = title ?: ""
        // The title is the floating hint. The container's content description appends the
        // localized collapsed combo-box phrase, so a title of Country reads as Country followed by
        // that phrase.
        binding.lrpTextInputLayout.hint = mTitle
        binding.rvLrpDropDown.contentDescription =
            "$mTitle ${LocalizedStrings.get(KEY_ACCESSIBILITY_COMBO_BOX_COLLAPSED)}"
    }

    fun setTextFieldInputText(text: String?) {
        mText = text ?: ""
        // Once listeners are attached, setText fires the text watcher, which notifies both the
        // value-changed listener and the dropdown listener.
        binding.cetLrpDropDown.setText(mText)
    }

    fun setTextFieldIsAlert(isAlert: Boolean) {
        mAlert = isAlert
        // refreshDrawableState re-runs onCreateDrawableState so state_alert is merged in, then the
        // border colours are recomputed.
        refreshDrawableState()
        updateUiResources()
    }

    fun setEditTextInputType(inputType: Int) {
        binding.cetLrpDropDown.inputType = inputType
    }

    fun setEditTextEllipsize(at: TextUtils.TruncateAt) {
        binding.cetLrpDropDown.ellipsize = at
    }

    fun setShowDropdownIcon(showDropdownIcon: Boolean) {
        if (showDropdownIcon) {
            binding.ivDownIcon.visibility = View.VISIBLE
        } else {
            binding.ivDownIcon.visibility = View.GONE
        }
    }

    @SuppressLint("WrongConstant")
    fun setTextFieldInputType(type: BaseInputField.KeyboardType) {
        when (type) {
            BaseInputField.KeyboardType.NUMERIC -> {
                setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
            }
            BaseInputField.KeyboardType.PHONE -> {
                setEditTextInputType(InputType.TYPE_CLASS_PHONE)
            }
            BaseInputField.KeyboardType.PASSWORD -> {
                binding.lrpTextInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                binding.lrpTextInputLayout.setEndIconTintList(null)
                val oldTypeface = binding.cetLrpDropDown.typeface
                setEditTextInputType(
                    InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
                binding.cetLrpDropDown.typeface = oldTypeface
            }
            BaseInputField.KeyboardType.EMAIL -> {
                setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
            BaseInputField.KeyboardType.DROPDOWN -> {
                binding.cetLrpDropDown.isFocusable = false
                binding.cetLrpDropDown.isFocusableInTouchMode = false
                binding.cetLrpDropDown.isActivated = false
                binding.cetLrpDropDown.isSingleLine = true
                binding.cetLrpDropDown.keyListener = null
                binding.cetLrpDropDown.ellipsize = TextUtils.TruncateAt.END
            }
            else -> {
                setEditTextInputType(InputType.TYPE_CLASS_TEXT)
            }
        }
    }

    @SuppressLint("WrongConstant")
    fun setTextFieldEnableClearText(enabled: Boolean) {
        // The clear-text icon is enabled only when no custom end icon is set; otherwise the flag
        // stays false and the custom icon is kept. SRC_IN makes the icon take the tint colour.
        mIsClearTextEnabled = if (enabled && endIconDrawable == null) {
            binding.lrpTextInputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            binding.lrpTextInputLayout.setEndIconTintMode(PorterDuff.Mode.SRC_IN)
            binding.lrpTextInputLayout.refreshEndIconDrawableState()
            true
        } else {
            false
        }
    }

    fun setTextFieldValueChangedListener(listener: TextFieldValueChangedListener?) {
        // Called from afterEditTextChangedHandling on every text change; the binder installs one
        // here to drive inverse binding.
        mValueChangedListener = listener
    }

    fun setTextFieldImeOption(imeOption: Int) {
        when (imeOption) {
            0 -> {
                binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
            }
            1 -> {
                binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_NONE
            }
            2 -> {
                binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_GO
            }
            3 -> {
                binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_SEARCH
            }
            4 -> {
                binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_SEND
            }
            5 -> {
                binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            6 -> {
                binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            else -> {
                binding.cetLrpDropDown.imeOptions = EditorInfo.IME_ACTION_NONE
            }
        }
    }

    /**
     * Codes: 0 normal, 1 alert, 2 error, 3 disabled, and anything else normal. Each setter
     * recomputes the UI, so the final look reflects all three calls, and every code except 2
     * animates the error row out.
     */
    fun setTextFieldState(state: Int) {
        when (state) {
            0 -> {
                setTextFieldIsAlert(false)
                setTextFieldIsError(false)
                setDropdownEnable(true)
            }
            1 -> {
                setTextFieldIsAlert(true)
                setTextFieldIsError(false)
                setDropdownEnable(true)
            }
            2 -> {
                setTextFieldIsAlert(false)
                setDropdownEnable(true)
                setTextFieldIsError(true)
            }
            3 -> {
                setTextFieldIsAlert(false)
                setTextFieldIsError(false)
                setDropdownEnable(false)
            }
            else -> {
                setTextFieldIsAlert(false)
                setTextFieldIsError(false)
                setDropdownEnable(true)
            }
        }
    }

    fun setPickerCustomDownArrowStyle(customImageDrawableResID: Int, tintColorResID: Int) {
        val res = resources
        // Tints the loaded drawable with the colour resource. If the drawable is null, passing it
        // to setImageDrawable clears the arrow.
        val drawable: Drawable? = ResourcesCompat.getDrawable(res, customImageDrawableResID, null)
        drawable?.apply {
            setTint(resources.getColor(tintColorResID, null))
        }
        binding.ivDownIcon.setImageDrawable(drawable)
    }

    fun setPickerUseRoundConnerBackground() {
        val res = resources
        val drawable =
            ResourcesCompat.getDrawable(res, R.drawable.bg_cx_text_field_with_round_conner_border, null)
        // Replaces the container background outright. backgroundDrawable, captured in
        // initAttribute, still refers to the drawable that was there at that time.
        binding.rvLrpDropDown.background = drawable
    }

    fun setTextFieldIsError(isError: Boolean) {
        mError = isError
        // Error with a non-empty message slides the row in, setting the text and visibility at the
        // start. Otherwise the row slides out and is hidden at the end. Error with an empty
        // message still merges state_error and recolours the border, but shows no row.
        if (mError && mNotifyMessage.isNotEmpty()) {
            AnimationUtils.animatorRun(
                    errorAnimationIn,
                    binding.llErrorMessage,
                    onAnimationStart = {
                        binding.ctvErrorMessage.text = mNotifyMessage
                        binding.llErrorMessage.visibility = View.VISIBLE
                    }
            )
        } else {
            AnimationUtils.animatorRun(
                    errorAnimationOut,
                    binding.llErrorMessage,
                    onAnimationEnd = {
                        binding.llErrorMessage.visibility = View.GONE
                    })
        }
        refreshDrawableState()
        updateUiResources()
    }

    fun setTextFieldListener(listener: DropdownListener<CxLrpDropDown>?) {
        mtextFieldListener = listener
    }

    fun initView(context: Context) {
        // The layout is inflated and attached to this view. The Material end-icon view is found by
        // its library id and given a transparent background, and CommonUtils.setAllParentsClip is
        // called on the container with false.
        binding = CxLrpDropDownBinding.inflate(LayoutInflater.from(context), this, true)
        binding.lrpTextInputLayout.defaultHintTextColor =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_field_hint_color))
        binding.lrpTextInputLayout.setHintTextAppearance(R.style.CXLrpTextFieldHintTextStyle)
        val endIconView: View =
            binding.lrpTextInputLayout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!
        endIconView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        CommonUtils.setAllParentsClip(binding.rvLrpDropDown, false)
    }

    fun initUiResources(context: Context) {
        // All four state border colours default to transparent, so borders stay invisible unless a
        // colour list supplies real ones.
        focusedBorderColor = ContextCompat.getColor(context, R.color.transparent)
        disabledBorderColor = ContextCompat.getColor(context, R.color.transparent)
        alertBorderColor = ContextCompat.getColor(context, R.color.transparent)
        errorBorderColor = ContextCompat.getColor(context, R.color.transparent)

        normalBgColor = ContextCompat.getColor(context, R.color.text_field_bg_white)
        disabledBgColor = ContextCompat.getColor(context, R.color.text_field_bg_grey)
        bgColor = normalBgColor

        collapsedHintTextColor =
                ContextCompat.getColor(context, R.color.text_field_hint_color)
        expandedHintTextColor =
                ContextCompat.getColor(context, R.color.text_field_text_color)
    }

    @SuppressLint("ResourceType")
    fun initAttribute(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXTextField)
        setTextFieldTitle(typedArray.getString(R.styleable.CXTextField_textFieldTitle))
        setTextFieldInputText(typedArray.getString(R.styleable.CXTextField_textFieldInputText))
        setTextFieldNotifyMessage(typedArray.getString(R.styleable.CXTextField_textFieldNotifyMessage))

        val lrpTextFieldTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CXLrpTextField)
        setTextFieldEndIconDrawable(
                lrpTextFieldTypedArray.getDrawable(
                        R.styleable.CXLrpTextField_textFieldEndIconDrawable
                )
        )

        val lrpDropDownTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CxLrpDropDown)
        setShowDropdownIcon(lrpDropDownTypedArray.getBoolean(R.styleable.CxLrpDropDown_showDropdownIcon, true))

        // A background that is not a GradientDrawable yields null here, and applyResourcesToUI
        // then paints nothing.
        backgroundDrawable = binding.rvLrpDropDown.background as? GradientDrawable
        borderWidthPx = CommonUtils.dp2px(context, BORDER_WIDTH_DIP)

        defaultBorderColor = lrpTextFieldTypedArray.getColor(
            R.styleable.CXLrpTextField_textFieldBorderColor,
            Color.TRANSPARENT
        )
        val borderColorStateList =
            lrpTextFieldTypedArray.getColorStateList(R.styleable.CXLrpTextField_textFieldBorderColor)
        val defaultBorderColorStateList =
            ContextCompat.getColorStateList(context, R.color.text_field_border_colors)
        borderColorStateList?.let {
            setBorderColorStateList(it)
        } ?: defaultBorderColorStateList?.let {
            setBorderColorStateList(it)
        } ?: updateUiResources()

        // The state is applied after the border colours are resolved, so its updateUiResources
        // call sees the final palette.
        val textFieldState = typedArray.getInteger(R.styleable.CXTextField_textFieldState, 0)
        setTextFieldState(textFieldState)
        setTextFieldInputType(BaseInputField.KeyboardType.DROPDOWN)

        typedArray.recycle()
        lrpTextFieldTypedArray.recycle()
        lrpDropDownTypedArray.recycle()
    }

    fun setBorderColorStateList(borderColorStateList: ColorStateList) {
        // Only stateful lists are split up. Each state uses its own colour or falls back to the
        // default. For example, a list with only a focused entry leaves disabled, error and alert
        // at the default. The negated attribute matches the not-enabled state.
        if (borderColorStateList.isStateful) {
            defaultBorderColor = borderColorStateList.defaultColor
            focusedBorderColor = borderColorStateList.getColorForState(intArrayOf(android.R.attr.state_focused),
                    defaultBorderColor)
            disabledBorderColor = borderColorStateList.getColorForState(intArrayOf(-android.R.attr.state_enabled),
                    defaultBorderColor)
            errorBorderColor = borderColorStateList.getColorForState(intArrayOf(R.attr.state_error),
                    defaultBorderColor)
            alertBorderColor = borderColorStateList.getColorForState(intArrayOf(R.attr.state_alert),
                    defaultBorderColor)
        }
        updateUiResources()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asking the superclass for the extra slots leaves zero entries, which mergeDrawableStates
        // fills with the error and alert states.
        val baseSpace = super.onCreateDrawableState(extraSpace + customStatesCount)
        if (mError) {
            View.mergeDrawableStates(baseSpace, intArrayOf(R.attr.state_error))
        }
        if (mAlert) {
            View.mergeDrawableStates(baseSpace, intArrayOf(R.attr.state_alert))
        }
        return baseSpace
    }

    fun setDropdownEnable(enabled: Boolean) {
        // super.setEnabled affects only this view. The container is enabled separately, and
        // updateUiResources reads isEnabled for colour priority.
        super.setEnabled(enabled)
        binding.rvLrpDropDown.isEnabled = enabled
        updateUiResources()
    }

    inner class LrpTextFieldTextWatcher : TextWatcher {
        /**
         * The value-changed listener, which drives inverse binding, is notified before the
         * dropdown listener receives the Editable.
         */
        override fun afterTextChanged(s: Editable?) {
            afterEditTextChangedHandling()
            mtextFieldListener?.afterTextChanged(this@CxLrpDropDown, s)
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }
    }

    fun initListeners() {
        binding.cetLrpDropDown.addTextChangedListener(LrpTextFieldTextWatcher())

        // Focus changes repaint the field and are forwarded. Gaining focus fires a click, so focus
        // navigation opens the dropdown like a tap does.
        binding.rvLrpDropDown.setOnFocusChangeListener { _, hasFocus ->
            updateUiResources()
            mtextFieldListener?.onFocusChange(this, hasFocus)
            if (hasFocus) binding.rvLrpDropDown.callOnClick()
        }

        binding.rvLrpDropDown.setOnClickListener {
            // When a hide was requested, the action waits KEYBOARD_DELAY_TIME (50 ms) on the main
            // dispatcher, tied to this view's job, before running.
            if (!hideKeyBoard()) {
                onDropdownClickAction()
            } else {
                // Give the keyboard time to hide before handling the click
                launch(Dispatchers.Main) {
                    delay(KEYBOARD_DELAY_TIME)
                    onDropdownClickAction()
                }
            }
        }
    }

    internal fun onDropdownClickAction() {
        // Tapping while in error resets to state 0, which also clears alert, enables the field and
        // animates the message out, before the listener is told.
        if (this.mError) {
            setTextFieldState(0)
            updateUiResources()
        }
        mtextFieldListener?.onDropdownClick(this)
    }

    fun hideKeyBoard(): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // isActive reports whether the input method is active for some view in this window, so
        // true means a hide request was sent, not that a keyboard was visible.
        return if (imm.isActive) {
            imm.hideSoftInputFromWindow(windowToken, 0)
            true
        } else {
            false
        }
    }

    fun updateUiResources() {
        // Treat the field as focused if this view or the dropdown container has focus.
        val isTrueFocused = isFocused || (binding.cetLrpDropDown != null && binding.rvLrpDropDown.hasFocus())
        val isHintExpanded = !isTrueFocused &&
                binding.cetLrpDropDown?.text.isNullOrEmpty()
        // Priority is disabled, then focused, then error, then alert, then default. For example,
        // an enabled, unfocused field with both error and alert set gets errorBorderColor.
        borderColor = when {
            !isEnabled -> disabledBorderColor
            isTrueFocused -> focusedBorderColor
            mError -> errorBorderColor
            mAlert -> alertBorderColor
            else -> defaultBorderColor
        }
        bgColor = if (isEnabled) normalBgColor else disabledBgColor
        // The hint counts as expanded only when the field is unfocused and empty, and it then uses
        // the text colour; otherwise it uses the hint colour.
        hintTextColor = if (isHintExpanded) {
            expandedHintTextColor
        } else {
            collapsedHintTextColor
        }
        applyResourcesToUI()
    }

    fun applyResourcesToUI() {
        // mutate detaches the drawable's constant state, so stroke and fill changes do not leak to
        // other views built from the same resource.
        backgroundDrawable?.mutate().let { drawable ->
            if (drawable is GradientDrawable) {
                drawable.setStroke(borderWidthPx, borderColor)
            }
        }
        backgroundDrawable?.mutate().let { drawable ->
            if (drawable is GradientDrawable) {
                drawable.setColor(bgColor)
            }
        }
        val delayTime = 200L
        // The hint colour is applied 200 ms later, and every call posts another runnable, so the
        // colour read when the last one runs wins.
        postDelayed({
            binding.lrpTextInputLayout.defaultHintTextColor =
                    ColorStateList.valueOf(hintTextColor)
        }, delayTime)
    }

    // Notifies the value-changed listener after the input text changes
    fun afterEditTextChangedHandling() {
        // Invoked by LrpTextFieldTextWatcher after each edit, including programmatic setText.
        mValueChangedListener?.onValueChanged()
    }

    companion object {
        /**
         * BORDER_WIDTH_DIP is converted to pixels in initAttribute. KEYBOARD_DELAY_TIME is the
         * pause after a hide request. The key looks up the collapsed combo-box phrase for
         * accessibility.
         */
        const val BORDER_WIDTH_DIP = 1.0f
        const val KEYBOARD_DELAY_TIME = 50L
        const val KEY_ACCESSIBILITY_COMBO_BOX_COLLAPSED = "cxmobileAccessibility.comboBox.collapsed"
    }

    /**
     * Provides two-way data binding for textFieldInputText: the getter reads the live text, and
     * textFieldTextChanged reports each change to the binding framework.
     */
    object CxLrpDropDownBinder {
        @InverseBindingAdapter(
            attribute = "textFieldInputText",
            event = "textFieldTextChanged",
        )
        @JvmStatic
        fun getTextFieldInputText(cxLrpDropDown: CxLrpDropDown): String {
            return cxLrpDropDown.getTextFieldInputText()
        }

        @BindingAdapter("bind:dropdownListener")
        @JvmStatic
        fun setDropdownListener(
            cxLrpDropDown: CxLrpDropDown,
            listener: DropdownListener<CxLrpDropDown>?,
        ) {
            // Replaces any previous listener, and a null value removes it.
            cxLrpDropDown.setTextFieldListener(listener)
        }

        @BindingAdapter("textFieldTextChanged")
        @JvmStatic
        fun setListener(
            cxLrpDropDown: CxLrpDropDown,
            listener: InverseBindingListener?,
        ) {
            // Wraps the InverseBindingListener so every text change calls onChange, which prompts
            // the binding to read the text back through the getter.
            cxLrpDropDown.setTextFieldValueChangedListener(
                object :
                        TextFieldValueChangedListener {
                    override fun onValueChanged() {
                        listener?.onChange()
                    }
                },
            )
        }

        @BindingAdapter("textFieldInputText")
        @JvmStatic
        fun setTextFieldInputText(cxLrpDropDown: CxLrpDropDown, text: String? = "") {
            // Equal text is skipped so a value read back from the view does not call setText again
            // and restart the watcher-to-binding loop.
            if ((text ?: "") != cxLrpDropDown.getTextFieldInputText()) {
                cxLrpDropDown.setTextFieldInputText(text)
            }
        }
    }
}
