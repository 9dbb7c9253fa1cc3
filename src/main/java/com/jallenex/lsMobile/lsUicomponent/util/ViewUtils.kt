/*
 * Converts density-independent pixels to pixels with the system's display density.
 */
package com.jallenex.lsMobile.lsUicomponent.util

import android.content.res.Resources
import kotlin.math.roundToInt

object ViewUtils {
    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
}
