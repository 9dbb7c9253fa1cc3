/*
 * Holds one member's home or mailing address: primary address lines, city, country, optional state
 * and postal code, optional local-language lines and postal code, and phone and fax numbers each
 * split into country, area and number parts.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

/**
 * Every parameter has a default, so HomeMailingAddressData() builds an empty instance; since all
 * fields are var, equals and hashCode follow later changes.
 */
data class HomeMailingAddressData(
    var homeAddress: String = "",
    var homeAddressInvalidInd: String? = null,
    var addressCountryCode: String = "",
    var addressLine1: String = "",
    var addressLine2: String? = null,
    var addressLine3: String? = null,
    var cityTown: String = "",
    var stateProvince: String? = null,
    var postalCode: String? = null,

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
)
