/*
 * Builds a full-screen, undimmed loading dialog whose optional title and content text views are
 * set on each show. A caller must call initLoadingDialog once, since it creates the dialog and the
 * binding, before setTitle, setContent or showLoadingDialog touch that binding; hideLoadingDialog
 * then dismisses the dialog.
 */
package com.jallenex.mobile.uicomponent.utility

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.jallenex.mobile.uicomponent.ResourceIds
import com.jallenex.mobile.uicomponent.databinding.CxLoadingBlockLayoutBinding

class CXLoadingDialogHelper constructor(private var mContext: Context) {
    private var mLoadingDialog: Dialog? = null
    /**
     * Assigned only in initLoadingDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingViewBinding: CxLoadingBlockLayoutBinding
    val loadingDialog: Dialog?
        get() = mLoadingDialog

    fun hideLoadingDialog() {
        // The showing check makes calling this before init, or twice, a no-op.
        if (isLoadingDialogShowing())
            mLoadingDialog?.dismiss()
    }


    fun initLoadingDialog(
        cancelListener: DialogInterface.OnCancelListener? = null,
        isCancellable: Boolean = false
    ): CXLoadingDialogHelper {
        mLoadingDialog = Dialog(
            mContext,
            ResourceIds.style.CXLoadingDialogTheme,
        )
        mLoadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mLoadingViewBinding = CxLoadingBlockLayoutBinding.inflate(LayoutInflater.from(mContext))
        mLoadingViewBinding.root.isFocusable = false
        mLoadingDialog!!.setContentView(mLoadingViewBinding.root)
        // One flag drives both back-press and touch-outside cancellation, so the default false
        // keeps the dialog up until it is hidden.
        mLoadingDialog!!.setCancelable(isCancellable)
        mLoadingDialog!!.setCanceledOnTouchOutside(isCancellable)
        mLoadingDialog!!.setOnCancelListener(cancelListener)
        // Zero dim, no decor padding and a MATCH_PARENT layout make the window cover the screen
        // without darkening what lies behind it.
        mLoadingDialog?.window?.apply {
            attributes = attributes?.apply {
                dimAmount = 0f
            }
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // Returning the helper lets init chain straight into a show call.
        return this
    }

    fun isLoadingDialogShowing(): Boolean {
        return mLoadingDialog?.isShowing ?: false
    }

    //Empty string hides the view, otherwise shows it
    fun setContent(content: String) {
        if (content.isNotEmpty()) {
            mLoadingViewBinding.ctvLoadingContent.text = content
            mLoadingViewBinding.ctvLoadingContent.visibility = View.VISIBLE
        } else {
            mLoadingViewBinding.ctvLoadingContent.visibility = View.GONE
        }
    }

    fun setOnCancelListener(cancelListener: DialogInterface.OnCancelListener?) {
        // Null never clears a listener, and setting one also turns off touch-outside cancellation
        // while back-press still follows isCancellable.
        if (cancelListener != null && mLoadingDialog != null) {
            mLoadingDialog!!.setOnCancelListener(cancelListener)
            mLoadingDialog!!.setCanceledOnTouchOutside(false)
        }
    }

    //Empty string hides the view, otherwise shows it
    fun setTitle(title: String) {
        if (title.isNotEmpty()) {
            mLoadingViewBinding.ctvLoadingTitle.text = title
            mLoadingViewBinding.ctvLoadingTitle.visibility = View.VISIBLE
        } else {
            mLoadingViewBinding.ctvLoadingTitle.visibility = View.GONE
        }
    }


    /**
     * The defaults are empty, so a plain call hides both text views before showing.
     */
    fun showLoadingDialog(title: String = "", content: String = "") {
        setTitle(title)
        setContent(content)
        mLoadingDialog?.show()
    }
}
