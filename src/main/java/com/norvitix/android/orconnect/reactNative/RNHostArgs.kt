/*
 * Inputs for RNHost: the activity supplying the application, extra packages, a JS entry point
 * defaulting to "index".
 */
package com.norvitix.android.orconnect.reactNative

import android.app.Activity

import com.facebook.react.ReactPackage

data class RNHostArgs(val currentActivity: Activity,
                      val customPackages: List<ReactPackage>,
                      val jsEntryPoint: String = "index",
                      val codePushVersion: String)
