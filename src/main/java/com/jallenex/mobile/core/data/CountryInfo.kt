/*
 * A country or region of the profile forms' dialling-code pickers: its name and dialling code
 * (dialCode.name and dialCode.code), which the pickers show as "Hong Kong SAR (China) (+852)", and
 * the country's own code where the list names it ("" otherwise).
 */
package com.jallenex.mobile.core.data

data class CountryInfo(val dialCode: Selector, val code: String = "") {
    companion object {
        /** One entry of the dialling-code list as DataManager reads it ("<name> (<code>)"). */
        @JvmStatic
        fun parse(entry: String): CountryInfo {
            val at = entry.lastIndexOf(" (")
            return if (at < 0 || !entry.endsWith(")")) CountryInfo(Selector(code = "", label = entry))
            else CountryInfo(Selector(code = entry.substring(at + 2, entry.length - 1), label = entry.substring(0, at)))
        }
    }
}
