/*
 * Choosing the app's region and language in Compose. The locales are the groups of res/raw/locales
 * (a title, then its locales). LocaleBottomSheetLayout hosts a page and gives it a handle to open
 * the locale sheet; picking a locale there stores it, applies its language and recreates the
 * activity. Content is the first-run page: the chosen locale, a picker that opens the sheet, and a
 * button that records the onboarding as done and continues to the app's launcher.
 */
package com.am.amlmobile.locale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.am.R
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.morelanding.models.AMLLocale
import com.am.amlmobile.morelanding.models.LocaleGroup
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.util.preferences.SharePreferenceUtils
import com.am.amlmobile.util.preferences.markLocaleOnboarding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * Holds no state of its own: the chosen locale lives in AppPreferences, and whether the sheet is
 * shown lives in the composition of LocaleBottomSheetLayout.
 */
object OnboardingLocaleScreen {

    /** Opens the locale sheet of the LocaleBottomSheetLayout it came from. */
    class BottomSheetHandle internal constructor(private val onShow: () -> Unit) {
        /**
         * Runs the lambda that LocaleBottomSheetLayout built, which sets its visible state to
         * true, so the sheet appears on the next recomposition; the internal constructor means
         * pages get a handle only from that layout.
         */
        fun showBottomSheet() = onShow()
    }

    /** The locale groups of res/raw/locales. */
    fun localeGroups(context: Context): List<LocaleGroup> {
        // Reads the whole raw resource as one string; use closes the reader even when reading
        // throws.
        val json = context.resources.openRawResource(R.raw.locales).bufferedReader().use { it.readText() }
        // The TypeToken keeps the generic type List<LocaleGroup> that erasure would lose, so Gson
        // builds LocaleGroup objects instead of maps; malformed JSON makes Gson throw.
        return Gson().fromJson(json, object : TypeToken<List<LocaleGroup>>() {}.type)
    }

    /** How a locale is listed: its region, then its language. */
    fun labelOf(locale: AMLLocale): String {
        // Known language codes are shown in their own language; any other code is shown as the raw
        // code itself.
        val language = when (locale.langCode) {
            "en" -> "English"
            "zh" -> "繁體中文"
            "sc" -> "简体中文"
            else -> locale.langCode
        }
        // E.g. a region titled "Hong Kong" with langCode "en" gives "Hong Kong - English"; a null
        // region gives " - English".
        return "${locale.region?.displayTitle.orEmpty()} - $language"
    }

    /**
     * Stores the locale and applies its language; an unchanged choice does nothing. True when
     * the locale changed.
     */
    fun select(activity: Activity, locale: AMLLocale): Boolean {
        // Compares by AMLLocale equality with the stored locale; when none is stored, a non-null
        // choice never matches, so the first pick is always stored.
        if (locale == AppPreferences.getLocale(activity)) return false
        AppPreferences.storeLocale(activity, locale)
        // Sets the JVM default locale, then copies the activity's configuration rather than
        // changing it in place, and applies the language to the copy.
        Locale.setDefault(locale.language.locale)
        val config = Configuration(activity.resources.configuration)
        config.setLocale(locale.language.locale)
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
        return true
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LocaleBottomSheetLayout(activity: Activity, content: @Composable (BottomSheetHandle) -> Unit) {
        // Remembered only in this composition, so the sheet starts closed again after the activity
        // is recreated.
        var visible by remember { mutableStateOf(false) }
        // Remembered so the same handle, writing the same visible state, reaches content on every
        // recomposition.
        val handle = remember { BottomSheetHandle { visible = true } }
        Box(modifier = Modifier.fillMaxSize()) {
            content(handle)
            if (visible) {
                ModalBottomSheet(onDismissRequest = { visible = false }) {
                    LocaleList(activity) { locale ->
                        visible = false
                        // The sheet is hidden first; the activity is recreated only when select
                        // reports a change, so tapping the current locale just closes the sheet.
                        if (select(activity, locale)) activity.recreate()
                    }
                }
            }
        }
    }

    @Composable
    private fun LocaleList(activity: Activity, onSelect: (AMLLocale) -> Unit) {
        // Parses the JSON once when the list enters the composition, not on each recomposition.
        val groups = remember { localeGroups(activity) }
        // Read once when the list enters the composition; it decides which row gets the check
        // mark.
        val current = remember { AppPreferences.getLocale(activity) }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            groups.forEach { group ->
                item {
                    // group.title is the name of a string resource looked up at run time;
                    // getIdentifier returns 0 when no such resource exists, and then the header
                    // text is empty.
                    val id = activity.resources.getIdentifier(group.title, "string", activity.packageName)
                    Text(
                        if (id != 0) activity.getString(id) else "",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
                items(group.items) { locale ->
                    Text(
                        (if (locale == current) "✓ " else "") + labelOf(locale),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(locale) }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                }
            }
        }
    }

    @Composable
    fun Content(onboardingLocaleSelectActivity: Activity) {
        val activity = onboardingLocaleSelectActivity
        LocaleBottomSheetLayout(activity) { sheet ->
            Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
                Text(FeatureToggles.getString("lscommon.onboarding.locale.title"))
                Text(
                    FeatureToggles.getString("lscommon.onboarding.locale.desc"),
                    modifier = Modifier.padding(top = 8.dp)
                )
                TextButton(onClick = { sheet.showBottomSheet() }, modifier = Modifier.padding(top = 16.dp)) {
                    // Read from the preferences at composition; after a change the activity is
                    // recreated, so this label is read again.
                    Text(AppPreferences.getLocale(activity)?.let { labelOf(it) } ?: "")
                }
                // Records the onboarding first, then starts the package's launch activity with
                // CLEAR_TOP and finishes this one; when the package has no launch intent, nothing
                // is started but the activity still finishes.
                Button(
                    onClick = {
                        SharePreferenceUtils.markLocaleOnboarding()
                        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                            activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        }
                        activity.finish()
                    },
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
                ) { Text(FeatureToggles.getString("lscommon.onboarding.locale.cta")) }
            }
        }
    }
}
