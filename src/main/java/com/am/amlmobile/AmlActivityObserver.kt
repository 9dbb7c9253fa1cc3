package com.am.amlmobile

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.am.amlmobile.mlc2.LoginManager

/**
 * Keeps the session of a screen that shows the member's own pages fresh: each time the screen
 * comes back to the foreground, a signed-in member's tokens are refreshed if they are due (and
 * the re-login prompt shows when they can't be).
 */
class AmlActivityObserver(private val activity: Activity) : DefaultLifecycleObserver {

    private val loginManager = LoginManager(activity.applicationContext)

    override fun onResume(owner: LifecycleOwner) {
        if (!loginManager.isLoggedIn()) return
        loginManager.refreshTokensIfNeeded(object : LoginManager.RefreshTokensCallback {
            override fun onRefreshSuccess() {
            }

            override fun onError(error: LoginManager.RefreshTokensError, exception: Exception?) {
            }
        }, false, activity as? AppCompatActivity)
    }
}
