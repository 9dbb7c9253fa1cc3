/*
 * Builds the page and component names sent to the analytics tags and sends page views. A name is
 * tagged by upper-casing it and joining its words with underscores, so "Quick Links" in any
 * language becomes QUICK_LINKS; a trailing language code ("offer_en") is dropped, so one page has
 * one name in every language. Each page view goes to the analytics log with its values.
 */
package com.jallenex.mobile.core.tracking

import android.util.Log
import java.util.Locale

object PageTagger {
    private const val TAG = "PageTagger"

    @JvmStatic
    fun tag(name: String, language: String): String {
        var value = name.trim()
        if (language.isNotEmpty() && value.lowercase(Locale.ROOT).endsWith("_" + language.lowercase(Locale.ROOT))) {
            value = value.substring(0, value.length - language.length - 1)
        }
        return value.replace(Regex("[^\\p{L}\\p{M}\\p{N}]+"), "_").trim('_').uppercase(Locale.ROOT)
    }

    @JvmStatic
    fun tagName(name: String, language: String): String = tag(name, language)

    @JvmStatic
    fun buildPageName(pageName: String, language: String): String = tag(pageName, language)

    @JvmStatic
    fun toPageId(pageKey: String, language: String): String = tag(pageKey, language)

    @JvmStatic
    fun tagPage(eventName: String, pageType: String, values: Map<String, Any>) {
        track(eventName.ifEmpty { TealiumValuesV2.TealiumEvent.VIEW.value }, values, pageType)
    }

    @JvmStatic
    fun trackPageView(eventName: String, pageType: String, values: Map<String, Any>) {
        tagPage(eventName, pageType, values)
    }

    @JvmStatic
    fun track(eventName: String, values: Map<String, Any>, pageType: String) {
        val event = if (pageType.isEmpty()) values else values + ("page.type" to pageType)
        Log.d(TAG, "$eventName $event")
    }
}
