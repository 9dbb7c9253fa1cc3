/*
 * Pixels of this screen as a number of dp (the inverse of toPx); callers add `.dp` where they
 * need a Compose Dp.
 */
package com.jallenex.mobile.uicomponent.extensions

import android.content.res.Resources

val Int.toDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Float.toDp: Float
    get() = this / Resources.getSystem().displayMetrics.density
