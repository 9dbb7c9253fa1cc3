package com.jallenex.cxmobile.lrp_profile_aos.utils

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The window of the profile's full pages: content laid out inside the system bars, a white status
 * bar with dark icons and a black navigation bar.
 */
object WindowUtils {
    fun configureWindow(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.WHITE
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.BLACK
    }

    fun setupWindow(window: Window) = configureWindow(window)

    fun setUpWindow(window: Window) = configureWindow(window)
}
