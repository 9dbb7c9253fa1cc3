/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): url, shareVisible.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class DeviceWebViewArgs(
    val url: String,
    val shareVisible: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
        putBoolean("shareVisible", shareVisible)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceWebViewArgs = DeviceWebViewArgs(
            url = bundle.getString("url") ?: "",
            shareVisible = bundle.getBoolean("shareVisible", false)
        )
    }
}
