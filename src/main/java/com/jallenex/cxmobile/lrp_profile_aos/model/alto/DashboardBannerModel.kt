package com.jallenex.cxmobile.lrp_profile_aos.model.alto

/**
 * Domain model for a dashboard banner, mapped from selectors.
 *
 * The domain model has no dependency on Android framework types.
 */
data class DashboardBannerModel(
    val tag: String = "",
    val title: String = "",
    val desc: String = "",
    val btnText: String = "",
    val url: String = "",
    val img: String = "",
    val bannerType: String = "",
    val destinationType: String = "",
    val bannerPosition: String = "",
)
