/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): deviceType, deviceId.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class DeviceConnectSyncFragmentArgs(
    val deviceType: String? = null,
    val deviceId: Int = -1
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("deviceType", deviceType)
        putInt("deviceId", deviceId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceConnectSyncFragmentArgs = DeviceConnectSyncFragmentArgs(
            deviceType = bundle.getString("deviceType"),
            deviceId = bundle.getInt("deviceId", -1)
        )
    }
}
