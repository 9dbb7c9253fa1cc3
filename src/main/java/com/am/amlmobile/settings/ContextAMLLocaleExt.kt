/*
 * Picks which AMLLocale the app should use. The locale list is parsed from a JSON string resource,
 * and findTargetLocale scans its groups for a country and language match. A hard-coded Hong Kong
 * English locale is returned when no country matches. findDefaultLocale runs this search for
 * HK/en, while currentLocaleCode reads the locale saved in preferences instead of the resource
 * list.
 */
package com.am.amlmobile.settings

import android.content.Context
import com.am.R
import com.am.amlmobile.aem.models.Region
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.settings.models.AMLLocale
import com.am.amlmobile.settings.models.LocaleGroup
import com.am.amlmobile.util.ResourceUtils
import com.am.amlmobile.util.preferences.SharePreferenceUtils
import com.google.gson.Gson

/**
 * Gson needs the type token to keep the List<LocaleGroup> element type, which erasure would
 * otherwise lose; malformed JSON makes fromJson throw.
 */
fun Context.loadLocaleList(): List<LocaleGroup> {
    val json = ResourceUtils.getString(this, R.string.amlLocales)
    return Gson().fromJson(json, AmlLocaleListTypeToken().type)
}

fun Context.currentLocaleCode(): String {
    val locale = SharePreferenceUtils.getLocale()
    // Gives the same langCode_pageCountry form as AMLLocale.localeCode; for example, en and HK
    // give en_HK.
    return "${locale.langCode}_${locale.pageCountry}"
}

private fun Context.defaultRegion(): Region {
    val region = Region()
    region.title = "Hong Kong"
    region.code = "hong-kong"
    region.type = "city"
    region.parentCountryCode = "hong-kong"
    region.parentContinentCode = "ap"
    return region
}

private fun Context.defaultLocale(): AMLLocale {
    val locale = AMLLocale()
    locale.icon = "locale_hk"
    locale.langCode = "en"
    locale.region = defaultRegion()
    locale.pageCountry = "HK"
    return locale
}

fun Context.findDefaultLocale(): AMLLocale {
    AppLogger.log(this, "checkUsingDefaultLanguage")
    return findTargetLocale("HK", "en", loadLocaleList())
}

fun Context.findTargetLocale(
    targetLocationCode: String,
    targetLanguageCode: String,
    localeList: List<LocaleGroup>
): AMLLocale {
    AppLogger.log(this, "checkStartFindTargetLocale localeList:${localeList.size} targetLocationCode:$targetLocationCode targetLanguageCode:$targetLanguageCode")
    var targetLocale: AMLLocale? = null
    // With HK locales zh then en and a target of HK/en, zh is taken first and en then replaces it;
    // if several locales match the language, the last one scanned wins.
    localeList.forEach { localeGroup ->
        localeGroup.locales.forEach { group ->
            // The first locale of the target country is taken; a later one replaces it only if its language matches
            if (group.pageCountry == targetLocationCode) {
                if (targetLocale == null) {
                    targetLocale = group
                    AppLogger.log(this, "checkSelectByLocale $targetLocationCode")
                } else if (group.language.code == targetLanguageCode) {
                    targetLocale = group
                    AppLogger.log(this, "checkSelectByLanguage $targetLanguageCode")
                }
            }
        }
    }

    // An empty list, or one with no locale whose pageCountry equals targetLocationCode, ends here;
    // for example, target HK with only TW locales returns the hard-coded locale.
    if (targetLocale == null) {
        AppLogger.log(this, "checkProvideDefaultLocale")
        return defaultLocale()
    }

    // The captured var cannot be smart-cast, so the assertion is needed, and the null case has
    // already returned above.
    return targetLocale!!
}
