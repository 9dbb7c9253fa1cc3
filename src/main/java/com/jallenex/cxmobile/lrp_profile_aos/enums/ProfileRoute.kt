/*
 * Identifies the profile screens: profile, status points detail, benefit details, rewards and
 * benefits.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class ProfileRoute {
    NAV_PROFILE,
    NAV_STATUS_POINTS_DETAIL,
    NAV_BENEFIT_DETAILS,
    NAV_MY_REWARDS,
    NAV_MY_BENEFIT;
}
