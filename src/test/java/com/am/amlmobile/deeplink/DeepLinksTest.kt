/*
 * Deep links and app links: a link the system resolves through the manifest reaches the drawer shell,
 * which opens the link's section or screen; the tab shell routes the newer links through the app's router.
 */
package com.am.amlmobile.deeplink

import android.content.Intent
import android.net.Uri
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.compose.landingNavigation.LandingNavigationActivity
import com.am.amlmobile.compose.landingNavigation.fragment.EarnFragment
import com.am.amlmobile.compose.settingsV2.SettingsV2Activity
import com.am.amlmobile.profile.ProfileFragment
import com.am.amlmobile.promotion.details.PromotionDetailsActivity
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class DeepLinksTest {

    /** The link as a browser or another app sends it, started at the activity the manifest resolves it to. */
    private fun open(link: String): androidx.appcompat.app.AppCompatActivity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        return Robolectric.buildActivity(Class.forName(target).asSubclass(androidx.appcompat.app.AppCompatActivity::class.java),
            view.setClassName(app, target)).setup().get()
    }

    private fun opened(screen: Class<*>): Intent {
        var opened: Intent? = null
        TestApp.until { TestApp.next()?.takeIf { it.component?.className == screen.name }?.also { opened = it } != null }
        return opened!!
    }

    @Test
    fun linksOpenTheirScreens() {
        TestApp.serve()
        TestApp.signIn(profile = true)
        val shell = open("amlmobile://profile")
        assertTrue("${shell.supportFragmentManager.findFragmentById(R.id.fl_activity_content)}",
            shell.supportFragmentManager.findFragmentById(R.id.fl_activity_content) is ProfileFragment)
        open("amlmobile://promotiondetail?id=/content/promo/p1")
        assertEquals("/content/promo/p1", opened(PromotionDetailsActivity::class.java).data!!.getQueryParameter("id"))
        open("https://m.loyalty.example/app/claim-missing-miles")
        assertEquals("/app/claim-missing-miles", opened(ClaimMissingMilesActivity::class.java).data!!.path)
        open("https://www.loyalty.example/applink/settings_v2")
        opened(SettingsV2Activity::class.java)
    }

    /** The tab shell started with an app link routes it: the earn landing is the shell again, at its earn tab. */
    @Test
    fun tabShellOpensItsLink() {
        TestApp.serve()
        // The home tab's landing loads its content on a thread of its own, answered on the main looper, as on a phone.
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler {
            io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper()) }
        TestApp.signIn(profile = true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.loyalty.example/applink/earn_landing"))
        val shell = Robolectric.buildActivity(LandingNavigationActivity::class.java, link.setClass(app, LandingNavigationActivity::class.java)).setup()
        shell.pause().newIntent(opened(LandingNavigationActivity::class.java)).resume()
        val earnShown = { shell.get().supportFragmentManager.fragments.any { it is EarnFragment && !it.isHidden } }
        TestApp.until(earnShown)
        assertTrue(earnShown())
    }
}
