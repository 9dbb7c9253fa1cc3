/*
 * The wellness module's texts by key, in the forms its code asks for them (LocalizedStrings.localize,
 * "key".localize(), "key".localized, localizedString(key), getString(key)). Each reads the app's one
 * table of translated texts, localization.LocalizedStrings; a key with no text reads as "".
 */
package com.am.aspen.extension

import localization.LocalizedStrings

fun LocalizedStrings.localize(key: String): String = getString(key)

fun String.localize(): String = LocalizedStrings.getString(this)

val String.localized: String
    get() = LocalizedStrings.getString(this)

fun localizedString(key: String): String = LocalizedStrings.getString(key)

fun getString(key: String): String = LocalizedStrings.getString(key)

fun localized(key: String): String = LocalizedStrings.getString(key)
