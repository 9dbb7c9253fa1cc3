/*
 * The app shell's jobs, each started as the program starts it: the launcher (splash) routing by the
 * stored state and the kill switch, the first-run walkthrough, and the drawer shell with its sections and deep links.
 */
package com.am.amlmobile.shell

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.am.amlmobile.HostedApp
import com.am.amlmobile.Launcher
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.WarningActivity
import com.am.amlmobile.alertmessages.AlertMessageDetailsActivity
import com.am.amlmobile.alertmessages.model.AlertMessage
import com.am.amlmobile.compose.loadingError.LoadingErrorActivity
import com.am.amlmobile.compose.loadingError.LoadingEvent
import com.am.amlmobile.core.util.SharedPrefsHelper
import com.am.amlmobile.earncategories.EarnCategoriesFragment
import com.am.amlmobile.killswitch.KillSwitchActivity
import com.am.amlmobile.killswitch.MaintenanceActivity
import com.am.amlmobile.locale.OnboardingLocaleSelectActivity
import com.am.amlmobile.login.LoginActivity
import com.am.amlmobile.models.FinanceTip
import com.am.amlmobile.models.KillSwitch
import com.am.amlmobile.navigation.NavigationActivity
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.promotion.home.PromotionHomeFragment
import com.am.amlmobile.promotion.home.PromotionListAdapter
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.splash.SplashActivity
import com.am.amlmobile.tools.ToolsFragment
import com.am.amlmobile.util.preferences.SharePreferenceUtils
import com.am.amlmobile.util.preferences.isLocaleOnboarding
import com.am.amlmobile.welcome.WalkThroughActivity
import com.google.gson.Gson
import com.jallenex.cxauthsdk.handler.AuthHandler
import java.nio.file.Files
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class AppShellTest {

    @Before
    fun setUp() { TestApp.serve() }

    /** The launcher intent as the home screen sends it; returns the screen the splash goes on to. */
    private fun launch(): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val splash = app.packageManager.resolveActivity(main, 0)!!.activityInfo
        Robolectric.buildActivity(Class.forName(splash.name).asSubclass(android.app.Activity::class.java),
            main.setClassName(app, splash.name)).setup()
        var next: Intent? = null
        TestApp.until { TestApp.next()?.also { next = it } != null }
        return next!!
    }

    /** First run: the region and language page, then (its Continue starts the launcher again) the walkthrough; then,
     * signed out, login; signed in (the session restored), the main screen told it comes from the splash. */
    @Test
    fun launcherRoutesByStoredState() {
        val onboarding = launch()
        assertEquals(OnboardingLocaleSelectActivity::class.java.name, onboarding.component!!.className)
        val again = Launcher.continueOnboarding(TestApp.screen(onboarding))
        assertEquals(WalkThroughActivity::class.java.name, Launcher.launch(again).component!!.className)
        assertEquals(LoginActivity::class.java.name, launch().component!!.className)
        TestApp.signIn()
        val main = launch()
        assertEquals(NavigationActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("IS_NAVIGATE_FROM_SPLASH", false))
        // A session that an older version kept in the app's preferences is moved into the sign-in SDK first.
        val state = AuthHandler.getAuthState(app)!!
        AuthHandler.clearAuthState(app)
        AppPreferences.storeAuthState(app, state)
        assertEquals(NavigationActivity::class.java.name, launch().component!!.className)
        assertNull(AppPreferences.getAuthState(app))
    }

    /** Runs the block against a kill switch document of the test's own (none: the server has none to answer). */
    private fun <T> withKillSwitch(killSwitch: String?, block: () -> T): T {
        val data = Files.createTempDirectory("stubs")
        val doc = data.resolve("content/am-admin/version/android.mobile.en.json")
        Files.createDirectories(doc.parent)
        if (killSwitch != null) Files.writeString(doc, killSwitch)
        System.setProperty("stubs.data", data.toString())
        try {
            return block()
        } finally {
            System.clearProperty("stubs.data")
        }
    }

    private fun launchWith(killSwitch: String) = withKillSwitch(killSwitch) { launch() }

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()

    /** A kill switch whose minimum release is above the installed version leaves only the forced update; a maintenance
     * window under way opens the maintenance page. */
    @Test
    fun killSwitchBlocksOrMaintains() {
        val blocked = launchWith("""{"min_release_version":"99.0.0","appstore_release_url":"market://details?id=com.am","appstore_beta_url":""}""")
        assertEquals(KillSwitchActivity::class.java.name, blocked.component!!.className)
        assertTrue(blocked.hasExtra("KILL_SWITCH_RESULT"))
        val maintenance = launchWith("""{"min_release_version":"1.0","appstore_beta_url":"https://x.example/?v=1&maintenanceStartDate=2000-01-01T00:00:00+0000&maintenanceEndDate=2999-01-01T00:00:00+0000"}""")
        assertEquals(MaintenanceActivity::class.java.name, maintenance.component!!.className)
    }

    /** An offered update (soft_update, a later version out) shows with "Later", which goes on as a start without the offer
     * does: on a first run the region and language page, whose Continue starts the launcher again (the offer again), then
     * the walkthrough. */
    @Test
    fun softUpdateLater() = withKillSwitch("""{"soft_update":true,"min_release_version":"1.0","app_latest_version":"1.1","appstore_release_url":"market://details?id=com.am",
            "appstore_beta_url":"","soft_update_msg":{"title":"New version available","body":"A new version is available.","action_1":"Update","action_2":"Later"}}""") {
        fun later(): Intent {
            val splash = splash().also { s -> TestApp.until { s.supportFragmentManager.findFragmentById(R.id.fl_activity_content) != null } }
            assertTrue(TestApp.texts(splash).toString(), TestApp.texts(splash).containsAll(listOf("New version available", "Update", "Later")))
            splash.requireViewById<View>(R.id.btn_later).performClick()
            assertTrue(splash.isFinishing)
            return TestApp.next()!!
        }
        val onboarding = later()
        assertEquals(OnboardingLocaleSelectActivity::class.java.name, onboarding.component!!.className)
        assertEquals(SplashActivity::class.java.name, Launcher.continueOnboarding(TestApp.screen(onboarding)).component!!.className)
        assertEquals(WalkThroughActivity::class.java.name, later().component!!.className)
    }

    /** Back from the background, a screen re-checks the kill switch: a maintenance window under way opens the maintenance
     * page and closes the app's screens; the page, back on screen once the window is over, relaunches the app. */
    @Test
    fun maintenanceRecheckedOnReturn() {
        val screen = Robolectric.buildActivity(WalkThroughActivity::class.java, Intent(app, WalkThroughActivity::class.java)).setup()
        shadowOf(screen.get().getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName; pkgList = arrayOf(app.packageName); importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        screen.pause().stop()
        val window = "v=1&maintenanceStartDate=2000-01-01T00:00:00+0000&maintenanceEndDate=%s"
        fun doc(end: String) = """{"min_release_version":"1.0","appstore_beta_url":"https://x.example/?${window.format(end)}","beta_update_msg":{"title":"Maintenance","body":"Back soon"}}"""
        val page = withKillSwitch(doc("2999-01-01T00:00:00+0000")) {
            screen.restart().start().resume()
            var page: Intent? = null
            TestApp.until { TestApp.next()?.also { page = it } != null }
            page!!
        }
        assertEquals(MaintenanceActivity::class.java.name, page.component!!.className)
        assertTrue(screen.get().isFinishing)
        assertTrue(TestApp.texts(Robolectric.buildActivity(MaintenanceActivity::class.java, page).setup().get()).contains("Back soon"))
        val over = Gson().fromJson(doc("2001-01-01T00:00:00+0000"), KillSwitch::class.java)
        val ended = Robolectric.buildActivity(MaintenanceActivity::class.java, Intent(page).putExtra("KILL_SWITCH_RESULT", over)).setup().get()
        assertEquals(SplashActivity::class.java.name, TestApp.next()!!.component!!.className)
        assertTrue(ended.isFinishing)
    }

    /** The newer maintenance page (the router's MAINTENANCE_PAGE): flagged as checking while it is up; its button closes
     * the app. */
    @Test
    fun maintenancePage() {
        AppRouter().navigate(LSRouterType.MAINTENANCE_PAGE, Robolectric.buildActivity(Activity::class.java).setup().get())
        val page = Robolectric.buildActivity(com.am.amlmobile.appVersion.MaintenanceActivity::class.java, TestApp.next()).setup().get()
        assertEquals(true, SharedPrefsHelper.get("MAINTENANCE_CHECKING", Boolean::class.java))
        page.requireViewById<View>(R.id.cta).performClick()
        assertTrue(page.isFinishing)
    }

    /** "Loading failed": without the kill switch the splash asks to retry, and the retry goes on; a landing's loading-error
     * page (the router's LOADING_ERROR_PAGE) closes on its retry, and when its content has loaded. */
    @Test
    fun loadingFailedAndRetry() {
        val splash = withKillSwitch(null) { splash().also { TestApp.until { ShadowDialog.getLatestDialog()?.isShowing == true } } }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.splash_loading_failed), dialog.requireViewById<TextView>(android.R.id.message).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        TestApp.until { TestApp.next()?.also { next = it } != null }
        assertEquals(OnboardingLocaleSelectActivity::class.java.name, next!!.component!!.className)
        com.jallenex.cxmobile.cxServiceMeta.MetadataDownload.translations()
        fun errorPage(): LoadingErrorActivity {
            AppRouter().navigate(LSRouterType.LOADING_ERROR_PAGE, splash, RoutingDependenciesBean(requiredBundle = bundleOf("loading_category" to "ME")))
            return Robolectric.buildActivity(LoadingErrorActivity::class.java, TestApp.next()).setup().get()
        }
        val page = errorPage()
        TestApp.tap(page, "Retry")
        assertTrue(page.isFinishing && LoadingErrorActivity.isRetryLoading)
        val loaded = errorPage()
        EventBus.getDefault().post(LoadingEvent("ME"))
        assertTrue(loaded.isFinishing)
    }

    /** The rooted-device warning (the router's WARNING_PAGE): its texts from the feature toggles; confirm closes the app. */
    @Test
    fun rootedDeviceWarning() {
        com.jallenex.cxmobile.cxServiceMeta.MetadataDownload.translations()
        AppRouter().navigate(LSRouterType.WARNING_PAGE, Robolectric.buildActivity(Activity::class.java).setup().get())
        val warning = Robolectric.buildActivity(WarningActivity::class.java, TestApp.next()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (warning.supportFragmentManager.fragments.single() as DialogFragment).requireDialog()
        assertTrue(TestApp.texts(dialog.window!!.decorView).containsAll(listOf("Unsafe device", "This device is rooted.", "Close")))
        dialog.requireViewById<View>(android.R.id.button1).performClick()
        assertTrue(warning.isFinishing)
    }

    /** The rooted-device warning after a rotation: one dialog, with its texts, whose confirm still closes the app. */
    @Test
    fun rootedDeviceWarningAfterRotation() {
        com.jallenex.cxmobile.cxServiceMeta.MetadataDownload.translations()
        AppRouter().navigate(LSRouterType.WARNING_PAGE, Robolectric.buildActivity(Activity::class.java).setup().get())
        val controller = Robolectric.buildActivity(WarningActivity::class.java, TestApp.next()).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val warning = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (warning.supportFragmentManager.fragments.single() as DialogFragment).requireDialog()
        assertTrue(TestApp.texts(dialog.window!!.decorView).containsAll(listOf("Unsafe device", "This device is rooted.", "Close")))
        dialog.requireViewById<View>(android.R.id.button1).performClick()
        assertTrue(warning.isFinishing)
    }

    /** The inline banner, as the session-expired sheet shows an error: the message on top; once dismissed (by itself
     * after 15 s) the screen closes. */
    @Test
    fun inlineBanner() {
        // The decompiled class carries another Kotlin build's metadata, so Kotlin takes it by name.
        Class.forName("com.am.amlmobile.InlineNotificationActivity").getMethod("startActivity", Context::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java)
            .invoke(null, Robolectric.buildActivity(Activity::class.java).setup().get(), "", "", "Your account is locked", true, false, false)
        val banner = TestApp.screen(TestApp.next()!!)
        assertTrue(TestApp.texts(banner).toString(), "Your account is locked" in TestApp.texts(banner))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertTrue(banner.isFinishing)
    }

    /** The region and language onboarding (the router's SETTINGS_V2_LOCALE): back is held; continue records the onboarding
     * and restarts the app at its launcher. */
    @Test
    fun localeOnboarding() {
        com.jallenex.cxmobile.cxServiceMeta.MetadataDownload.translations()
        AppRouter().navigate(LSRouterType.SETTINGS_V2_LOCALE, Robolectric.buildActivity(Activity::class.java).setup().get())
        val page = Robolectric.buildActivity(OnboardingLocaleSelectActivity::class.java, TestApp.next()).setup().get()
        page.onBackPressedDispatcher.onBackPressed()
        assertFalse(page.isFinishing)
        TestApp.tap(page, "Continue")
        assertTrue(SharePreferenceUtils.isLocaleOnboarding())
        assertEquals(SplashActivity::class.java.name, TestApp.next()!!.component!!.className)
        assertTrue(page.isFinishing)
    }

    /** The walkthrough's "get started" clears the task and opens login. */
    @Test
    fun walkthroughGetStartedOpensLogin() {
        val walk = Robolectric.buildActivity(WalkThroughActivity::class.java, Intent(app, WalkThroughActivity::class.java)).setup().get()
        walk.requireViewById<View>(R.id.tv_walkthrough_get_started).performClick()
        assertTrue(walk.isFinishing)
        assertEquals(LoginActivity::class.java.name, TestApp.next()!!.component!!.className)
    }

    /** The drawer shell as a member reaches it (launcher, sign-in, launcher), laid out: What's hot first; the alerts'
     * unread count and pop-up; all promotions, where the finance tip that the launcher stored shows among them (a tap
     * on it does what the list does for a row that is no promotion: nothing); each drawer item swaps in its section. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawerSections() {
        val shell = Launcher.signedInDrawer().get()
        fun section() = shell.supportFragmentManager.findFragmentById(R.id.fl_activity_content)
        assertTrue("${section()}", section() is PromotionHomeFragment)
        // The alert list: both unread on the bar's badge; the pop-up alert opens.
        var popup: Intent? = null
        TestApp.until { TestApp.next()?.takeIf { it.component?.className == AlertMessageDetailsActivity::class.java.name }?.also { popup = it } != null }
        assertEquals("alert-2026-12-upgrade", popup!!.getParcelableExtra<AlertMessage>("ALERT_MESSAGE")!!.id)
        shell.requireViewById<View>(R.id.menu_item_all_promotions).performClick()
        val list = shell.requireViewById<ListView>(com.am.R.id.lv_promotion_list)
        val pager = shell.requireViewById<androidx.viewpager.widget.ViewPager>(com.am.R.id.pager_magazine_view)
        TestApp.until { pager.currentItem == 1 && list.childCount > 0 }
        val rows = (list.adapter as PromotionListAdapter).promotionList
        val tip = rows.indexOfFirst { it is FinanceTip }
        assertTrue("$rows", tip > 0)
        list.setSelection(tip)
        TestApp.until { tip in list.firstVisiblePosition..list.lastVisiblePosition }
        val row = list.getChildAt(tip - list.firstVisiblePosition)
        assertEquals((rows[tip] as FinanceTip).content, TestApp.texts(row).single())
        list.performItemClick(row, tip, 0)
        assertNull(TestApp.next())
        assertEquals("2", shell.requireViewById<TextView>(R.id.tv_unread_message_count).text.toString())
        for ((item, kind) in listOf(R.id.menu_item_tools_and_links to ToolsFragment::class.java, R.id.menu_item_earn to EarnCategoriesFragment::class.java)) {
            shell.requireViewById<View>(item).performClick()
            TestApp.until { kind.isInstance(section()) }
            assertTrue("${section()}", kind.isInstance(section()))
        }
    }
}
