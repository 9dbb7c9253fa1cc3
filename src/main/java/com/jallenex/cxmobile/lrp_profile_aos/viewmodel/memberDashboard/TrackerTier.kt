package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

/** The member dashboard's trackers that have an onboarding: the year-to-date tracker and the Diamond tracker. */
enum class TrackerTier {
    YTD,
    DIAMOND,
}
