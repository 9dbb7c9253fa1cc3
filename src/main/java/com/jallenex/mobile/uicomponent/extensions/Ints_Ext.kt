/*
 * Converts a number of dp to whole pixels with the system display density (for example 16.toPx is
 * 32 at density 2), for view margins and sizes set in code. The tree lacked this extension: it is
 * written from its callers (CXCtaButton and the card swipe constants).
 */
package com.jallenex.mobile.uicomponent.extensions

import android.content.res.Resources

val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
