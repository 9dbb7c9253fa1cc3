/*
 * Operations the user can take on the OTP page, each paired with the backend string for it.
 */
package com.jallenex.centricloginauth.journey.constants

/**
 * Defines what action user want to take on get-Otp page
 */
enum class OtpOperation(
    val backendValue: String
) {
    /**
     * Submit the OTP (verifies if valid)
     */
    Verify("Verify"),

    /**
     * These three carry backend values identical to their constant names.
     */
    Resend("Resend"),
    Cancel("Cancel"),
    Back("Back"),

    /**
     * Switch to a voice OTP
     */
    VoiceOtp("VoiceOtp"),

    /**
     * Proceed to the voice call
     */
    CallNow("ProceedToCall"),

    /**
     * Initial operation
     */
    Init("init")
}
