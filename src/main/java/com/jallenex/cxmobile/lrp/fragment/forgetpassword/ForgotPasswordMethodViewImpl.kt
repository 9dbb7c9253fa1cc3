package com.jallenex.cxmobile.lrp.fragment.forgetpassword

import android.view.View
import android.view.ViewGroup
import com.jallenex.cxmobile.lrp.fragment.ForgotPasswordMethodView

/**
 * The input view of one way of naming the account on the reset password page: placed in the
 * page's method container when the page is made, hidden until its method is chosen.
 */
class ForgotPasswordMethodViewImpl(
    private val container: ViewGroup,
    private val view: View
) : ForgotPasswordMethodView {

    override fun getView(): View = view

    override fun show() {
        view.visibility = View.VISIBLE
    }

    override fun hide() {
        view.visibility = View.GONE
    }

    override fun onCreate() {
        view.visibility = View.GONE
        if (view.parent == null) container.addView(view)
    }

    override fun stop() {
        container.removeView(view)
    }
}
