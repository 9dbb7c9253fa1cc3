/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): activities.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class DeviceConnectSupportArgs(
    val activities: Array<String> = emptyArray()
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putStringArray("activities", activities)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceConnectSupportArgs = DeviceConnectSupportArgs(
            activities = bundle.getStringArray("activities") ?: emptyArray()
        )
    }
}
