/*
 * The dining and retail partners' jobs, each started as the program starts it: the legacy dining list
 * (DiningRetailActivity with its title, region and category) with a partner's page, the new dining
 * partner page (DiningPartnerDetailActivity as a nearby branch opens it) with a branch's map, call and directions,
 * and the dine landing's popular areas, against the server replacement's partner documents.
 */
package com.am.amlmobile.pillars

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.commonlisting.activities.PartnerListingActivity
import com.am.amlmobile.dine.viewmodel.DineLandingViewModel
import com.am.amlmobile.landing.viewmodel.LandingPopularAreaItemViewModel
import com.am.amlmobile.models.Region
import com.am.amlmobile.pillars.dinedetailpartner.activities.DiningPartnerDetailActivity
import com.am.amlmobile.pillars.dinedetailpartner.fragments.DiningPartnerBranchDetailFragment
import com.am.amlmobile.pillars.dinepartnerdetail.BranchDetailsViewModel
import com.am.amlmobile.pillars.dinepartnerdetail.DiningPartnerDetailViewModel
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel
import com.am.amlmobile.pillars.dining.DiningRetailActivity
import com.am.amlmobile.promotion.home.apimodel.Category
import com.am.amlmobile.webview.WebViewActivity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class DiningPartnersTest {

    @Before
    fun setUp() {
        TestApp.serve()
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(android.os.Looper.getMainLooper()) }
    }

    private fun legacy(type: String) = Robolectric.buildActivity(DiningRetailActivity::class.java, Intent(app, DiningRetailActivity::class.java)
        .putExtra("PILLAR_HOME_TITLE", "Partners").putExtra("CATEGORY", Gson().fromJson("""{"code":"$type","id":"$type"}""", Category::class.java))
        .putExtra("TARGET_REGION", Gson().fromJson("""{"code":"HK","title":"Hong Kong","type":"country","request_code":"HK"}""", Region::class.java)))
        .setup().get()

    /** Harbour Noodle House's dining page, opened from its Central branch. */
    private fun partnerPage() = Robolectric.buildActivity(DiningPartnerDetailActivity::class.java, Intent(app, DiningPartnerDetailActivity::class.java)
            .putExtra("PARTNER_ID", "/content/partners/harbour-noodle-house").putExtra("PARTNER_DETAIL_BRANCH_ID", "/content/branches/en/b-001")
            .putExtra("PARTNER_DETAIL_BRANCH_DISTANCE_STRING", "120 m")).setup()

    private fun shows(activity: android.app.Activity, vararg texts: String) {
        TestApp.until { TestApp.texts(activity).containsAll(texts.toList()) }
        assertTrue("${TestApp.texts(activity)}", TestApp.texts(activity).containsAll(texts.toList()))
    }

    /** The legacy dining list shows the three dining partners with its filter row; a partner's tap opens its page (name
     * and call to action, which dials). The retail list (no filter row, re-anchored below the header) opens its partner too. */
    @Test
    fun legacyDiningAndRetailPartners() {
        val dining = legacy("dining")
        shows(dining, "Harbour Noodle House")
        assertEquals(View.VISIBLE, dining.requireViewById<View>(R.id.rl_dining_filter).visibility)
        val rows = dining.requireViewById<RecyclerView>(R.id.rv_partner_listing)
        assertEquals(3, (rows.adapter as com.am.amlmobile.pillars.dining.DiningRetailPartnerListAdapter).contentCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.layout_item_dining_partner_listing).performClick()
        TestApp.until { dining.findViewById<TextView>(R.id.tv_title_dark)?.text?.isNotEmpty() == true }
        assertEquals("Harbour Noodle House", dining.requireViewById<TextView>(R.id.tv_title_dark).text.toString())
        dining.requireViewById<View>(R.id.rl_call_to_action).performClick()
        assertEquals("tel:+852 2100 0009", TestApp.next()!!.data.toString())
        val retail = legacy("retail")
        shows(retail, "Central Books")
        assertEquals(View.GONE, retail.requireViewById<View>(R.id.rl_dining_filter).visibility)
        retail.requireViewById<RecyclerView>(R.id.rv_partner_listing).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.layout_item_dining_partner_listing).performClick()
        TestApp.until { retail.findViewById<TextView>(R.id.tv_title_dark)?.text?.isNotEmpty() == true }
        assertEquals("Central Books", retail.requireViewById<TextView>(R.id.tv_title_dark).text.toString())
    }

    /** A listed dining partner whose page the server lacks (it answers 404) leaves its page empty with the loading
     * indicator hidden, instead of crashing on the missing partner. */
    @Test
    fun legacyPartnerWithoutAPage() {
        val dining = legacy("dining")
        shows(dining, "Harbour Noodle House")
        val rows = dining.requireViewById<RecyclerView>(R.id.rv_partner_listing)
        rows.scrollToPosition(1)
        TestApp.until { rows.findViewHolderForAdapterPosition(1)?.itemView?.let { "Peak Tea Room" in TestApp.texts(it) } == true }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.layout_item_dining_partner_listing).performClick()
        val loading = { dining.supportFragmentManager.fragments.filterIsInstance<DiningRetailPartnerDetailsFragment>()
            .singleOrNull()?.view?.findViewById<View>(R.id.indicator_loading) }
        TestApp.until { loading()?.visibility == View.GONE }
        assertEquals(View.GONE, loading()!!.visibility)
    }

    /** A legacy partner page opened from the list has no branch of its own: a tap on its nearby row opens nothing,
     * instead of crashing on the missing branch. */
    @Test
    fun legacyNearbyRowWithoutABranch() {
        val dining = legacy("dining")
        shows(dining, "Harbour Noodle House")
        dining.requireViewById<RecyclerView>(R.id.rv_partner_listing).findViewHolderForAdapterPosition(0)!!.itemView
            .requireViewById<View>(R.id.layout_item_dining_partner_listing).performClick()
        TestApp.until { dining.findViewById<RecyclerView>(R.id.rv_brand_details)?.adapter != null }
        val details = dining.requireViewById<RecyclerView>(R.id.rv_brand_details)
        val nearby = (0 until details.adapter!!.itemCount).first { details.adapter!!.getItemViewType(it) == PillarsAdapter.NEARBY }
        details.scrollToPosition(nearby)
        TestApp.until { details.findViewHolderForAdapterPosition(nearby) != null }
        details.findViewHolderForAdapterPosition(nearby)!!.itemView.performClick()
        assertTrue(generateSequence { TestApp.next() }.none { it.data?.scheme == "geo" })
    }

    /** The new dining page (as a nearby branch opens it) has the partner, its branch at the top; the branch's page
     * puts its map marker at the branch, dials its number and navigates there (in Google Maps when installed). */
    @Test
    fun diningPartnerAndBranch() {
        val page = partnerPage().get() as FragmentActivity
        val partner = ViewModelProvider(page)[DiningPartnerDetailViewModel::class.java]
        TestApp.until { partner.navigationTitle.value != null }
        assertEquals("Harbour Noodle House", partner.navigationTitle.value)
        assertTrue(partner.hasBottomButton.value!!)
        partner.onHeaderBranchClick()
        TestApp.until { page.supportFragmentManager.fragments.any { it is DiningPartnerBranchDetailFragment } }
        val branch = page.supportFragmentManager.fragments.first { it is DiningPartnerBranchDetailFragment }
        assertEquals(LatLng(22.2819, 114.1582), ViewModelProvider(branch)[BranchDetailsViewModel::class.java].latLng.value)
        branch.requireView().requireViewById<View>(R.id.tv_phone).performClick()
        assertEquals("tel:+852 2100 0001", TestApp.next()!!.data.toString())
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.google.android.apps.maps"; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.google.android.apps.maps"; enabled = true } })
        branch.requireView().requireViewById<View>(R.id.tvDirection).performClick()
        val maps = TestApp.next()!!
        assertEquals("geo:0,0?q=22.2819,114.1582" to "com.google.android.apps.maps", maps.data.toString() to maps.`package`)
    }

    /** The branch's page, recreated on a rotation, still dials the branch. */
    @Test
    fun branchPageAfterRotation() {
        val controller = partnerPage()
        val partner = ViewModelProvider(controller.get())[DiningPartnerDetailViewModel::class.java]
        TestApp.until { partner.navigationTitle.value != null }
        partner.onHeaderBranchClick()
        TestApp.until { controller.get().supportFragmentManager.fragments.any { it is DiningPartnerBranchDetailFragment } }
        controller.recreate()
        TestApp.until { controller.get().supportFragmentManager.fragments.any { it is DiningPartnerBranchDetailFragment && it.view != null } }
        val phone = controller.get().supportFragmentManager.fragments.first { it is DiningPartnerBranchDetailFragment }.requireView().requireViewById<View>(R.id.tv_phone)
        assertTrue(phone.isShown)
        phone.performClick()
        assertEquals("tel:+852 2100 0001", TestApp.next()?.data.toString())
    }

    /** The partner's notes card opens its page once: a rotation after coming back opens it no second time. */
    @Test
    fun notesOpenOnceAcrossRotation() {
        val controller = partnerPage()
        val partner = ViewModelProvider(controller.get())[DiningPartnerDetailViewModel::class.java]
        TestApp.until { partner.contentListLiveData.value?.any { it is HtmlCardViewModel } == true }
        val position = partner.contentListLiveData.value!!.indexOfFirst { it is HtmlCardViewModel }
        val rows = controller.get().requireViewById<RecyclerView>(R.id.recyclerView)
        rows.scrollToPosition(position)
        TestApp.until { rows.findViewHolderForAdapterPosition(position) != null }
        fun tappable(view: View): View? = if (view.hasOnClickListeners()) view
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
        tappable(rows.findViewHolderForAdapterPosition(position)!!.itemView)!!.performClick()
        assertEquals(WebViewActivity::class.java.name, TestApp.next()?.component?.className)
        controller.pause().stop().restart().start().resume()
        controller.recreate()
        TestApp.until { partner.navigationTitle.value != null && controller.get().findViewById<RecyclerView>(R.id.recyclerView) != null }
        assertNull(TestApp.next())
    }

    /** A popular area's tap on the dine landing opens the partner list of the dining partners (it named the landing's
     * category "dine", which the list doesn't know, so the list stayed empty and untitled). */
    @Test
    fun popularAreaOpensDiningPartners() {
        val landing = DineLandingViewModel(app)
        landing.onPopularAreaClick(LandingPopularAreaItemViewModel().apply { location.set("central") }, 0)
        PartnerListingActivity.startActivity(app, landing.popularAreaItemClickEvent.value!!.peekContent() as Bundle)
        val list = Robolectric.buildActivity(PartnerListingActivity::class.java, TestApp.next()).setup().get()
        shows(list, app.getString(R.string.partner_list_title_dining))
        val rows = list.requireViewById<RecyclerView>(R.id.rv_partner_list)
        TestApp.until { rows.adapter!!.itemCount >= 3 }
        assertTrue("${rows.adapter!!.itemCount}", rows.adapter!!.itemCount >= 3)
    }
}
