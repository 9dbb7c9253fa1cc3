package com.am.amlmobile.extension

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * The window style of the app's full-screen pages: drawn behind a transparent status bar, with
 * dark status bar icons over the page's light background.
 */
fun Window.setUpWindow() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = true
}

/** Gives the window the full-screen pages' style (see setUpWindow). */
fun applyWindowStyle(window: Window) {
    window.setUpWindow()
}
