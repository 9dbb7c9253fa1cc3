/*
 * Calculate miles earned on a flight, from the calculator's start, against the server replacement: an
 * airline of the claim airlines that the program's start stored from the content pack, then an origin and a
 * destination it flies (the accrual lists), give the miles of each fare class (the accrual calculator). The steps'
 * taps go to the steps' own view models, as their lists' adapters hand them on.
 */
package com.am.amlmobile.tools.airlineearncalculator

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.Launcher
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirlineListViewModel
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportSearchViewModel
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.CabinResultViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class EarnCalculatorTest {

    /* The airline step's app-bar listener sets the icon's layout params on each offset update, which the app bar
     * sends on every layout: each frame logs "requestLayout() improperly called", and Robolectric would keep
     * every such line in memory for the rest of the run. Logs are not kept during this test. */
    @Before
    fun keepNoLogs() = ShadowLog.setCaptureLogsEnabled(false)

    @After
    fun keepLogs() = ShadowLog.setCaptureLogsEnabled(true)

    private fun AirportSearchViewModel.lists(code: String) =
        airportGroupLiveData.value?.any { g -> g.airportItemViewModelList.any { it.airport.airportCode == code } } == true

    /** Picks the airport with the code in the step's list (calling `show` while the list lacks it). */
    private fun pick(step: AirportSearchViewModel, code: String, show: () -> Unit = {}) {
        TestApp.until { step.lists(code).also { if (!it) show() } }
        val groups = step.airportGroupLiveData.value!!
        val group = groups.indexOfFirst { g -> g.airportItemViewModelList.any { it.airport.airportCode == code } }
        step.onAirportSelected(group, groups[group].airportItemViewModelList.indexOfFirst { it.airport.airportCode == code })
    }

    @Test
    fun calculateMilesEarned() {
        TestApp.serve()
        // The program's start stores the claim airlines of the content pack.
        Launcher.launch()
        TestApp.until { !AppPreferences.getClaimAirlineMap(app).isNullOrEmpty() }
        val calculator = Robolectric.buildActivity(AECActivity::class.java, Intent(app, AECActivity::class.java)).setup().get()
        fun step(): Fragment = calculator.supportFragmentManager.findFragmentById(R.id.fl_activity_content)!!
        val airlines = ViewModelProvider(step())[AirlineListViewModel::class.java]
        val names = airlines.itemViewModelsLiveData.value!!.map { it.name.get()!!.trim() }
        assertEquals(listOf("Cathay Pacific", "Qantas"), names)
        airlines.selectAirline(0)
        TestApp.until { step() is AECFlightSelectionFragment }
        val airports = ViewModelProvider(step())[AirportSearchViewModel::class.java]
        pick(airports, "HKG")
        // The destinations load from the server. The destination field's debounced search (500 ms after its first,
        // empty text) may post a list read before they came over them: then the fetched ones are shown again, as
        // focusing the field does.
        TestApp.until { airports.isLordingLiveData.value == false }
        if (airports.listType != AirportSearchViewModel.SearchListType.DestinationList) airports.showDestinationList()
        pick(airports, "NRT") { airports.showDestinationList() }
        TestApp.until { step() is CalculatorFragment }
        val result = ViewModelProvider(step())[CabinResultViewModel::class.java]
        TestApp.until { !result.fareClassItemViewModels.value.isNullOrEmpty() }
        // HKG-NRT is 1,823 miles great-circle; economy's full fares Y, B and H earn at rate 1.
        val fares = result.fareClassItemViewModels.value!!
        assertEquals(fares.first { it.fareClass.contains("Y") }.points, fares.maxOf { it.points })
        assertEquals(true, step().requireView().findViewById<RecyclerView>(R.id.rv_fare_class)!!.adapter!!.itemCount > 0)
    }
}
