/*
 * Told of what the member does in a drop-down field T: what a text field reports, and a tap that
 * opens the list.
 */
package com.jallenex.mobile.uicomponent.interfaces

interface DropdownListener<T> : TextFieldListener<T> {
    fun onDropdownClick(textField: T?) {}
}
