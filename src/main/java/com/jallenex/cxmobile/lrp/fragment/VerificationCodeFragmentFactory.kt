package com.jallenex.cxmobile.lrp.fragment

/** Makes a journey's verification code page (the sign-in flow's OTP step). */
object VerificationCodeFragmentFactory {
    fun newInstance(): VerificationCodeFragment = VerificationCodeFragment()
}
