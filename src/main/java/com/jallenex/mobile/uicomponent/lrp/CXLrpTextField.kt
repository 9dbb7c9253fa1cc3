/*
 * A LinearLayout that wraps an inflated text input layout and edit text, draws its own bordered
 * background and colors the border, background and hint according to enabled, focus, error and
 * alert state. XML attributes are read once in initAttribute and routed through the same public
 * setters used at runtime, and every state setter ends by refreshing drawable state and calling
 * updateUiResources, which picks colors and passes them to applyResourcesToUI. The end icon is a
 * clear-text button, a password toggle, or a custom icon that toggles an attached tooltip,
 * resolved by id when the view is attached to a window. Text edits flow from a TextWatcher to the
 * value-changed and text-field listeners, and a nested binder object exposes the text for two-way
 * data binding. Rectangles reported or requested for scrolling are stretched downward by an offset
 * so space below the field stays visible.
 */
package com.jallenex.mobile.uicomponent.lrp

import localization.LocalizedStrings
import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jallenex.mobile.uicomponent.BaseInputField
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxLrpTextFieldBinding
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldValueChangedListener
import com.jallenex.mobile.uicomponent.utility.AnimationUtils
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.google.android.material.R as MaterialR
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import kotlin.jvm.JvmStatic

class CXLrpTextField : LinearLayout {

    companion object {
        /**
         * Localized suffix appended to the end-icon content description whenever a tooltip id is
         * set.
         */
        const val KEY_ACCESSIBILITY_GIVEN_NAME_TOOLTIP = "cxmobileAccessibility.moreinfo.tooltip"
        /**
         * Border thickness in dp, converted to pixels once in initAttribute.
         */
        const val BORDER_WIDTH_DIP = 1f
    }

    private var mTitle = ""
    private var mText = ""
    private var mNotifyMessage = ""
    private var mError = false
    private var mAlert = false
    private var mIsClearTextEnabled = false
    var attachedTooltip: CXLrpTooltip? = null
    private var mtextFieldListener: TextFieldListener<CXLrpTextField>? = null
    private var mValueChangedListener: TextFieldValueChangedListener? = null
    /**
     * Extra pixels added to the bottom of every rectangle this view reports or requests. It stays
     * 0 until setFocusedRectOffset receives a positive value, and the XML default is 40, used as
     * raw pixels.
     */
    private var mFocusedRectOffset = 0

    /**
     * Encodes the state as 0 normal, 1 alert, 2 error, 3 disabled, the same codes
     * setTextFieldState accepts. It is set by recordState and cleared back to 0 or 3 by
     * resetRecordedState on every text change.
     */
    private var mRecordedState = 0

    /**
     * Background of the inner container, held here so applyResourcesToUI can restroke and refill
     * it; it is null when that background is not a GradientDrawable.
     */
    var backgroundDrawable: GradientDrawable? = null

    /**
     * Current stroke color, recomputed by updateUiResources from the per-state colors below.
     */
    var borderColor = Color.WHITE

    var borderWidthPx = 1

    var focusedBorderColor = Color.WHITE

    var errorBorderColor = Color.WHITE

    var alertBorderColor = Color.WHITE

    var disabledBorderColor = Color.WHITE

    var defaultBorderColor = Color.WHITE

    var bgColor = Color.WHITE

    /**
     * Replaced by the white background resource in initUiResources, which both constructors call.
     */
    var normalBgColor = 1

    var disabledBgColor = Color.WHITE

    var hintTextColor = Color.WHITE

    var collapsedHintTextColor = Color.WHITE

    var expandedHintTextColor = Color.WHITE

    /**
     * Resource id of the tooltip view, resolved against the root view in onAttachedToWindow.
     */
    var attachedTooltipId = View.NO_ID

    /**
     * Extra drawable-state slots reserved in onCreateDrawableState for the custom error and alert
     * states.
     */
    private val customStatesCount = R.styleable.CXTextFieldState.size

    private var mInputType = BaseInputField.KeyboardType.NORMAL

    var endIconDrawable: Drawable? = null

