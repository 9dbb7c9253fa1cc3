/*
 * Supplies React Native with its configuration, using the current activity's application as the
 * context throughout. getPackages appends the caller's custom packages to the list from f_2, and
 * createReactInstanceManager passes that list, the bundled asset and the configured entry point to
 * the builder. Developer support is off in both places, so the bundle always comes from the app's
 * assets.
 */
package com.norvitix.android.orconnect.reactNative

import com.facebook.react.common.LifecycleState
import com.facebook.react.f_2
import com.facebook.react.h_2
import com.facebook.react.k_2
import com.facebook.react.l_2

class RNHost(private  val args: RNHostArgs): k_2(args.currentActivity.application) {

    override fun getPackages(): MutableList<l_2> {
        var list = f_2(args.currentActivity.application).a()
        // Custom packages follow the defaults, so they are registered after them; a new f_2 is
        // created on every call.
        list.addAll(args.customPackages)
        return list
    }

    override fun getUseDeveloperSupport(): Boolean {
        return false
    }

    override fun createReactInstanceManager(): h_2 {
        // getPackages is called again here rather than reused, so the custom packages are appended
        // anew.
        val builder = h_2
                .m()

                .e(args.currentActivity.application) // Add the application context
                .f("index.android.bundle") // JS bundle asset
                .b(getPackages()) // Add the packages
                .k(args.jsEntryPoint) // Add the JS entry point
                .o(false) // Developer support disabled
                .g(LifecycleState.BEFORE_RESUME) // Activity Lifecycle

        return builder.c() // Get the React Instance Manager
    }


}
