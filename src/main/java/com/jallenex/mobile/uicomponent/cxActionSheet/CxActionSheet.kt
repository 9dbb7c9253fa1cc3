/*
 * Collects action sheet settings through chainable setters and hands itself to the fragment built
 * by build(). makeBgBlurry creates a full-screen popup over the activity's decor view that holds
 * the blur view, then captures and shows the blur. Every dismissal path, whether the popup's own
 * dismiss, a tap on the blur or the default listeners, ends in dismissBlurry. That method animates
 * the blur away and closes the window 300 ms later on the main thread. mPopupWindow and blurView
 * are shared by these steps, so makeBgBlurry must run before any dismissal has an effect.
 */
package com.jallenex.mobile.uicomponent.cxActionSheet

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.ColorInt
import androidx.annotation.Nullable
import com.jallenex.mobile.uicomponent.BaseCxBlurView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CxActionSheet internal constructor(
    private val mActivity: Activity
) : CoroutineScope {

    companion object {
        private const val DEFAULT_RESOURCE = -1
    }

    fun setBlurViewColor(@ColorInt blurColor: Int): CxActionSheet {
        this.blurViewColor = blurColor
        return this
    }

    fun setCancelText(text: String): CxActionSheet {
        this.cancelText = text
        return this
    }

    fun setCancelableOnTouchOutside(cancelable: Boolean): CxActionSheet {
        this.cancelableOnTouchOutside = cancelable
        return this
    }

    fun setMaxHeight(height: Int): CxActionSheet {
        this.maxHeight = height
        return this
    }

    fun setBackgroundColor(bgColor: Int): CxActionSheet {
        this.bgColor = bgColor
        return this
    }

    fun setCancelTextColor(cancelColor: Int): CxActionSheet {
        closeTextColor = cancelColor
        return this
    }

    private val mParent: View
    var isOpen = false
    private var mPopupWindow: CustomPopupWindow? = null
    var maxHeight: Int = 0
    var blurView: BaseCxBlurView = BaseCxBlurView(mActivity)
    var cancelableOnTouchOutside = false
    @ColorInt
    var blurViewColor: Int = Color.BLACK

    /**
     * Coroutines launched by dismissBlurry run on the main dispatcher under this job.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * The decor view serves both as the anchor for showing the popup and as the source the blur is
     * captured from.
     */
    init {
        val decorView = mActivity.window.decorView
        mParent = decorView
    }


    @SuppressLint("InflateParams", "ResourceAsColor")
    private fun initView() {
        val blurViewParam =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        blurView.layoutParams = blurViewParam
        blurView.changeBlurBackGround(blurViewColor)

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        val layout = LinearLayout(mActivity)
        layout.layoutParams = params
        layout.orientation = LinearLayout.VERTICAL
        (blurView.parent as? ViewGroup)?.removeView(blurView)
        layout.addView(blurView)

        mPopupWindow = CustomPopupWindow(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // With clipping off, the popup window may extend beyond the screen bounds.
        mPopupWindow?.let {
            it.isClippingEnabled = false
        }

        mPopupWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        mPopupWindow?.isFocusable = true
        mPopupWindow?.isTouchable = true
        mPopupWindow?.contentView = layout
        mPopupWindow?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        mPopupWindow?.isOutsideTouchable = true
        // Routing dismiss through this callback makes back presses and outside touches use the
        // delayed, animated close instead of closing immediately.
        mPopupWindow?.callback = object :
            CustomPopupWindow.CustomPopupWindowCallback {
            override fun onDismiss() {
                dismissBlurry()
            }
        }
        // A tap on the blur closes the sheet only while the popup allows outside cancelling and
        // isOpen is true.
        blurView.setOnClickListener {
            if (mPopupWindow?.isCanCancelOutSide == true && isOpen) {
                dismissBlurry()
            }
        }

    }

    fun build(): CxActionSheetFragment {
        return CxActionSheetFragment.newInstance(this)
    }

    /**
     * Puts both colors back to -1, the same value they start with.
     */
    fun clearResource() {
        closeTextColor = -1
        bgColor = -1
    }

    var closeTextColor: Int = -1
    var bgColor: Int = -1
    var cancelText: String = ""

    fun setOnCloseListener(@Nullable onCloseClickListener: View.OnClickListener?): CxActionSheet {
        this.onCloseClickListener = onCloseClickListener
        return this
    }

    fun setOnCancelListener(@Nullable onCancelListener: View.OnClickListener?): CxActionSheet {
        this.onCancelListener = onCancelListener
        return this
    }

    /**
     * By default both listeners just close the sheet; the setters may replace them with null.
     */
    var onCloseClickListener: View.OnClickListener? =
        View.OnClickListener { dismissBlurry() }
    var onCancelListener: View.OnClickListener? =
        View.OnClickListener { dismissBlurry() }

    internal class CustomPopupWindow(width : Int, height : Int) : PopupWindow(width, height) {
        var callback: CustomPopupWindowCallback? = null
        var isCanCancelOutSide: Boolean = true
        /**
         * If isCanCancelOutSide is false, this does nothing, so the window can then only be closed
         * through forceDismiss.
         */
        override fun dismiss() {
            if (isCanCancelOutSide) {
                if (callback == null) {
                    forceDismiss()
                } else {
                    callback?.onDismiss()
                }
            }
        }

        /**
         * Calls PopupWindow.dismiss directly and skips the callback; without this, closing would
         * loop back through onDismiss into dismissBlurry.
         */
        fun forceDismiss() {
            super.dismiss()
        }

        interface CustomPopupWindowCallback {
            fun onDismiss()
        }
    }


    /**
     * Does nothing if no popup has been created yet. The 300 ms delay lets the blur's hide run
     * before the window goes away. forceDismiss is used rather than dismiss to avoid calling this
     * method again.
     */
    fun dismissBlurry() {
        mPopupWindow?.let {
            blurView.dismissBlurView()
            launch(Dispatchers.Main) {
                delay(300)
                mPopupWindow?.forceDismiss()
            }
        }

    }


    /**
     * Order matters: the popup is created and shown at the top of the decor view before the blur
     * is captured from that view and displayed.
     */
    fun makeBgBlurry() {
        initView()
        mPopupWindow?.let {
            it.showAtLocation(mParent, Gravity.TOP, 0, 0)
            blurView.initCaptureBlur(captureView = mParent)
            blurView.showBlurView()
        }

    }

    /**
     * Receives the index of the action sheet entry that was tapped.
     */
    interface ActionSheetDataOnClickListener {
        fun onActionSheetContentClickClick(index: Int)
    }


}
