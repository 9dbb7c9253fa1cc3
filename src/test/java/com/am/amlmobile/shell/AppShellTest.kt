/*
 * The app shell's jobs (part2.md A), each started as the program starts it: the launcher (splash) routing by the
 * stored state and the kill switch, the first-run walkthrough, and the drawer shell with its sections and deep links.
 */
package com.am.amlmobile.shell

import android.content.Intent
import android.view.View
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.killswitch.KillSwitchActivity
import com.am.amlmobile.killswitch.MaintenanceActivity
import com.am.amlmobile.login.LoginActivity
import com.am.amlmobile.navigation.NavigationActivity
import com.am.amlmobile.earncategories.EarnCategoriesFragment
import com.am.amlmobile.promotion.home.PromotionHomeFragment
import com.am.amlmobile.tools.ToolsFragment
import com.am.amlmobile.welcome.WalkThroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.file.Files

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

    /** First run: the walkthrough; then, signed out, login; signed in, the main screen told it comes from the splash. */
    @Test
    fun launcherRoutesByStoredState() {
        assertEquals(WalkThroughActivity::class.java.name, launch().component!!.className)
        assertEquals(LoginActivity::class.java.name, launch().component!!.className)
        TestApp.signIn()
        val main = launch()
        assertEquals(NavigationActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("IS_NAVIGATE_FROM_SPLASH", false))
    }

    /** Starts the launcher against a kill switch document of the test's own. */
    private fun launchWith(killSwitch: String): Intent {
        val data = Files.createTempDirectory("stubs")
        val doc = data.resolve("content/am-admin/version/android.mobile.en.json")
        Files.createDirectories(doc.parent)
        Files.writeString(doc, killSwitch)
        System.setProperty("stubs.data", data.toString())
        try {
            return launch()
        } finally {
            System.clearProperty("stubs.data")
        }
    }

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

    /** The walkthrough's "get started" clears the task and opens login. */
    @Test
    fun walkthroughGetStartedOpensLogin() {
        val walk = Robolectric.buildActivity(WalkThroughActivity::class.java, Intent(app, WalkThroughActivity::class.java)).setup().get()
        walk.requireViewById<View>(R.id.tv_walkthrough_get_started).performClick()
        assertTrue(walk.isFinishing)
        assertEquals(LoginActivity::class.java.name, TestApp.next()!!.component!!.className)
    }

    /** The drawer shell as the splash opens it for a signed-in member: What's hot first; each drawer item swaps in its
     * section. */
    @Test
    fun drawerSections() {
        TestApp.signIn(profile = true)
        val shell = Robolectric.buildActivity(NavigationActivity::class.java,
            Intent(app, NavigationActivity::class.java).putExtra("IS_NAVIGATE_FROM_SPLASH", true)).setup().get()
        fun section() = shell.supportFragmentManager.findFragmentById(R.id.fl_activity_content)
        assertTrue("${section()}", section() is PromotionHomeFragment)
        for ((item, kind) in listOf(R.id.menu_item_tools_and_links to ToolsFragment::class.java, R.id.menu_item_earn to EarnCategoriesFragment::class.java)) {
            shell.requireViewById<View>(item).performClick()
            TestApp.until { kind.isInstance(section()) }
            assertTrue("${section()}", kind.isInstance(section()))
        }
    }
}
