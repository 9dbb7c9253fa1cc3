/*
 * Wraps an OTP-sent callback so it is consulted only for phone or email OTP nodes; any other stage
 * returns false without invoking it.
 */
package com.jallenex.centricloginauth.journey

import com.jallenex.centricloginauth.journey.constants.StageType
import model.CxNode

/**
 * Passes GetOtp and GetEmailOtp stages to [onOtpSent] and returns its result;
 * returns `false` for any other stage.
 */
internal class OtpOrEmailOtpGate(
    private val onOtpSent: (CxNode) -> Boolean
) : (CxNode) -> Boolean {
    override fun invoke(node: CxNode): Boolean {
        val stage = node.type
        // Example: a GetEmailOtp node reaches onOtpSent, while any other stage yields false.
        return if (stage == StageType.GetOtp || stage == StageType.GetEmailOtp) {
            onOtpSent(node)
        } else {
            false
        }
    }
}
