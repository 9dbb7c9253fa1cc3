package consentmodel

/**
 * The consent claims of a member's token: whether a country's special consent is needed, for which
 * country, and whether the member is a minor. Absent claims stay null.
 */
data class ConsentData(
    val needSpecialConsent: Boolean? = null,
    val consentCountryCode: String? = null,
    val minorIndicator: Boolean? = null
)
