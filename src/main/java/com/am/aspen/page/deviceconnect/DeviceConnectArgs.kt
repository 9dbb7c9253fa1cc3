/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): isNullOrBlank.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class DeviceConnectArgs(
    val isNullOrBlank: Boolean
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("isNullOrBlank", isNullOrBlank)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceConnectArgs = DeviceConnectArgs(
            isNullOrBlank = bundle.getBoolean("isNullOrBlank", false)
        )
    }
}
