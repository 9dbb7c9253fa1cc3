/*
 * Models an icon's origin as one of three cases: a predefined type, a URL string, or a drawable
 * resource id.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import androidx.annotation.DrawableRes

sealed class IconSource {
    data class PredefinedIconType(val type: ReminderMessageIconType) : IconSource()
    data class CustomIconUrl(val url: String, val failResId: Int? = null) : IconSource()
    data class CustomIconResId(@DrawableRes val resId: Int) : IconSource()
}
