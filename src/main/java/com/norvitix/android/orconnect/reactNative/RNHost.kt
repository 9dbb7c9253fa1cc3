/*
 * Supplies React Native with its configuration, using the current activity's application as the
 * context throughout. getPackages appends the caller's custom packages to the list from PackageList, and
 * createReactInstanceManager passes that list, the bundled asset and the configured entry point to
 * the builder. Developer support is off in both places, so the bundle always comes from the app's
 * assets.
 */
package com.norvitix.android.orconnect.reactNative

import com.facebook.react.common.LifecycleState
import com.facebook.react.PackageList
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

class RNHost(private  val args: RNHostArgs): ReactNativeHost(args.currentActivity.application) {

    override fun getPackages(): MutableList<ReactPackage> {
        var list = PackageList(args.currentActivity.application).packages
        // Custom packages follow the defaults, so they are registered after them; a new PackageList is
        // created on every call.
        list.addAll(args.customPackages)
        return list
    }

    override fun getUseDeveloperSupport(): Boolean {
        return false
    }

    override fun createReactInstanceManager(): ReactInstanceManager {
        // getPackages is called again here rather than reused, so the custom packages are appended
        // anew.
        val builder = ReactInstanceManager
                .builder()

                .setApplication(args.currentActivity.application) // Add the application context
                .setBundleAssetName("index.android.bundle") // JS bundle asset
                .addPackages(getPackages()) // Add the packages
                .setJSMainModulePath(args.jsEntryPoint) // Add the JS entry point
                .setUseDeveloperSupport(false) // Developer support disabled
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME) // Activity Lifecycle

        return builder.build() // Get the React Instance Manager
    }


}
