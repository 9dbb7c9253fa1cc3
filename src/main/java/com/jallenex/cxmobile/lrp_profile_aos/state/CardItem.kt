package com.jallenex.cxmobile.lrp_profile_aos.state

/**
 * One card of a card list page: its image, name and status tag, its special rates and benefit
 * highlights with their section titles, and the name its view is tracked under.
 */
data class CardItem(
    val imageUrl: String = "",
    val cardName: String = "",
    val tagText: String = "",
    val specialRatesTitle: String = "",
    val specialRates: List<SpecialRateState> = emptyList(),
    val benefitsTitle: String = "",
    val benefitHighlights: List<BenefitHighlight> = emptyList(),
    val trackingName: String = "",
)
