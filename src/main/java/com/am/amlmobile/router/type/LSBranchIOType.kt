/*
 * Maps an incoming deep-link Uri to an LSRouterType in three steps. matchType cuts the path text
 * out of the Uri string. findByPath looks that text up among the entries' path strings. trans
 * converts the found entry into its router counterpart. Any failure along the way, such as a
 * scheme the regex rejects or a path with no entry, comes out as null rather than an exception.
 */
package com.am.amlmobile.router.type

import android.net.Uri

enum class LSBranchIOType(val path: String) {
    PROFILE("/profile"),
    MEMBERSHIP_CARD("/membership_card"),

    EDIT_PROFILE_LANDING("/member/edit_profile"),
    EDIT_PROFILE_ACCOUNT_DETAIL("/member/edit_profile/account_details"),
    EDIT_PROFILE_SIGN_IN_PASSWORD("/member/edit_profile/account_security/signin_pw"),
    EDIT_PROFILE_PASSKEY("/member/edit_profile/account_security/passkey"),
    EDIT_PROFILE_ACCOUNT_SECURITY("/member/edit_profile/account_security"),

    MEMBERSHIP_BENEFIT("/member/my_benefits"),
    MEMBERSHIP_REWARDS("/member/my_rewards"),
    MEMBERSHIP_STATUS_POINTS("/member/status_points_details"),

    LANDING("/landing"),
    ME_LANDING("/me_landing"),
    TRAVEL_LANDING("/travel_landing"),
    DINE_LANDING("/dine_landing"),
    WELLNESS("/wellness_journey"),
    WATER("/water"),
    CATHAY_SHOP("/cxshop"),
    CATHAY_SHOP_SCANNER("/cxshop_product_scanner"),
    OFFERS_LANDING("/offers_landing"),
    REWARDS_LANDING("/rewards_landing"),
    DINING_SCANNER("/scanner"),
    NEW_PARTNER_LISTING("/partner_list"),
    SETTINGS_V2("/settings_v2"),
    SETTINGS_V2_ACCOUNT_PERMISSIONS("/settings_v2/account/permissions"),
    SETTINGS_V2_ACCOUNT_DINING("/settings_v2/account/dining"),
    SETTINGS_V2_ACCOUNT("/settings_v2/account"),
    SETTINGS_V2_NOTIFICATIONS("/settings_v2/notifications"),
    SETTINGS_V2_SUPPORT("/settings_v2/support"),
    SETTINGS_V2_TECHNICAL_SUPPORT("/settings_v2/support/technical"),
    SETTINGS_V2_ABOUT("/settings_v2/about"),
    SETTINGS_V2_LOCALE("/settings_v2/locale"),

    HOME_LANDING("/home_landing"),
    EARN_LANDING("/earn_landing"),
    REDEEM_LANDING("/redeem_landing"),

    INBOX_LISTING("/latest_news_list"),

    NATIVE_CONTENT_PAGE("/native_content_page"),

    CAMPAIGN_REGISTER_PAGE("/campaign_register_page"),

    SHARE("/share")

    ;

