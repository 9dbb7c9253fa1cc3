/*
 * Names the sign-in password screens and builds their routes through PersonalInfoRouteMapper in
 * the same path?type=…/otpType=… form as PersonalInfoRoute, with the same key names and nullable
 * string arguments.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

enum class SignInPasswordRoute {
    NAV_SIGN_IN_PASSWORD_PAGE,
    NAV_SET_SIGN_IN_PAGE,
    NAV_OTP_SELECTION_PAGE,
    NAV_ENTER_OTP_PAGE,
    NAV_ENTER_PWD_PAGE;

    fun routeWithArg(type: String, otpType: String = "") =
        "${PersonalInfoRouteMapper.path(this)}?$TYPE_VALUE=$type/$OTP_TYPE=$otpType"

    /**
     * The braces mark placeholders that navigation fills from the matching positions of
     * routeWithArg's output, such as type=B in place of {type}.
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
