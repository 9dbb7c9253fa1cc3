/*
 * The landing pages, each opened from its link (the manifest hands a web app link to the
 * tab shell, the drawer hands it the app's own; the shell routes it: me and rewards at their tabs, travel, dine and
 * offers on a page of their own) with its sections loaded from the server replacement and an item's page opened;
 * their header shortcuts and search button; the dine landing's popular areas near me; the wellness landing as its
 * route opens it for a member; the home's and the more landing's quick links.
 */
package com.am.amlmobile.commonlanding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.Launcher
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.alertmessages.AlertMessageListActivity
import com.am.amlmobile.auth.inject.CommonLandingFragment
import com.am.amlmobile.commonlanding.adapters.CommonLandingAdapter
import com.am.amlmobile.compose.homePage.QuickLinkViewModel
import com.am.amlmobile.compose.landingNavigation.LandingNavigationActivity
import com.am.amlmobile.compose.landingNavigation.fragment.HomeFragment
import com.am.amlmobile.content.LanguagePackLoader
import com.am.amlmobile.content.QuickLinksParser
import com.am.amlmobile.dine.viewmodel.DineLandingViewModel
import com.am.amlmobile.dine.viewmodel.DinePartnerItemViewModel
import com.am.amlmobile.dinelanding.ui.DineLandingFragment
import com.am.amlmobile.faf.FlightAwardFinderActivity
import com.am.amlmobile.landing.CommonLandingViewModel
import com.am.amlmobile.landing.LandingPageActivity
import com.am.amlmobile.landing.LandingSection
import com.am.amlmobile.landing.viewmodel.LandingPopularAreaItemViewModel
import com.am.amlmobile.melanding.adapters.CampaignPagerAdapter
import com.am.amlmobile.melanding.fragments.MeLandingFragment
import com.am.amlmobile.morelanding.viewmodels.QuickLinksViewModel
import com.am.amlmobile.navigation.NavigationActivity
import com.am.amlmobile.offerlisting.viewmodels.OfferItemViewModel
import com.am.amlmobile.offers.OffersViewModel
import com.am.amlmobile.pillars.dinedetailpartner.activities.DiningPartnerDetailActivity
import com.am.amlmobile.offerslanding.OffersLandingFragment
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.profile.LrpProfileActivity
import com.am.amlmobile.profile.MembershipCardActivity
import com.am.amlmobile.rewards.RewardsLandingPage
import com.am.amlmobile.rewardslanding.RewardsLandingFragment
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.search.SearchLandingActivity
import com.am.amlmobile.shoplanding.ui.ShopLandingFragment
import com.am.amlmobile.splash.SplashActivity
import com.am.amlmobile.tools.airlineearncalculator.AECActivity
import com.am.amlmobile.travellanding.activities.GrabAndFlyActivity
import com.am.amlmobile.travellanding.fragments.TravelLandingFragment
import com.am.amlmobile.travel.redeem.GrabAndFlyViewModel
import com.am.amlmobile.travel.redeem.LandingSmarterViewModel
import com.am.amlmobile.travel.redeem.RedeemItemViewModel
import com.am.amlmobile.travel.redeem.RedeemLandingViewModel
import com.am.amlmobile.wellnessLanding.WellnessLandingActivity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LandingsTest {

    @Before
    fun setUp() {
        TestApp.serve()
        // The content's offers answer on the main looper, as on a phone (they come on a thread of their own).
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        TestApp.signIn(profile = true)
    }

    private fun host(page: CommonLandingFragment): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        TestApp.until { page.isResumed }
        return host
    }

    private fun opened(): String? = TestApp.next()?.component?.className

    /** The web app link as the system hands it on: the activity the manifest resolves it to (the tab shell), started
     * with it, and the screen the shell opens for the link. */
    private fun fromLink(path: String): Pair<ActivityController<LandingNavigationActivity>, Intent> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.loyalty.example/applink/$path"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        return routed(link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name))
    }

    /** The tab shell started with a link, and the screen it opens for the link. */
    private fun routed(link: Intent): Pair<ActivityController<LandingNavigationActivity>, Intent> {
        assertEquals(LandingNavigationActivity::class.java.name, link.component!!.className)
        val shell = Robolectric.buildActivity(LandingNavigationActivity::class.java, link).setup()
        val screens = listOf(LandingNavigationActivity::class.java.name, LandingPageActivity::class.java.name)
        return shell to generateSequence { TestApp.next() }.first { it.component?.className in screens }
    }

    /** A landing without a tab, on the page its link opens, once its sections are loaded. */
    private fun landingPage(path: String, type: Class<out CommonLandingViewModel>) = landingPage(fromLink(path).second, type)

    private fun landingPage(routed: Intent, type: Class<out CommonLandingViewModel>): Pair<CommonLandingFragment, CommonLandingViewModel> {
        val page = Robolectric.buildActivity(LandingPageActivity::class.java, routed).setup().get()
        val landing = page.supportFragmentManager.findFragmentById(R.id.fl_activity_content) as CommonLandingFragment
        TestApp.until { landing.isResumed }
        val model = ViewModelProvider(landing)[type]
        TestApp.until { model.isLoadingComplete().value == true }
        return landing to model
    }

    /** A tab's landing: the shell at the tab the link names, and the landing page the tab shows. */
    private fun <T : Fragment> tabLanding(path: String, type: Class<T>): T {
        val (shell, routed) = fromLink(path)
        shell.pause().newIntent(routed).resume()
        var page: T? = null
        TestApp.until {
            page = shell.get().supportFragmentManager.fragments.filter { !it.isHidden }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance(type).firstOrNull()
            page?.isResumed == true
        }
        return page!!
    }

    /** Taps the item of a landing's section as the member does, on the laid-out card (the view that takes its taps). */
    private fun tap(landing: Fragment, section: Int, item: Int) {
        val rows = landing.requireView().requireViewById<RecyclerView>(R.id.content_recycler_view)
        var card: View? = null
        for (i in 0 until 100) {
            val row = rows.findViewHolderForAdapterPosition(section)
            val sectionView = (row as? CommonLandingAdapter.SectionItemHolder)?.binding?.landingSectionView
                ?: (row as? CommonLandingAdapter.SectionWithLocationItemHolder)?.binding?.landingSectionView
            val list = sectionView?.getChildAt(1) as? RecyclerView
            card = list?.findViewHolderForAdapterPosition(item)?.itemView
            if (card != null) break
            rows.scrollToPosition(section)
            list?.scrollToPosition(item)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Drawn as host.Start draws it: a Compose container (the tab shell's) lays its views out when drawn.
            val window = landing.requireActivity().window.decorView
            window.draw(Canvas(Bitmap.createBitmap(maxOf(window.width, 1), maxOf(window.height, 1), Bitmap.Config.ARGB_8888)))
        }
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(card!!)!!.performClick()
    }

    private fun items(section: LandingSection): List<*> = section.itemViewModels as List<*>

    /** Each landing opens in its tab; the header's inbox, miles, card, award finder and earn calculator shortcuts open
     * their screens; the me landing's search button shows and opens the keyword search. */
    @Test
    fun landingsAndHeaderShortcuts() {
        for (page in listOf(MeLandingFragment(), TravelLandingFragment(), DineLandingFragment(), ShopLandingFragment(),
                OffersLandingFragment(), RewardsLandingFragment())) {
            host(page)
            assertTrue(page.javaClass.simpleName, page.isResumed)
            page.headerEmailListener.onClick(null)
            assertEquals(AlertMessageListActivity::class.java.name, opened())
        }
        val page = RewardsLandingFragment()
        host(page)
        page.headerMilesListener.onClick(null)
        assertEquals(LrpProfileActivity::class.java.name, opened())
        page.barcodeClickListener.onClick(null)
        assertEquals(MembershipCardActivity::class.java.name, opened())
        page.fafClickListener.onClick(null)
        assertEquals(FlightAwardFinderActivity::class.java.name, opened())
        page.airlineEarnCalculatorClickListener.onClick(null)
        assertEquals(AECActivity::class.java.name, opened())
        val me = MeLandingFragment()
        host(me)
        val search = me.requireView().requireViewById<View>(R.id.img_btn_search)
        assertEquals(View.VISIBLE, search.visibility)
        search.performClick()
        val keywords = TestApp.next()!!
        assertEquals(SearchLandingActivity::class.java.name, keywords.component!!.className)
        assertEquals("me", keywords.getStringExtra("LANDING_CATEGORY"))
    }

    /** Turning on "near me" with location off opens the location settings; back with a location, the nearby
     * dining branches load into the popular-area row, each with its partner's name and distance; a tap opens the
     * partner's dining page. */
    @Test
    fun popularDiningAreasNearMe() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(false)
        val page = DineLandingFragment()
        val host = host(page)
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.content_recycler_view)!!.adapter as CommonLandingAdapter
        adapter.onLocationCheckedChangeListener!!.onCheckedChanged(null, true)
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(host).nextStartedActivityForResult.intent.action)
        locations.setLocationEnabled(true)
        AppPreferences.storeLastNearbyCallLocationFromService(app, Location("gps").apply { latitude = 22.2820; longitude = 114.1580 })
        page.onResume()
        TestApp.until { adapter.nearbySectionViewModel != null }
        val nearest = (adapter.nearbySectionViewModel!!.itemViewModels as List<*>).first() as DinePartnerItemViewModel
        assertEquals(listOf("Harbour Noodle House", "<100m"), listOf(nearest.title.get(), nearest.subtitle.get()))
        tap(page, 1, 0)
        val dining = TestApp.next()!!
        assertEquals(DiningPartnerDetailActivity::class.java.name, dining.component!!.className)
        assertEquals("/content/partners/harbour-noodle-house", dining.getStringExtra("PARTNER_ID"))
    }

    /** The wellness route, for a member of the data's own with a Hong Kong mobile signed in through the sign-in form
     * (the app hands the stored profile's member to the wellness module): the wellness landing signs them in to the
     * wellness service (their own user) and shows the entry card, whose start goes through the entry router to the
     * wellness journey, with no consent yet. */
    @Test
    fun wellnessLanding() {
        TestApp.signIn("3344556677", "Third#789")
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter().navigate(LSRouterType.WELLNESS, launcher)
        val intent = TestApp.next()!!
        assertEquals(WellnessLandingActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WellnessLandingActivity::class.java, intent).setup().get()
        val start = { page.findViewById<View>(com.am.aspen.R.id.btnStart) }
        TestApp.until { start()?.isShown == true }
        assertEquals("w-3344556677", com.am.aspen.AppContainer.get().getUser().getId())
        start()!!.performClick()
        Robolectric.buildActivity(com.am.aspen.page.AspenEntryActivity::class.java, TestApp.next()!!).setup()
        var main: Intent? = null
        TestApp.until { TestApp.next()?.also { main = it } != null }
        assertEquals(com.am.aspen.page.AspenMainActivity::class.java.name, main?.component?.className)
        assertEquals(false, main!!.getBooleanExtra(com.am.aspen.page.AspenMainActivity.HAS_CONSENT, true))
    }

    /** The tab shell's home page shows the home's quick links from their content segment; a tap on one that needs the
     * member opens its page in the app's web view, signed in. */
    @Test
    fun homeQuickLinks() {
        val shell = Robolectric.buildActivity(LandingNavigationActivity::class.java).setup().get()
        var home: HomeFragment? = null
        TestApp.until { home = shell.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull(); home?.isResumed == true }
        val links = ViewModelProvider(home!!)[QuickLinkViewModel::class.java]
        TestApp.until { links.quickLinkList.value != null }
        assertEquals(listOf("Transactions", "Our partners"), links.quickLinkList.value!!.map { it.title })
        links.quickLinkList.value!![0].action()
        val page = TestApp.next()!!
        assertEquals("asiamiles://transactions", page.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
        assertEquals(true, page.getBooleanExtra(CxWebViewActivity.ARGUMENT_NEED_SSO, false))
    }

    /** The more landing's quick links: the member's region, and the links the content gave with the member's language
     * filled in; a tap hands the link on. */
    @Test
    fun moreLandingQuickLinks() {
        val language = AppPreferences.getCurrentLanguage(app)
        QuickLinksParser(app).apply { parse(language, org.json.JSONArray("""[{"lounges":{"label":"Lounges",
            "value":"https://lounges.example/{language}/","image":{"url":"https://img.example/l","renditions":{}}}}]""")) }.save()
        val links = QuickLinksViewModel(app)
        links.refresh()
        assertEquals(AppPreferences.getLocale(app).region.title, links.regionNameLiveData.value)
        val link = links.quickLinksLiveData.value!!.single()
        assertEquals("Lounges", link.name.get())
        assertEquals("https://lounges.example/${language.localeCode}/", link.link.get())
        links.onQuickLinkClick(0)
        assertEquals(link, links.goToQuickLinkListEvent.value!!.peekContent())
    }

    /** Keeps the member's region and language as the region and language list stores them. */
    private fun locale(language: String, region: String) = AppPreferences.storeLocale(app, android.os.Parcel.obtain().run {
        writeString(""); writeString(language); writeParcelable(com.google.gson.Gson().fromJson("""{"code":"$region","title":"Hong Kong"}""",
            com.am.amlmobile.models.Region::class.java), 0); writeString("HK"); setDataPosition(0)
        com.am.amlmobile.morelanding.models.AMLLocale(this) })

    /** The travel and rewards landings end with "redeem for your next trip": the content pack's redeem links in the
     * member's language (Chinese here, kept under its locale code), their {language} filled in; a tap opens one in
     * the app's web view. */
    @Test
    fun redeemForYourNextTrip() {
        locale("zh", "hong-kong")
        val language = AppPreferences.getCurrentLanguage(app)
        com.am.amlmobile.content.TrpParser(app).apply { parse(language, org.json.JSONArray("""[{"lounge":{"label":"貴賓室",
            "value":"https://redeem.example/{language}/lounge","image":{"url":"https://img.example/l","renditions":{}}}}]""")) }.storeTrps()
        for ((page, type) in listOf(TravelLandingFragment() to com.am.amlmobile.travel.redeem.RedeemLandingViewModel::class.java,
                RewardsLandingFragment() to com.am.amlmobile.rewards.RewardsLandingPage::class.java)) {
            host(page)
            val model = androidx.lifecycle.ViewModelProvider(page)[type]
            TestApp.until { model.landingSectionViewModels.value?.any { it.type == "redeem" } == true }
            val item = (model.landingSectionViewModels.value!!.first { it.type == "redeem" }.itemViewModels as List<*>).single() as RedeemItemViewModel
            assertEquals("貴賓室", item.name.get())
            model.onRedeemClick(item.model, 0)
            assertEquals("https://redeem.example/zh/lounge", TestApp.next()!!.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
        }
        java.util.Locale.setDefault(java.util.Locale.ENGLISH)
    }

    /** The me landing from its link, at the home tab: the greeting names the member, and the campaign cards (the
     * campaigns run in Hong Kong): the running campaign is announced, and its card's tap opens the campaign's summary
     * link. */
    @Test
    fun meLandingFromItsLink() {
        TestApp.akamaiKey()
        // The campaign list is kept for the process; each test stands for a new one.
        com.am.amlmobile.blockchain.manager.CampaignManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        locale("en", "hong-kong")
        AppPreferences.storeFeatureToggleMap(app, mapOf("blockchain" to true))
        val page = tabLanding("me_landing", MeLandingFragment::class.java)
        TestApp.until { page.requireView().requireViewById<TextView>(R.id.banner_title_text_view).text.isNotEmpty() }
        assertTrue(page.requireView().requireViewById<TextView>(R.id.banner_title_text_view).text.contains("MS Chan"))
        val pager = page.requireView().requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        val cards = pager.adapter as CampaignPagerAdapter
        TestApp.until { cards.data.any { it.campaign != null } }
        assertEquals("Dine and check in", cards.data.single().campaign.title)
        cards.createViewHolder(pager, cards.getItemViewType(0)).also { cards.bindViewHolder(it, 0) }.itemView.performClick()
        val summary = generateSequence { TestApp.next() }.first { it.action == android.content.Intent.ACTION_VIEW }
        assertEquals("cmp-2026-dine", summary.data!!.getQueryParameter("mother_id"))
    }

    /** The travel landing from its link: the "travel smarter" cards of the content's inspire-me list, the grab-and-fly
     * destinations of the member's location (then the "search by miles" card), each with its route's miles, and the
     * redeem links; a card opens its page signed in; a destination opens its offer, which shows the miles once, and
     * whose button opens the offer's website. */
    @Test
    fun travelLandingFromItsLink() {
        val (page, model) = landingPage("travel_landing", RedeemLandingViewModel::class.java)
        assertTrue(page is TravelLandingFragment)
        val sections = model.landingSectionViewModels.value!!
        assertEquals(listOf("smarter", "destination", "redeem"), sections.map { it.type })
        assertEquals(listOf("Find a lounge", "Upgrade"), items(sections[0]).map { (it as LandingSmarterViewModel).callToActionTitle.get() })
        tap(page, 0, 1)
        val smarter = TestApp.next()!!
        assertEquals("https://www.partner-rewards.example/smarter/upgrades", smarter.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
        assertEquals(true, smarter.getBooleanExtra(CxWebViewActivity.ARGUMENT_NEED_SSO, false))
        assertEquals(listOf("Tokyo", null), items(sections[1]).map { (it as? GrabAndFlyViewModel)?.destination?.get() })
        assertEquals("From 38,000 miles", (items(sections[1])[0] as GrabAndFlyViewModel).spendingCriteria.get())
        tap(page, 1, 0)
        val offer = generateSequence { TestApp.next() }.first { it.component?.className == GrabAndFlyActivity::class.java.name }
        val screen = Robolectric.buildActivity(GrabAndFlyActivity::class.java, offer).setup().get()
        val texts = TestApp.texts(screen)
        assertEquals(listOf("From", "38,000", "miles"), texts.subList(texts.indexOf("From"), texts.indexOf("From") + 3).map { it.filter { c -> c.code < 128 } })
        screen.requireViewById<android.view.View>(R.id.bottom_button).performClick()
        assertEquals("https://www.partner-rewards.example/grab-and-fly/tokyo", TestApp.next()!!.data.toString())
    }

    /** The dine landing from the dining reminder's link, as its notification hands it to the launcher (the splash
     * hands it to the drawer, the drawer to the tab shell, which routes it): the "dine with us" tiles, the popular
     * areas of the content's inspire-me list, the dining partners and the dining offers; a tile, a partner and an offer
     * each open their page. */
    @Test
    fun dineLandingFromItsLink() {
        Launcher.walkthroughSeen()
        val drawer = Launcher.launch(Intent(app, SplashActivity::class.java).setData(Uri.parse("amlmobile://dine_landing")))
        Robolectric.buildActivity(NavigationActivity::class.java, drawer).setup()
        var shell: Intent? = null
        TestApp.until { TestApp.next()?.takeIf { it.component?.className == LandingNavigationActivity::class.java.name }?.also { shell = it } != null }
        val (page, model) = landingPage(routed(shell!!).second, DineLandingViewModel::class.java)
        assertTrue(page is DineLandingFragment)
        val sections = model.landingSectionViewModels.value!!
        assertEquals(listOf("dine-with-us", "popular-area", "partner", "offer"), sections.map { it.type })
        assertEquals(listOf("Central", "The Peak"), items(sections[1]).map { (it as LandingPopularAreaItemViewModel).location.get() })
        assertEquals(listOf("Harbour Noodle House", "Peak Tea Room", "Kowloon Grill"),
            items(sections[2]).map { (it as DinePartnerItemViewModel).title.get() })
        tap(page, 0, 2)
        assertEquals(MembershipCardActivity::class.java.name, opened())
        tap(page, 2, 1)
        assertEquals("/content/partners/peak-tea-room", TestApp.next()!!.getStringExtra("PARTNER_ID"))
        tap(page, 3, 0)
        assertEquals("https://www.partner-rewards.example/offers/offer-003", TestApp.next()!!.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
    }

    /** A dining partner tapped on the dine landing opens once: back on the landing from the back stack (its page built
     * again), the partner opens no second time. */
    @Test
    fun dinePartnerOpensOnce() {
        val page = DineLandingFragment()
        val host = host(page)
        TestApp.until { ViewModelProvider(page)[DineLandingViewModel::class.java].isLoadingComplete().value == true }
        tap(page, 2, 1)
        assertEquals("/content/partners/peak-tea-room", TestApp.next()!!.getStringExtra("PARTNER_ID"))
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        host.supportFragmentManager.executePendingTransactions()
        host.supportFragmentManager.popBackStackImmediate()
        TestApp.until { page.isResumed }
        assertEquals(null, opened())
    }

    /** The offers landing from its link: the hottest offers; an offer opens its page. */
    @Test
    fun offersLandingFromItsLink() {
        val (page, model) = landingPage("offers_landing", OffersViewModel::class.java)
        assertTrue(page is OffersLandingFragment)
        val sections = model.landingSectionViewModels.value!!
        assertEquals(listOf("offer"), sections.map { it.type })
        assertEquals(listOf("Double miles on dinner", "Stay three nights, earn 3,000 miles"),
            items(sections[0]).map { (it as OfferItemViewModel).title.get() })
        tap(page, 0, 1)
        assertEquals("https://www.partner-rewards.example/offers/offer-002", TestApp.next()!!.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
    }

    /** The rewards landing from its link, at the redeem tab: the redeem links of the content pack the app loads; a
     * link opens its page. */
    @Test
    fun rewardsLandingFromItsLink() {
        var loaded = false
        LanguagePackLoader(app) { loaded = true }.load()
        TestApp.until { loaded }
        val page = tabLanding("rewards_landing", RewardsLandingFragment::class.java)
        val model = ViewModelProvider(page)[RewardsLandingPage::class.java]
        TestApp.until { model.isLoadingComplete().value == true }
        assertEquals(listOf("Hotels"), items(model.landingSectionViewModels.value!!.single()).map { (it as RedeemItemViewModel).name.get() })
        tap(page, 0, 0)
        assertEquals("https://redeem.example/en/hotel", TestApp.next()!!.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
    }
}
