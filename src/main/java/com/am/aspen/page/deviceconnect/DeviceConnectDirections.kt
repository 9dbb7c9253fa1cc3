/*
 * The navigation actions that leave this page, with the arguments its next destination reads; each
 * names an action of the module's navigation graphs.
 */
package com.am.aspen.page.deviceconnect

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.am.aspen.R

/**
 * Builds the NavDirections for three ways out of the device connect page. Each one is an anonymous
 * object that pairs an action id from R with a Bundle of arguments. The Bundle keys must match the
 * names the destination's Args class reads back, for example "deviceType" and "deviceId" in
 * DeviceConnectSyncFragmentArgs.
 */
object DeviceConnectDirections {

    @JvmStatic
    fun actionToNext(target: Int): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_next
        override val arguments: Bundle = Bundle().apply {
            putInt("target", target)
        }
    }

    @JvmStatic
    fun actionToNextWithRoute(route: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_next_with_route
        override val arguments: Bundle = Bundle().apply {
            putString("route", route)
        }
    }

    @JvmStatic
    fun actionToDeviceSync(userId: String?, deviceInfo: com.am.aspen.model.DeviceSyncDataModel, deviceType: String?): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_device_sync
        override val arguments: Bundle = Bundle().apply {
            putString("userId", userId)
            putParcelable("deviceInfo", deviceInfo)
            // vendorId may be null, and -1 is written in that case, the same default
            // DeviceConnectSyncFragmentArgs uses when the key is missing.
            putInt("deviceId", deviceInfo.vendorId ?: -1)
            // When deviceType is null, the model's vendor is sent instead, so the destination gets
            // a type unless both are null.
            putString("deviceType", deviceType ?: deviceInfo.vendor)
        }
    }
}
