/*
 * The app's translated texts by key. They come from the LocalizationModel of the running AppCore,
 * or, before one is set, from the translation file of the locale saved in the app settings. A key
 * with no translation reads as the key itself, so a missing text shows where it belongs.
 */
package localization

import com.jallenex.mobile.core.AppCore
import com.jallenex.mobile.core.CoreServiceLocator
import com.jallenex.mobile.core.data.DataManager
import com.jallenex.mobile.core.data.LocalizationModel
import com.jallenex.mobile.core.utils.AppSettingUtils

object LocalizedStrings {

    private fun model(): LocalizationModel? {
        AppCore.getInstance()?.let { return it.localizationModel }
        val context = CoreServiceLocator.appContext()
        return runCatching {
            DataManager.getTranslations(context, AppSettingUtils.getLocale(context)) as LocalizationModel?
        }.getOrNull()
    }

    @JvmStatic
    fun getString(key: String): String = model()?.text(key) ?: key

    @JvmStatic
    operator fun get(key: String): String = getString(key)

    /** The translation of the key, or "" when there is none, so that callers can fall back. */
    @JvmStatic
    fun localize(key: String): String = runCatching { model()?.text(key) }.getOrNull() ?: ""
}
