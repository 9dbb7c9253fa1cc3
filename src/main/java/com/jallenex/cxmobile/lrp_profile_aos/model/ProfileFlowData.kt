package com.jallenex.cxmobile.lrp_profile_aos.model

import com.jallenex.cxmobile.lrp_profile_aos.enums.ProfileFlowType
import com.jallenex.mobile.core.data.DataResult

/**
 * Mutable holder filled in step by step during the profile flow. Every field has a default, so an
 * instance can start empty. Text fields default to empty strings rather than null, and the three
 * mailing-address objects are never null.
 */
data class ProfileFlowData(
    var metaDataCountryCodeModel: DataResult? = null,
    var memberIdOrUsername: String = "",
    var phoneNum: String = "",
    var emailAddress: String = "",
    var dob: String = "",
    var title: String = "",
    var familyName: String = "",
    var givenName: String = "",
    var regionOfOtherName: String = "",
    var custUsername: String = "",
    var regionOfResidence: String = "",
    var travelDocList: List<TravelDoc>? = null,
    var maskedEmailAddress: String = "",
    var maskedPhoneNum: String = "",
    var password: String? = null,
    var flow: ProfileFlowType? = null,
    var otpData: OtpData? = null,
    var mailingAddressIndicator: MailingAddressIndicator = MailingAddressIndicator(),
    var homeMailingData: HomeMailingAddressData = HomeMailingAddressData(),
    var bizMailingData: BizMailingAddressData = BizMailingAddressData(),
    var travelDocData: TravelDoc? = null,
    var emergencyContact: EmergencyContact? = null,
    var usSecureFlight: USSecureFlight? = null,
    var needReloadTravelDoc: Boolean = false
)
