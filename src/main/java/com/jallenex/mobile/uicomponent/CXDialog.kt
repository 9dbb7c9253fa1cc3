/*
 * Builds and shows a pop-up dialog whose title, content, button labels and click listener come
 * from values stored on the companion Builder. Callers chain Builder setters and then call
 * build(context), which creates an instance that copies those values, inflates the
 * cx_pop_up_dialog binding into an AlertDialog and wires both buttons. The is* getters report
 * which parts are empty so the layout, which is given this instance, can hide them. The stored
 * values live on the companion and are cleared once build copies them into the new instance.
 */
package com.jallenex.mobile.uicomponent

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.databinding.CxPopUpDialogBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter

/**
 * Use builder pattern to create the CXDialog
 * It could assign value in layout and parameters
 * */
class CXDialog private constructor(context: Context, builder: Builder) {
    /**
     * Copied from the Builder when the instance is created. These initializers run before init,
     * which is why contentStr already holds the stored content when init formats it.
     */
    var titleStr: String? = Builder.sharedTitle
    var contentStr: String? = Builder.sharedContent
    var negativeStr: String? = Builder.sharedNegative
    var positiveStr: String? = Builder.sharedPositive
    var mDialogOnClickListener: CXDialogOnClickListener? =
        Builder.sharedDialogOnClickListener
    var mContext: Context? = null
    var mDialogBinding: CxPopUpDialogBinding
    var mDialog: Dialog? = null

    init {
        mContext = context
        val dialog = AlertDialog.Builder(context)
            .create()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.cx_pop_up_dialog, null, false)
        dialog.setView(mDialogBinding.root)
        // Hands this instance to the layout's dialog variable so its expressions can read the is*
        // getters.
        mDialogBinding.dialog = this
        mDialog = dialog
        //Show content with hyperlink
        contentStr?.also { contentStr -> HTMLLinkFormatter(context, contentStr, mDialogBinding.tvContent, true).isDisplayUnderline(false).init() }
        mDialogBinding.btPositive.setOnClickListener {
            // The listener runs before dismiss, and with a null listener the button still closes
            // the dialog.
            mDialogOnClickListener?.onPositiveBtnClick()
            dismiss()
        }
        mDialogBinding.btNegative.setOnClickListener {
            mDialogOnClickListener?.onNegativeBtnClick()
            dismiss()
        }
    }

    /**
     * Nullable Boolean that is null whenever mDialog is null.
     */
    val isDialogShowing get() = mDialog?.isShowing

    val isNotShowContent: Boolean get() = TextUtils.isEmpty(contentStr)

    val isNotShowNegativeStrButton: Boolean get() = TextUtils.isEmpty(negativeStr)

    val isNotShowPositiveStrButton: Boolean get() = TextUtils.isEmpty(positiveStr)

    val isNotShowTitle: Boolean get() = TextUtils.isEmpty(titleStr)

    //Return true if both button text is not empty
    val isShowButtonDivider: Boolean
        get() = (!TextUtils.isEmpty(positiveStr)) && !TextUtils.isEmpty(
            negativeStr
        )

    fun dismiss() {
        // Dismisses only a dialog that is currently showing, so calling it twice or before show
        // does nothing.
        mDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun show() {
        mDialog?.show()
    }

    interface CXDialogOnClickListener {
        fun onNegativeBtnClick()
        fun onPositiveBtnClick()
    }

    /**
     * Keeps the pending values as companion-level state, so every CXDialog built reads whatever
     * was set since the previous build.
     */
    companion object Builder {
        private var sharedTitle: String? = null
        private var sharedContent: String? = null
        private var sharedNegative: String? = null
        private var sharedPositive: String? = null
        private var sharedDialogOnClickListener: CXDialogOnClickListener? =
            null

        fun getContentStr(): String? = sharedContent

        fun getDialogOnClickListener(): CXDialogOnClickListener? = sharedDialogOnClickListener

        fun getNegativeStr(): String? = sharedNegative

        fun getPositiveStr(): String? = sharedPositive

        fun getTitleStr(): String? = sharedTitle

        fun setContentStr(content: String): Builder {
            sharedContent = content
            return this
        }

        fun setDialogOnClickListener(listener: CXDialogOnClickListener): Builder {
            sharedDialogOnClickListener = listener
            return this
        }

        fun setNegativeStr(negativeStr: String): Builder {
            sharedNegative = negativeStr
            return this
        }

        fun setPositiveStr(positiveStr: String): Builder {
            sharedPositive = positiveStr
            return this
        }

        fun setTitleStr(title: String): Builder {
            sharedTitle = title
            return this
        }

        /**
         * The new instance copies whatever values are stored at this moment, so later setter calls
         * do not change it.
         */
        fun build(context: Context): CXDialog {
            val dialog = CXDialog(context, this)
            sharedTitle = null
            sharedContent = null
            sharedNegative = null
            sharedPositive = null
            sharedDialogOnClickListener = null
            return dialog
        }
    }
}
