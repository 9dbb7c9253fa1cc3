package com.jallenex.cxmobile.lrp_profile_aos.model

/**
 * Which mailing address is the preferred one ("H" home or "B" business) and whether the member has
 * accepted the mailing consent that the address's country asks for.
 */
data class MailingAddressIndicator(
    var preferredMailingAddress: String = "",
    var isConsentAccepted: Boolean = false,
)
