/*
 * The app's translated texts by key. They come from the LocalizationModel of the running AppCore,
 * or, before one is set, from the translation file of the locale saved in the app settings. A key
 * with no translation reads as "", which callers take as no text (a page falls back to its default
 * value, or shows nothing).
 */
package localization

import com.jallenex.mobile.core.AppCore
import com.jallenex.mobile.core.CoreServiceLocator
import com.jallenex.mobile.core.data.DataManager
import com.jallenex.mobile.core.data.Selector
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
    fun getString(key: String): String = localize(key)

    @JvmStatic
    operator fun get(key: String): String = getString(key)

    /** The translation of the key, or "" when there is none. */
    @JvmStatic
    fun localize(key: String): String = runCatching { model()?.text(key) }.getOrNull() ?: ""

    /**
     * The translated option list under the key (a JSON array of {"code", "label"} objects, under the
     * whole dotted key or nested along the dots), or an empty list when there is none.
     */
    @JvmStatic
    fun getSelectorList(key: String): List<Selector> {
        val model = runCatching { model() }.getOrNull() ?: return emptyList()
        var node: Any? = model[key]
        if (node == null) {
            node = model
            for (part in key.split('.')) {
                node = (node as? Map<*, *>)?.get(part) ?: return emptyList()
            }
        }
        return (node as? List<*>).orEmpty().mapNotNull { item ->
            (item as? Map<*, *>)?.let { Selector(it["code"]?.toString().orEmpty(), it["label"]?.toString().orEmpty()) }
        }
    }

    /** The labels of the option list under the key (getSelectorList), in its order. */
    @JvmStatic
    fun getList(key: String): List<String> = getSelectorList(key).map { it.label }

    /** The code that the option list under the key keeps for the label shown (the label itself when none does). */
    @JvmStatic
    fun formatString(key: String, label: String): String =
        getSelectorList(key).firstOrNull { it.label == label }?.code?.takeIf { it.isNotEmpty() } ?: label

    /** The same list, under the name the sign-in page's view model reads it by. */
    @JvmStatic
    fun getStringList(key: String): List<String> = getList(key)

    /** The same code for a label, under the name the sign-in page's view model reads it by. */
    @JvmStatic
    fun getStringWithArg(key: String, label: String?): String = formatString(key, label.orEmpty())
}
