/*
 * Actions on the MFA choice page, each paired with its backend string.
 */
package com.jallenex.centricloginauth.journey.constants

/**
 * Defines what action user want to take on the MFA choice page
 */
enum class MFAOption(
    val backendValue: String
) {
    /**
     * Sign In with passkey
     */
    Passkey("Passkey"),

    /**
     * Send OTP by SMS
     */
    SMS("SmsOtp"),

    Back("Back")
}
