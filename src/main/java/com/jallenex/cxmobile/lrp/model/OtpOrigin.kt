/*
 * Names four origin values: sign-up, forgot password, account deletion and sign-in with password.
 */
package com.jallenex.cxmobile.lrp.model

enum class OtpOrigin {
    SIGN_UP, FORGOT_PASSWORD, ACCOUNT_DELETION, SIGN_IN_WITH_PW
}
