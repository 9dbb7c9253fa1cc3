/*
 * Small view helpers of the UI kit: dp to pixels (as the caller's number type, Int for sizes and
 * Float for strokes), letting a view draw outside its parents, and checking the first character of
 * a search text.
 */
package com.jallenex.mobile.uicomponent.utility

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

object CommonUtils {

    fun dp2pxFloat(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    @JvmName("dp2px")
    fun dp2pxInt(context: Context, dp: Float): Int = dp2pxFloat(context, dp).roundToInt()

    inline fun <reified T : Number> dp2px(context: Context, dp: Float): T =
        when (T::class) {
            Float::class -> dp2pxFloat(context, dp) as T
            else -> dp2pxInt(context, dp) as T
        }

    /** Lets the view draw outside every parent up the tree (for error shakes and shadows). */
    @JvmStatic
    fun setAllParentsClip(view: View, enabled: Boolean) {
        var parent = view.parent
        while (parent is ViewGroup) {
            parent.clipChildren = enabled
            parent.clipToPadding = enabled
            parent = parent.parent
        }
    }

    /** True when the text starts with a character that is neither a letter nor a digit. */
    @JvmStatic
    fun isFirstChartContainsSpecialChart(text: String): Boolean =
        text.isNotEmpty() && !text[0].isLetterOrDigit() && !text[0].isWhitespace()
}
