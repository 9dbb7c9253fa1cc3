package com.am.amlmobile.util

import android.content.Context

/** Reads the app's resources. */
object ResourceUtils {

    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)
}
