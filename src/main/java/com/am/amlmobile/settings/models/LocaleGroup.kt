package com.am.amlmobile.settings.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One group of the locale list (a region group title and its locales), read from the same JSON
 * as the region and language settings: {"title": ..., "items": [locale, ...]}.
 */
class LocaleGroup {
    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("items")
    @Expose
    var locales: List<AMLLocale> = emptyList()
}
