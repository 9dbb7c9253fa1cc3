package com.jallenex.cxmobile.lrp_profile_aos.model.alto

/**
 * Domain model for an earn tips card, mapped from selectors.
 */
data class EarnTipsModel(
    val title: String = "",
    val desc: String = "",
    val btnText: String = "",
    val url: String = "",
    val destinationType: String = "",
    val image: String = "",
)
