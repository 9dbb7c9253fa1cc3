/*
 * Compound input view that pairs a tappable code box (code text, code title, show-more icon) with
 * an editable text box, plus a header, a remark or error line, and notify and information icons.
 * The constructor inflates the layout with data binding, looks up the child views and installs the
 * text watcher, focus listener and click handlers, then applies XML attributes; because of that
 * order, text set by an attribute already passes through the watcher. Text edits flow out through
 * ActionListener, through the cached inputText, and through TextInputFieldValueChangedListener,
 * which the CxGroupFieldBinder adapters use for two-way binding of app:labelInputContent. The look
 * is driven by an integer state (0 normal, 1 alert, 2 error, 3 disabled, 4 focused) stored in
 * inputState, and a masked input switches to state 4 on focus and is cleared back to editable by
 * tapping the notify icon.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jallenex.mobile.uicomponent.BaseInputField.KeyboardType
import com.jallenex.mobile.uicomponent.databinding.CxGroupFieldBinding
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class CXGroupField : BaseInputField {
    private var mCtvHeader: CustomTextView? = null
    private var mCtvRemarkMessage: CustomTextView? = null
    private var mLayoutCode: ConstraintLayout? = null
    private var mIgShowMoreIcon: ImageView? = null
    private var mCtvCodeTitle: CustomTextView? = null
    private var mCtvCode: CustomTextView? = null
    private var mLayoutInputNumber: RelativeLayout? = null
    private var mIgNotifyIcon: ImageView? = null
    private var mIgInformationIcon: ImageView? = null
    private var mCtvInputTitle: CustomTextView? = null
    private var mCetInputContent: CustomEditText? = null
    private var mActionListener: ActionListener? = null
    private var mErrorMessage: String? = null
    private var mRemarkMessage: String? = null
    /**
     * Last title given to setLabelCodeTitle, kept so setLabelCode can re-evaluate whether the
     * title may show once the code text changes.
     */
    private var codeTitleStr: String = ""
    /**
     * Cache of the edit text's content, updated by the text watcher and by setLabelInputContent;
     * the binding adapter compares against it to skip redundant setText calls.
     */
    private var inputText: String = ""
    /**
     * Last value passed to setGroupFieldState, returned by getInputState; it stays 0 until that
     * method runs.
     */
    private var inputState: Int = 0
    private var inputType: KeyboardType = KeyboardType.NORMAL
    /**
     * Wanted remark visibility, set by setIsNotifyMessageDisplay and reapplied by
     * resetIconsInLayout on every state change except 4.
     */
    private var isRemarkMessageDisplay: Boolean = false

    private var mBinding: CxGroupFieldBinding? = null

    /**
     * Fired after every text change, once inputText has been refreshed; CxGroupFieldBinder
     * forwards it to the data binding inverse listener.
     */
    interface TextInputFieldValueChangedListener {
        fun onValueChanged()
    }
    /**
     * Callbacks for the host. Each one is invoked only after a listener has been set through
     * setActionListener, and the code view is passed along so the host can act on it.
     */
    interface ActionListener {
        fun afterTextChanged(codeTextField: CustomTextView?, editTextField: CustomEditText?, editable: Editable?)
        fun onFocusChange(codeTextField: CustomTextView?, editTextField: CustomEditText?, hasFocus: Boolean)
        fun onClickCodeLayout(codeTextField: CustomTextView?)
        fun onClickInformationIcon()
    }
    /**
     * initAttribute picks a constant by its position in values(), so the XML integer must follow
     * this declaration order.
     */
    enum class LayoutStyle(val type:Int) {
        NORMAL(0),
        AVERAGE(1),
        WIDERSELECTION(2)
    }

    constructor(context: Context) : super(context, null) {
        mBinding = DataBindingUtil.inflate<CxGroupFieldBinding>(LayoutInflater.from(context), R.layout.cx_group_field, this, true)
        initView()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        // Inflates cx_group_field and attaches it to this view so initView can find the children.
        // initView must run before initAttribute, because the attribute handlers write into those
        // fields and rely on the watcher already being installed.
        mBinding = DataBindingUtil.inflate<CxGroupFieldBinding>(inflater, R.layout.cx_group_field, this, true)
        initView()
        initAttribute(context, attrs)
    }

    private fun initView() {
        mCtvHeader = findViewById<CustomTextView>(R.id.ctvHeader)
        mCtvRemarkMessage = findViewById<CustomTextView>(R.id.ctvRemarkMessage)
        mLayoutCode = findViewById<ConstraintLayout>(R.id.rlCode)
        mIgShowMoreIcon = findViewById<ImageView>(R.id.ivShowMore)
        mCtvCodeTitle = findViewById<CustomTextView>(R.id.ctvCodeTitle)
        mCtvCode = findViewById<CustomTextView>(R.id.ctvCode)
        mLayoutInputNumber = findViewById<RelativeLayout>(R.id.rlInputNumber)
        mIgNotifyIcon = findViewById<ImageView>(R.id.ivNotifyIcon)

        mIgInformationIcon = findViewById<ImageView>(R.id.ivInformationIcon)
        mCtvInputTitle = findViewById<CustomTextView>(R.id.ctvInputNumberTitle)
        // The input title starts hidden and is shown by the text watcher only while the edit text
        // has content.
        mCtvInputTitle?.apply { visibility = View.GONE }
        mCetInputContent = findViewById(R.id.cetInputNumber)
        mCetInputContent?.onFocusChangeListener = GroupFieldFocusChangeListener()
        mCetInputContent?.addTextChangedListener(GroupFieldTextWatcher())
        // Tapping anywhere in the input box moves focus to the edit text, which runs
        // GroupFieldFocusChangeListener. When the input is masked, that listener hides the
        // keyboard and switches to state 4 instead.
        mLayoutInputNumber?.setOnClickListener {
            mCetInputContent?.requestFocus()
            // the keyboard is only shown when the input is not masked
            if (isInputMasked == false) {
                showKeyBoard(mCetInputContent)
            }
        }
        // The code box and its text view both report taps with the code view, so a tap on the text
        // is handled the same as a tap on its box.
        mLayoutCode?.setOnClickListener {
            mActionListener?.apply {
                mActionListener?.onClickCodeLayout(mCtvCode)
            }
        }

        mCtvCode?.setOnClickListener {
            mActionListener?.apply {
                mActionListener?.onClickCodeLayout(mCtvCode)
            }
        }

        // Works as a clear button while masked. The steps reset the look to state 0, empty the
        // text (which runs the watcher and notifies listeners with empty content), restore the
        // cursor and input, open the keyboard, and only then leave masked mode. When the input is
        // not masked, the tap does nothing.
        mIgNotifyIcon?.setOnClickListener {
            // switch a masked input back to an editable, empty input
            if (isInputMasked == true) {
                setGroupFieldState(0)
                mCetInputContent?.setText("")
                mCetInputContent?.setCursorVisible(true)
                isEnableShowInput(mCetInputContent, true)
                showKeyBoard(mCetInputContent)
                isInputMasked = false
            }
        }
        mIgInformationIcon?.setOnClickListener {
            mActionListener?.apply {
                mActionListener?.onClickInformationIcon()
            }
        }
    }

    private inner class GroupFieldTextWatcher : TextWatcher {

        /**
         * The order is host callback, font update, floating title toggle, cache refresh, and
         * finally the value-changed notification, so a binding listener that reads
         * getLabelInputContent sees the new text.
         */
        override fun afterTextChanged(content: Editable) {
            mActionListener?.apply {
                mActionListener?.afterTextChanged(mCtvCode, mCetInputContent, content)
            }
            changeTextFontByInputStatus(mCetInputContent)
            // Example: typing the first character shows the input title, and deleting back to
            // empty hides it again.
            if (content.isNotEmpty()) {
                mCtvInputTitle?.apply { visibility = View.VISIBLE }
            } else {
                mCtvInputTitle?.apply { visibility = View.GONE }
            }

            // reflect changed event value
            inputText = mCetInputContent?.text?.toString().orEmpty()
            mValueChangedListener?.onValueChanged()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    private inner class GroupFieldFocusChangeListener : View.OnFocusChangeListener {

        /**
         * The host is told first, then the layout reacts; masked and unmasked inputs take separate
         * paths.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            // fire focus change.
            mActionListener?.apply {
                mActionListener?.onFocusChange(mCtvCode, mCetInputContent, hasFocus)
            }
            if (isInputMasked == true) {
                handleMaskedCaseLayout(hasFocus)
            } else {
                handleNonMaskCaseLayout(hasFocus)
            }
        }
    }

    /**
     * On focus, the masked input stays non-editable: the keyboard is closed, the cursor hidden,
     * and state 4 shows the green border and close icon. Losing focus returns to state 0, which
     * also hides that icon.
     */
    private fun handleMaskedCaseLayout(hasFocus: Boolean) {
        if (!hasFocus) {
            setGroupFieldState(0)
        } else {
            isEnableShowInput(mCetInputContent, false)
            hideKeyBoard()
            mCetInputContent?.setCursorVisible(false)
            setGroupFieldState(4)
        }
    }

    /**
     * Only gaining focus matters here. The cursor is placed after the last character, so after 8
     * typed digits it sits at index 8. Losing focus leaves the look unchanged.
     */
    private fun handleNonMaskCaseLayout(hasFocus: Boolean) {
        if (hasFocus) {
            // set cursor to the end of the line.
            val inputLength = mCetInputContent?.text?.length ?: 0
            mCetInputContent?.setSelection(inputLength)
        }
    }

    /**
     * Sets the edit text's input type directly and leaves the inputType field as it was, unlike
     * setGroupFieldInputType.
     */
    fun setEditTextInputType(inputType: Int) {
        mCetInputContent?.inputType = inputType
    }

    /**
     * Stores the type, then maps it to an Android InputType; NORMAL and any unlisted type become
     * plain text.
     */
    fun setGroupFieldInputType(type: KeyboardType) {
        inputType = type
        when (type) {
            KeyboardType.NUMERIC -> {
                setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
            }
            KeyboardType.EMAIL -> {
                setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
            KeyboardType.PHONE -> {
                setEditTextInputType(InputType.TYPE_CLASS_PHONE)
            }
            KeyboardType.PASSWORD -> {
                setEditTextInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            else -> {
                setEditTextInputType(InputType.TYPE_CLASS_TEXT)
            }
        }
    }

    /**
     * A width of 0 with a weight lets the parent LinearLayout share space by weight, so the input
     * box's parent must be a LinearLayout. The input gets weight 2 for AVERAGE, 1 for
     * WIDERSELECTION and 4 otherwise, each with a 4 dp start margin; a larger weight gives the
     * input a larger share against its siblings.
     */
    fun setGroupFieldLayoutStyle(style: LayoutStyle) {
        when(style){
            LayoutStyle.AVERAGE ->{
                val params = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 2.0f)
                params.setMarginStart(CommonUtils.dp2px(context, 4f))
                mLayoutInputNumber?.layoutParams = params
            }
            LayoutStyle.WIDERSELECTION -> {
                val params = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                params.setMarginStart(CommonUtils.dp2px(context, 4f))
                mLayoutInputNumber?.layoutParams = params                }
            else -> {
                val params = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 4.0f)
                params.setMarginStart(CommonUtils.dp2px(context, 4f))
                mLayoutInputNumber?.layoutParams = params
            }
        }
    }

    /**
     * Replaces every existing filter on the edit text with a single length filter. For example,
     * maxLength 8 stops input at 8 characters, and any earlier filters are dropped.
     */
    fun setGroupFieldMaxLength(maxLength: Int) {
        mCetInputContent?.setFilters(arrayOf(InputFilter.LengthFilter(maxLength)))
    }

    /**
     * Apply dynamic layout change for the [CXGroupField]
     */
    fun setGroupFieldState(layoutState: Int) {
        // Stored first, so getInputState reflects the request even for unknown values. State 4
        // neither runs resetIconsInLayout nor re-enables views, so it keeps whatever remark text
        // and visibility the previous state left. Every other value first re-enables everything
        // and resets the remark and icons, then applies its own look.
        inputState = layoutState
        if (layoutState == 4) {
            // focused state
            mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_green_border)
            mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_green_border)

            mCtvRemarkMessage?.setTextColor(getColor(context, R.color.cx_dark_grey))
            mIgNotifyIcon?.visibility = View.VISIBLE
            mIgShowMoreIcon?.visibility = View.VISIBLE
            mIgNotifyIcon?.setImageResource(R.drawable.icon_general_close_green)
        } else {
            // enabling state
            mLayoutCode?.apply { isEnabled = true }
            mLayoutInputNumber?.apply { isEnabled = true }
            mCetInputContent?.apply { isEnabled = true }
            resetIconsInLayout()
            // Example: setGroupFieldState(2) after setLabelErrorMessage("Invalid") gives red
            // borders, the error icon and "Invalid" in red. Whether the remark line is visible
            // still depends on isRemarkMessageDisplay.
            when (layoutState) {
                0 -> {
                    // no field focused state
                    mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                    mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                }
                1 -> {
                    // alert state
                    mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_yellow_border)
                    mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_yellow_border)
                    mIgNotifyIcon?.visibility = View.VISIBLE
                    mIgNotifyIcon?.setImageResource(R.drawable.icon_general_alert)
                }
                2 -> {
                    // error state
                    mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_red_border)
                    mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_red_border)
                    mIgNotifyIcon?.visibility = View.VISIBLE

                    mCtvRemarkMessage?.apply {
                        text = mErrorMessage
                    }
                    mCtvRemarkMessage?.setTextColor(getColor(context, R.color.cx_red))
                    mIgNotifyIcon?.setImageResource(R.drawable.icon_general_error)
                }
                // The disabled state hides the remark, notify and show-more views and disables
                // both boxes and the edit text. The next call with any state other than 4
                // re-enables them at the top of this branch.
                3 -> {
                    // disable state
                    mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_locked)
                    mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_locked)
                    mIgNotifyIcon?.visibility = View.GONE
                    mIgShowMoreIcon?.visibility = View.GONE
                    mCtvRemarkMessage?.visibility = View.GONE
                    mLayoutCode?.apply { isEnabled = false }
                    mLayoutInputNumber?.apply { isEnabled = false }
                    mCetInputContent?.apply { isEnabled = false }
                }
                else -> {
                    // any other value falls back to the normal look
                    mLayoutCode?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                    mLayoutInputNumber?.setBackgroundResource(R.drawable.bg_general_rect_grey_border)
                }
            }
        }
    }

    /**
     * Data binding adapters. setListener, getLabelInputContent and setLabelInputContent together
     * give two-way binding on app:labelInputContent, with textFieldInputTextChanged as the change
     * event.
     */
    object CxGroupFieldBinder {

        @BindingAdapter(value = ["textFieldInputTextChanged"])
        @JvmStatic
        fun setListener(cxGroupField: CXGroupField, listener: InverseBindingListener?) {
            cxGroupField.setTextFieldValueChangedListener(object : TextInputFieldValueChangedListener {

                override fun onValueChanged() {
                    listener?.onChange()
                }
            })
        }

        @InverseBindingAdapter(attribute = "app:labelInputContent", event = "textFieldInputTextChanged")
        @JvmStatic
        fun getLabelInputContent(cxGroupField: CXGroupField): String {
            return cxGroupField.getLabelInputContent()
        }
        @BindingAdapter("app:labelInputContent")
        @JvmStatic
        fun setLabelInputContent(cxGroupField: CXGroupField, str: String? = "") {
            // Skips setText when the bound value already equals the cached text, which breaks the
            // watcher, binding, setText loop and leaves the cursor where the user put it. Example:
            // the user types "AB", binding writes "AB" back, and nothing is set.
            if (!str.equals(cxGroupField.inputText)) {
                cxGroupField.setLabelInputContent(str)
            }
        }

        @BindingAdapter("groupFieldInputType")
        @JvmStatic
        fun setTextFieldInputType(cxGroupField: CXGroupField, inputVal: String? = "normal") {
            // Null and unrecognised strings fall back to NORMAL.
            when (inputVal) {
                "numeric" -> cxGroupField.setGroupFieldInputType(KeyboardType.NUMERIC)
                "email" -> cxGroupField.setGroupFieldInputType(KeyboardType.EMAIL)
                "password" -> cxGroupField.setGroupFieldInputType(KeyboardType.PASSWORD)
                "phone" -> cxGroupField.setGroupFieldInputType(KeyboardType.PHONE)
                else -> {
                    cxGroupField.setGroupFieldInputType(KeyboardType.NORMAL)
                }
            }
        }
    }

    /**
     * Shared reset for every state except 4. Remark visibility follows isRemarkMessageDisplay, and
     * its text returns to mRemarkMessage in dark grey. The notify icon is hidden and the show-more
     * icon shown; state 3 hides them again afterwards.
     */
    private fun resetIconsInLayout() {
        if (isRemarkMessageDisplay) {
            mCtvRemarkMessage?.visibility = View.VISIBLE
        } else {
            mCtvRemarkMessage?.visibility = View.GONE
        }
        mCtvRemarkMessage?.apply {
            text = mRemarkMessage
        }
        mCtvRemarkMessage?.setTextColor(getColor(context, R.color.cx_dark_grey))
        mIgNotifyIcon?.visibility = View.GONE
        mIgShowMoreIcon?.visibility = View.VISIBLE
    }

    /**
     * Only attributes present in the XML are visited, in the order getIndex returns them. Missing
     * or empty strings become "". For the icon drawables, a missing resource id (-1) falls back to
     * the default show-more icon or to 0.
     */
    private fun initAttribute(mContext: Context, mAttrs: AttributeSet?) {
        val typedArray  = mContext.obtainStyledAttributes(mAttrs, R.styleable.CXGroupField)
        for (index in 0 until typedArray.indexCount) {
            val attr = typedArray.getIndex(index)
            if (attr == R.styleable.CXGroupField_labelHeader) {
                mCtvHeader?.text = if (TextUtils.isEmpty(typedArray.getString(attr))) "" else typedArray.getString(attr)
            } else if (attr == R.styleable.CXGroupField_labelCodeTitle) {
                setLabelCodeTitle(typedArray.getString(attr))
            } else if (attr == R.styleable.CXGroupField_labelCode) {
                setLabelCode(typedArray.getString(attr))
            } else if (attr == R.styleable.CXGroupField_labelCodeHint) {
                mCtvCode?.hint = if (TextUtils.isEmpty(typedArray.getString(attr))) "" else typedArray.getString(attr)
            } else if (attr == R.styleable.CXGroupField_labelInputTitle) {
                mCtvInputTitle?.text = if (TextUtils.isEmpty(typedArray.getString(attr))) "" else typedArray.getString(attr)
            } else if (attr == R.styleable.CXGroupField_labelInputContent) {
                mCetInputContent?.setText(if (TextUtils.isEmpty(typedArray.getString(attr))) "" else typedArray.getString(attr))
            } else if (attr == R.styleable.CXGroupField_labelInputHint) {
                mCetInputContent?.hint = if (TextUtils.isEmpty(typedArray.getString(attr))) "" else typedArray.getString(attr)
            } else if (attr == R.styleable.CXGroupField_labelRemarkMessage) {
                mRemarkMessage = if (TextUtils.isEmpty(typedArray.getString(attr))) "" else typedArray.getString(attr)
                mCtvRemarkMessage?.apply {
                    text = mRemarkMessage
                }
            } else if (attr == R.styleable.CXGroupField_labelErrorMessage) {
                mErrorMessage = if (TextUtils.isEmpty(typedArray.getString(attr))) "" else typedArray.getString(attr)
            } else if (attr == R.styleable.CXGroupField_isNotifyMessageDisplay) {
                // Stores the wanted visibility and applies it, so later state changes keep it.
                setIsNotifyMessageDisplay(typedArray.getBoolean(attr, true))
            } else if (attr == R.styleable.CXGroupField_isInformationIconDisplay) {
                mIgInformationIcon?.visibility = if (typedArray.getBoolean(attr, false)) View.VISIBLE else View.GONE
            } else if (attr == R.styleable.CXGroupField_isLabelHeaderDisplay) {
                mCtvHeader?.visibility = if (typedArray.getBoolean(attr, true)) View.VISIBLE else View.GONE
            } else if (attr == R.styleable.CXGroupField_drawableShowMoreIcon) {
                mIgShowMoreIcon?.setImageResource(if(typedArray.getResourceId(attr, -1) != -1)typedArray.getResourceId(attr, -1) else R.drawable.icon_show_more_right)
            } else if (attr == R.styleable.CXGroupField_drawableNotifyIcon) {
                mIgNotifyIcon?.setImageResource(if(typedArray.getResourceId(attr, -1) != -1)typedArray.getResourceId(attr, -1) else 0)
            } else if (attr == R.styleable.CXGroupField_drawableInformationIcon) {
                mIgInformationIcon?.setImageResource(if(typedArray.getResourceId(attr, -1) != -1)typedArray.getResourceId(attr, -1) else 0)
            } else if (attr == R.styleable.CXGroupField_groupFieldState) {
                // Any value outside 0 to 4 gets the grey default look.
                setGroupFieldState(typedArray.getInteger(attr, -1))
            } else if (attr == R.styleable.CXGroupField_groupFieldInputMasked) {
                // Masking set here affects only later focus changes and taps; it does not change
                // the current look.
                isGroupFieldInputMasked = typedArray.getBoolean(attr, false)
            } else if (attr == R.styleable.CXGroupField_groupFieldMaxLength) {
                setGroupFieldMaxLength(typedArray.getInteger(attr, 15))
            } else if (attr == R.styleable.CXGroupField_groupFieldInputType) {
                // The integer is used as an index into KeyboardType.values(), so it must match
                // that enum's declaration order.
                inputType = KeyboardType.values()[typedArray.getInteger(R.styleable.CXGroupField_groupFieldInputType, 0)]
                setGroupFieldInputType(inputType)
            } else if (attr == R.styleable.CXGroupField_groupFieldLayoutStyle) {
                setGroupFieldLayoutStyle(LayoutStyle.values()[typedArray.getInteger(R.styleable.CXGroupField_groupFieldLayoutStyle, 0)])
            }
        }
        // Returns the TypedArray for reuse, so it must come after the last read.
        typedArray.recycle()
    }

    /**
     * A method to determine the entered text has a matched pattern compared to injected pattern.
     */
    fun isInputMatchPattern(pattern: String = ""): Boolean {
        return isInputMatchPatternAndMinLength(pattern, 0)
    }

    /**
     * A method to determine the entered text has a matched minimum length condition.
     */
    fun isInputMatchMinLength(minLength: Int = 0): Boolean {
        return isInputMatchPatternAndMinLength("", minLength)
    }

    /**
     * A method to determine the entered text has a matched pattern and minimum length condition.
     */
    fun isInputMatchPatternAndMinLength(pattern: String = "", minLength: Int = 0): Boolean {
        var inputStr: String? = null

        // A missing edit text or missing text reaches isTextInputValid as null, which leaves the
        // judgement of absent input to that method.
        inputStr = if (mCetInputContent == null || mCetInputContent?.text == null) {
            // perform invalid pattern.
            null
        } else {
            mCetInputContent?.text?.toString()
        }

        return isTextInputValid(inputStr, pattern, minLength)
    }

    fun getLabelCode(): String {
        // Never null: a missing view or missing text yields an empty string.
        return mCtvCode?.text?.toString().orEmpty()
    }

    fun getLabelInputContent(): String {
        return mCetInputContent?.text?.toString().orEmpty()
    }

    fun setActionListener(listener: ActionListener) {
        this.mActionListener = listener
    }

    fun setDrawableInformationIcon(resId: Int) {
        mIgInformationIcon?.setImageResource(resId)
    }

    fun setDrawableNotifyIcon(resId: Int) {
        mIgNotifyIcon?.setImageResource(resId)
    }

    fun setDrawableShowMoreIcon(resId: Int) {
        mIgShowMoreIcon?.setImageResource(resId)
    }

    /**
     * Property view of the masked flag. While it is true, focus blocks editing and shows the close
     * icon, and a tap on the notify icon clears the text and ends masking.
     */
    var isGroupFieldInputMasked: Boolean
        get() = isInputMasked
        set(inputMasked) {
            this.isInputMasked = inputMasked
        }

    /**
     * Set the information icon drawable for [CXGroupField].
     */
    fun setInformationIcon(resId: Int) {
        mIgInformationIcon?.setImageResource(resId)
    }

    fun getInputState() = inputState

    fun setIsInformationIconDisplay(isDisplay: Boolean) {
        if (isDisplay) {
            mIgInformationIcon?.visibility = View.VISIBLE
        } else {
            mIgInformationIcon?.visibility = View.GONE
        }
    }

    fun setIsLabelHeaderDisplay(isDisplay: Boolean) {
        if (isDisplay) {
            mCtvHeader?.visibility = View.VISIBLE
        } else {
            mCtvHeader?.visibility = View.GONE
        }
    }

    /**
     * Stores the choice so later state changes keep it, then applies it right away.
     */
    fun setIsNotifyMessageDisplay(isDisplay: Boolean) {
        isRemarkMessageDisplay = isDisplay
        if (isDisplay) {
            mCtvRemarkMessage?.visibility = View.VISIBLE
        } else {
            mCtvRemarkMessage?.visibility = View.GONE
        }
    }

    /**
     * After the code text changes, the title is re-evaluated with the stored codeTitleStr, because
     * it shows only when both title and code are non-empty. For example, a title set while the
     * code was empty stays hidden until setLabelCode supplies a code.
     */
    fun setLabelCode(label: String?) {
        mCtvCode?.apply {
            text = label.orEmpty()
        }
        //change FontStyle
        changeTextFontByInputStatus(mCtvCode)
        setLabelCodeTitle(codeTitleStr)
    }

    fun setLabelCodeHint(label: String?) {
        mCtvCode?.apply {
            hint = label.orEmpty()
        }
    }

    /**
     * Always stores the label, even when the title cannot show yet.
     */
    fun setLabelCodeTitle(label: String?) {
        codeTitleStr = label.orEmpty()
        if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(mCtvCode?.text)) {
            mCtvCodeTitle?.visibility = View.VISIBLE
            mCtvCodeTitle?.apply {
                text = codeTitleStr
            }
        } else {
            mCtvCodeTitle?.visibility = View.GONE
        }
    }

    /**
     * Stored for state 2 and also written to the remark line at once, whatever the current state.
     * The next reset for states 0, 1, 3 or any other value except 4 puts mRemarkMessage back.
     */
    fun setLabelErrorMessage(label: String?) {
        mErrorMessage = label
        mCtvRemarkMessage?.apply {
            text = label.orEmpty()
        }
    }

    /**
     * Null or empty labels are ignored, and the previous header stays.
     */
    fun setLabelHeader(label: String?) {
        if (!TextUtils.isEmpty(label)) {
            mCtvHeader?.apply {
                text = label
            }
        }
    }

    fun setLabelInputContent(label: String?) {
        // The cache is updated before setText so the binding adapter's comparison matches. setText
        // still runs the watcher, which sets the cache again and notifies listeners.
        inputText = label.orEmpty()
        mCetInputContent?.apply {
            setText(label.orEmpty())
        }
    }

    fun setLabelInputHint(hint: String?) {
        mCetInputContent?.apply {
            setHint(hint)
        }
    }

    fun setLabelInputTitle(label: String?) {
        mCtvInputTitle?.text = label
    }

    fun setLabelRemarkMessage(label: String?) {
        // Only stored; the remark line shows it the next time a state other than 4 is applied.
        mRemarkMessage = label
    }

    /**
     * Single slot; setting it to null stops value-changed notifications.
     */
    private var mValueChangedListener: TextInputFieldValueChangedListener? = null
    fun setTextFieldValueChangedListener(listener: TextInputFieldValueChangedListener?){
        mValueChangedListener = listener
    }
}
