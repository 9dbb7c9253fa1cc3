package com.jallenex.cxmobile.lrp_profile_aos.state

/** One benefit highlight of a card: the key of its icon and its text. */
data class BenefitHighlight(
    val iconKey: String = "",
    val text: String = "",
)
