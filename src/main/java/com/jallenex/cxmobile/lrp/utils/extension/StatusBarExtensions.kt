package com.jallenex.cxmobile.lrp.utils.extension

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Colours the activity's status bar with a colour resource; lightBar asks for dark icons, as on a
 * white bar.
 */
@Suppress("DEPRECATION")
fun setStatusBarAppearance(activity: Activity, colorRes: Int, lightBar: Boolean) {
    val window = activity.window
    window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightBar
}
