/*
 * Registers native code with React Native: it adds no view managers and exactly one native module,
 * RNativeModule, built from the application context it is given.
 */
package com.norvitix.android.orconnect.reactNative

import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.ReactPackage
import com.facebook.react.uimanager.ViewManager

class RNativePackage : ReactPackage {

    override fun createViewManagers(reactApplicationContext: ReactApplicationContext): MutableList<ViewManager<*, *>> {
        return mutableListOf<ViewManager<*, *>>()
    }

    override fun createNativeModules(reactApplicationContext: ReactApplicationContext): MutableList<NativeModule> {
        var list = mutableListOf<NativeModule>()
        // A new module is created on every call, bound to the context passed in.
        list.add(RNativeModule(reactApplicationContext))
        return list
    }

}
