package com.jallenex.centricloginauth.journey

/**
 * The step-up verifications a profile flow asks for: verifying the mobile number (an SMS OTP) or
 * the e-mail address (an e-mail OTP).
 */
class JourneyStepUpFlow {
    enum class StepUpType {
        VerifyMobile,
        VerifyEmail
    }
}
