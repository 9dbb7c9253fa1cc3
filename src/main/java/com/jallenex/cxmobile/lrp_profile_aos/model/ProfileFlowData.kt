package com.jallenex.cxmobile.lrp_profile_aos.model

import com.jallenex.cxmobile.lrp_profile_aos.enums.ProfileFlow as ProfileFlowType
import com.jallenex.mobile.core.data.CountryCodeData
import com.jallenex.mobile.core.data.CountryInfo
import com.jallenex.mobile.core.data.DataResult
import com.jallenex.centricloginauth.journey.JourneyStepUpFlow
import com.jallenex.cxmobile.lrp.model.OtpType
import com.jallenex.cxmobile.lrp.utils.ContactMasker
import com.jallenex.cxmobile.lrp.utils.LrpFlags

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
    var needReloadTravelDoc: Boolean = false,
    // The member's profile (the personal profile saves name it) and the name in another language
    // as the profile pages show it once saved (AddLocalNameViewModel.fillFlowData).
    var profileId: String = "",
    var displayName: String = ""
) {
    /**
     * The dialling codes the flow loaded (metaDataCountryCodeModel, DataManager's country code
     * data), as the forms' country pickers read them: the main countries, then the others.
     */
    val countryCodeData: CountryCodeList?
        get() = (metaDataCountryCodeModel?.data as? CountryCodeData)?.let { CountryCodeList(it) }

    class CountryCodeList(data: CountryCodeData) {
        val countries: List<CountryInfo> = data.countries.map(CountryInfo::parse)
        val specialCountries: List<CountryInfo> = data.otherCountries.map(CountryInfo::parse)
        val defaultCountries: List<CountryInfo> get() = specialCountries
    }
}

internal fun ProfileFlowData.syncCCSIStepUpData(type: JourneyStepUpFlow.StepUpType) {
    val isVerificationRequired = LrpFlags.isVerificationRequired()

    // Any step-up type other than VerifyMobile falls back to e-mail OTP.
    val otpType = if (type == JourneyStepUpFlow.StepUpType.VerifyMobile) {
        OtpType.OTP_TYPE_SMS
    } else {
        OtpType.OTP_TYPE_EMAIL
    }
    // Replaced on every call and set before the blocks below, which fill it in.
    this.otpData = OtpData(isVerificationRequired = isVerificationRequired, otpType = otpType)

    // Copy the stored mobile number (if any) into the flow and OTP data
    LrpFlags.getPhoneNumber().takeIf { it.isNotEmpty() }?.also { rawNumber ->
        val formattedPhoneNumber = ContactMasker.formatPhoneNumber(LrpFlags.getCountryCode(), rawNumber)
        val maskedPhoneNumber = ContactMasker.maskPhoneNumber(formattedPhoneNumber)
        this.phoneNum = formattedPhoneNumber
        this.maskedPhoneNum = maskedPhoneNumber
        this.otpData?.apply {
            countryCode = LrpFlags.getCountryCode()
            // The raw number goes here, while phoneNum above holds the formatted one.
            phoneNumber = rawNumber
            maskedContactString = maskedPhoneNumber
        }
    }

    // Copy the stored e-mail address (if any) into the flow and OTP data
    LrpFlags.getEmail().takeIf { it.isNotEmpty() }?.also { email ->
        val maskedEmail = ContactMasker.maskEmail(email)
        this.emailAddress = email
        this.maskedEmailAddress = maskedEmail
        // Runs after the phone block; for an e-mail OTP, maskedContactString ends as the masked
        // e-mail.
        this.otpData?.apply {
            emailAddress = email
            if (otpType == OtpType.OTP_TYPE_EMAIL) {
                maskedContactString = maskedEmail
            }
        }
    }
}
