/*
 * Wraps the OTP-sent callback that OtpChannelConfirmTask passes when continuing, so it fires only
 * for GetOtp nodes and its boolean result is forwarded.
 */
package com.jallenex.centricloginauth.journey

import com.jallenex.centricloginauth.journey.constants.StageType
import model.JourneyNode

/** Passes only GetOtp stages to [onOtpSent]; returns false for any other stage. */
internal class OtpSentFilter(private val onOtpSent: (JourneyNode) -> Boolean) : (JourneyNode) -> Boolean {
    override fun invoke(node: JourneyNode): Boolean =
        if (node.stageType == StageType.GetOtp) onOtpSent.invoke(node) else false
}
