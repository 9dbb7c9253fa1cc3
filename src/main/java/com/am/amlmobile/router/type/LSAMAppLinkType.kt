/*
 * Turns an incoming app-link Uri into a router destination in three steps. matchType takes the
 * text between the scheme separator and the first '?'. findByPath looks that text up among the
 * enum paths, ignoring case. trans then converts the entry it finds into the matching
 * LSRouterType. Any miss along the way, whether a Uri the pattern rejects or a path with no entry,
 * ends as null from matchType.
 */
package com.am.amlmobile.router.type

import android.net.Uri

/**
 * Each path is compared as a whole string, so nested paths such as EDIT_PROFILE_ACCOUNT_SECURITY
 * and its passkey child never shadow each other, and entry order does not affect lookup.
 */
enum class LSAMAppLinkType(val path: String) {
    // profile
    PROFILE("/applink/profile"),
    MEMBERSHIP_CARD("/applink/membership_card"),

    // edit profile
    EDIT_PROFILE_LANDING("/applink/member/edit_profile"),
    EDIT_PROFILE_ACCOUNT_DETAIL("/applink/member/edit_profile/account_details"),
    EDIT_PROFILE_SIGN_IN_PASSWORD("/applink/member/edit_profile/account_security/signin_pw"),
    EDIT_PROFILE_PASSKEY("/applink/member/edit_profile/account_security/passkey"),
    EDIT_PROFILE_ACCOUNT_SECURITY("/applink/member/edit_profile/account_security"),

    // membership
    MEMBERSHIP_BENEFIT("/applink/member/my_benefits"),
    MEMBERSHIP_REWARDS("/applink/member/my_rewards"),
    MEMBERSHIP_STATUS_POINTS("/applink/member/status_points_details"),

    // landing
    LANDING("/applink/landing"),
    ME_LANDING("/applink/me_landing"),
    TRAVEL_LANDING("/applink/travel_landing"),
    DINE_LANDING("/applink/dine_landing"),

    //wellness
    WELLNESS("/applink/wellness_journey"),
    WATER("/applink/water"),

    // shop
    CATHAY_SHOP("/applink/cxshop"),
    CATHAY_SHOP_SCANNER("/applink/cxshop_product_scanner"),

    OFFERS_LANDING("/applink/offers_landing"),
    REWARDS_LANDING("/applink/rewards_landing"),
    DINING_SCANNER("/applink/scanner"),
    NEW_PARTNER_LISTING("/applink/partner_list"),

    // settings
    SETTINGS_V2("/applink/settings_v2"),
    SETTINGS_V2_ACCOUNT_PERMISSIONS("/applink/settings_v2/account/permissions"),
    SETTINGS_V2_ACCOUNT_DINING("/applink/settings_v2/account/dining"),
    SETTINGS_V2_ACCOUNT("/applink/settings_v2/account"),
    SETTINGS_V2_NOTIFICATIONS("/applink/settings_v2/notifications"),
    SETTINGS_V2_SUPPORT("/applink/settings_v2/support"),
    SETTINGS_V2_TECHNICAL_SUPPORT("/applink/settings_v2/support/technical"),
    SETTINGS_V2_ABOUT("/applink/settings_v2/about"),
    SETTINGS_V2_LOCALE("/applink/settings_v2/locale"),

    HOME_LANDING("/applink/home_landing"),
    EARN_LANDING("/applink/earn_landing"),
    REDEEM_LANDING("/applink/redeem_landing"),
    INBOX_LISTING("/applink/latest_news_list"),

    NATIVE_CONTENT_PAGE("/applink/native_content_page"),
    CAMPAIGN_REGISTER_PAGE("/applink/campaign_register_page"),
    SHARE("/applink/share"),
    ;

    companion object {
        /**
         * Scans every entry in turn. A null path never equals a non-null string, so null input
         * returns null. If two entries ever shared a path, the one declared first would win.
         */
        private fun findByPath(path: String?): LSAMAppLinkType? {
            for (value in entries) {
                // The comparison ignores case, so "/APPLINK/Profile" still finds PROFILE, but a
                // trailing slash or an extra segment does not match.
                if (value.path.equals(path, true)) return value
            }
            return null
        }

        /**
         * The when is used as an expression over every entry, so adding an enum value without a
         * branch here stops compilation.
         */
        private fun trans(type: LSAMAppLinkType?): LSRouterType? {
            return when (type) {
                null -> null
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
                // This is the one mapping whose target name differs from the source name.
                INBOX_LISTING -> LSRouterType.INBOX_LISTING_PAGE
                NATIVE_CONTENT_PAGE -> LSRouterType.NATIVE_CONTENT_PAGE
                CAMPAIGN_REGISTER_PAGE -> LSRouterType.CAMPAIGN_REGISTER_PAGE
                SHARE -> LSRouterType.SHARE
            }
        }

        /**
         * Returns null both when the Uri text does not fit the pattern and when the captured text
         * matches no path.
         */
        fun matchType(uri: Uri): LSRouterType? {
            val input = uri.toString()

            // captures everything after the scheme up to the query string
            val regexFormat =
                "^[a-zA-Z0-9-]+://([^?]+)"

            val firstPart = Regex(regexFormat)
                .find(input)
                ?.groupValues
                ?.getOrNull(1)

            // trans(null) returns null, so a failed lookup passes straight through without a
            // separate check.
            return trans(findByPath(firstPart))
        }
    }
}
