/*
 * Converts the UI kit's dp measures to pixels of the screen the app runs on.
 */
package com.jallenex.lsMobile.lsUicomponent.util

import android.content.res.Resources
import kotlin.math.roundToInt

object DimensionUtil {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

/** Screen measures: a height given in dp as the pixel offset it takes on this screen. */
object ScreenUtil {

    @JvmStatic
    fun getHeightOffset(heightDp: Int): Int = DimensionUtil.dpToPx(heightDp)

    @JvmStatic
    fun getHeightOffset(heightDp: Float): Int = DimensionUtil.dpToPx(heightDp)
}
