/*
 * The settings lists (part2.md I), started as the app starts them: the region and language list.
 */
package com.am.amlmobile.settings

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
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
