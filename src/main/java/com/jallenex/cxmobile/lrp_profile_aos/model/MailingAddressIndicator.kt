package com.jallenex.cxmobile.lrp_profile_aos.model

/**
 * Which mailing address is the preferred one ("H" home or "B" business) and whether the member has
 * accepted the mailing consent that the address's country asks for.
 */
data class MailingAddressIndicator(
    var preferredMailingAddress: String = "",
    var isConsentAccepted: Boolean = false,
    /** Whether the member accepted the consent that a mailing address in China asks for. */
    var cnConsent: Boolean = false,
    /** Whether the member accepted the consent that a mailing address in Korea asks for. */
    var krConsent: Boolean = false,
)
