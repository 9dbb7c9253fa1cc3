/*
 * Reports whether a network is usable, judged only by the connectivity service's active network.
 */
package com.jallenex.cxauthsdk.auth

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /** True while a network is connected or connecting. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing connectivity service gives null here, so the answer is false.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        return info != null && info.isConnectedOrConnecting
    }
}
