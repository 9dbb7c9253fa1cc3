/*
 * Names the passkey management steps, from the base screen through identity, password and OTP
 * checks.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

object PasskeyManagementScreen {
    enum class Route {
        Base,
        VerifyIdentity,
        PasswordInput,
        Otp,
    }
}
