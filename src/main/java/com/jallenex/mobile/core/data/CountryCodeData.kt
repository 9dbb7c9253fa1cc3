/*
 * The dialling codes of one locale, as DataManager reads them from COUNTRY_CODE_<locale>.json: the
 * main countries first, then the others, each as shown in the picker ("Hong Kong SAR (China) (+852)").
 */
package com.jallenex.mobile.core.data

class CountryCodeData(
    val countries: List<String> = listOf(),
    val otherCountries: List<String> = listOf()
)
