/*
 * Links each supported local-language name to a six-digit code page string and looks entries up by
 * name.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

import java.util.Locale

private const val CODEPAGE_J = "000932" // Japanese
private const val CODEPAGE_K = "000949" // Korean
private const val CODEPAGE_SC = "000936" // Simplified Chinese
private const val CODEPAGE_ZH = "000950" // Traditional Chinese

enum class LocalLanguageName(val codePage: String) {
    KO(CODEPAGE_K),
    ZH(CODEPAGE_ZH),
    SC(CODEPAGE_SC),
    JA(CODEPAGE_J);

    companion object {
        fun fromName(name: String) =
            values().firstOrNull {
                // Upper-casing with Locale.ROOT keeps matching independent of the device locale,
                // so "ja" finds JA; an unknown name returns null.
                it.name == name.uppercase(
                    Locale.ROOT
                )
            }
    }
}
