package com.jallenex.cxmobile.lrp.fragment

import android.view.View

/**
 * One way of signing in (a mobile number, an e-mail address, a membership number, or a code sent
 * to the mobile) as a view of the sign-in page: SignInMethodViewHolder keeps one per method and
 * hands it the page's lifecycle (onCreate, onResume, onStop) and the member's choice (create, show,
 * hide). A method's view is made in onCreate; getView is its root after that.
 */
interface SignInMethodView {
    fun onCreate()

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroyView() {}

    fun onDestroy() {}

    fun getView(): View

    /** The member chose this method: its view is made where it was not yet. */
    fun create() = onCreate()

    fun show() {
        getView().visibility = View.VISIBLE
    }

    fun hide() {
        getView().visibility = View.GONE
    }

    /** The page leaves this method for good. */
    fun stop() = onStop()
}
