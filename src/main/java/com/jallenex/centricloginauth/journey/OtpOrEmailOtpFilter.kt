/*
 * Gates a node callback to phone or email OTP stages: for GetOtp or GetEmailOtp it returns
 * onOtpSent's result, otherwise false without calling it.
 */
package com.jallenex.centricloginauth.journey

import com.jallenex.centricloginauth.journey.constants.StageType
import model.CxNode

internal class OtpOrEmailOtpFilter(private val onOtpSent: (CxNode) -> Boolean) : (CxNode) -> Boolean {
    override fun invoke(node: CxNode): Boolean {
        val stage = node.type
        return if (stage == StageType.GetOtp || stage == StageType.GetEmailOtp) {
            onOtpSent.invoke(node)
        } else {
            false
        }
    }
}
