/*
 * The settings lists (part1.md I1-I7, part2.md I), started as the app starts them: the settings V2 menus from the
 * content's "lssettings" entries, the legacy language list and the region and language list.
 */
package com.am.amlmobile.settings

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.compose.settingsV2.SettingsV2Activity
import com.am.amlmobile.compose.settingsV2.about.SettingsV2AboutActivity
import com.am.amlmobile.compose.settingsV2.account.SettingsV2AccountActivity
import com.am.amlmobile.compose.settingsV2.permission.SettingsV2PermissionActivity
import com.am.amlmobile.util.LocaleHelper
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SettingsListsTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        assertEquals(type.name, intent!!.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The settings menu page shows its entries, and each opens its list: "Account" (its permissions and account
     * deletion), whose permissions page shows each permission's state, and "About" with the app's version. */
    @Test
    fun settingsV2Lists() {
        fun item(name: String, label: String, url: String = "", children: String = "") =
            """{"name":"$name","image":"","label":"$label","url":"$url","tagging":"","next_level_items":[$children]}"""
        TestApp.translations("lssettings" to item("lssettings", "Settings", children = listOf(
                item("lssettings.account", "Account", children = item("lssettings.account.permissions", "Permissions",
                    "amlmobile://settings_v2/account/permissions")),
                item("lssettings.about", "About", children = item("lssettings.about.terms", "Terms", "https://terms.example/"))).joinToString()),
            "lssettings.account.DeleteAccount.label" to "Delete account",
            "lssettings.account.permissions.camera.notAllowed" to "Camera: not allowed",
            "lssettings.account.permissions.location.allowed" to "Location: allowed")
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val menu = open(SettingsV2Activity::class.java, Intent(app, SettingsV2Activity::class.java))
        assertTrue(TestApp.composeTexts(menu).toString(), TestApp.composeTexts(menu).containsAll(listOf("Account", "About")))
        TestApp.tap(menu, "Account")
        val account = open(SettingsV2AccountActivity::class.java, TestApp.next())
        assertTrue(TestApp.composeTexts(account).toString(), TestApp.composeTexts(account).containsAll(listOf("Account", "Permissions", "Delete account")))
        val permissions = open(SettingsV2PermissionActivity::class.java, Intent(app, SettingsV2PermissionActivity::class.java))
        assertTrue(TestApp.composeTexts(permissions).toString(), TestApp.composeTexts(permissions).containsAll(listOf("Camera: not allowed", "Location: allowed")))
        TestApp.tap(menu, "About")
        val about = open(SettingsV2AboutActivity::class.java, TestApp.next())
        assertTrue(TestApp.composeTexts(about).toString(), "Terms" in TestApp.composeTexts(about))
        assertTrue(TestApp.composeTexts(about).any { it.endsWith(app.packageManager.getPackageInfo(app.packageName, 0).versionName!!) })
    }

    /** The legacy language list: choosing Chinese reloads the regions, announces the language and closes the list. */
    @Test
    fun changeLanguageLegacy() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, Intent(app, LanguageActivity::class.java)).setup().get()
        val rows = screen.requireViewById<RecyclerView>(R.id.rv_languages)
        TestApp.until { rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestApp.until { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals("zh", org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(com.am.amlmobile.events.LanguageChangedEvent::class.java).languageCode)
        Locale.setDefault(Locale.ENGLISH)
    }

    /** Region and language: choosing Hong Kong in Chinese stores that locale and restarts the app. */
    @Test
    fun chooseRegionAndLanguage() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The decompiled class carries another Kotlin build's metadata, so Kotlin takes it by name.
        Class.forName("com.am.amlmobile.morelanding.activities.RegionAndLanguageSettingActivity")
            .getMethod("startActivity", android.content.Context::class.java).invoke(null, launcher)
        val screen = TestApp.screen(TestApp.next()!!)
        val rows = screen.requireViewById<RecyclerView>(R.id.rv_regions)
        TestApp.until { (rows.adapter?.itemCount ?: 0) > 2 }
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Hong Kong - 繁體中文" in TestApp.texts(it) }
        row.performClick()
        assertEquals("zh", AppPreferences.getLocale(app).langCode)
        assertEquals(SplashActivity::class.java.name, TestApp.next()!!.component!!.className)
        Locale.setDefault(Locale.ENGLISH)
    }
}
