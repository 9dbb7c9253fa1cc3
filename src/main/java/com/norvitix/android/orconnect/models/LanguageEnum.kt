/*
 * Supported languages, each with a web code, an Accept-Language code and a Locale. While each
 * constant is created it registers itself in LANGUAGE_ENUM_MAP under its upper-cased accept code
 * and in LANGUAGE_LOCALE_MAP under its locale, and the companion lookups read those maps.
 */
package com.norvitix.android.orconnect.models

import java.util.Locale

enum class LanguageEnum(val webCode: String, val acceptLangCode: String, val locale: Locale) {
    TraditionalChinese(
        "",
        "",
        Locale.TRADITIONAL_CHINESE
    ),
    SimplifiedChinese(
        "",
        "",
        Locale.SIMPLIFIED_CHINESE
    ),
    English(
        "",
        "",
        Locale.ENGLISH
    ),
    TraditionalChineseHK("", "", Locale("", "")),
    Indonesian("", "", Locale("", "")),
    Japanese("", "", Locale.JAPANESE),
    Thai("", "", Locale("", ""));

    init {
        // Keys are upper-cased with Locale.ENGLISH so they stay the same whatever the device
        // locale, and lookups do the same, so matching ignores case.
        LANGUAGE_ENUM_MAP[acceptLangCode.uppercase(Locale.ENGLISH)] = this
        LANGUAGE_LOCALE_MAP[locale] = this
    }

    companion object {
        @JvmStatic
        fun fromLangCode(code: String): LanguageEnum {
            // A code not found in the map falls back to English.
            return LANGUAGE_ENUM_MAP[code.uppercase(Locale.ENGLISH)] ?: English
        }

        @JvmStatic
        fun fromLangCode(code: String?, defaultValue: LanguageEnum): LanguageEnum {
            // Null or unknown codes return the caller's default instead.
            if (code == null) return defaultValue
            return LANGUAGE_ENUM_MAP[code.uppercase(Locale.ENGLISH)] ?: defaultValue
        }

        @JvmStatic
        fun toAvailableLocaleList(): List<Locale> {
            // Locales come out in declaration order.
            return values().map { it.locale }
        }
    }
}
