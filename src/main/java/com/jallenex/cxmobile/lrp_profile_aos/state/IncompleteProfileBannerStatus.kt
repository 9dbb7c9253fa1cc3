/*
 * Lists the display states of the incomplete-profile banner.
 */
package com.jallenex.cxmobile.lrp_profile_aos.state

enum class IncompleteProfileBannerStatus {
    HIDDEN,
    LOADING,
    SKELETON,
    SHOWPROGRESS,
}
