/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): entryPoint, userId, deviceId.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class DeviceConnectSelectionFragmentArgs(
    val entryPoint: Int,
    val userId: String? = null,
    val deviceId: Int = -1
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("entryPoint", entryPoint)
        putString("userId", userId)
        putInt("deviceId", deviceId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceConnectSelectionFragmentArgs = DeviceConnectSelectionFragmentArgs(
            entryPoint = bundle.getInt("entryPoint", 0),
            userId = bundle.getString("userId"),
            deviceId = bundle.getInt("deviceId", -1)
        )
    }
}
