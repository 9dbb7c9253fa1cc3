/*
 * Identifies every destination reached from profile editing, covering mobile and email edits,
 * setting either as sign-in ID, and the profile, account, document, preference, companion,
 * redemption group, security, passkey and password pages.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class EditProfileRoute {
    NAV_EDIT_MOBILE,
    NAV_EDIT_EMAIL,
    NAV_SET_MOBILE_AS_SIGN_IN_ID,
    NAV_SET_EMAIL_AS_SIGN_IN_ID,
    NAV_YOUR_PROFILE_PAGE,
    NAV_ACCOUNT_DETAILS_PAGE,
    NAV_SIGN_IN_PASSWORD_PAGE,
    NAV_TRAVEL_DOCUMENTS_PAGE,
    NAV_INFLIGHT_PREFERENCES_PAGE,
    NAV_COMPANIONS_PAGE,
    NAV_REDEMPTION_GROUP_PAGE,
    NAV_COMMUNICATION_PREFERENCE,
    NAV_ACCOUNT_SECURITY_PAGE,
    NAV_PASSKEY_MANAGEMENT_PAGE,
    NAV_CHANGE_PASSWORD_PAGE,
}