    /**
     * Both animators are loaded once and reused for every show and hide, which is why each run
     * cancels the opposite one first.
     */
    private val errorAnimationIn: Animator = AnimatorInflater.loadAnimator(context, R.animator.error_translation_in)
    private val errorAnimationOut: Animator = AnimatorInflater.loadAnimator(context, R.animator.error_translation_out)

    private lateinit var binding: CxLrpTextFieldBinding

    /**
     * Click handler for the password end icon: it flips between the asterisk mask and plain text.
     * The caret is captured before the switch and restored after it, so toggling does not move the
     * cursor.
     */
    private val passwordToggleListener = OnClickListener {
        val editText = binding.lrpTextInputLayout.editText
        if (editText != null) {
            val selectionEnd = editText.selectionEnd
            if (hasPasswordTransformation()) {
                editText.transformationMethod = null
            } else {
                editText.transformationMethod = AsteriskTransformationMethod()
            }
            // selectionEnd is -1 when the edit text has no selection, so restoring is skipped.
            if (selectionEnd >= 0) {
                editText.setSelection(selectionEnd)
            }
            binding.lrpTextInputLayout.refreshEndIconDrawableState()
        }
    }

    /**
     * Set up as the XML constructor sets up a field without attributes: colors, default attributes
     * and listeners.
     */
    constructor(context: Context) : super(context, null) {
        initView(context)
        initUiResources(context)
        initAttribute(context, null)
        initListeners()
    }

    /**
     * Order matters: the binding must exist before anything touches it, and colors must be loaded
     * before attribute setters call updateUiResources. Listeners are added last, so the text set
     * from XML does not fire the watcher or the value-changed listener.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        initUiResources(context)
        initAttribute(context, attrs)
        initListeners()
    }

    /**
     * Called from setTextFieldAttachWithTooltip, which initAttribute runs after setTextFieldTitle,
     * so mTitle is already filled. Without a tooltip id the description is the title alone.
     */
    private fun addAccessibilityAnnounceForTooltip() {
        binding.lrpTextInputLayout.endIconContentDescription =
            mTitle + if (attachedTooltipId != View.NO_ID) LocalizedStrings.getString(KEY_ACCESSIBILITY_GIVEN_NAME_TOOLTIP) else ""
    }

    /**
     * The password is treated as hidden exactly when the asterisk transformation is installed,
     * which is what the toggle checks.
     */
    private fun hasPasswordTransformation(): Boolean {
        val editText = binding.lrpTextInputLayout.editText
        return editText != null && editText.transformationMethod is AsteriskTransformationMethod
    }

    /**
     * Only ever turns the icon on; with empty text or clear-text disabled it leaves the current
     * visibility untouched.
     */
    private fun initClearTextIconVisibility() {
        if (mText.length > 0 && mIsClearTextEnabled) {
            binding.lrpTextInputLayout.setEndIconVisible(true)
        }
    }

    /**
     * Does nothing without a tooltip. Otherwise it syncs the stored id, starts the tooltip hidden
     * and attaches it with callbacks that supply the edit text as anchor and its focus state.
     */
    private fun setupTooltip() {
        attachedTooltip?.let { tooltip ->
            if (attachedTooltipId != tooltip.id) {
                attachedTooltipId = tooltip.id
            }
            tooltip.visibility = GONE

            tooltip.attachTo(
                this,
                { _ ->
                    binding.cetLrpTextField
                },
                { _ ->
                    binding.cetLrpTextField.isFocused
                }
            )
            // An info icon is installed only when no custom icon exists, so an XML end icon is
            // kept; either way the custom-icon click handler toggles this tooltip.
            if (endIconDrawable == null) {
                setTextFieldEndIconDrawable(R.drawable.icon_text_field_info)
            }
        }
    }

    /**
     * Runs after every text change: error and alert are dropped from the recorded state before
     * listeners are told the value changed.
     */
    fun afterEditTextChangedHandling() {
        resetRecordedState()
        mValueChangedListener?.onValueChanged()
    }

