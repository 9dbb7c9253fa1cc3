/*
 * Names the personal info screens and builds their navigation routes: routeWithTypeArg gives the
 * pattern registered with placeholders, routeWithArg fills that pattern with concrete values, and
 * navArguments declares both arguments as nullable strings.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

enum class PersonalInfoRoute {
    NAV_PERSONAL_INFO_PAGE,
    NAV_NAME_IN_LOCAL_LANG_PAGE,
    NAV_REGION_RESIDENCE,
    NAV_OTP_SELECTION_PAGE,
    NAV_ENTER_OTP_PAGE,
    NAV_EDIT_HOME_MAILING_ADDRESS,
    NAV_EDIT_BUSINESS_MAILING_ADDRESS,
    NAV_EDIT_CONTACT_INFO_MOBILE_NUM,
    NAV_EDIT_CONTACT_INFO_EMAIL_ADDRESS;

    /**
     * For type "B" and otpType "sms" this gives the mapped path followed by ?type=B/otpType=sms;
     * otpType defaults to empty, and values are inserted without encoding.
     */
    fun routeWithArg(type: String, otpType: String = "") =
        "${PersonalInfoRouteMapper.path(this)}?$TYPE_VALUE=$type/$OTP_TYPE=$otpType"

    /**
     * Its layout must stay identical to routeWithArg's so navigation can pull each value from the
     * matching placeholder.
     */
    fun routeWithTypeArg() =
        "${PersonalInfoRouteMapper.path(this)}?$TYPE_VALUE={$TYPE_VALUE}/$OTP_TYPE={$OTP_TYPE}"

    companion object {
        const val TYPE_VALUE = "type"
        const val OTP_TYPE = "otpType"

        fun navArguments(): List<NamedNavArgument> = listOf(
            navArgument(name = TYPE_VALUE) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(name = OTP_TYPE) {
                type = NavType.StringType
                nullable = true
            }
        )
    }
}
