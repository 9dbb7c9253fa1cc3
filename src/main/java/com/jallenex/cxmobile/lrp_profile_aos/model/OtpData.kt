package com.jallenex.cxmobile.lrp_profile_aos.model

import com.jallenex.cxmobile.lrp.model.OtpType

/**
 * What an OTP step-up needs: whether verification is required, the channel (SMS or e-mail), the
 * contact the code goes to and its masked form for display.
 */
data class OtpData(
    var isVerificationRequired: Boolean = false,
    var otpType: OtpType? = null,
    var countryCode: String = "",
    var phoneNumber: String = "",
    var emailAddress: String = "",
    var maskedContactString: String = "",
)
