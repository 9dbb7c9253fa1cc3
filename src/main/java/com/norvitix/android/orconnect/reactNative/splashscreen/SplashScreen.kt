/*
 * Shows one non-cancelable splash dialog with a spinning logo over an activity, then dismisses it,
 * keeping that dialog in shared object state. hide may omit the activity and use the one
 * remembered weakly by the last show; both post their work to the UI thread.
 */
package com.norvitix.android.orconnect.reactNative.splashscreen

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.norvitix.sdk.android.R
import java.lang.ref.WeakReference

object SplashScreen {

    private var mSplashDialog: Dialog? = null

    private var activityRef: WeakReference<Activity>? = null

    @JvmOverloads
    fun show(activity: Activity?, fullScreen: Boolean = false) {
        show(activity, if (fullScreen) R.style.SplashScreen_Fullscreen else R.style.SplashScreen_SplashTheme)
    }

    fun show(activity: Activity?, themeResId: Int) {
        activity ?: return
        // Held weakly, so a later hide(null) can find the activity without keeping it alive.
        this.activityRef = WeakReference(activity)
        activity.runOnUiThread {

            // Checked on the UI thread because the activity may start finishing after show is
            // called.
            if (activity.isFinishing) {
                return@runOnUiThread
            }

            mSplashDialog = Dialog(activity, themeResId)
            mSplashDialog?.setContentView(com.norvitix.sdk.android.R.layout.launch_screen)

            // Animate the logo
            mSplashDialog?.findViewById<ImageView>(com.norvitix.sdk.android.R.id.splash_logo)?.also {
                val rotate = AnimationUtils.loadAnimation(activity, com.norvitix.sdk.android.R.anim.splash_logo_anim)
                rotate.interpolator = LinearInterpolator()
                it.startAnimation(rotate)
            }
            // Back finishes the host activity; returning true consumes every key, so the dialog
            // never reacts to keys itself.
            mSplashDialog?.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity.finish()
                }
                true
            }
            mSplashDialog?.setCancelable(false)
            if (mSplashDialog != null && !mSplashDialog!!.isShowing) {
                mSplashDialog?.show()
            }
        }
    }

    fun hide(inputActivity: Activity?) {
        val activity = inputActivity ?: activityRef?.get()

        activity?.runOnUiThread {
            if (mSplashDialog == null) {
                return@runOnUiThread
            }
            if (!mSplashDialog!!.isShowing) {
                return@runOnUiThread
            }
            // Dismissal is skipped over a finishing or destroyed activity, but the reference is
            // cleared either way.
            if (!activity.isFinishing && !activity.isDestroyed) {
                mSplashDialog?.dismiss()
            }
            mSplashDialog = null
        }
    }
}
