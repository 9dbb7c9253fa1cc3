/*
 * Lets a screen draw behind the system bars: its content view is padded by the bars' insets (see
 * SystemWindowInsets.kt), so nothing sits under the status or navigation bar.
 */
package com.jallenex.mobile.edgeutil

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat

object EdgeUtils {
    /** Draws the window edge to edge and pads the content for the bars. */
    @JvmStatic
    fun applyEdgeToEdge(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        applyWindowInsets(activity)
    }

    /** Pads the content view by the system bars' insets on every side. */
    @JvmStatic
    fun applyWindowInsets(activity: Activity) {
        activity.findViewById<View>(android.R.id.content)
            ?.applySystemWindowInsetsPadding(hasTopInset = true, hasBottomInset = true, hasLeftInset = true, hasRightInset = true)
    }
}
