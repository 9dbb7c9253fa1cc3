/*
 * Converts density-independent pixels to pixels, as ViewUtils does, for callers outside the kit.
 */
package com.jallenex.lsMobile.lsUicomponent.util

object DimensionUtils {
    @JvmStatic
    fun dp(value: Int): Int = ViewUtils.dp(value)
}
