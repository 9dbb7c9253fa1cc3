package com.jallenex.cxmobile.lrp.fragment

/** Makes the sign-in journey's page that asks how the member verifies (its second factor). */
object VerifyIdentityFragmentFactory {
    fun newInstance(): VerifyIdentityFragment = VerifyIdentityFragment()
}
