/*
 * Hosts a React Native screen inside an activity. onCreate shows a splash screen, calls SoLoader,
 * takes the manager from the subclass's reactNativeInstanceManager, binds a root view to it with
 * moduleName and the intent extras, and registers the activity with RNManager. The back button,
 * pause, resume and destroy are then all forwarded to that one stored manager, so onCreate must
 * run first or the lateinit fields throw. Permission results go to the single listener saved by
 * requestPermissions.
 */
package com.norvitix.android.orconnect.reactNative

import android.annotation.TargetApi
import android.os.Bundle
import android.view.View

import com.facebook.react.ReactInstanceManager
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.ReactRootView
import com.facebook.soloader.SoLoader
import com.norvitix.android.orconnect.reactNative.splashscreen.SplashScreen
import com.norvitix.sdk.android.R

abstract class RNActivity : androidx.appcompat.app.AppCompatActivity(), DefaultHardwareBackBtnHandler,
        PermissionAwareActivity {

    private lateinit var mReactInstanceManager: ReactInstanceManager
    private lateinit var mReactRootView: ReactRootView
    /**
     * Holds at most one pending listener, so a second request before a result replaces the first.
     */
    private var mPermissionListener: PermissionListener? = null

    protected abstract val reactNativeInstanceManager: ReactInstanceManager

    protected abstract val moduleName: String

    /**
     * The back press never reaches the default handling directly; it only runs through
     * invokeDefaultOnBackPressed.
     */
    override fun onBackPressed() {
        mReactInstanceManager.onBackPressed()
    }

    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar colour and flag are set before super.onCreate; the assignment replaces any
        // other system UI flags with only the light status bar flag.
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.NorviTix_Theme_Color_Light))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        SplashScreen.show(this, true)

        super.onCreate(savedInstanceState)

        SoLoader.init(this, false)

        // Read once and cached, so every later lifecycle call reaches the same manager even if the
        // subclass getter builds a new one on each access.
        mReactInstanceManager = reactNativeInstanceManager

        mReactRootView = com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView(this)
        // Intent extras go to the module as its launch properties; null extras are passed through
        // unchanged.
        mReactRootView.startReactApplication(
                mReactInstanceManager, moduleName, intent.extras)
        setContentView(mReactRootView)

        RNManager.getInstance().addRNActivity(this)
    }

    override fun onPause() {
        super.onPause()

        mReactInstanceManager.onHostPause(this)
    }

    override fun onResume() {
        super.onResume()

        mReactInstanceManager.onHostResume(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()

        mReactInstanceManager.onHostDestroy(this)

        mReactRootView.unmountReactApplication()
    }

    /**
     * The stored listener is kept until it returns true, so a result it does not handle leaves it
     * in place for later requests.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val listener = mPermissionListener
        if (listener != null) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                mPermissionListener = null
            }
        }
    }

    @TargetApi(23)
    override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener?) {
        // Stored before the platform request, so the result callback is able to find it.
        mPermissionListener = listener
        requestPermissions(permissions, requestCode)
    }

}
