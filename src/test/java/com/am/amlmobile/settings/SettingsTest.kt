/*
 * The settings jobs, started as the program starts them, against the server replacement: the legacy
 * settings list in the drawer of a member's start, with its language list, pages and sign out; the notification kinds.
 */
package com.am.amlmobile.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.Launcher
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.UrlBuilder
import com.am.amlmobile.models.FinanceTip
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.navigation.NavigationActivity
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.promotion.home.PromotionListAdapter
import com.am.amlmobile.pushnotification.NotificationType
import com.am.amlmobile.splash.SplashActivity
import com.am.amlmobile.util.KeystoreHelper
import com.am.amlmobile.util.StringUtils
import com.am.amlmobile.webview.WebViewActivity
import java.net.URL
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    @Before
    fun setUp() {
        TestApp.serve()
    }

    /** The drawer's Settings item opens the settings list under its title; gives the list. */
    private fun settings(shell: NavigationActivity): RecyclerView {
        shell.requireViewById<View>(R.id.menu_item_settings).performClick()
        TestApp.until { shell.supportFragmentManager.findFragmentById(R.id.fl_activity_content) is SettingsFragment }
        assertTrue(shell.supportFragmentManager.findFragmentById(R.id.fl_activity_content) is SettingsFragment)
        val bar = shell.requireViewById<View>(R.id.view_navigation_bar)
        assertTrue(TestApp.texts(bar).toString(), app.getString(R.string.setting_text_settings) in TestApp.texts(bar))
        return shell.requireViewById(R.id.rv_settings)
    }

    /** The next screen of that kind that the app starts (the drawer's alert pop-up may come before it). */
    private fun opened(kind: Class<*>): Intent {
        var next: Intent? = null
        TestApp.until { TestApp.next()?.takeIf { it.component?.className == kind.name }?.also { next = it } != null }
        return next ?: throw AssertionError("${kind.name} not started")
    }

    private fun tap(rows: RecyclerView, position: Int) {
        rows.scrollToPosition(position)
        TestApp.until { rows.findViewHolderForAdapterPosition(position) != null }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The drawer's Settings: the terms, privacy and disclaimer rows open their pages (fetched from the site), the about
     * row the site's about page; the language row opens the language list, where 繁體中文 switches the app's language and
     * closes the list, and the settings show it on the return; all promotions still show the finance tip. */
    @Test
    fun drawerSettings() {
        val drawer = Launcher.signedInDrawer()
        val rows = settings(drawer.get())
        for ((position, title) in listOf(2 to R.string.setting_text_terms, 3 to R.string.setting_text_privacy, 4 to R.string.setting_text_disclaimer)) {
            tap(rows, position)
            val page = opened(WebViewActivity::class.java)
            assertEquals(app.getString(title), page.getStringExtra("WEB_VIEW_TITLE"))
            assertTrue(page.getStringExtra("WEB_VIEW_HTML")!!.contains("<body>"))
        }
        tap(rows, 1)
        val about = TestApp.screen(opened(WebViewActivity::class.java))
        assertEquals(app.getString(R.string.about_aisa_miles_header), about.title)
        val page = shadowOf(about.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl
        assertEquals(UrlBuilder.getAboutUrl("en"), page)
        assertTrue(URL(page).readText().contains("<body>"))
        tap(rows, 0)
        drawer.pause().stop()
        val languages = TestApp.screen(opened(LanguageActivity::class.java))
        try {
            val list = languages.requireViewById<RecyclerView>(R.id.rv_languages)
            TestApp.until { list.findViewHolderForAdapterPosition(1) != null }
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            TestApp.until { languages.isFinishing }
            assertTrue(languages.isFinishing)
            assertEquals("zh", AppPreferences.getCurrentLanguage(app).code)
            drawer.restart().resume()
            TestApp.until { StringUtils.getLanguageName("zh") in TestApp.texts(rows) }
            assertTrue(TestApp.texts(rows).toString(), StringUtils.getLanguageName("zh") in TestApp.texts(rows))
            // All promotions show the finance tip that the launcher stored, in the new language as before.
            drawer.get().requireViewById<View>(R.id.menu_item_all_promotions).performClick()
            TestApp.until { drawer.get().findViewById<ListView>(com.am.R.id.lv_promotion_list) != null }
            val promotions = drawer.get().requireViewById<ListView>(com.am.R.id.lv_promotion_list)
            TestApp.until { (promotions.adapter?.count ?: 0) > 0 }
            assertTrue((promotions.adapter as PromotionListAdapter).promotionList.any { it is FinanceTip })
        } finally {
            Locale.setDefault(Locale.ENGLISH)
        }
    }

    /** Sign out from the settings list: the member is signed out, the app starts again at its launcher, and the
     * device's keys are made anew (the encrypted preferences read again). */
    @Test
    fun signOut() {
        val rows = settings(Launcher.signedInDrawer().get())
        tap(rows, 5)
        opened(SplashActivity::class.java)
        assertFalse(LoginManager(app).isLoggedIn())
        assertNotNull(KeystoreHelper.decryptStoredKey(app))
    }

    /** Nothing in the program starts the notification kinds' page (README). For a member whose kinds' opt-outs were
     * stored at the start, before the content turned the campaigns' kind on: each kind listed; turning one off stores
     * its opt-out (and the push registration is sent again with it); on again, it is cleared. */
    @Test
    fun notificationTypesStoreTheOptOut() {
        TestApp.signIn()
        Launcher.launch()
        TestApp.until { AppPreferences.isBlockchainEnabled(app) }
        val screen = Robolectric.buildActivity(NotificationSettingsActivity::class.java,
            Intent(app, NotificationSettingsActivity::class.java)).setup().get()
        val rows = screen.requireViewById<RecyclerView>(R.id.rv_notification_settings)
        TestApp.until { rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals(NotificationType.getList(app).size, rows.childCount)
        val general = rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<CompoundButton>(R.id.switch_option)
        assertTrue(general.isChecked)
        general.isChecked = false
        assertFalse(NotificationType.fromContext(app).isEnabled(app))
        general.isChecked = true
        assertTrue(NotificationType.fromContext(app).isEnabled(app))
    }
}
