package com.am.amlmobile.util

import com.am.amlmobile.AMLApplication
import com.am.amlmobile.preferences.AppPreferences

/** The app's current language code ("en", "zh", ...), for page names and tagging. */
object LanguageHelper {

    @JvmStatic
    fun currentLanguage(): String {
        val context = AMLApplication.instance() ?: return "en"
        return AppPreferences.getCurrentLanguage(context).code
    }
}
