/*
 * Emergency contact name and phone parts, mutable and empty until assigned.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class EmergencyContact (
    var fullName: String = "",
    var countryCode: String = "",
    var mobileNum: String = ""
)
