/*
 * Holds one business mailing address with its contact and company-profile details as a mutable
 * value object. The address, city and company fields default to empty strings, while optional
 * parts, including local-language variants, phone, fax and profile attributes, default to null.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

data class BizMailingAddressData(
    var bizAddress: String = "",
    var addressCountryCode: String = "",
    var companyName: String = "",

    var title: String = "",
    var addressLine1: String = "",
    var addressLine2: String? = null,
    var addressLine3: String? = null,
    var cityTown: String = "",
    var stateProvince: String? = null,
    var postalCode: String? = null,
    var localLanguageCompanyName: String? = null,
    var localLanguageTitle: String? = null,
    var localLanguageAddressLine1: String? = null,
    var localLanguageAddressLine2: String? = null,
    var localLanguageAddressLine3: String? = null,
    var localLanguagePostalCode: String? = null,

    var contactCountryCode: String? = null,
    var contactAreaCode: String? = null,
    var contactPhoneNumber: String? = null,

    var contactFaxCountryCode: String? = null,
    var contactFaxAreaCode: String? = null,
    var contactFax: String? = null,

    @JvmField var occupation: String? = null,
    @JvmField var industryType: String? = null,
    @JvmField var seniority: String? = null,
    @JvmField var companyOwnership: String? = null,
    @JvmField var companySize: String? = null,
    @JvmField var companyStatus: String? = null
)
