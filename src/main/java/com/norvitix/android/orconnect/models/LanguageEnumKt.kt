/*
 * Holds the lookup maps that LanguageEnum fills as its constants initialise, and maps a Locale to
 * its LanguageEnum, or to the given fallback (English by default).
 */
package com.norvitix.android.orconnect.models

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

internal val LANGUAGE_ENUM_MAP = ConcurrentHashMap<String, LanguageEnum>()

internal val LANGUAGE_LOCALE_MAP = ConcurrentHashMap<Locale, LanguageEnum>()

fun Locale.toLanguageEnum(valueIfNoMatch: LanguageEnum = LanguageEnum.English): LanguageEnum =
    LANGUAGE_LOCALE_MAP[this] ?: valueIfNoMatch
