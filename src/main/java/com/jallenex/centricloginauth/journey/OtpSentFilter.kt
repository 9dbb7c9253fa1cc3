/*
 * Wraps the OTP-sent callback that OtpChannelConfirmTask passes when continuing, so it fires only
 * for GetOtp nodes and its boolean result is forwarded.
 */
package com.jallenex.centricloginauth.journey

import com.jallenex.centricloginauth.journey.constants.StageType
import model.CxNode

/** Passes only GetOtp stages to [onOtpSent]; returns false for any other stage. */
internal class OtpSentFilter(private val onOtpSent: (CxNode) -> Boolean) : (CxNode) -> Boolean {
    override fun invoke(node: CxNode): Boolean =
        if (node.type == StageType.GetOtp) onOtpSent.invoke(node) else false
}
