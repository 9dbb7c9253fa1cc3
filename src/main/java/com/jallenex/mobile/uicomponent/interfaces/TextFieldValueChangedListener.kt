/*
 * Told after a text field's value changed, whether typed or set by code.
 */
package com.jallenex.mobile.uicomponent.interfaces

interface TextFieldValueChangedListener {
    fun onValueChanged()
}