    companion object {
        /**
         * The comparison ignores case, so "/PROFILE" finds PROFILE. Otherwise the whole string
         * must match, so a trailing slash or an extra segment gives null. A null path equals no
         * entry and also yields null.
         */
        private fun findByPath(path: String?): LSBranchIOType? =
            entries.find { it.path.equals(path, true) }

        /**
         * As a when expression over the enum plus null, it must stay exhaustive, so a new entry
         * will not compile until it gets a branch here. Names mostly carry over unchanged, except
         * INBOX_LISTING, which maps to INBOX_LISTING_PAGE.
         */
        private fun trans(type: LSBranchIOType?): LSRouterType? = when (type) {
            PROFILE -> LSRouterType.PROFILE
            MEMBERSHIP_CARD -> LSRouterType.MEMBERSHIP_CARD
            EDIT_PROFILE_LANDING -> LSRouterType.EDIT_PROFILE_LANDING
            EDIT_PROFILE_ACCOUNT_DETAIL -> LSRouterType.EDIT_PROFILE_ACCOUNT_DETAIL
            EDIT_PROFILE_SIGN_IN_PASSWORD -> LSRouterType.EDIT_PROFILE_SIGN_IN_PASSWORD
            EDIT_PROFILE_PASSKEY -> LSRouterType.EDIT_PROFILE_PASSKEY
            EDIT_PROFILE_ACCOUNT_SECURITY -> LSRouterType.EDIT_PROFILE_ACCOUNT_SECURITY
            MEMBERSHIP_BENEFIT -> LSRouterType.MEMBERSHIP_BENEFIT
            MEMBERSHIP_REWARDS -> LSRouterType.MEMBERSHIP_REWARDS
            MEMBERSHIP_STATUS_POINTS -> LSRouterType.MEMBERSHIP_STATUS_POINTS
            LANDING -> LSRouterType.LANDING
            ME_LANDING -> LSRouterType.ME_LANDING
            TRAVEL_LANDING -> LSRouterType.TRAVEL_LANDING
            DINE_LANDING -> LSRouterType.DINE_LANDING
            OFFERS_LANDING -> LSRouterType.OFFERS_LANDING
            REWARDS_LANDING -> LSRouterType.REWARDS_LANDING
            CATHAY_SHOP -> LSRouterType.CATHAY_SHOP
            CATHAY_SHOP_SCANNER -> LSRouterType.CATHAY_SHOP_SCANNER
            DINING_SCANNER -> LSRouterType.DINING_SCANNER
            NEW_PARTNER_LISTING -> LSRouterType.NEW_PARTNER_LISTING
            WELLNESS -> LSRouterType.WELLNESS
            WATER -> LSRouterType.WATER
            SETTINGS_V2 -> LSRouterType.SETTINGS_V2
            SETTINGS_V2_ACCOUNT_PERMISSIONS -> LSRouterType.SETTINGS_V2_ACCOUNT_PERMISSIONS
            SETTINGS_V2_ACCOUNT_DINING -> LSRouterType.SETTINGS_V2_ACCOUNT_DINING
            SETTINGS_V2_ACCOUNT -> LSRouterType.SETTINGS_V2_ACCOUNT
            SETTINGS_V2_NOTIFICATIONS -> LSRouterType.SETTINGS_V2_NOTIFICATIONS
            SETTINGS_V2_SUPPORT -> LSRouterType.SETTINGS_V2_SUPPORT
            SETTINGS_V2_TECHNICAL_SUPPORT -> LSRouterType.SETTINGS_V2_TECHNICAL_SUPPORT
            SETTINGS_V2_LOCALE -> LSRouterType.SETTINGS_V2_LOCALE
            SETTINGS_V2_ABOUT -> LSRouterType.SETTINGS_V2_ABOUT
            HOME_LANDING -> LSRouterType.HOME_LANDING
            EARN_LANDING -> LSRouterType.EARN_LANDING
            REDEEM_LANDING -> LSRouterType.REDEEM_LANDING
            INBOX_LISTING -> LSRouterType.INBOX_LISTING_PAGE
            NATIVE_CONTENT_PAGE -> LSRouterType.NATIVE_CONTENT_PAGE
            CAMPAIGN_REGISTER_PAGE -> LSRouterType.CAMPAIGN_REGISTER_PAGE
            SHARE -> LSRouterType.SHARE
            null -> null
        }

        fun matchType(uri: Uri): LSRouterType? {
            // Captures everything after "scheme://" up to the query string
            val regex = "^[a-zA-Z0-9-]+://([^?]+)".toRegex()
            // When the regex does not match, the safe calls give null, and findByPath and trans
            // pass it on as null.
            val path = regex.find(uri.toString())?.groupValues?.getOrNull(1)
            return trans(findByPath(path))
        }
    }
}
