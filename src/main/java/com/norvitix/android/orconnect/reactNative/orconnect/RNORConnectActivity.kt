/*
 * Hosts the ORConnect React Native module, taking its instance manager from the shared RNManager
 * host built for this activity.
 */
package com.norvitix.android.orconnect.reactNative.orconnect

import com.facebook.react.h_2
import com.norvitix.android.orconnect.reactNative.RNActivity
import com.norvitix.android.orconnect.reactNative.RNManager

class RNORConnectActivity : RNActivity() {
    override fun getModuleName(): String = RNORConnectModule.moduleName

    override fun getReactNativeInstanceManager(): h_2 =
        RNManager.instance.getReactNativeHost(this).reactInstanceManager
}
