/*
 * Text input layout whose hint is shown upper-cased with Locale.ROOT while its field is focused or
 * holds non-blank text, and in its saved original form otherwise. When the child EditText is
 * added, the current hint is saved as the original. A focusable field then gets a focus listener
 * for the hint and a watcher for the typeface. A non-focusable field instead updates both hint and
 * typeface from its text alone.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.jallenex.lsMobile.lsUicomponent.constant.FontConstants
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.functions.Consumer
import java.util.Locale

class AmTextInputLayout : TextInputLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var originalHintText: String = ""
    var focusChangeEvent: Consumer<Boolean>? = null

    companion object {
        /**
         * Called on every focus change of a focusable field; focusChangeEvent is notified after
         * the hint is set. For example, an unfocused field holding "ab" with original hint "Name"
         * shows "NAME", and an empty one shows "Name".
         */
        fun updateHintForFocus(layout: AmTextInputLayout, text: EditText, hasFocus: Boolean) {
            layout.hint = if (hasFocus) {
                layout.originalHintText.uppercase(Locale.ROOT)
            } else if (text.text.toString().isNotBlank()) {
                layout.originalHintText.uppercase(Locale.ROOT)
            } else {
                layout.originalHintText
            }
            layout.focusChangeEvent?.accept(hasFocus)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Read after super.addView so the hint reflects the newly attached child; a null hint
        // becomes an empty string.
        originalHintText = hint?.toString() ?: ""
        editText?.let {
            if (it.isFocusable) {
                setupFocusableField(it)
            } else {
                setupNonFocusableField(it)
            }
        }
    }

    /**
     * Hint updates here only on focus changes, not on edits, while the typeface follows each edit.
     * Setting the listener replaces any focus listener already on the field.
     */
    private fun setupFocusableField(editText: EditText) {
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            updateHintForFocus(this, editText, hasFocus)
        }
        editText.addTextChangedListener(EditTextTypefaceWatcher(editText))
    }

    /**
     * Blank or null text gives the original hint and the empty-field font; any other text gives
     * the upper-cased hint and the filled-field font.
     */
    private fun setupNonFocusableField(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                hint = if (s.isNullOrBlank()) originalHintText else originalHintText.uppercase(Locale.ROOT)
                editText.typeface = if (s.isNullOrBlank()) FontConstants.emptyFieldFont() else FontConstants.filledFieldFont()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }
}
