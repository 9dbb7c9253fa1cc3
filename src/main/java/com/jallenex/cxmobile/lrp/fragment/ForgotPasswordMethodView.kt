package com.jallenex.cxmobile.lrp.fragment

import android.view.View

/**
 * One way of naming the account on the reset password page (membership number, mobile, e-mail or
 * username): its input view, shown while its method is chosen. ForgotPasswordMethodViewHolder keeps
 * one per method and passes the page's lifecycle on to each.
 */
interface ForgotPasswordMethodView {
    fun getView(): View?

    fun show()

    fun hide()

    fun onCreate()

    fun stop()
}
