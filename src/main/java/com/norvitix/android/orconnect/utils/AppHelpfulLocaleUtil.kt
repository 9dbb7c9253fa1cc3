/*
 * Applies a chosen locale to an app's configuration and normalises Chinese locales so they always
 * carry a script. setAppLocale changes the JVM and LocaleList defaults and the application
 * context's resources, then returns a new context built for that locale; callers must use the
 * returned context. unify needs no context and can run first to settle the script.
 */
package com.norvitix.android.orconnect.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

fun Context.setAppLocale(locale: Locale): Context {
    Locale.setDefault(locale)

    val appContext = this.applicationContext
    val res = this.resources
    val appRes = appContext.resources
    val config = res.configuration
    val appConfig = appRes.configuration

    // LocaleList needs API 24 or later; it holds just this one locale, so no fallback locales
    // remain.
    val localeList = LocaleList(locale)
    LocaleList.setDefault(localeList)
    appConfig.setLocales(localeList)
    config.setLocales(localeList)

    appConfig.setLocale(locale)
    config.setLocale(locale)

    appContext.resources.updateConfiguration(appConfig, appContext.resources.displayMetrics)
    // Resources from the returned context use the new configuration, so callers should read
    // strings through it rather than through the receiver.
    return this.createConfigurationContext(config)
}

/**
 * If no script is set on a Chinese locale, sets a default script ("hans" for CN, otherwise "hant").
 */
fun Locale.unify(): Locale {
    var result: Locale = this
    if (result.script.isEmpty()) {
        // A locale that already has a script, or is not Chinese, comes back as the same instance
        // unchanged.
        if (result.language.uppercase(Locale.US) == "ZH") {
            val locale = Locale.Builder()
                .setLanguage(result.language)
                .setRegion(result.country)
            when (result.country.uppercase(Locale.US)) {
                "CN" -> locale.setScript("hans")
                else -> locale.setScript("hant")
            }
            // The builder sets only language, region and script, so any variant is dropped: zh_TW
            // gives zh-Hant-TW, zh_CN gives zh-Hans-CN, and plain zh gives zh-Hant.
            result = locale.build()
        }
    }
    return result
}
