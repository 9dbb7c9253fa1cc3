/*
 * The landing pages (part2.md B, part1.md D3-D5), hosted as the landing's tabs host them, with their header shortcuts;
 * the dine landing's popular areas near me; the wellness landing as its route opens it; the home's and the more
 * landing's quick links.
 */
package com.am.amlmobile.commonlanding

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.alertmessages.AlertMessageListActivity
import com.am.amlmobile.auth.inject.CommonLandingFragment
import com.am.amlmobile.branch.branchdetails.models.Branch
import com.am.amlmobile.commonlanding.adapters.CommonLandingAdapter
import com.am.amlmobile.compose.homePage.QuickLinkViewModel
import com.am.amlmobile.content.QuickLinksParser
import com.am.amlmobile.compose.landingNavigation.LandingItemData
import com.am.amlmobile.api.meta.model.response.Carousel
import com.am.amlmobile.dinelanding.ui.DineLandingFragment
import com.am.amlmobile.faf.FlightAwardFinderActivity
import com.am.amlmobile.melanding.adapters.CampaignPagerAdapter
import com.am.amlmobile.melanding.fragments.MeLandingFragment
import com.am.amlmobile.morelanding.viewmodels.QuickLinksViewModel
import com.am.amlmobile.offerslanding.OffersLandingFragment
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.profile.LrpProfileActivity
import com.am.amlmobile.profile.MembershipCardActivity
import com.am.amlmobile.rewardslanding.RewardsLandingFragment
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.search.SearchLandingActivity
import com.am.amlmobile.shoplanding.ui.ShopLandingFragment
import com.am.amlmobile.tools.airlineearncalculator.AECActivity
import com.am.amlmobile.travellanding.fragments.TravelLandingFragment
import com.am.amlmobile.travel.redeem.RedeemItemViewModel
import com.am.amlmobile.wellnessLanding.WellnessLandingActivity
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import common.ActivityProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LandingsTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn(profile = true)
    }

    private fun host(page: CommonLandingFragment): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        TestApp.until { page.isResumed }
        return host
    }

    private fun opened(): String? = TestApp.next()?.component?.className

    /** Each landing opens in its tab; the header's inbox, miles, card, search, award finder and earn calculator
     * shortcuts open their screens. */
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
        page.getSearchBarOnClickListener("rewards").onClick(null)
        assertEquals(SearchLandingActivity::class.java.name, opened())
        page.fafClickListener.onClick(null)
        assertEquals(FlightAwardFinderActivity::class.java.name, opened())
        page.airlineEarnCalculatorClickListener.onClick(null)
        assertEquals(AECActivity::class.java.name, opened())
    }

    /** Turning on "near me" with location off opens the location settings; back with a location, the nearby
     * dining branches load into the popular-area section. */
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
        assertEquals("Harbour Noodle House", ((adapter.nearbySectionViewModel!!.itemViewModels as List<*>).first() as Branch).name)
    }

    /** The wellness route opens the wellness landing: a back bar over the wellness module's landing. */
    @Test
    fun wellnessLanding() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter().navigate(LSRouterType.WELLNESS, launcher)
        val intent = TestApp.next()!!
        assertEquals(WellnessLandingActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WellnessLandingActivity::class.java, intent).setup().get()
        TestApp.until { page.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(page.supportFragmentManager.fragments.any { it is com.am.amlmobile.wellnessLanding.fragments.WellnessLandingFragment })
    }

    /** The home's quick links come from their content segment; a tap on one that needs the member opens its page in
     * the app's web view, signed in. */
    @Test
    fun homeQuickLinks() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val section = LandingItemData("home", "home", LandingItemData.Content("Quick links",
            Carousel("quicklinks-home", null, "quicklink", "", null, null, "Quick links")))
        val links = QuickLinkViewModel(object : ActivityProvider { override fun getActivity() = host }, section, null,
            com.am.amlmobile.mlc2.LoginManager(app), null)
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

    /** The me landing's campaign cards (the campaigns run in Hong Kong): the running campaign is announced, and its
     * card's tap opens the campaign's summary link. */
    @Test
    fun meLandingCampaignCards() {
        TestApp.akamaiKey()
        // The campaign list is kept for the process; each test stands for a new one.
        com.am.amlmobile.blockchain.manager.CampaignManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        locale("en", "hong-kong")
        AppPreferences.storeFeatureToggleMap(app, mapOf("blockchain" to true))
        val page = MeLandingFragment()
        host(page)
        val pager = page.requireView().requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        val cards = pager.adapter as CampaignPagerAdapter
        TestApp.until { cards.data.any { it.campaign != null } }
        assertEquals("Dine and check in", cards.data.single().campaign.title)
        cards.createViewHolder(pager, cards.getItemViewType(0)).also { cards.bindViewHolder(it, 0) }.itemView.performClick()
        val summary = generateSequence { TestApp.next() }.first { it.action == android.content.Intent.ACTION_VIEW }
        assertEquals("cmp-2026-dine", summary.data!!.getQueryParameter("mother_id"))
    }
}
