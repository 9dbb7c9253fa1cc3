/*
 * The earn partners' jobs, each started as the program starts it: a category's partner list (its
 * route's CATEGORY extra), a partner's details (the bundle the list's tap builds), an earn offer's details
 * (CommonPillarEarnOfferDetailsActivity.startActivity), the airline partners and the hotels (as the earn categories
 * start them), against the server replacement's partner documents.
 */
package com.am.amlmobile.pillars

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.branch.branchdetails.BranchDetailActivity
import com.am.amlmobile.branch.branchdetails.BranchDetailFragment
import com.am.amlmobile.branch.branchdetails.BranchDetailPresenter
import com.am.amlmobile.branch.branchdetails.models.Branch
import com.am.amlmobile.models.RegionList
import com.am.amlmobile.offerlisting.viewmodels.PartnerListViewModel
import com.am.amlmobile.content.DiningSubcategoriesLoader
import com.am.amlmobile.customwidgets.tagview.TagView
import com.am.amlmobile.pillars.dinepartnerdetail.DiningPartnerDetailViewModel
import com.am.amlmobile.pillars.dining.DiningFilterFragment
import com.am.amlmobile.preferences.AppPreferences
import android.widget.TextView
import com.am.amlmobile.commonlisting.activities.PartnerListingActivity
import com.am.amlmobile.pillars.air.AirPartnerActivity
import com.am.amlmobile.pillars.air.AirPartnerDetailFragment
import com.am.amlmobile.pillars.air.partner.AirPartnerListAdapter
import com.am.amlmobile.pillars.hotel.HotelActivity
import com.am.amlmobile.pillars.offerdetail.earn.BottomButtonViewModel
import com.am.amlmobile.pillars.partnerdetail.PartnerDetailsViewModel
import com.am.amlmobile.pillars.common.models.Participant
import com.am.amlmobile.promotion.home.apimodel.Category
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class PartnersTest {

    private val PILLAR = "com.am.amlmobile.pillars.common.activities"

    @Before
    fun setUp() {
        TestApp.serve()
        // Answers come to the main looper, as on the device (TestApp runs them on the calling thread).
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }

    /** The first view under this one that has a tap listener (a card's bound click). */
    private fun tappable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }

    private fun shows(activity: Activity, text: String) {
        TestApp.until { TestApp.texts(activity).any { it.contains(text) } }
        assertTrue("${TestApp.texts(activity)}", TestApp.texts(activity).any { it.contains(text) })
    }

    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** The page's fragment, once the activity has added it. */
    private fun content(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fl_activity_content)!!

    private fun earnOffer(id: String): Activity {
        // Kotlin reads the decompiled activity's metadata, which hides its static starter: called as Java calls it.
        Class.forName("$PILLAR.CommonPillarEarnOfferDetailsActivity").getMethod("startActivity", Context::class.java, String::class.java)
            .invoke(null, host, id)
        return TestApp.screen(TestApp.next()!!)
    }

    private fun <T> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun list(category: String): RecyclerView {
        PartnerListingActivity.startActivity(app, Bundle().apply { putString("CATEGORY", category) })
        return find(Robolectric.buildActivity(PartnerListingActivity::class.java, TestApp.next()).setup().get().window.decorView,
            RecyclerView::class.java)!!
    }

    /** A category lists its partners (cards of logos and banners); a tap opens that partner's details with the
     * category. A category with no partners shows none. */
    @Test
    fun partnersOfACategory() {
        val rows = list("retail")
        TestApp.until { rows.adapter!!.itemCount == 1 && rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, rows.adapter!!.itemCount)
        tappable(rows.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        val opened = TestApp.next()!!
        assertEquals("$PILLAR.CommonPillarPartnerDetailsActivity", opened.component!!.className)
        assertEquals("/content/partners/central-books", opened.getStringExtra("COMMON_PARTNER_ID"))
        assertEquals("retail", opened.getStringExtra("CATEGORY"))
        val none = list("living-wellness")
        TestApp.until { none.adapter!!.itemCount == 0 }
        assertEquals(0, none.adapter!!.itemCount)
    }

    /** The hotels' and the finance partners' lists (as a see-all of such partners opens them) are asked of the server
     * too: its answer (none here) ends the list and its loading row. */
    @Test
    fun hotelAndFinancePartnerLists() {
        for (category in listOf("hotel", "finance")) {
            val rows = list(category)
            val partners = ViewModelProvider(rows.context as FragmentActivity)[PartnerListViewModel::class.java]
            TestApp.until { partners.isEndOfList }
            assertTrue(category, partners.isEndOfList)
            assertEquals(0, rows.adapter!!.itemCount)
        }
    }

    /** The details page (as the list's tap starts it) has the partner the server has under that id. */
    @Test
    fun partnerDetails() {
        val page = TestApp.screen(Intent().setClassName(app, "$PILLAR.CommonPillarPartnerDetailsActivity")
            .putExtra("COMMON_PARTNER_ID", "/content/partners/central-books").putExtra("CATEGORY", "retail"))
        val details = ViewModelProvider(content(page))[PartnerDetailsViewModel::class.java]
        TestApp.until { details.partnerName.value != null }
        assertEquals("Central Books", details.partnerName.value)
    }

    /** A product's tap on the partner's page opens the product pages at that product: the contact buttons it has
     * dial its number and write to its address; its call to action opens its website in the app. */
    @Test
    fun partnerProductAndContact() {
        val page = TestApp.screen(Intent().setClassName(app, "$PILLAR.CommonPillarPartnerDetailsActivity")
            .putExtra("COMMON_PARTNER_ID", "/content/partners/central-books").putExtra("CATEGORY", "retail"))
        val details = ViewModelProvider(content(page))[PartnerDetailsViewModel::class.java]
        TestApp.until { details.partnerName.value != null }
        details.onProductClick(0)
        val product = TestApp.screen(TestApp.next()!!)
        assertEquals("$PILLAR.CommonPillarProductDetailsActivity", product.javaClass.name)
        val contact = ViewModelProvider(product)[com.am.amlmobile.pillars.partnerdetail2.ProductContactViewModel::class.java]
        assertEquals(listOf(true, true, false, true), listOf(contact.hasPhoneButton, contact.hasEmailButton, contact.hasWebsiteButton, contact.hasBottomButton).map { it.value })
        contact.emitPhone()
        assertEquals("tel:+852 2100 0100", TestApp.next()!!.data.toString())
        contact.emitEmail()
        assertEquals("mailto:gifts@centralbooks.example", TestApp.next()!!.data.toString())
        contact.emitCallToAction()
        val web = TestApp.next()!!.extras!!
        assertTrue("$web", web.keySet().any { "${web.get(it)}".contains("centralbooks.example/gifts") })
    }

    /** An earn offer's page has the offer's banners and its call to action; an offer the server doesn't have
     * shows the load error. */
    @Test
    fun earnOfferDetails() {
        val offer = ViewModelProvider(content(earnOffer("offer-001")))[BottomButtonViewModel::class.java]
        TestApp.until { offer.bottomButtonTitle.value!!.isNotEmpty() }
        assertEquals("Book now", offer.bottomButtonTitle.value)
        assertEquals(2, offer.bannerItems.value!!.size)
        earnOffer("offer-404")
        TestApp.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.p10_load_failed), ShadowToast.getTextOfLatestToast())
    }

    /** The airline partners come first as the programme's own three, then by their name order; a row's tap opens
     * the airline's earn and redeem page over the list, fetched: its banners in the pager (which crashed, not told
     * of them) and its description. */
    @Test
    fun airlinePartners() {
        AirPartnerActivity.companion.startActivity(host)
        val page = TestApp.screen(TestApp.next()!!)
        val rows = find(page.window.decorView, RecyclerView::class.java)!!
        val airlines = rows.adapter as AirPartnerListAdapter
        TestApp.until { airlines.itemCount == 5 && rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("cathay-pacific", "cathay-dragon", "hk-express", "zephyr-airways", "alpine-air"),
            airlines.itemViewModelList.map { it.id })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestApp.until { (content(page) as? AirPartnerDetailFragment)?.view?.findViewById<ViewPager>(R.id.view_pager)?.childCount == 2 }
        assertEquals(2, content(page).requireView().requireViewById<ViewPager>(R.id.view_pager).childCount)
        shows(page, "Fly to more than 80 destinations")
        // The description is served as HTML: its text shows, not its tags.
        assertTrue("${TestApp.texts(page)}", TestApp.texts(page).none { it.contains("<p>") })
    }

    /** An offer's related partners: a retail partner opens its details page, a hotel (a bare id) the hotel pillar
     * on that hotel's content path. */
    @Test
    fun relatedPartners() {
        val partners = Gson().fromJson("""[{"id":"/content/partners/central-books","name":"Central Books","pillar":"retail","logoImage":{"url":"b.png"}},
            {"id":"peak-resort","name":"Peak Resort","pillar":"hotel","logoImage":{"url":"p.png"}}]""", Array<Participant>::class.java)
        val page = TestApp.screen(Intent().setClassName(app, "$PILLAR.CommonPillarRelatedPartnersActivity")
            .putParcelableArrayListExtra("RELATED_PARTNERS", arrayListOf(*partners)).putExtra("OFFER_ID", "offer-001"))
        val rows = find(page.window.decorView, RecyclerView::class.java)!!
        TestApp.until { rows.findViewHolderForAdapterPosition(1) != null }
        tappable(rows.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        assertEquals("/content/partners/central-books", TestApp.next()!!.getStringExtra("COMMON_PARTNER_ID"))
        tappable(rows.findViewHolderForAdapterPosition(1)!!.itemView)!!.performClick()
        val hotel = TestApp.next()!!
        assertEquals(HotelActivity::class.java.name, hotel.component!!.className)
        assertEquals("/content/am-content/en/earn-partner/hotel/peak-resort", hotel.getStringExtra("PARTNER_ID"))
    }

    /** The hotels category (as the earn categories open it) lists the hotels, with the featured group; a tap on each
     * listed hotel opens its page, with its details from the server. */
    @Test
    fun hotels() {
        val hotels = Robolectric.buildActivity(HotelActivity::class.java, Intent(app, HotelActivity::class.java)
            .putExtra("CATEGORY", Category("hotel", "Hotels"))).setup().get()
        shows(hotels, "Peak Resort")
        shows(hotels, "Harbour Hotel")
        val list = hotels.requireViewById<android.widget.ListView>(R.id.lv_main)
        for ((name, description) in listOf("Harbour Hotel" to "Rooms over the harbour, a short walk from the ferry piers.",
                "Peak Resort" to "A resort on the peak, above the city lights.")) {
            val position = (0 until list.count).first { (list.getItemAtPosition(it) as? com.am.amlmobile.pillars.hotel.models.HotelPartner)?.name == name }
            list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, position.toLong())
            TestApp.until { hotels.findViewById<RecyclerView>(R.id.rv_partner_details)?.adapter != null }
            // Below the gallery, the title row: the hotel's contacts and description.
            hotels.requireViewById<RecyclerView>(R.id.rv_partner_details).scrollToPosition(1)
            shows(hotels, description)
            hotels.supportFragmentManager.popBackStackImmediate()
        }
    }

    /** A hotel's page, as an offer's related partners open it (the hotel's content path): the hotel fetched, its name
     * over its gallery and details. */
    @Test
    fun hotelPartnerDetails() {
        val page = Robolectric.buildActivity(HotelActivity::class.java, Intent(app, HotelActivity::class.java)
            .putExtra("CATEGORY", Category("hotel", "Hotels")).putExtra("PARTNER_ID", "/content/am-content/en/earn-partner/hotel/peak-resort")).setup().get()
        shows(page, "Peak Resort")
        assertTrue(find(page.window.decorView, RecyclerView::class.java)!!.adapter!!.itemCount >= 2)
    }

    /** A branch (as a partner's branch row starts it) shows its name; turned to landscape, the page fetches the branch
     * in its region's language (a continent whose language is "sc" reads "zh") and shows the partner with that address. */
    @Test
    fun branchDetailsAndLocalAddress() {
        AppPreferences.storeRegionListMap(app, mapOf("en" to Gson().fromJson(
            """{"continents":[{"code":"asia","lang":"sc","countries":[]}]}""", RegionList::class.java)))
        val branch = Gson().fromJson("""{"id":"/content/branches/en/b-001","name":"Harbour Noodle House (Central)"}""", Branch::class.java)
        val page = Robolectric.buildActivity(BranchDetailActivity::class.java, Intent(app, BranchDetailActivity::class.java)
            .putExtra("BRANCH", branch).putExtra("branch_detail_partner", Gson().fromJson("""{"name":"Harbour Noodle House"}""", com.am.amlmobile.models.Partner::class.java))
            .putExtra("CATEGORY", Gson().fromJson("""{"code":"dining","id":"dining"}""", Category::class.java))).setup().get() as FragmentActivity
        val title = page.requireViewById<TextView>(R.id.tv_title)
        TestApp.until { title.text.isNotEmpty() }
        assertEquals("Harbour Noodle House (Central)", title.text.toString())
        val fragment = page.supportFragmentManager.findFragmentById(R.id.fl_branch_detail_container) as BranchDetailFragment
        (BranchDetailFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(fragment) as BranchDetailPresenter).onItemClicked(90)
        TestApp.until { org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null }
        val local = Robolectric.buildActivity(Class.forName("com.am.amlmobile.branch.branchdetails.BranchDetailTranslationAddressActivity")
            .asSubclass(Activity::class.java), TestApp.next()).setup().get()
        assertEquals(listOf("Harbour Noodle House", "香港中環皇后大道中1號"), listOf(R.id.tv_name, R.id.tv_address).map { local.requireViewById<TextView>(it).text.toString() })
    }

    /** A travel partner's tap on the travel home fetches its details: the title and the gallery of its images. */
    @Test
    fun travelPartnerDetails() {
        val (page, partner) = travelPartnerRow()
        partner.performClick()
        TestApp.until { TestApp.texts(page).contains("1 / 2") }
        assertTrue(TestApp.texts(page).toString(), TestApp.texts(page).containsAll(listOf("Sky Tours Holidays", "1 / 2")))
    }

    /** Two quick taps on a travel partner: each answer closes its own loading dialog, so none stays up over the
     * partner's page. */
    @Test
    fun travelPartnerDoubleTapLeavesNoDialog() {
        val (page, partner) = travelPartnerRow()
        partner.performClick()
        partner.performClick()
        TestApp.until { page.supportFragmentManager.fragments.count { it is com.am.amlmobile.pillars.travel.TravelPartnerDetailsFragment } == 2 }
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** The travel home with one partner, Sky Tours, and that partner's row (the list's third). */
    private fun travelPartnerRow(): Pair<FragmentActivity, View> {
        val home = """{"products":{"travel_top_products":[],"travel_random_products":[]},
            "partners":{"count":1,"brands":[{"id":"/content/partners/sky-tours","name":"Sky Tours","brand_type":[],"regions":[],"offers":[]}]}}"""
        val page = TestApp.screen(Intent().setClassName(app, "com.am.amlmobile.pillars.travel.TravelHomeActivity")
            .putExtra("travel_home_data", home).putExtra("CATEGORY", Gson().fromJson("""{"code":"travel-leisure","id":"travel-leisure"}""", Category::class.java))) as FragmentActivity
        val rows = page.requireViewById<RecyclerView>(R.id.rv_partner_list)
        TestApp.until { rows.adapter?.itemCount == 3 }
        rows.scrollToPosition(2)
        TestApp.until { rows.findViewHolderForAdapterPosition(2) != null }
        return page to rows.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<View>(R.id.rl_partner_item)
    }

    /** A category's list asks the next page from the end of the last one until a page comes empty. The dining list
     * (as the earn categories open it) has a filter: a cuisine chosen there (of the cuisines the splash loads) lists
     * again its partners only, each once; a partner's tap opens its dining page. */
    @Test
    fun partnerListPagingAndDiningFilter() {
        val rows = list("retail")
        val retail = ViewModelProvider(rows.context as FragmentActivity)[PartnerListViewModel::class.java]
        TestApp.until { retail.isEndOfList }
        assertEquals(1, retail.loadingOffset)
        DiningSubcategoriesLoader(app).loadDiningSubcategories()
        TestApp.until { AppPreferences.getDiningSubcategoryList(app, "en") != null }
        val rows2 = list("dining")
        val page = rows2.context as FragmentActivity
        val dining = ViewModelProvider(page)[PartnerListViewModel::class.java]
        TestApp.until { dining.isEndOfList }
        assertEquals(3, dining.loadingOffset)
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.btn_dine_filter).visibility)
        page.requireViewById<View>(R.id.btn_dine_filter).performClick()
        page.supportFragmentManager.executePendingTransactions()
        val filter = page.supportFragmentManager.fragments.first { it is DiningFilterFragment }.requireView()
        val cuisines = find(filter, TagView::class.java)!!
        (0 until cuisines.childCount).map { cuisines.getChildAt(it) as TextView }.first { it.text == "Chinese" }.performClick()
        filter.requireViewById<View>(R.id.btn_submit).performClick()
        TestApp.until { dining.isEndOfList && page.supportFragmentManager.fragments.none { it is DiningFilterFragment } }
        val adapter = rows2.adapter as com.am.amlmobile.commonlisting.adapters.PartnerListAdapter
        assertEquals(listOf("Harbour Noodle House"), adapter.data.filterIsInstance<com.am.amlmobile.dine.viewmodel.DinePartnerItemViewModel>()
            .map { (it.model as com.am.amlmobile.models.Partner).name })
        TestApp.until { rows2.findViewHolderForAdapterPosition(0) != null }
        tappable(rows2.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        val partner = ViewModelProvider(TestApp.screen(TestApp.next()!!))[DiningPartnerDetailViewModel::class.java]
        TestApp.until { partner.navigationTitle.value != null }
        assertEquals("Harbour Noodle House", partner.navigationTitle.value)
    }

    /** A featured product's tap on the travel home opens the product's page, which fetches the product's details; its
     * phone button dials the partner. Two products, each its own (pages 0 and 1 fetch at once; of two pages of one id
     * only the first answer binds, and the header takes only the shown page's). */
    @Test
    fun travelProductDetails() {
        val product = """{"id":"/content/partners/sky-city-break","name":"City break","brand_name":"Sky Tours","is_worldwide":true,
            "earn_criteria_summary":"Earn 1,000 miles"}"""
        val home = """{"products":{"travel_top_products":[$product,${product.replace("city-break", "island-hop")}],"travel_random_products":[]},
            "partners":{"count":0,"brands":[]}}"""
        val screen = Robolectric.buildActivity(Class.forName("com.am.amlmobile.pillars.travel.TravelHomeActivity").asSubclass(Activity::class.java),
            Intent().setClassName(app, "com.am.amlmobile.pillars.travel.TravelHomeActivity").putExtra("travel_home_data", home)
                .putExtra("CATEGORY", Gson().fromJson("""{"code":"travel-leisure","id":"travel-leisure"}""", Category::class.java))).setup()
        val page = screen.get()
        val rows = page.requireViewById<RecyclerView>(R.id.rv_partner_list)
        TestApp.until { rows.findViewHolderForAdapterPosition(0) != null }
        val featured = rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_featured_products)
        (featured.adapter!!.instantiateItem(featured, 0) as View).requireViewById<View>(R.id.rl_featured_product).performClick()
        shows(page, "Three nights in the old town")
        page.requireViewById<View>(R.id.iv_btn_phone).performClick()
        assertEquals("tel:+852 2100 0200", generateSequence { TestApp.next() }.first { it.action == Intent.ACTION_DIAL }.data.toString())
        screen.pause().stop().destroy() // it leaves the app's event bus, as on a phone
    }
}
