/*
 * Display state for one reward, with an optional badge title.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class RewardState(
    val title: String,
    val badgeTitle: String?,
    val isExpiringSoon: Boolean,
    val isShareable: Boolean
)
