package com.jallenex.cxmobile.lrp.fragment.signIn

/** Makes the sign-in identifier page, where a sign-in starts (its flow's first page). */
object SignInFragmentFactory {
    fun newInstance(): SignInFragment = SignInFragment()
}
