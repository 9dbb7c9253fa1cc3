package com.jallenex.cxmobile.cxServiceMeta.dataManager

import android.content.Context
import com.jallenex.cxmobile.cxServiceMeta.dataStorage.MetadataStorage
import com.jallenex.mobile.core.data.CountryCodeData
import com.jallenex.mobile.core.data.DataManager
import com.jallenex.mobile.core.data.LocalizationModel

/**
 * The metadata of one locale: the translations (those saved by MetadataStorage, else the ones the
 * app ships) and the country codes. Each read goes to storage, so a later save is seen.
 */
class LocaleDataManager(private val context: Context, val locale: String) {

    fun translations(): LocalizationModel? =
        runCatching { MetadataStorage.getTranslation(context, locale) }.getOrNull()
            ?: runCatching { DataManager.getTranslations(context, locale) }.getOrNull()

    fun countryCodes(): CountryCodeData? =
        runCatching { DataManager.getCountryCode(context, locale) }.getOrNull()
}
