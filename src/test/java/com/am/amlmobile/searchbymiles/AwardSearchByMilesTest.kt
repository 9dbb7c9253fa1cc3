/*
 * Search by miles, for a member of the data's own: the miles step offers the destinations within the
 * chosen miles, and one chosen opens the route's awards; the older award step: a
 * destination chosen within the miles opens the awards of the route for the signed-in member, against the server
 * replacement; a route that no carrier prices is refused.
 */
package com.am.amlmobile.searchbymiles

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.Launcher
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.airlineselection.models.ICAOAirlineWithMultiLang
import com.am.amlmobile.faf.FlightAwardFinderResultFragment
import com.am.amlmobile.faf.model.Flight
import com.am.amlmobile.faf.model.SelectedFlightAwardParams
import com.am.amlmobile.preferences.AppPreferences
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.zakariya.stickyheaders.SectioningAdapter
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class AwardSearchByMilesTest {

    private lateinit var activity: SearchByMilesActivity

    @Before
    fun signInAndStart() {
        TestApp.serve()
        // A member of the data's own, through the sign-in form; then the start stores the content pack's redeemable
        // airlines.
        TestApp.signIn("2233445566", "Another#456")
        Launcher.launch()
        TestApp.until { AppPreferences.getRedeemAirlineMap(TestApp.app) != null }
        // As the tools page starts it.
        activity = Robolectric.buildActivity(SearchByMilesActivity::class.java).setup().get()
    }

    /** Runs the main looper, its clock advancing (the result's pager lays out its pages), until the condition holds. */
    private fun until(condition: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            Thread.sleep(25)
        }
    }

    /** One-way economy ticket from HKG on CPA, as the destination list builds it. */
    private fun params(destination: String) = SelectedFlightAwardParams().apply {
        awardType = "ticket"
        isRoundTrip = false
        cabinClass = "E"
        flights = listOf(Flight().apply {
            setAirline(ICAOAirlineWithMultiLang().apply { icao = "CPA"; englishName = "Cathay Pacific" })
            originCode = "HKG"
            destinationCode = destination
        })
    }

    @Test
    fun milesStepOffersTheDestinationsWithinTheMiles() {
        // The redemption URLs carry an Akamai token, whose key the launcher loads at start.
        TestApp.akamaiKey()
        // Location refused, so the origin is Hong Kong; one way in economy, as the cabin step's button sends it.
        val cabin = activity.supportFragmentManager.findFragmentById(R.id.fl_activity_content)!!
        cabin.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        until { cabin.view?.findViewById<View>(R.id.rl_container)?.visibility == View.VISIBLE }
        cabin.requireView().findViewById<View>(R.id.rl_btn_oneway)!!.performClick()
        fun miles() = activity.supportFragmentManager.findFragmentById(R.id.fl_activity_content) as? SBMMilesSelectionFragment
        until { miles()?.view?.findViewById<View>(R.id.rl_container)?.visibility == View.VISIBLE }
        miles()!!.requireView().findViewById<View>(R.id.btn_submit)!!.performClick()
        val items = (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter
        val names = (0 until items.count).map { items.getItem(it).toString() }
        // Taipei, 500 miles away, is the cheapest award (7,500 miles), within any miles the slider offers.
        val taipei = "Taiwan Taoyuan International Airport (TPE) - 7500"
        assertTrue("$names", names.contains(taipei))
        // Chosen, it opens the route's awards on the programme's airline.
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, names.indexOf(taipei), 0)
        fun awardMiles() = activity.supportFragmentManager.findFragmentById(R.id.fl_activity_content)?.view?.findViewById<TextView>(R.id.tv_miles)
        until { awardMiles()?.text?.any { it.isDigit() } == true }
        assertTrue(TestApp.texts(activity).toString(), awardMiles()?.text?.any { it.isDigit() } == true)
    }

    /** The origin picker (the cabin step's title): an airport chosen there is a recent search the next time; a letter
     * typed and cleared at once shows the recent searches again, and they stay once the typing pause has passed. */
    @Test
    fun clearedOriginKeepsTheRecentSearches() {
        val cabin = activity.supportFragmentManager.findFragmentById(R.id.fl_activity_content)!!
        cabin.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        until { cabin.view?.findViewById<View>(R.id.rl_container)?.visibility == View.VISIBLE }
        fun picker(): SBMAirportSelectionActivity {
            cabin.requireView().findViewById<View>(R.id.rl_subtitle)!!.performClick()
            val started = shadowOf(activity).nextStartedActivityForResult
            return Robolectric.buildActivity(SBMAirportSelectionActivity::class.java, started.intent).setup().get()
        }
        val recent = activity.getString(R.string.search_by_miles_recent_search)
        val first = picker()
        assertTrue(recent !in TestApp.texts(first))
        val rows = first.requireViewById<RecyclerView>(R.id.rv_airports)
        until { (0 until rows.childCount).any { rows.getChildViewHolder(rows.getChildAt(it)) is SectioningAdapter.ItemViewHolder } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { rows.getChildViewHolder(it) is SectioningAdapter.ItemViewHolder }.performClick()
        assertTrue(first.isFinishing)
        val second = picker()
        until { recent in TestApp.texts(second) }
        assertTrue(recent in TestApp.texts(second))
        val field = second.requireViewById<ViewGroup>(R.id.cpet_origin).getChildAt(1) as EditText
        field.setText("")
        field.setText("T")
        field.setText("")
        // Past the picker's 300 ms typing pause.
        val paused = System.currentTimeMillis() + 800
        until { System.currentTimeMillis() > paused }
        assertTrue(TestApp.texts(second).toString(), recent in TestApp.texts(second))
    }

    @Test
    fun chosenDestinationShowsTheRoutesAwards() {
        activity.onDestinationSelected(params("TPE"))
        until { activity.supportFragmentManager.findFragmentById(R.id.fl_activity_content) is FlightAwardFinderResultFragment }
        val result = activity.supportFragmentManager.findFragmentById(R.id.fl_activity_content)!!
        until { result.view?.findViewById<View>(R.id.sc_faf_content)?.visibility == View.VISIBLE }
        assertTrue(result.requireView().findViewById<View>(R.id.sc_faf_content)!!.visibility == View.VISIBLE)
    }

    @Test
    fun routeThatNoCarrierPricesIsRefused() {
        activity.onDestinationSelected(params("LHR"))
        val refused = activity.getString(R.string.error_flight_award_finder_not_applicable_to_aisa_miles)
        fun message(): CharSequence? = (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<TextView>(android.R.id.message)?.text
        until { message()?.toString() == refused }
        assertTrue(message()?.toString() == refused)
    }
}
