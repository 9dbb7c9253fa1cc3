/*
 * Flight awards: the finder's results for the inputs its form submits, as the form hands them on, against
 * the server replacement; from the results, the award's flight details, the top-up tutorial and the reservation on
 * the website (the app's web page). Then the airport and airline pickers as the form opens them.
 */
package com.am.amlmobile.faf

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.faf.model.FAFInputs
import com.am.amlmobile.faf.model.Flight
import com.am.amlmobile.models.LVOAirline
import com.am.amlmobile.models.LVOAirport
import com.am.amlmobile.webview.AsiaMilesWebViewActivity
import com.adobe.marketing.mobile.MobileCore
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.google.gson.Gson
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
class FlightAwardTest {

    private val gson = Gson()

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn(profile = true)
        TestApp.akamaiKey()
    }

    private fun airport(code: String, name: String) = gson.fromJson("""{"airportCode":"$code","airportName":"$name"}""", LVOAirport::class.java)

    /** A standard one-way ticket HKG-NRT on CX, as the form submits it. */
    private fun hkgToNrt() = FAFInputs().apply {
        setTicketType("standard")
        setRoundTrip(false)
        setFlights(listOf(Flight().apply {
            setOrigin(airport("HKG", "Hong Kong"))
            setDestination(airport("NRT", "Tokyo Narita"))
            setAirline(gson.fromJson("""{"airlineCode":"CX","carrierName":"Cathay"}""", LVOAirline::class.java))
        }))
    }

    @Test
    fun flightAwardsDetailsTopUpAndReserve() {
        val finder = Robolectric.buildActivity(FlightAwardFinderActivity::class.java, Intent(app, FlightAwardFinderActivity::class.java)).setup().get()
        finder.showResults(hkgToNrt())
        fun result() = finder.supportFragmentManager.fragments.filterIsInstance<FAFResultFragment>().firstOrNull()
        TestApp.until { result()?.tvMiles?.text?.isNotEmpty() == true }
        assertTrue(texts(finder.window.decorView).toString(), result()!!.tvMiles.text.any { it.isDigit() })

        result()!!.tvAirline.performClick()
        TestApp.until { finder.supportFragmentManager.fragments.any { it is FlightDetailsFragment } }
        assertTrue(finder.supportFragmentManager.fragments.any { it is FlightDetailsFragment })
        finder.supportFragmentManager.popBackStackImmediate()

        TestApp.until { true }
        result()!!.llTopUp.performClick()
        TestApp.until { finder.supportFragmentManager.fragments.any { it is TopUpTutorialFragment } }
        assertTrue(finder.supportFragmentManager.fragments.any { it is TopUpTutorialFragment })
        finder.supportFragmentManager.popBackStackImmediate()

        TestApp.until { true }
        result()!!.btnReserve.performClick()
        val web = TestApp.next()!!
        assertEquals(AsiaMilesWebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.rewards.example/en/redeem-awards/flight-awards/flight-award-request.html",
            web.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
        // The reservation's analytics hit carries the search's flight fields.
        val hit = MobileCore.getTrackedHits().last { it.name == "action:reserve ticket" }
        assertEquals("HKG", hit.contextData["flight_origin"])
    }

    /** An upgrade from economy, as the form's cabin page submits it: the search's award code names the cabin. */
    @Test
    fun upgradeSearchNamesItsCabin() {
        val finder = Robolectric.buildActivity(FlightAwardFinderActivity::class.java, Intent(app, FlightAwardFinderActivity::class.java)).setup().get()
        val content = finder.requireViewById<android.view.ViewGroup>(R.id.layout_faf_content)
        val page = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<UpgradeFromCabinClassView>().single()
        val inputs = hkgToNrt().apply { setTicketType("upgrade") }
        page.setInputs(inputs)
        page.requireViewById<View>(R.id.btn_submit).performClick()
        assertEquals("UpgradeAward_HKG_NRT_CX_OneWay_Y", inputs.buildAwardCode())
    }

    /** Start over from the results: the results close and the finder shows a single, new form. */
    @Test
    fun startOverShowsOneForm() {
        val finder = Robolectric.buildActivity(FlightAwardFinderActivity::class.java, Intent(app, FlightAwardFinderActivity::class.java)).setup().get()
        finder.showResults(hkgToNrt())
        val startOver = { finder.findViewById<View>(R.id.btn_start_over) }
        TestApp.until { startOver()?.isShown == true }
        startOver()!!.performClick()
        TestApp.until { finder.supportFragmentManager.fragments.none { it is FAFResultFragment } }
        assertEquals(1, finder.supportFragmentManager.fragments.count { it is FAFFormFragment })
    }

    /** Clicks the list row whose airport code is the one given (a tall screen shows every row). */
    private fun pickRow(list: RecyclerView, code: String) {
        TestApp.until { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.tv_airport_code)?.text?.toString() == code } }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        rows.firstOrNull { it.findViewById<TextView>(R.id.tv_airport_code)?.text?.toString() == code }?.performClick()
            ?: throw AssertionError("$code not in ${list.adapter?.itemCount} rows: ${texts(list)}")
    }

    /** The form as the finder starts it: a standard ticket, then its origin/destination card opens the airport picker;
     * an origin and a destination picked there open the airline picker, whose airline comes back with both airports. */
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    fun pickAirportsAndAirline() {
        val finder = Robolectric.buildActivity(FlightAwardFinderActivity::class.java, Intent(app, FlightAwardFinderActivity::class.java)).setup().get()
        finder.requireViewById<View>(R.id.rl_standard).performClick()
        val form = finder.supportFragmentManager.fragments.filterIsInstance<FAFFormFragment>().single()
        val origins = FAFFormFragment::class.java.getDeclaredField("originList").apply { isAccessible = true }
        TestApp.until { origins.get(form) != null }
        finder.requireViewById<View>(R.id.tv_origin_code).performClick()
        // (the form asked for the location permission first)
        val opened = generateSequence { TestApp.next() }.first { it.component?.className == FAFAirportSelectionActivity::class.java.name }
        val picker = Robolectric.buildActivity(FAFAirportSelectionActivity::class.java, opened).setup().get()
        val list = picker.requireViewById<RecyclerView>(R.id.rv_airports)
        // The form preset the origin (the nearest airport, Hong Kong), so the picker offers its destinations.
        pickRow(list, "NRT")
        val airlines = Robolectric.buildActivity(com.am.amlmobile.airlineselection.FAFAirlineSelectionActivity::class.java, TestApp.next()!!).setup().get()
        val rows = airlines.requireViewById<RecyclerView>(R.id.rv_airlines)
        TestApp.until { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        val picked = shadowOf(airlines).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(airlines).resultCode)
        assertEquals("HKG", picked.getParcelableExtra<LVOAirport>("ORIGIN_AIRPORT")!!.airportCode)
        assertEquals("NRT", picked.getParcelableExtra<LVOAirport>("DESTINATION_AIRPORT")!!.airportCode)
        assertTrue(picked.hasExtra("AIRLINESELECTION_AIRLINE"))
    }

    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
}
