/*
 * Carries a member title, hybrid link and banner texts; every field defaults to empty.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class AllBenefitStatusData(
    val memberTitle:String = "",
    val hybridLink:String = "",
    val bannerContents:List<String> = mutableListOf()
)
