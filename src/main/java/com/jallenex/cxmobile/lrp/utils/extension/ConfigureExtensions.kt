package com.jallenex.cxmobile.lrp.utils.extension

import android.text.InputType
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** The window of the re-sign-in pages: the module's full-page window (configureWindow). */
fun Window.configure() = configureWindow()

/** A password field of the re-sign-in pages: hidden text, and the keyboard's action is done. */
fun EditText.configure() {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    imeOptions = EditorInfo.IME_ACTION_DONE
}
