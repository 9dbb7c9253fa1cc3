/*
 * Lets an activity draw under a see-through status bar.
 */
package com.jallenex.mobile.uicomponent.utility

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object StatusBarUtils {
    @JvmStatic
    fun setTranslucentStatus(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
