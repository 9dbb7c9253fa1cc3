/*
 * Names the ORConnect module and packs initial properties into its launch Bundle.
 */
package com.norvitix.android.orconnect.reactNative.orconnect

import android.os.Bundle

object RNORConnectModule {
    const val moduleName: String = "ORConnect"

    fun getInitialProperties(initialProperties: RNORConnectInitialProperties): Bundle {
        return Bundle().apply {
            putSerializable("language", initialProperties.language)
            // The page enum is sent as its constant name string.
            putString("pageName", initialProperties.pageName.name)
            putBundle("params", initialProperties.params)
            initialProperties.deviceId?.let { putString("deviceId", it) }
        }
    }
}
