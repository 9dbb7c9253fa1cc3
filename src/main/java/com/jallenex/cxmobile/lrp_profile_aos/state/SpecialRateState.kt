package com.jallenex.cxmobile.lrp_profile_aos.state

/** One special rate of a card: what it is for and the rate. */
data class SpecialRateState(
    val label: String = "",
    val rate: String = "",
)