    /**
     * mutate() gives this view its own drawable state before the stroke and fill change. The hint
     * color is posted with a 200 ms delay, and each posted runnable reads hintTextColor when it
     * runs, so the latest value wins.
     */
    fun applyResourcesToUI() {
        (backgroundDrawable?.mutate() as? GradientDrawable)?.setStroke(
            borderWidthPx,
            borderColor
        )
        (backgroundDrawable?.mutate() as? GradientDrawable)?.setColor(bgColor)
        postDelayed(
            {
                binding.lrpTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(hintTextColor)
            },
            200
        )
    }

    fun attachWithTooltip(tooltip: CXLrpTooltip?) {
        attachedTooltip = tooltip
        setupTooltip()
    }

    /**
     * Extends the focused rectangle downward so a scrolling parent brings the offset area into
     * view as well.
     */
    override fun getFocusedRect(r: Rect?) {
        super.getFocusedRect(r)
        if (r != null) {
            r.bottom += mFocusedRectOffset
        }
    }

    /**
     * The visibility result from super is returned unchanged; only the rectangle is enlarged.
     */
    override fun getGlobalVisibleRect(r: Rect?, globalOffset: Point?): Boolean {
        return super.getGlobalVisibleRect(r, globalOffset).also {
            if (r != null) {
                r.bottom += mFocusedRectOffset
            }
        }
    }

    /**
     * Reads the live edit text rather than mText, so it reflects what the user typed.
     */
    val textFieldInputText: String
        get() = binding.cetLrpTextField.text.toString()

    val textFieldIsAlert: Boolean
        get() = mAlert

    val textFieldIsEnabled: Boolean
        get() = isEnabled

    val textFieldIsError: Boolean
        get() = mError

    val textFieldTitle: String
        get() = mTitle

    @SuppressLint("ResourceType")
    fun initAttribute(
        context: Context,
        attrs: AttributeSet?
    ) {
        // Two typed arrays are read, one for the shared text-field attributes and one for this
        // variant's own attributes, and both are recycled at the end.
        val cxTextFieldStyle = context.obtainStyledAttributes(attrs, R.styleable.CXTextField)
        setTextFieldTitle(cxTextFieldStyle.getString(R.styleable.CXTextField_textFieldTitle))
        setTextFieldInputText(cxTextFieldStyle.getString(R.styleable.CXTextField_textFieldInputText))
        setTextFieldNotifyMessage(cxTextFieldStyle.getString(R.styleable.CXTextField_textFieldNotifyMessage))
        // The integer indexes KeyboardType.values() directly: 0 gives the first constant, and an
        // index past the last constant throws.
        setTextFieldInputType(
            BaseInputField.KeyboardType.values()[cxTextFieldStyle.getInteger(
                R.styleable.CXTextField_textFieldInputType,
                0
            )]
        )
        setTextFieldImeOption(
            cxTextFieldStyle.getInteger(
                R.styleable.CXTextField_textFieldImeOption,
                0
            )
        )

        val cxLrpTextFieldStyle = context.obtainStyledAttributes(attrs, R.styleable.CXLrpTextField)
        // These three flags are applied first, but setTextFieldState below sets alert, error and
        // enabled together and so decides their final values.
        setTextFieldIsError(
            cxLrpTextFieldStyle.getBoolean(
                R.styleable.CXLrpTextField_textFieldIsError,
                false
            )
        )
        setTextFieldIsAlert(
            cxLrpTextFieldStyle.getBoolean(
                R.styleable.CXLrpTextField_textFieldIsAlert,
                false
            )
        )
        setTextFieldIsEnabled(
            cxLrpTextFieldStyle.getBoolean(
                R.styleable.CXLrpTextField_textFieldIsEnabled,
                true
            )
        )
        // The end icon is applied before clear text because setTextFieldEnableClearText enables
        // itself only when no custom icon is set.
        setTextFieldEndIconDrawable(
            cxLrpTextFieldStyle.getDrawable(R.styleable.CXLrpTextField_textFieldEndIconDrawable)
        )
        setTextFieldEnableClearText(
            cxLrpTextFieldStyle.getBoolean(
                R.styleable.CXLrpTextField_textFieldEnableClearText,
                false
            )
        )
        // Only the id is stored here; the view is looked up later, once the field is in a window.
        setTextFieldAttachWithTooltip(
            cxLrpTextFieldStyle.getResourceId(
                R.styleable.CXLrpTextField_textFieldAttachWithTooltip,
                View.NO_ID
            )
        )
        setFocusedRectOffset(
            cxLrpTextFieldStyle.getInteger(
                R.styleable.CXLrpTextField_textFieldFocusedRectOffset,
                40
            )
        )

        // Must run before setBorderColorStateList, because the color update that follows strokes
        // this drawable.
        backgroundDrawable = binding.llTextInputLayoutContainer.background as? GradientDrawable

        borderWidthPx = CommonUtils.dp2px(context, BORDER_WIDTH_DIP)

        // Single color used when no state list applies; transparent when the attribute is absent.
        defaultBorderColor = cxLrpTextFieldStyle.getColor(
            R.styleable.CXLrpTextField_textFieldBorderColor,
            Color.TRANSPARENT
        )
        val borderColorStateList = cxLrpTextFieldStyle.getColorStateList(
            R.styleable.CXLrpTextField_textFieldBorderColor
        )
        val defaultBorderColorStateList = ContextCompat.getColorStateList(
            context,
            R.color.text_field_border_colors
        )

        // Precedence: a state list from the attribute, then the bundled border color resource, and
        // otherwise just a recompute with the current colors.
        when {
            borderColorStateList != null -> {
                setBorderColorStateList(borderColorStateList)
            }
            defaultBorderColorStateList != null -> {
                setBorderColorStateList(defaultBorderColorStateList)
            }
            else -> updateUiResources()
        }

        // With the default 0, the field ends up enabled with error and alert cleared, whatever the
        // individual flags above said.
        setTextFieldState(
            cxTextFieldStyle.getInteger(
                R.styleable.CXTextField_textFieldState,
                0
            )
        )
        // Runs after the text and state are set, so it sees the XML text.
        initClearTextIconVisibility()

        cxTextFieldStyle.recycle()
        cxLrpTextFieldStyle.recycle()
    }

