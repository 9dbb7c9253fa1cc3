/*
 * Switches an EditText's typeface after each edit: blank or null text gets the empty-field font,
 * any other text the filled-field font. The before and on-change callbacks do nothing.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.jallenex.lsMobile.lsUicomponent.constant.FontConstants

class EditTextTypefaceWatcher(private val editText: EditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        editText.typeface = if (s.isNullOrBlank()) FontConstants.emptyFieldFont() else FontConstants.filledFieldFont()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
