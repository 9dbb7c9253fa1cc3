/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): deviceInfo.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class DeviceConnectSuccessArgs(
    val deviceInfo: com.am.aspen.model.DeviceSyncDataModel? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("deviceInfo", deviceInfo)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceConnectSuccessArgs = DeviceConnectSuccessArgs(
            deviceInfo = BundleCompat.getParcelable(bundle, "deviceInfo", com.am.aspen.model.DeviceSyncDataModel::class.java)
        )
    }
}