    fun initListeners() {
        binding.cetLrpTextField.addTextChangedListener(LrpTextFieldTextWatcher())

        // Gaining focus resets to state 0, clearing alert and error; losing focus keeps them.
        // Either way the colors are recomputed and the listener is notified.
        binding.cetLrpTextField.setOnFocusChangeListener { _, focused ->
            if (focused) {
                setTextFieldState(0)
            }
            updateUiResources()
            mtextFieldListener?.onFocusChange(this, focused)
        }
    }

    /**
     * All state border colors start transparent and are replaced only by setBorderColorStateList.
     */
    fun initUiResources(context: Context) {
        focusedBorderColor = ContextCompat.getColor(context, R.color.transparent)
        disabledBorderColor = ContextCompat.getColor(context, R.color.transparent)
        errorBorderColor = ContextCompat.getColor(context, R.color.transparent)
        alertBorderColor = ContextCompat.getColor(context, R.color.transparent)

        normalBgColor = ContextCompat.getColor(context, R.color.text_field_bg_white)
        disabledBgColor = ContextCompat.getColor(context, R.color.text_field_bg_grey)
        bgColor = normalBgColor
        collapsedHintTextColor = ContextCompat.getColor(context, R.color.text_field_hint_color)
        expandedHintTextColor = ContextCompat.getColor(context, R.color.text_field_text_color)
    }

