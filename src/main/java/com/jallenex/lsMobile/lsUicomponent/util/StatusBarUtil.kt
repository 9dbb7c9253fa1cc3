/*
 * Colours the status bar behind a screen and picks its icons: light (dark icons, for a light colour) or
 * not. The screens call it by several names (setColor, setStatusBarColor, applyStatusBar for the colour
 * with the icon mode; setLightMode, setLightStatusBar, setStatusBarLightMode, setStatusBarStyle for the
 * icon mode alone); each is this one operation.
 */
package com.jallenex.lsMobile.lsUicomponent.util

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

object StatusBarUtil {

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, @ColorInt color: Int, intTransparency: Boolean) {
        activity ?: return
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = color
        setLightMode(activity, intTransparency)
    }

    @JvmStatic
    fun setColor(activity: Activity?, @ColorInt color: Int, isLightStatusBar: Boolean) =
        setStatusBarColor(activity, color, isLightStatusBar)

    @JvmStatic
    fun applyStatusBar(activity: Activity?, @ColorInt color: Int, isLightStatusBar: Boolean) =
        setStatusBarColor(activity, color, isLightStatusBar)

    /** True gives dark icons for a light bar; false gives light icons for a dark or see-through bar. */
    @JvmStatic
    fun setLightMode(activity: Activity?, isLightStatusBar: Boolean) {
        activity ?: return
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = isLightStatusBar
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity?, isLightStatusBar: Boolean) = setLightMode(activity, isLightStatusBar)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity?, isLightStatusBar: Boolean) = setLightMode(activity, isLightStatusBar)

    @JvmStatic
    fun setStatusBarStyle(activity: Activity?, isLightStatusBar: Boolean) = setLightMode(activity, isLightStatusBar)
}
