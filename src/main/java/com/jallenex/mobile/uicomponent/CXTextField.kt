/*
 * Builds a compound text-input view from the cx_text_field layout and keeps references to its
 * child views. Their look is driven by an integer state, a masked flag, and XML or data-binding
 * attributes. Edits flow from the inner edit text through TextFieldTextWatcher into
 * handleAfterTextChangedInEditField, which refreshes the title, caches inputText, then notifies
 * the event listener held in the binding and the single value-changed listener. CxTextFieldBinder
 * connects that value-changed listener to two-way data binding and compares against inputText, so
 * a value echoed back from the model does not reset the text. Every state change first calls
 * resetIconsInLayout, so each state is applied on top of the grey message colour, the stored
 * message visibility and a hidden notify icon.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.jallenex.mobile.uicomponent.databinding.CxTextFieldBinding
import com.jallenex.mobile.uicomponent.interfaces.TextFieldValueChangedListener
import com.orhanobut.logger.Logger

import kotlin.jvm.JvmStatic

class CXTextField : BaseInputField {

    private var mRlCxTextInputField: RelativeLayout? = null
    private var mLlCxTextInputFieldInputArea: ConstraintLayout? = null
    private var mCtvHeader: CustomTextView? = null
    private var mCtvTitle: CustomTextView? = null
    private var mCetEditText: CustomEditText? = null
    private var mCtvInputRemark: CustomTextView? = null
    private var mIvNotifyIcon: ImageView? = null
    private var mIvInfoIcon: ImageView? = null
    private var mCtvNotifyMessage: CustomTextView? = null
    /**
     * Holds the visibility last passed to setTextFieldNotifyMessageVisible; states 1 and 2 can
     * show the message without changing it, and resetIconsInLayout restores this value on the next
     * state change.
     */
    var isNotifyMessageVisible: Boolean = false
        private set
    private var mBottomSpace: Space? = null
    private var mContext: Context? = null
    /**
     * Besides giving access to views, the binding stores the TextFieldEventListener as a binding
     * variable; focus, text and info-icon events read it from here with safe calls, so no listener
     * means no callback.
     */
    private var mBinding: CxTextFieldBinding? = null
    private var mValueChangedListener: TextFieldValueChangedListener? = null
    private var textWatchBeforeAndOnTextChanged: TextWatchBeforeAndOnTextChanged? = null
    /**
     * Last value given to setTextFieldState, including numbers that fall into its default branch;
     * setTextFieldInputMasked reads it to leave the error state.
     */
    var inputState: Int = 0
        private set
    /**
     * True only when the notify-message visibility attribute was present in XML; from then on
     * states 1 and 2 no longer decide message visibility from whether its text is empty.
     */
    private var isSetNotifyMessageVisibility: Boolean = false


    private var inputType: KeyboardType = KeyboardType.NORMAL
    /**
     * Remembered so setTextFieldInputText can re-run the title logic once new text arrives.
     */
    private var titleStr: String = ""


    /**
     * No attributes are read here, so the views keep the layout's own values until setters are
     * called.
     */
    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
        // Runs after initView because every setter it calls writes to the child views found there.
        initAttribute(context, attrs)
    }


    inner class TextFieldOnFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Layout is adjusted before the listener is told, so a listener reading inputState on
            // focus gain in masked mode already sees 4.
            if (isInputMasked) {
                handleMaskedCaseLayout(hasFocus)
            } else {
                handleNonMaskCaseLayout(hasFocus)
            }

            mBinding?.textFieldEventListener?.onFocusChange(this@CXTextField, hasFocus)
        }
    }

    /**
     * Masked input is never edited in place: gaining focus hides the keyboard and caret and
     * switches to state 4, whose notify icon is the close button that clears and unmasks; losing
     * focus returns to state 0.
     */
    private fun handleMaskedCaseLayout(hasFocus: Boolean) {
        if (!hasFocus) {
            setTextFieldState(0)
        } else {
            isEnableShowInput(mCetEditText, false)
            hideKeyBoard()
            mCetEditText?.isCursorVisible = false
            setTextFieldState(4)
        }
    }

    private fun handleNonMaskCaseLayout(hasFocus: Boolean) {
        if (hasFocus) {
            // Moves the caret to the end on focus gain, e.g. text "abc" gives selection 3; a
            // missing edit text or text counts as length 0.
            val length = mCetEditText?.text?.length ?: 0
            mCetEditText?.setSelection(length)
        }
    }

    inner class TextFieldTextWatcher : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Before and on text changes go only to the optional TextWatchBeforeAndOnTextChanged;
            // after changes are handled by handleAfterTextChangedInEditField instead.
            if (textWatchBeforeAndOnTextChanged != null) {
                textWatchBeforeAndOnTextChanged?.beforeTextChanged(
                    this@CXTextField,
                    s,
                    start,
                    count,
                    after
                )
            }

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (textWatchBeforeAndOnTextChanged != null) {
                textWatchBeforeAndOnTextChanged?.onTextChanged(
                    this@CXTextField,
                    s,
                    start,
                    before,
                    count
                )
            }

        }

        override fun afterTextChanged(s: Editable) {
            handleAfterTextChangedInEditField(s)
        }
    }

    /**
     * Runs after each edit, including setText from code such as setTextFieldInputText or the
     * notify-icon clear.
     */
    private fun handleAfterTextChangedInEditField(s: Editable) {
        changeTextFontByInputStatus(mCetEditText)
        //Handle the title visible/invisible when the inputting status change
        if (mCetEditText?.text?.toString().isNullOrEmpty() || TextUtils.isEmpty(mCtvTitle?.text)) {
            mCtvTitle?.visibility = View.GONE
        } else {
            mCtvTitle?.visibility = View.VISIBLE
        }

        //get the new Content to field variable, update the result to Binding variable
        inputText = mCetEditText?.text?.toString() ?: ""
        mBinding?.textFieldEventListener?.afterTextChanged(this, s)
        // Only one value-changed listener exists; CxTextFieldBinder.setListener installs it for
        // two-way binding.
        mValueChangedListener?.onValueChanged()


    }

    private fun initAttribute(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXTextField)

        // Unset integer attributes default to -1 for max lines, which leaves them unchanged, and 0
        // for the IME option, which gives IME_NULL.
        setTextFieldInFieldMaxLine(
            typedArray.getInteger(R.styleable.CXTextField_textFieldInFieldMaxLine, -1)
        )
        setTextFieldImeOption(typedArray.getInteger(R.styleable.CXTextField_textFieldImeOption, 0))
        // The title is set before the input text so that setTextFieldInputText can redo title
        // visibility with the stored titleStr.
        setTextFieldHeader(typedArray.getString(R.styleable.CXTextField_textFieldHeader))
        setTextFieldTitle(typedArray.getString(R.styleable.CXTextField_textFieldTitle))
        setTextFieldHint(typedArray.getString(R.styleable.CXTextField_textFieldHint))
        setTextFieldInputText(typedArray.getString(R.styleable.CXTextField_textFieldInputText))
        setTextFieldInFieldRemark(
            typedArray.getString(R.styleable.CXTextField_textFieldInFieldRemark)
        )
        setTextFieldNotifyIconSrc(
            typedArray.getResourceId(R.styleable.CXTextField_textFieldNotifyIconSrc, -1)
        )
        setTextFieldInfoIconSrc(
            typedArray.getResourceId(
                R.styleable.CXTextField_textFieldInfoIconSrc,
                R.drawable.icon_general_information
            )
        )
        setTextFieldShowInfoIcon(
            typedArray.getBoolean(R.styleable.CXTextField_textFieldShowInfoIcon, false)
        )
        // The message text is set before the state, because states 1 and 2 test whether it is
        // empty to decide its visibility.
        setTextFieldNotifyMessage(
            typedArray.getString(R.styleable.CXTextField_textFieldNotifyMessage)
        )

        // hasValue separates "not set" from an explicit false; only an explicit value locks the
        // visibility against the state logic.
        if (typedArray.hasValue(R.styleable.CXTextField_textFieldNotifyMessageVisible)) {
            isSetNotifyMessageVisibility = true
            setTextFieldNotifyMessageVisible(
                typedArray.getBoolean(R.styleable.CXTextField_textFieldNotifyMessageVisible, false)
            )
        }

        setTextFieldInputType(
            typedArray.getInteger(R.styleable.CXTextField_textFieldInputType, 0).run {
                // The integer is used as an index into KeyboardType's declaration order, so it
                // must be a valid ordinal; 0 picks the first constant.
                KeyboardType.values()[this]
            }
        )

        setTextFieldState(typedArray.getInteger(R.styleable.CXTextField_textFieldState, 0))

        // Masking runs after the state, so an error state (2) from XML is turned back into 0 when
        // masking is applied.
        setTextFieldInputMasked(
            typedArray.getBoolean(R.styleable.CXTextField_textFieldInputMasked, false)
        )
        typedArray.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context) {
        mContext = context
        // Inflating with attachToRoot true adds the layout under this view, so the findViewById
        // calls below find its children.
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.cx_text_field,
                this,
                true
            )
        mRlCxTextInputField = findViewById(R.id.rlCxTextInputField)
        mLlCxTextInputFieldInputArea = findViewById(R.id.llCxTextInputFieldInputArea)
        mCtvHeader = findViewById(R.id.ctvHeader)
        mCtvTitle = findViewById(R.id.ctvCxTextInputFieldTitle)
        mCetEditText = findViewById(R.id.cetCxTextInputFieldEditText)
        mCtvInputRemark = findViewById(R.id.ctvCxTextInputFieldRemark)
        mIvNotifyIcon = findViewById(R.id.ivCxTextInputFieldNotifyIcon)
        mIvInfoIcon = findViewById(R.id.ivCxTextInputFieldInfoIcon)
        mCtvNotifyMessage = findViewById(R.id.ctvCxTextInputFieldNotifyMessage)
        mBottomSpace = findViewById(R.id.textInputFieldBottomSpace)

        mRlCxTextInputField?.setOnClickListener {
            Logger.t("CXTextField").d("On whole field touch")
            requestFocusForEditText()
        }

        // Any focus change on the input area, gained or lost, is passed on to the edit text.
        mLlCxTextInputFieldInputArea?.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ -> requestFocusForEditText() }

        mCetEditText?.addTextChangedListener(TextFieldTextWatcher())
        mCetEditText?.onFocusChangeListener = TextFieldOnFocusChangeListener()

        // Only acts while masked, when the icon is the close icon of state 4. isInputMasked is
        // cleared first so that setTextFieldState(0) re-enables copy and paste through
        // resetIconsInLayout. Then setText("") runs the watcher, which empties inputText and
        // notifies listeners.
        mIvNotifyIcon?.setOnClickListener {
            if (isInputMasked) {
                isInputMasked = false
                setTextFieldState(0)
                mCetEditText?.setText("")
                // Input will be cleared, the mask case should be normal case.
                mCetEditText?.isCursorVisible = true
                isEnableShowInput(mCetEditText, true)
                showKeyBoard(mCetEditText)
            }
        }

        mIvInfoIcon?.setOnClickListener {
            mBinding?.textFieldEventListener?.onInfoIconClick(this@CXTextField, it)
        }
    }

    /**
     * In masked mode focus is taken without the keyboard; the focus listener then hides it and
     * moves to state 4.
     */
    private fun requestFocusForEditText() {
        mCetEditText?.requestFocus()
        if (!isInputMasked)
            showKeyBoard(mCetEditText)
    }

    /**
     * Called at the start of every setTextFieldState so each state starts from the same base: dark
     * grey message text, the stored message visibility, no notify icon, and copy and paste allowed
     * only when unmasked.
     */
    private fun resetIconsInLayout() {

        mCtvNotifyMessage?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.cx_dark_grey
            )
        )
        setTextFieldNotifyMessageVisible(isNotifyMessageVisible)
        setTextFieldNotifyIconSrc(-1)
        setCopyAndPasteEnable(mCetEditText, !isInputMasked)

    }

    fun getEditTextOfInputField() = mCetEditText

    fun getIvNotifyIcon() = mIvNotifyIcon

    /**
     * Reads the live edit text rather than the cached inputText; the inverse binding adapter
     * returns this value.
     */
    fun getTextFieldInputText(): String {
        return mCetEditText?.text?.toString() ?: ""
    }

    fun setTextFieldHeader(header: String?) {
        if (!TextUtils.isEmpty(header)) {
            mCtvHeader?.text = header
            mCtvHeader?.visibility = View.VISIBLE
        } else {
            mCtvHeader?.visibility = View.GONE
        }
    }

    fun setTextFieldHint(inputHint: String?) {
        mCetEditText?.hint = inputHint ?: ""
    }

    /**
     * The chosen KeyboardType is stored, then mapped to InputType flags; NORMAL and any other
     * value use plain text.
     */
    fun setTextFieldInputType(type: KeyboardType) {
        inputType = type
        when (type) {
            KeyboardType.NUMERIC -> setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
            KeyboardType.PHONE -> setEditTextInputType(InputType.TYPE_CLASS_PHONE)
            KeyboardType.PASSWORD -> setEditTextInputType(
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
            )
            KeyboardType.EMAIL -> setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            else -> setEditTextInputType(InputType.TYPE_CLASS_TEXT)
        }
    }

    /**
     * Writes raw InputType flags directly; the stored KeyboardType is not updated here.
     */
    fun setEditTextInputType(inputType: Int) {
        mCetEditText?.inputType = inputType

    }

    fun setInputAreaBackgroundResource(resId: Int) {
        mRlCxTextInputField?.setBackgroundResource(resId)
    }

    fun setTextFieldEventListener(listener: TextFieldEventListener?) {
        mBinding?.textFieldEventListener = listener
    }

    /**
     * Codes 0 to 6 map to IME_NULL, NONE, GO, SEARCH, SEND, NEXT and DONE; any other code leaves
     * imeOptions as it was.
     */
    fun setTextFieldImeOption(imeOption: Int) {
        when (imeOption) {
            0 -> {
                mCetEditText?.imeOptions = EditorInfo.IME_NULL
            }
            1 -> {
                mCetEditText?.imeOptions = EditorInfo.IME_ACTION_NONE
            }
            2 -> {
                mCetEditText?.imeOptions = EditorInfo.IME_ACTION_GO
            }
            3 -> {
                mCetEditText?.imeOptions = EditorInfo.IME_ACTION_SEARCH
            }
            4 -> {
                mCetEditText?.imeOptions = EditorInfo.IME_ACTION_SEND
            }
            5 -> {
                mCetEditText?.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            6 -> {
                mCetEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }
    }

    /**
     * -1 is the attribute default and means keep the layout's maxLines.
     */
    fun setTextFieldInFieldMaxLine(lines: Int) {
        if (lines != -1)
            mCetEditText?.maxLines = lines
    }

    fun setTextFieldInFieldRemark(remark: String?) {
        if (!TextUtils.isEmpty(remark)) {
            mCtvInputRemark?.text = remark
            mCtvInputRemark?.visibility = View.VISIBLE
        } else {
            mCtvInputRemark?.visibility = View.GONE
        }
    }

    /**
     * -1 hides the icon, but any other id only sets the image and leaves visibility to
     * setTextFieldShowInfoIcon, which initAttribute calls right after. The XML default is
     * icon_general_information, so -1 arrives only as an explicit value.
     */
    fun setTextFieldInfoIconSrc(resId: Int) {
        if (resId == -1) {
            mIvInfoIcon?.visibility = View.GONE
        } else {
            mIvInfoIcon?.setImageResource(resId)
        }
    }

    // 0 = normal, 1 = alert, 2 = error, 3 = locked, 4 = masked,
    // 6 = transparent and disabled, 7 = white border, anything else = normal
    fun setTextFieldState(layoutState: Int) {
        inputState = layoutState
        resetIconsInLayout()
        mRlCxTextInputField?.isEnabled = true
        mCetEditText?.isEnabled = true
        when (layoutState) {
            0 -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                setTextFieldNotifyIconSrc(-1)
            }

            // Alert and error show the message and bottom space only when the message text is
            // non-empty, unless XML fixed the visibility. For example, error with "Invalid" shows
            // it in red, while "" hides both. This computed visibility does not update
            // isNotifyMessageVisible.
            1 -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_yellow_border)
                setTextFieldNotifyIconSrc(R.drawable.icon_general_alert)
                if (!isSetNotifyMessageVisibility) {
                    mCtvNotifyMessage?.visibility =
                        if ("${mCtvNotifyMessage?.text}".isNotEmpty()) View.VISIBLE else View.GONE
                    mBottomSpace?.visibility =
                        if ("${mCtvNotifyMessage?.text}".isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            2 -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_red_border)
                setTextFieldNotifyIconSrc(R.drawable.icon_general_error)
                mCtvNotifyMessage?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cx_red
                    )
                )
                if (!isSetNotifyMessageVisibility) {
                    mCtvNotifyMessage?.visibility =
                        if ("${mCtvNotifyMessage?.text}".isNotEmpty()) View.VISIBLE else View.GONE
                    mBottomSpace?.visibility =
                        if ("${mCtvNotifyMessage?.text}".isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
            // States 3 and 6 turn off both the container and the edit text; every other state
            // leaves them enabled.
            3 -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_locked)
                setTextFieldNotifyIconSrc(-1)
                mRlCxTextInputField?.isEnabled = false
                mCetEditText?.isEnabled = false
                mCtvNotifyMessage?.visibility = View.GONE
                mBottomSpace?.visibility = View.GONE
            }

            // The close icon set here is what the notify-icon click handler relies on to clear and
            // unmask the field.
            4 -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_green_border)
                setTextFieldNotifyIconSrc(R.drawable.icon_general_close_green)
                mCtvNotifyMessage?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cx_dark_grey
                    )
                )
            }
            6 -> {
                mRlCxTextInputField?.setBackgroundResource(R.color.transparent)
                setTextFieldNotifyIconSrc(-1)
                mRlCxTextInputField?.isEnabled = false
                mCetEditText?.isEnabled = false
            }

            7 -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_white_border)
                setTextFieldNotifyIconSrc(-1)
            }
            else -> {
                mRlCxTextInputField?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                setTextFieldNotifyIconSrc(-1)
            }
        }
    }

    /**
     * setText triggers the watcher, which also updates inputText and notifies listeners; the title
     * is then recomputed against the new text.
     */
    fun setTextFieldInputText(inputText: String?) {
        this.inputText = inputText ?: ""
        mCetEditText?.setText(this.inputText)
        setTextFieldTitle(titleStr)
    }

    /**
     * The title is gone while the edit text is empty, whatever the title; it is visible only when
     * both are non-empty.
     */
    fun setTextFieldTitle(title: String?) {
        titleStr = title ?: ""
        mCtvTitle?.text = title ?: ""
        if (TextUtils.isEmpty("${mCetEditText?.text}")) {
            mCtvTitle?.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(title)) {
                mCtvTitle?.visibility = View.VISIBLE
            } else {
                mCtvTitle?.visibility = View.GONE
            }
        }
    }

    fun isTextFieldInputMasked() = isInputMasked

    /**
     * A mask change while in the error state (2) resets to 0, which also re-applies copy and paste
     * through resetIconsInLayout.
     */
    fun setTextFieldInputMasked(inputMasked: Boolean) {
        isInputMasked = inputMasked
        setCopyAndPasteEnable(mCetEditText, !inputMasked)
        if (inputState == 2) {
            setTextFieldState(0)
        }

    }

    /**
     * -1, the same value as ICON_GONE, hides the notify icon; any other id shows it with that
     * image.
     */
    fun setTextFieldNotifyIconSrc(resId: Int) {
        if (resId == -1) {
            mIvNotifyIcon?.visibility = View.GONE
        } else {
            mIvNotifyIcon?.visibility = View.VISIBLE
            mIvNotifyIcon?.setImageResource(resId)
        }
    }

    fun setTextFieldNotifyMessage(notifyMessage: String?) {
        mCtvNotifyMessage?.text = notifyMessage ?: ""
    }

    /**
     * The bottom space follows the message, so both appear or disappear together. Unlike the XML
     * attribute, calling this does not stop states 1 and 2 from recomputing the visibility.
     */
    fun setTextFieldNotifyMessageVisible(isVisible: Boolean) {
        isNotifyMessageVisible = isVisible
        mCtvNotifyMessage?.visibility = if (isVisible) View.VISIBLE else View.GONE
        mBottomSpace?.visibility = if (isNotifyMessageVisible) View.VISIBLE else View.GONE

    }

    fun setTextFieldShowInfoIcon(isShow: Boolean) {
        mIvInfoIcon?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Replaces any earlier listener, including one set by the textFieldInputTextChanged binding
     * adapter.
     */
    fun setTextFieldValueChangedListenerListener(listener: TextFieldValueChangedListener?) {
        mValueChangedListener = listener
    }


    fun setTextWatcherBeforeAndOnTextChangedListener(listener: TextWatchBeforeAndOnTextChanged?) {
        this.textWatchBeforeAndOnTextChanged = listener
    }

    fun isInputMatchMinLength(minLength: Int = 0): Boolean {
        return isInputMatchPatternAndMinLength("", minLength)
    }

    fun isInputMatchPattern(pattern: String = ""): Boolean {
        return isInputMatchPatternAndMinLength(pattern, 0)
    }

    /**
     * The defaults mean an empty pattern and a minimum length of 0; the current edit text, which
     * may be null, is passed to the inherited isTextInputValid.
     */
    fun isInputMatchPatternAndMinLength(pattern: String = "", minLength: Int = 0): Boolean {
        return isTextInputValid(mCetEditText?.text?.toString(), pattern, minLength)
    }

    interface TextFieldEventListener {
        fun afterTextChanged(cxTextFieldView: CXTextField, editable: Editable?)
        fun onFocusChange(cxTextField: CXTextField?, hasFocus: Boolean)
        fun onInfoIconClick(cxTextField: CXTextField?, v: View)
    }

    /**
     * Cached text, written by setTextFieldInputText and after every edit, and compared by the
     * binding adapter to skip values that already match.
     */
    private var inputText = ""

    interface TextWatchBeforeAndOnTextChanged {
        fun beforeTextChanged(
            cxTextFieldView: CXTextField,
            str: CharSequence,
            start: Int,
            count: Int,
            after: Int
        )

        fun onTextChanged(
            cxTextFieldView: CXTextField,
            str: CharSequence,
            start: Int,
            before: Int,
            count: Int
        )
    }

    /**
     * Data-binding adapters for two-way text binding: an edit fires the value-changed listener,
     * which calls InverseBindingListener.onChange, after which the model reads
     * getTextFieldInputText.
     */
    object CxTextFieldBinder {

        @JvmStatic
        @InverseBindingAdapter(
            attribute = "textFieldInputText",
            event = "textFieldInputTextChanged"
        )

        fun getTextFieldInputText(cxTextField: CXTextField) = cxTextField.getTextFieldInputText()

        @JvmStatic
        @BindingAdapter("textFieldInputTextChanged")
        fun setListener(
            cxTextField: CXTextField, listener: InverseBindingListener?
        ) {

            cxTextField.setTextFieldValueChangedListenerListener(object :
                TextFieldValueChangedListener {
                override fun onValueChanged() {
                    listener?.onChange()
                }
            })
        }

        @JvmStatic
        @BindingAdapter("textFieldInputText")
        fun setTextFieldInputText(cxTextField: CXTextField, str: String? = "") {
            // Skipping equal values stops a model update caused by typing from calling setText
            // again, which would rerun the watcher and notify the binding once more.
            if (str != cxTextField.inputText) {
                cxTextField.setTextFieldInputText(str)
            }
        }


        @JvmStatic
        @BindingAdapter("textFieldInputType")
        fun setTextFieldInputType(cxTextField: CXTextField, inputVal: String? = "normal") {
            // Null or unknown strings fall back to NORMAL, e.g. "text" gives plain text input.
            when (inputVal) {
                "numeric" -> cxTextField.setTextFieldInputType(KeyboardType.NUMERIC)
                "email" -> cxTextField.setTextFieldInputType(KeyboardType.EMAIL)
                "phone" -> cxTextField.setTextFieldInputType(KeyboardType.PHONE)
                "password" -> cxTextField.setTextFieldInputType(KeyboardType.PASSWORD)
                else -> cxTextField.setTextFieldInputType(KeyboardType.NORMAL)
            }
        }
    }

    companion object {

        private const val TAG = "CXTextField"
        /**
         * Matches the -1 value the icon setters treat as hidden.
         */
        const val ICON_GONE = -1

    }
}
