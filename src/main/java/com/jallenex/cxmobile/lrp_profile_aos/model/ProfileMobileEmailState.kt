/*
 * Holds three email and mobile validation flags, all false by default.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class ProfileMobileEmailState(
    val isEmailInvalid: Boolean = false,
    val isMobileVerified: Boolean = false,
    val isMobileInvalid: Boolean = false,
)
