package com.jallenex.cxmobile.cxServiceMeta.dataManager

import android.content.Context

/**
 * Hands the sign-in and profile flows the metadata of one locale (translations and country codes)
 * as a LocaleDataManager. The flows ask for it under several names (forLocale, create,
 * createDataManager, getLocalizedData, loadSettings); each gives the same locale-bound manager.
 */
class DataManagerFactory private constructor(context: Context) {
    private val context: Context = context.applicationContext ?: context

    fun forLocale(locale: String): LocaleDataManager = LocaleDataManager(context, locale)

    fun create(locale: String): LocaleDataManager = forLocale(locale)

    fun createDataManager(locale: String): LocaleDataManager = forLocale(locale)

    fun getLocalizedData(locale: String): LocaleDataManager = forLocale(locale)

    fun loadSettings(locale: String): LocaleDataManager = forLocale(locale)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): DataManagerFactory = DataManagerFactory(context)

        @JvmStatic
        fun create(context: Context): DataManagerFactory = getInstance(context)
    }
}
