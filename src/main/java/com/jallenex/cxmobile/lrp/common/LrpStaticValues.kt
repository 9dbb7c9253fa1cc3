/*
 * Holds the string type codes for sign-in, sign-up and re-sign-in success events.
 */
package com.jallenex.cxmobile.lrp.common

class LrpStaticValues {
    enum class SignInMethodEvent(val type: String) {
        SUCCESSFUL_SIGN_IN("successful_signIn"),
        SUCCESSFUL_SIGN_UP("successful_signUp"),
        SUCCESSFUL_RESIGN_IN("successful_reSignIn")
    }
}
