/*
 * Shows a loading dialog drawn edge to edge behind transparent system bars, fading its loading
 * animation view in and out over 300 ms and toggling a blur view. initLoadingDialog must run
 * first, since it creates the dialog and the binding that showLoadingDialog, hideLoadingDialog and
 * setUpBlurView use. A capture view passed to init goes to the blur view before any show.
 */
package com.jallenex.mobile.uicomponent.utility

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.view.WindowCompat

import com.jallenex.mobile.uicomponent.BaseCxBlurView
import com.jallenex.mobile.uicomponent.ResourceIds
import com.jallenex.mobile.uicomponent.databinding.CxLrpLoadingLayoutBinding

class CXLrpLoadingDialogHelper constructor(private var mContext: Context) {
    private var mLoadingDialog: Dialog? = null
    private lateinit var mLoadingViewBinding: CxLrpLoadingLayoutBinding
    val loadingDialog: Dialog?
        get() = mLoadingDialog

    fun hideLoadingDialog() {
        if (isLoadingDialogShowing()) {
            // The dialog is dismissed only in the fade's end action, 300 ms later, so
            // isLoadingDialogShowing stays true during the fade while the blur view is dismissed
            // at once.
            mLoadingViewBinding.lrpLottieLoading.animate()
                .alpha(0f)
                .setDuration(300L).withEndAction {
                    mLoadingDialog?.dismiss()
                }
                .setInterpolator(AccelerateInterpolator())

            mLoadingViewBinding.blurMe.dismissBlurView()
        }
    }


    fun initLoadingDialog(
        cancelListener: DialogInterface.OnCancelListener? = null,
        isCancellable: Boolean = false,
        captureBlurView: View? = null
    ): CXLrpLoadingDialogHelper {
        mLoadingDialog = Dialog(
            mContext,
            ResourceIds.style.CXLrpLoadingDialogTheme
        )
        // Window features must be requested before setContentView, which comes a few lines below.
        mLoadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mLoadingViewBinding =
            CxLrpLoadingLayoutBinding.inflate(LayoutInflater.from(mContext))
        mLoadingViewBinding.root.isFocusable = false
        mLoadingDialog!!.setContentView(mLoadingViewBinding.root)
        mLoadingDialog!!.setCancelable(isCancellable)
        mLoadingDialog!!.setCanceledOnTouchOutside(isCancellable)
        mLoadingDialog!!.setOnCancelListener(cancelListener)
        mLoadingDialog!!.window?.apply {
            // Set transparent bars
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // Disable the navigation bar contrast scrim for SDK 29+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isNavigationBarContrastEnforced = false
            }

            // Lay out behind the status and navigation bars
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        // A null capture view leaves the blur view without a capture source.
        setUpBlurView(captureBlurView)
        return this
    }

    fun isLoadingDialogShowing(): Boolean {
        return mLoadingDialog?.isShowing ?: false
    }


    fun setOnCancelListener(cancelListener: DialogInterface.OnCancelListener?) {
        if (cancelListener != null && mLoadingDialog != null) {
            mLoadingDialog!!.setOnCancelListener(cancelListener)
            mLoadingDialog!!.setCanceledOnTouchOutside(false)
        }
    }

    fun setUpBlurView(capturedBlur: View?) {
        with(mLoadingViewBinding) {
            // Null is ignored; a non-null view is handed to the blur view as the view it captures.
            capturedBlur?.let {
                blurMe.initCaptureBlur(captureView = it)
            }
        }
    }

    fun showLoadingDialog() {
        // Alpha is reset to 0 first so every show fades in from transparent, whatever value an
        // earlier show or hide left behind.
        mLoadingViewBinding.lrpLottieLoading.alpha = 0f
        mLoadingViewBinding.lrpLottieLoading.animate()
            .alpha(1f)
            .setDuration(300L)
            .setInterpolator(DecelerateInterpolator())

        mLoadingViewBinding.blurMe.showBlurView()
        mLoadingDialog?.show()
    }
}
