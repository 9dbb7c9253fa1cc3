package com.jallenex.cxmobile.lrp_profile_aos.utils

/**
 * Country rules of the mailing-address forms: the countries whose addresses need a postal code
 * (elsewhere it is optional), and those whose addresses also have local-language lines.
 */
object MailingUtils {
    private val specialPostalCodeCountries = listOf("AU", "CA", "CN", "GB", "IN", "JP", "KR", "SG", "TW", "US")
    private val specialLocalLanguageCountries = listOf("CN", "JP", "KR", "TW")

    fun getSpecialPostalCodeList(): List<String> = specialPostalCodeCountries

    fun getSpecialLocalLangList(): List<String> = specialLocalLanguageCountries
}
