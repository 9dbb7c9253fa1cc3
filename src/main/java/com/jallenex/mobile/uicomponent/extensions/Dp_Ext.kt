/*
 * Pixels of this screen as Compose Dp: the inverse of toPx.
 */
package com.jallenex.mobile.uicomponent.extensions

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val Int.toDp: Dp
    get() = (this / Resources.getSystem().displayMetrics.density).dp

val Float.toDp: Dp
    get() = (this / Resources.getSystem().displayMetrics.density).dp