    fun initView(context: Context) {
        // Inflates with attachToParent true, so the layout's views become children of this
        // LinearLayout.
        binding = CxLrpTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

        binding.lrpTextInputLayout.defaultHintTextColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.text_field_hint_color
            )
        )
        binding.lrpTextInputLayout.setHintTextAppearance(R.style.CXLrpTextFieldHintTextStyle)
        // Clears the background of the layout's built-in end icon view.
        binding.lrpTextInputLayout.findViewById<View>(MaterialR.id.text_input_end_icon)!!
            .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        CommonUtils.setAllParentsClip(binding.cetLrpTextField, false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When a tooltip is attached via xml, the search context must be the root view
        if (attachedTooltip == null && attachedTooltipId != View.NO_ID) {
            // Found by searching from the root view. If no view has the id, attachedTooltip stays
            // null and setupTooltip does nothing.
            attachedTooltip = rootView.findViewById(attachedTooltipId)
            setupTooltip()
        }
    }

    /**
     * Reserves room for the custom states and merges state_error and state_alert, so state-list
     * drawables and colors in this view react to the flags.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return super.onCreateDrawableState(extraSpace + customStatesCount).also {
            if (mError) View.mergeDrawableStates(it, intArrayOf(R.attr.state_error))
            if (mAlert) View.mergeDrawableStates(it, intArrayOf(R.attr.state_alert))
        }
    }

    /**
     * Precedence is disabled, then error, then alert. It is called only when error or alert is
     * turned on while the attached tooltip is expanded.
     */
    fun recordState() {
        mRecordedState = when {
            !isEnabled -> 3
            mError -> 2
            mAlert -> 1
            else -> 0
        }
    }

    /**
     * The rectangle is grown before it is passed up, so the parent scrolls far enough to show
     * offset pixels below the field.
     */
    override fun requestRectangleOnScreen(rectangle: Rect?): Boolean {
        if (rectangle != null) {
            rectangle.bottom += mFocusedRectOffset
        }
        return super.requestRectangleOnScreen(rectangle)
    }

    /**
     * Keeps disabled (3) but drops error or alert to normal (0).
     */
    fun resetRecordedState() {
        mRecordedState = if (!isEnabled) {
            3
        } else {
            0
        }
    }

    /**
     * Each state color is resolved once from the list, and a state missing from the list falls
     * back to its default color. For example, a list with only focused blue and default grey gives
     * focused blue and grey for error, alert and disabled. A non-stateful list leaves the existing
     * colors and only triggers the recompute.
     */
    fun setBorderColorStateList(borderColorStateList: ColorStateList) {
        if (borderColorStateList.isStateful) {
            defaultBorderColor = borderColorStateList.getDefaultColor()
            focusedBorderColor = borderColorStateList.getColorForState(intArrayOf(android.R.attr.state_focused), defaultBorderColor)
            disabledBorderColor = borderColorStateList.getColorForState(intArrayOf(-android.R.attr.state_enabled), defaultBorderColor)
            errorBorderColor = borderColorStateList.getColorForState(intArrayOf(R.attr.state_error), defaultBorderColor)
            alertBorderColor = borderColorStateList.getColorForState(intArrayOf(R.attr.state_alert), defaultBorderColor)
        }
        updateUiResources()
    }

    /**
     * Replaces the edit text's whole input type, class and flags together.
     */
    fun setEditTextInputType(inputType: Int) {
        binding.cetLrpTextField.inputType = inputType
    }

    /**
     * Does nothing when the panel's visibility already matches the request. Showing also needs an
     * active error and a non-empty message; any other request falls to the hide branch.
     */
    fun setErrorMessageVisibility(isVisible: Boolean, isAnimate: Boolean = true) {
        val visible = binding.llErrorMessage.visibility == VISIBLE
        if (visible != isVisible) {
            if (isVisible && mError && mNotifyMessage.isNotEmpty()) {
                if (isAnimate) {
                    // Cancelling the hide animation keeps its end action from setting GONE after
                    // the panel is shown.
                    errorAnimationOut.cancel()
                    AnimationUtils.animatorRun(
                        errorAnimationIn,
                        binding.llErrorMessage,
                        startAction = {
                            binding.llErrorMessage.visibility = VISIBLE
                        }
                    )
                } else {
                    binding.llErrorMessage.visibility = VISIBLE
                }
                // Announces the message to accessibility services each time the panel is shown,
                // animated or not.
                binding.ctvErrorMessage.announceForAccessibility(mNotifyMessage)
            } else {
                if (isAnimate) {
                    errorAnimationIn.cancel()
                    AnimationUtils.animatorRun(
                        errorAnimationOut,
                        binding.llErrorMessage,
                        endAction = {
                            binding.llErrorMessage.visibility = GONE
                        }
                    )
                } else {
                    binding.llErrorMessage.visibility = GONE
                }
            }
        }
    }

    /**
     * Zero or negative offsets are ignored, and the previous value is kept.
     */
    fun setFocusedRectOffset(offset: Int) {
        if (offset <= 0 ) return
        mFocusedRectOffset = offset
    }

    fun setOnEditorActionListener(l: TextView.OnEditorActionListener?) {
        val editText = binding.lrpTextInputLayout.editText
        editText?.setOnEditorActionListener(l)
    }

    /**
     * Only the id and description are updated; the view itself is resolved in onAttachedToWindow.
     */
    fun setTextFieldAttachWithTooltip(tooltipViewId: Int) {
        attachedTooltipId = tooltipViewId
        addAccessibilityAnnounceForTooltip()
    }

    @SuppressLint("WrongConstant")
    fun setTextFieldEnableClearText(enabled: Boolean) {
        // Clear text is enabled only when no custom end icon exists; otherwise the flag stays
        // false and the icon mode is left alone.
        if (enabled && endIconDrawable == null) {
            mIsClearTextEnabled = true
            binding.lrpTextInputLayout.endIconMode = END_ICON_CLEAR_TEXT
            binding.lrpTextInputLayout.setEndIconTintMode(PorterDuff.Mode.SRC_IN)
            binding.lrpTextInputLayout.refreshEndIconDrawableState()
        } else {
            mIsClearTextEnabled = false
        }
    }

    fun setTextFieldEndIconDrawable(resId: Int) {
        setTextFieldEndIconDrawable(ContextCompat.getDrawable(context, resId))
    }

    /**
     * Unlike setTextFieldIsError, this always runs an animation, even when the flag is unchanged,
     * and never records state.
     */
    fun setTextFieldErrorWithAnimation(isError: Boolean) {
        if (mError != isError) {
            mError = isError
        }
        if (mError && mNotifyMessage.isNotEmpty()) {
            errorAnimationOut.cancel()
            AnimationUtils.animatorRun(
                errorAnimationIn,
                binding.llErrorMessage,
                startAction = {
                    binding.llErrorMessage.visibility = VISIBLE
                }
            )
        } else {
            errorAnimationIn.cancel()
            AnimationUtils.animatorRun(
                errorAnimationOut,
                binding.llErrorMessage,
                endAction = {
                    binding.llErrorMessage.visibility = GONE
                }
            )
        }
        refreshDrawableState()
        updateUiResources()
    }

    /**
     * Codes 0 to 6 map to IME actions, and any other value leaves imeOptions unchanged.
     */
    fun setTextFieldImeOption(imeOption: Int) {
        when (imeOption) {
            0 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_UNSPECIFIED
            1 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_NONE
            2 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_GO
            3 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_SEARCH
            4 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_SEND
            5 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_NEXT
            6 -> binding.cetLrpTextField.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    /**
     * A null value becomes empty. Once listeners are installed, setText fires the watcher and
     * therefore the value-changed listener.
     */
    fun setTextFieldInputText(text: String?) {
        mText = text ?: ""
        binding.cetLrpTextField.setText(mText)
    }

    @SuppressLint("WrongConstant")
    fun setTextFieldInputType(type: BaseInputField.KeyboardType) {
        mInputType = type
        when (type) {
            BaseInputField.KeyboardType.NUMERIC -> setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
            BaseInputField.KeyboardType.PHONE -> setEditTextInputType(InputType.TYPE_CLASS_PHONE)
            BaseInputField.KeyboardType.PASSWORD -> {
                binding.lrpTextInputLayout.endIconMode = END_ICON_PASSWORD_TOGGLE
                binding.lrpTextInputLayout.setEndIconTintList(null)
                binding.lrpTextInputLayout.setEndIconDrawable(R.drawable.text_field_password_toggle)
                // The typeface is captured before the input type changes and restored afterward,
                // because applying a password variation to a TextView can change its typeface.
                val typeface = binding.cetLrpTextField.typeface
                setEditTextInputType(
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
                // Set after the input type so the asterisk mask replaces whatever transformation
                // the input type installed.
                binding.cetLrpTextField.transformationMethod = AsteriskTransformationMethod()
                setUpEndIconPasswordToggle()
                binding.cetLrpTextField.typeface = typeface
            }
            BaseInputField.KeyboardType.EMAIL -> setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            BaseInputField.KeyboardType.NOSUGGESTION -> {
                binding.cetLrpTextField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                binding.cetLrpTextField.setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
            }
            else -> setEditTextInputType(InputType.TYPE_CLASS_TEXT)
        }
    }

    /**
     * The alert flag is stored unconditionally, and state is recorded only when alert is turned on
     * while the tooltip is expanded.
     */
    fun setTextFieldIsAlert(isAlert: Boolean) {
        mAlert = isAlert
        if (mAlert && CXLrpTooltip.run { attachedTooltip.isExpanded() }) {
            recordState()
        }
        refreshDrawableState()
        updateUiResources()
    }

    /**
     * Enabling the layout does not propagate to children, so the edit text is enabled separately
     * before colors are recomputed.
     */
    fun setTextFieldIsEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.cetLrpTextField.isEnabled = enabled
        updateUiResources()
    }

    /**
     * The message panel and state recording react only to a real change, while drawable state and
     * colors are refreshed on every call.
     */
    fun setTextFieldIsError(isError: Boolean) {
        if (mError != isError) {
            mError = isError
            setErrorMessageVisibility(mError)
            if (mError && CXLrpTooltip.run { attachedTooltip.isExpanded() }) {
                recordState()
            }
        }
        refreshDrawableState()
        updateUiResources()
    }

    fun setTextFieldListener(listener: TextFieldListener<CXLrpTextField>?) {
        mtextFieldListener = listener
    }

    fun setTextFieldNotifyMessage(message: String?) {
        mNotifyMessage = message ?: ""
        binding.ctvErrorMessage.text = mNotifyMessage
        setErrorMessageVisibility((mError && mNotifyMessage.isNotEmpty()))
    }

    /**
     * Codes match those written by recordState; any unknown value behaves like 0.
     */
    fun setTextFieldState(state: Int) {
        when (state) {
            0 -> {
                setTextFieldIsAlert(false)
                setTextFieldIsError(false)
                setTextFieldIsEnabled(true)
            }
            1 -> {
                setTextFieldIsAlert(true)
                setTextFieldIsError(false)
                setTextFieldIsEnabled(true)
            }
            2 -> {
                setTextFieldIsAlert(false)
                setTextFieldIsError(true)
                setTextFieldIsEnabled(true)
            }
            3 -> {
                setTextFieldIsAlert(false)
                setTextFieldIsError(false)
                setTextFieldIsEnabled(false)
            }
            else -> {
                setTextFieldIsAlert(false)
                setTextFieldIsError(false)
                setTextFieldIsEnabled(true)
            }
        }
    }

    /**
     * The title doubles as the floating hint. The delegate reads mTitle when the node info is
     * built, so later titles are picked up.
     */
    fun setTextFieldTitle(title: String?) {
        mTitle = title ?: ""
        binding.lrpTextInputLayout.hint = mTitle
        ViewCompat.setAccessibilityDelegate(
            binding.llTextInputLayoutContainer,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.hintText = mTitle
                    info.className = EditText::class.java.name
                }
            }
        )
    }

    fun setTextFieldValueChangedListener(listener: TextFieldValueChangedListener?) {
        mValueChangedListener = listener
    }

    fun setUpEndIconPasswordToggle() {
        binding.lrpTextInputLayout.setEndIconOnClickListener(passwordToggleListener)
    }

    /**
     * Border precedence: disabled, then focused, then error, then alert, then default. An expanded
     * tooltip hides the error and alert colors, so an enabled, unfocused field in error shows the
     * default color. The hint uses the expanded color only when the field is unfocused and empty.
     */
    fun updateUiResources(isTooltipExpand: Boolean = false) {
        val hasInputFocus = isFocused || binding.cetLrpTextField.hasFocus()
        val isTextInputExpand = hasInputFocus || !binding.cetLrpTextField.text.isNullOrEmpty()
        borderColor = when {
            !isEnabled -> disabledBorderColor
            hasInputFocus -> focusedBorderColor
            mError && !isTooltipExpand -> errorBorderColor
            mAlert && !isTooltipExpand -> alertBorderColor
            else -> defaultBorderColor
        }
        bgColor = when {
            !isEnabled -> disabledBgColor
            else -> normalBgColor
        }
        hintTextColor = when {
            !isTextInputExpand -> expandedHintTextColor
            else -> collapsedHintTextColor
        }
        applyResourcesToUI()
    }

    @SuppressLint("WrongConstant")
    fun setTextFieldEndIconDrawable(endIconDrawable: Drawable?) {
        this.endIconDrawable = endIconDrawable
        if (endIconDrawable != null) {
            binding.lrpTextInputLayout.endIconMode = END_ICON_CUSTOM
            binding.lrpTextInputLayout.setEndIconTintList(null)
            binding.lrpTextInputLayout.setEndIconDrawable(endIconDrawable)
            // A click toggles the tooltip unless the field is a password, and the text-field
            // listener is always told about the click.
            binding.lrpTextInputLayout.setEndIconOnClickListener { v ->
                if (mInputType != BaseInputField.KeyboardType.PASSWORD) {
                    attachedTooltip?.let {
                        it.switchVisibility()
                    }
                }
                mtextFieldListener?.onEndIconClick(this, v)
            }
        }
    }

    /**
     * Only afterTextChanged does work, so listeners see the text after it is committed.
     */
    inner class LrpTextFieldTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            afterEditTextChangedHandling()
            mtextFieldListener?.afterTextChanged(this@CXLrpTextField, editable)
        }
    }

    @SuppressWarnings("Unused")
    object CXLrpTextFieldBinder {
        @BindingAdapter("textFieldTextChanged")
        @JvmStatic
        fun setListener(
            cxLrpTextField: CXLrpTextField,
            listener: InverseBindingListener?
        ) {
            // Each call replaces any earlier value-changed listener with one that forwards to the
            // binding's InverseBindingListener.
            cxLrpTextField.setTextFieldValueChangedListener(object : TextFieldValueChangedListener {
                override fun onValueChanged() {
                    listener?.onChange()
                }
            })
        }

        @BindingAdapter("textFieldInputText")
        @JvmStatic
        fun setTextFieldInputText(
            cxLrpTextField: CXLrpTextField,
            text: String? = ""
        ) {
            // Comparing first skips a redundant setText, which would fire the watcher again and
            // feed the binding back into itself.
            if ((text ?: "") != cxLrpTextField.textFieldInputText) {
                cxLrpTextField.setTextFieldInputText(text)
            }
        }

        @BindingAdapter("bind:textFieldListener")
        @JvmStatic
        fun setTextFieldListener(
            cxLrpTextField: CXLrpTextField,
            listener: TextFieldListener<CXLrpTextField>?
        ) {
            cxLrpTextField.setTextFieldListener(listener)
        }

        /**
         * Read by data binding whenever the textFieldTextChanged event fires.
         */
        @InverseBindingAdapter(attribute = "textFieldInputText", event = "textFieldTextChanged")
        @JvmStatic
        fun getTextFieldInputText(cxLrpTextField: CXLrpTextField): String? {
            return cxLrpTextField.textFieldInputText
        }
    }

    /**
     * Masks each character as '*' while keeping the source length, so cursor positions map
     * one-to-one.
     */
    class AsteriskTransformationMethod : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return object : CharSequence {
                override val length: Int
                    get() = source.length

                override fun get(index: Int): Char {
                    return '*'
                }

                override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                    // Subranges are masked the same way, so no slice exposes the source text.
                    return getTransformation(source.subSequence(startIndex, endIndex), view)
                }
            }
        }
    }
}
