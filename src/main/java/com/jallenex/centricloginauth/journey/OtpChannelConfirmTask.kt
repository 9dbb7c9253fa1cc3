/*
 * Asks the caller to confirm the current node's OTP channel, then either continues the journey
 * with a call-now OTP operation or cancels the OTP.
 */
package com.jallenex.centricloginauth.journey

import com.jallenex.centricloginauth.journey.constants.OtpOperation
import model.JourneyNode

internal class OtpChannelConfirmTask(
    private val journey: CxJourney,
    private val confirmToCall: suspend (String) -> Boolean,
    private val onOtpSent: (JourneyNode) -> Boolean
) {

    suspend fun confirm() {
        // A missing node, values map or uiOtpChannel entry falls back to an empty string.
        val otpChannel = journey.getCurrentCxNode()?.getValues()?.get("uiOtpChannel") ?: ""
        if (confirmToCall.invoke(otpChannel)) {
            journey.continueJourney(
                callback = OtpSentFilter(onOtpSent),
                otpOperation = OtpOperation.CallNow.backendValue
            )
        } else {
            journey.cancelOtp()
        }
    }
}
