/*
 * The offers, promotions and campaigns jobs, each started as the program starts it: a promotion link,
 * the offer list of a category, the full-page promotion and the drawer shell's featured and all-promotions sections,
 * against the server replacement's content documents.
 */
package com.am.amlmobile.offers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.navigation.NavigationActivity
import com.am.R
import com.am.amlmobile.api.promotion.model.response.Promotion
import com.am.amlmobile.commonlisting.activities.OfferListingActivity
import com.am.amlmobile.promotion.details.PromotionDetailsActivity
import com.am.amlmobile.promotionPage.PromotionPageActivity
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.model.PromotionPageBean
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.webview.AsiaMilesWebViewActivity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class OffersTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("aml.api.baseUrl", StubServer.start(0).baseUrl())
    }

    /** Every visible text under the view. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper, frames included, until the activity shows the text (for at most 10 s). */
    private fun shown(activity: Activity, text: String): Boolean {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (texts(activity.window.decorView).any { it.contains(text) }) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun shows(activity: Activity, text: String) = assertTrue("${texts(activity.window.decorView)}", shown(activity, text))

    /** A promotion link (?id=) opens the promotion's page: the gallery, then its title. */
    @Test
    fun promotionDetailsFromLink() {
        val page = Robolectric.buildActivity(PromotionDetailsActivity::class.java, Intent(app, PromotionDetailsActivity::class.java)
            .setData(Uri.parse("amlmobile://promotiondetail?id=/content/offers/harbour-dinner"))).setup().get()
        val rows = page.requireViewById<RecyclerView>(R.id.rv_promotion_details)
        for (i in 0 until 200) if (rows.adapter == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        rows.scrollToPosition(1)
        shows(page, "Harbour dinner double miles")
    }

    /** The offer list of a category (its route's title and category) shows the category's first page; an offer that
     * isn't an internal one opens its website in the app. */
    @Test
    fun offerListOfACategory() {
        val landing = Robolectric.buildActivity(Activity::class.java).setup().get()
        OfferListingActivity.startActivity(landing, "Hot deals", "hot", false)
        val list = Robolectric.buildActivity(OfferListingActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        shows(list, "Hot deals")
        shows(list, "Double miles on dinner")
        fun tappable(view: View): View? = if (view.hasOnClickListeners()) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        tappable(list.requireViewById<RecyclerView>(R.id.rv_offer_list).findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        val web = shadowOf(list).nextStartedActivity
        assertEquals(AsiaMilesWebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.partner-rewards.example/offers/offer-001", web.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
    }

    /** A landing's "see all" offers with the category chips: a chip for each category with offers, the first one's offers
     * shown; the dine chip shows the dine offers. */
    @Test
    fun offerListWithCategoryFilters() {
        val landing = Robolectric.buildActivity(Activity::class.java).setup().get()
        OfferListingActivity.startActivity(landing, "Offers", "hot", true)
        val list = Robolectric.buildActivity(OfferListingActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        shows(list, "Double miles on dinner")
        val chips = list.requireViewById<RecyclerView>(R.id.filter_recycler_view)
        assertEquals(2, chips.adapter!!.itemCount)
        chips.scrollToPosition(1)
        for (i in 0 until 100) if (chips.findViewHolderForAdapterPosition(1) == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        chips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shows(list, "Tea for two, 500 miles")
    }

    /** The full-page promotion by its route (PROMOTIONS_ACTIVITY with the promotion and the caller's launcher) shows
     * the promotion, its image described by the image itself; back answers RESULT_OK to the caller. */
    @Test
    fun fullPagePromotion() {
        val promotion = Promotion("Lounge upgrade", "https://img.example/lounge.png", "Your reward", "Enjoy the lounge", "Book", "ABC123", "SP1", false, null)
        val caller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        var answer: Int? = null
        val launcher = caller.get().registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { answer = it.resultCode }
        caller.start().resume()
        AppRouter().navigate(LSRouterType.PROMOTIONS_ACTIVITY, caller.get(),
            RoutingDependenciesBean(promotionPageBean = PromotionPageBean(promotion, launcher)))
        val started = shadowOf(caller.get()).nextStartedActivityForResult
        val page = Robolectric.buildActivity(PromotionPageActivity::class.java, started.intent).setup().get()
        assertEquals("Lounge upgrade", page.viewModel.detailsTitle.value)
        assertEquals("SP1", page.viewModel.copyCode.value)
        val described = TestApp.nodes(TestApp.compose(page)).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertEquals(listOf("https://img.example/lounge.png", "Close"), described)
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
        shadowOf(caller.get()).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals(Activity.RESULT_OK, answer)
    }

    /** Signed in, the drawer shell opens on "What's hot" with the region's featured promotions, a tap on one opening its
     * page, fetched: its description and terms; the drawer's "All promotions" shows the region's promotion list (each
     * row with its tagline). */
    @Test
    fun featuredAndAllPromotions() {
        TestApp.serve()
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        TestApp.signIn(profile = true)
        val shell = Robolectric.buildActivity(NavigationActivity::class.java, Intent(app, NavigationActivity::class.java)).setup().get()
        shows(shell, "Harbour dinner double miles")
        val featured = shell.requireViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_magazine_view)
        featured.getChildAt(0).performClick()
        val page = Robolectric.buildActivity(PromotionDetailsActivity::class.java, shadowOf(shell).nextStartedActivity).setup().get()
        val rows = page.requireViewById<RecyclerView>(R.id.rv_promotion_details)
        for (i in 0 until 200) if (rows.adapter == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        // Below the gallery, title and logo: the description and the notes with the terms, each a web view's page.
        assertEquals(5, rows.adapter!!.itemCount)
        fun pages(view: View): List<String> = if (view is android.webkit.WebView) listOfNotNull(shadowOf(view).lastLoadDataWithBaseURL?.data)
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pages(g.getChildAt(it)) } }.orEmpty()
        val seen = (0 until 5).flatMap { rows.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); pages(rows) }
        assertTrue("$seen", seen.any { it.contains("Earn double miles on dinner at Harbour Noodle House.") })
        shell.requireViewById<View>(R.id.menu_item_all_promotions).performClick()
        shell.supportFragmentManager.executePendingTransactions()
        shows(shell, "Miles on every book")
    }
}
