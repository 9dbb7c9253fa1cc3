/*
 * Hosts the ORConnect React Native module, taking its instance manager from the shared RNManager
 * host built for this activity.
 */
package com.norvitix.android.orconnect.reactNative.orconnect

import com.facebook.react.ReactInstanceManager
import com.norvitix.android.orconnect.reactNative.RNActivity
import com.norvitix.android.orconnect.reactNative.RNManager

class RNORConnectActivity : RNActivity() {
    override val moduleName: String get() = RNORConnectModule.moduleName

    override val reactNativeInstanceManager: ReactInstanceManager get() =
        RNManager.getInstance().getReactNativeHost(this).reactInstanceManager
}
