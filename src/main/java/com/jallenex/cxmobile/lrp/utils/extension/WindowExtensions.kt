@file:JvmName("WindowExtensions")

package com.jallenex.cxmobile.lrp.utils.extension

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The window of the module's full pages: content inside the system bars, a white status bar with
 * dark icons and a black navigation bar (as the profile module's pages).
 */
@Suppress("DEPRECATION")
fun Window.configureWindow() {
    WindowCompat.setDecorFitsSystemWindows(this, true)
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
    statusBarColor = Color.WHITE
    navigationBarColor = Color.BLACK
}

@JvmName("configureWindowOf")
fun configureWindow(window: Window) = window.configureWindow()

/** Hides the soft keyboard from whatever has the focus. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
