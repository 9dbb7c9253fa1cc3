/*
 * Gates a node callback to phone or email OTP stages: for GetOtp or GetEmailOtp it returns
 * onOtpSent's result, otherwise false without calling it.
 */
package com.jallenex.centricloginauth.journey

import com.jallenex.centricloginauth.journey.constants.StageType
import model.JourneyNode

internal class OtpOrEmailOtpFilter(private val onOtpSent: (JourneyNode) -> Boolean) : (JourneyNode) -> Boolean {
    override fun invoke(node: JourneyNode): Boolean {
        val stage = node.stageType
        return if (stage == StageType.GetOtp || stage == StageType.GetEmailOtp) {
            onOtpSent.invoke(node)
        } else {
            false
        }
    }
}
