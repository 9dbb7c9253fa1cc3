/*
 * Shows a one-time code as up to eight separate slots, all fed by one EditText (etMain) that holds
 * the real text. Every text change passes through the TextWatcher into the otp LiveData. The otp
 * observer redraws the slots with render() and calls the input listener. Once the text length
 * equals fieldSize, it also calls the completion listener and hides the keyboard. fieldSize is
 * stored in loadedFieldSize, whose observer shows or hides slots and sets the EditText's length
 * limit, while focus changes reach render() through hasFocus.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.jallenex.mobile.uicomponent.databinding.CxOtpCodeBinding

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CXOtpCodeField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyle,
    defStyleRes
), CoroutineScope {

    private var binding: CxOtpCodeBinding

    /**
     * Parent of every coroutine this view launches. onDetachedFromWindow cancels its children, and
     * later launches in this scope still run.
     */
    private val job = Job()

    /**
     * Each read builds a fresh context, but every launch shares the same job and runs on the main
     * thread, so coroutines may touch views directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    private val otp = MutableLiveData<String>()

    private val hasFocus = MutableLiveData<Boolean>()

    private val loadedFieldSize = MutableLiveData<Int>()

    /**
     * Reads 0 until a size is set. Every write reaches the loadedFieldSize observer, which updates
     * slot visibility and the length filter.
     */
    var fieldSize: Int
        get() = loadedFieldSize.value ?: DEFAULT_VALUE
        set(value) {
            loadedFieldSize.value = value
        }

    /**
     * Set on each text change by comparing the new length with the previous otp value. render()
     * uses it to pick the cursor direction.
     */
    private var isDeleting: Boolean = false

    private var isMasked: Boolean = false

    /**
     * The order matters: displayInputs is assigned only after this block, so nothing called here
     * may trigger render(). That holds because otp and hasFocus have no value yet.
     */
    init {
        binding = CxOtpCodeBinding.inflate(LayoutInflater.from(context), this, true)
        parseAttributes(attrs)
        setupEditText()
        setupObservers()
    }

    /**
     * Slot n mirrors character n-1 of the EditText text; slots hidden by the layout are still
     * filled and animated by render().
     */
    private val displayInputs = arrayListOf(
        BaseOtpInputDisplay(context, textView = binding.tvOtp1, cursorView = binding.vCursor1),
        BaseOtpInputDisplay(context, textView = binding.tvOtp2, cursorView = binding.vCursor2),
        BaseOtpInputDisplay(context, textView = binding.tvOtp3, cursorView = binding.vCursor3),
        BaseOtpInputDisplay(context, textView = binding.tvOtp4, cursorView = binding.vCursor4),
        BaseOtpInputDisplay(context, textView = binding.tvOtp5, cursorView = binding.vCursor5),
        BaseOtpInputDisplay(context, textView = binding.tvOtp6, cursorView = binding.vCursor6),
        BaseOtpInputDisplay(context, textView = binding.tvOtp7, cursorView = binding.vCursor7),
        BaseOtpInputDisplay(context, textView = binding.tvOtp8, cursorView = binding.vCursor8)
    )

    /**
     * Skips work when the slot already shows this value, so repeated renders do not restart the
     * mask delay. Any pending mask job is cancelled first, so a stale job cannot overwrite a newer
     * character with the dot.
     */
    private fun displayInput(input: BaseOtpInputDisplay, value: String?) {
        if (input.currentValue == value) return
        input.maskJob?.cancel()
        input.currentValue = value
        input.textView.text = value

        if (!value.isNullOrBlank() && isMasked) {
            input.maskJob = launch {
                delay(MASK_DELAY_MILLIS)
                input.textView.text = STR_DOT
            }
        }
    }

    /**
     * Reads fieldSize from XML, defaulting to 4. Assigning it here fires the loadedFieldSize
     * observer once setupObservers registers it.
     */
    @SuppressLint("Recycle")
    private fun parseAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.CXOtpCodeField
            )
        fieldSize = typedArray.getInteger(
            R.styleable.CXOtpCodeField_fieldSize,
            CX_OTP_NORMAL
        )
        typedArray.recycle()
    }

    private var listener: ((String) -> Unit)? = null

    private var onCompletedInputListener: ((String) -> Unit)? = null

    companion object {
        /**
         * Used both as the one-slot offset in render() and as the flags argument passed to
         * showSoftInput.
         */
        private const val DEFAULT_INDEX = 1
        private const val FOCUS_DELAY_MILLIS = 100L
        private const val MASK_DELAY_MILLIS = 100L
        private const val STR_DOT = "•"
        private const val DEFAULT_ROTATION = 0f
        private const val INVERTED_ROTATION = 180f
        private const val DEFAULT_VALUE = 0
        private const val CX_OTP_NORMAL = 4
        private const val CX_OTP_MIDDLE = 6
        private const val CX_OTP_MAX = 8
    }

    /**
     * Goes through etMain so the TextWatcher updates otp and notifies listeners, exactly as typing
     * would.
     */
    fun setOtp(otp: String) {
        binding.etMain.setText(otp)
    }

    /**
     * Makes the text actions for both caret and selection show only Paste. Because
     * onActionItemClicked always returns true, every click is consumed, and only a Paste click
     * changes the text.
     */
    private fun pastOnly(editText: EditText) {
        val stubCallback = object : ActionMode.Callback {

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                val size = menu?.size() ?: 0
                for (i in 0 until size) {
                    val item = menu?.getItem(i)
                    if (item?.itemId != android.R.id.paste) {
                        item?.setVisible(false)
                    }
                }
                return true
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                val pastClick = item?.itemId == android.R.id.paste
                pasteTextFromClipboard(pastClick)
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
        editText.customInsertionActionModeCallback = stubCallback
        editText.customSelectionActionModeCallback = stubCallback
    }

    /**
     * Appends the first clip item to the current text; the LengthFilter from setMaxLength drops
     * whatever exceeds fieldSize. With fieldSize 6 and "12" already typed, pasting "345678" leaves
     * "123456".
     */
    private fun pasteTextFromClipboard(shouldPaste: Boolean = false) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (shouldPaste) {
            this.resetCursor()
            binding.etMain.append(clipboard.primaryClip?.getItemAt(0)?.text ?: "")
        }
    }

    private fun placeCursorAtEnd(editText: EditText) {
        editText.setSelection(editText.text.length)
    }

    /**
     * Waits FOCUS_DELAY_MILLIS before hiding the keyboard, on the same cancellable scope.
     */
    private fun removeKeyboard() {
        launch(Dispatchers.Main) {
            delay(FOCUS_DELAY_MILLIS)
            ContextCompat.getSystemService(
                context,
                InputMethodManager::class.java
            )?.hideSoftInputFromWindow(binding.etMain.windowToken, 0)
        }
    }

    /**
     * Runs in two passes: first it fills every slot's text, then it sets the activated state and
     * cursor for each slot.
     */
    private fun render() {

        var index = 0
        displayInputs.forEach { display ->
            val input = try {
                // String.get throws past the end, and the catch turns that into null, which clears
                // the slot. With otp "12", slots 3 to 8 are cleared.
                otp.value?.get(index)?.toString()
            } catch (e: Exception) {
                null
            }
            displayInput(
                display, input
            )
            index++
        }

        // With focus and otp "123" while typing, slot index 3 is activated and animated and slot
        // index 2 shows the cursor upright. After deleting down to "12", slot index 2 is animated
        // and slot index 3 shows the cursor, both rotated 180 degrees.
        var greatestIndex = 0
        displayInputs.forEach { display ->

            val codeLength = otp.value?.length ?: 0

            display.textView.isActivated = hasFocus.value == true && codeLength == greatestIndex

            // When entering a new value
            if (hasFocus.value == true && codeLength == greatestIndex && !isDeleting) {
                display.cursorView.rotation = DEFAULT_ROTATION
                display.animateView()
            }

            // Last entered slot while typing
            if (codeLength - DEFAULT_INDEX == greatestIndex && !isDeleting) {
                display.cursorView.rotation = DEFAULT_ROTATION
                display.animateView(isReverse = true)
            }

            // Slot after the next empty one while deleting
            if (codeLength + DEFAULT_INDEX == greatestIndex && isDeleting) {
                display.cursorView.rotation = INVERTED_ROTATION
                display.animateView(isReverse = true)
            }

            // Next empty slot while deleting
            if (codeLength == greatestIndex && isDeleting) {
                display.cursorView.rotation = INVERTED_ROTATION
                display.animateView()
            }

            greatestIndex++
        }
    }

    /**
     * Replaces every existing filter on etMain, so this length limit is its only input filter.
     */
    private fun setMaxLength(length: Int) {
        val maxLengthFilter = InputFilter.LengthFilter(length)
        binding.etMain.filters = arrayOf(maxLengthFilter)
    }

    /**
     * The 4-digit case calls this with false, which hides slots 5 to 8 and spacers 4 to 7; the
     * 8-digit case calls it with true, which shows them.
     */
    private fun setUpLayoutCodeField(isMaxDigit: Boolean = false) {
        binding.spOtp4.visibility = if (isMaxDigit) View.VISIBLE else View.GONE
        binding.spOtp5.visibility = if (isMaxDigit) View.VISIBLE else View.GONE
        binding.spOtp6.visibility = if (isMaxDigit) View.VISIBLE else View.GONE
        binding.spOtp7.visibility = if (isMaxDigit) View.VISIBLE else View.GONE
        binding.frmOtp5.visibility = if (isMaxDigit) View.VISIBLE else View.GONE
        binding.frmOtp6.visibility = if (isMaxDigit) View.VISIBLE else View.GONE
        binding.frmOtp7.visibility = if (isMaxDigit) View.VISIBLE else View.GONE
        binding.frmOtp8.visibility = if (isMaxDigit) View.VISIBLE else View.GONE
    }

    private fun setupEditText() {
        val editText = binding.etMain
        pastOnly(editText)
        binding.etMain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Must run before otp is updated, because it compares against the old value; a
                // shorter text means deletion.
                isDeleting = (otp.value?.length ?: 0) > s.toString().length
                otp.value = s.toString()
            }
        })

        binding.etMain.onFocusChangeListener = OnFocusChangeListener { _, hasTextFocus ->
            hasFocus.value = hasTextFocus
        }

        // Keeps the caret at the end, because slots mirror the text by position and edits in the
        // middle would shift every later slot.
        binding.etMain.setOnClickListener {
            placeCursorAtEnd(binding.etMain)
            render()
        }
    }

    private fun setupObservers() {
        otp.observeForever {
            render()
            listener?.invoke(it)
            // The completion check runs on every change, so deleting and retyping the last digit
            // calls the completion listener again.
            if (fieldSize == it.length) {
                onCompletedInputListener?.invoke(it)
                removeKeyboard()
            }
        }
        // Applies layout and length limit for a new size. Sizes other than 4, 6 and 8 leave
        // visibility as the layout defines it but still set the length limit.
        loadedFieldSize.observeForever { size ->
            when (size) {
                CX_OTP_NORMAL -> setUpLayoutCodeField(false)
                CX_OTP_MAX -> setUpLayoutCodeField(true)
                CX_OTP_MIDDLE -> {
                    binding.spOtp4.visibility = View.VISIBLE
                    binding.spOtp5.visibility = View.VISIBLE
                    binding.spOtp6.visibility = View.GONE
                    binding.spOtp7.visibility = View.GONE
                    binding.frmOtp5.visibility = View.VISIBLE
                    binding.frmOtp6.visibility = View.VISIBLE
                    binding.frmOtp7.visibility = View.GONE
                    binding.frmOtp8.visibility = View.GONE
                }
            }
            setMaxLength(size)
        }
        hasFocus.observeForever {
            render()
        }
    }

    /**
     * Cancelling the job's children stops pending mask and keyboard coroutines.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancelChildren()
        if (otp.hasActiveObservers()) otp.removeObserver { }
        if (hasFocus.hasActiveObservers()) hasFocus.removeObserver { }
        if (loadedFieldSize.hasActiveObservers()) loadedFieldSize.removeObserver { }
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Waits FOCUS_DELAY_MILLIS, then focuses etMain and asks for the keyboard with flag 1, which
     * InputMethodManager reads as SHOW_IMPLICIT.
     */
    fun requestFocusWithKeyboard() {
        launch(Dispatchers.Main) {
            delay(FOCUS_DELAY_MILLIS)
            binding.etMain.requestFocus()
            ContextCompat.getSystemService(
                context,
                InputMethodManager::class.java
            )?.showSoftInput(binding.etMain, DEFAULT_INDEX)
        }
    }

    /**
     * Paints all eight cursor views with the inactive colour, whether or not they are visible.
     */
    fun resetCursor() {
        binding.vCursor1.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.cx_otp_cursor_inactive
            )
        )
        binding.vCursor2.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.cx_otp_cursor_inactive
            )
        )
        binding.vCursor3.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.cx_otp_cursor_inactive
            )
        )
        binding.vCursor4.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.cx_otp_cursor_inactive
            )
        )
        binding.vCursor5.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.cx_otp_cursor_inactive
            )
        )
        binding.vCursor6.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.cx_otp_cursor_inactive
            )
        )
        binding.vCursor7.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.cx_otp_cursor_inactive
            )
        )
        binding.vCursor8.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.cx_otp_cursor_inactive
            )
        )
    }

    /**
     * Setting empty text also goes through the TextWatcher: isDeleting becomes true if any text
     * existed, and the input listener receives "".
     */
    fun clear() {
        binding.etMain.setText("")
    }

    /**
     * Also enables or disables the hidden EditText and every slot's text view, so a disabled field
     * accepts no input and its slots can show the disabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.etMain.isEnabled = enabled
        displayInputs.forEach { it.textView.isEnabled = enabled }
    }

    /**
     * Called with the full current text after every change, including the change that completes
     * the code.
     */
    fun setOnInputOtpListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun setOnCompleteInputOtpListener(onCompletedInput: (String) -> Unit) {
        onCompletedInputListener = onCompletedInput
    }

}
