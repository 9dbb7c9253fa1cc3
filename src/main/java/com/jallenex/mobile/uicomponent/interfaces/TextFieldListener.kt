/*
 * Told of what the member does in a text field T: focus gained or lost, a tap on the end icon,
 * and the text after each change.
 */
package com.jallenex.mobile.uicomponent.interfaces

import android.text.Editable
import android.view.View

interface TextFieldListener<T> {
    fun onFocusChange(textField: T?, hasFocus: Boolean)

    /** A listener of fields without an end icon has nothing to do on a tap. */
    fun onEndIconClick(textField: T?, view: View?) {}

    /** A drop-down whose text only its picker sets has nothing to do on a change. */
    fun afterTextChanged(textField: T?, s: Editable?) {}
}
