/*
 * Claim missing miles end to end: the claim's steps filled in as ToolsTest's first step and the
 * later steps leave it, submitted from the summary to the server replacement; the claim then shows in the claim
 * status that the account page opens, in progress. A claim without its flight number is refused with the server's
 * message. Another airline's claim takes its cabins from the server and goes in encrypted. The member's earlier
 * rejected claim opens its details with its reason. The member is one of the sign-in data's own, signed in through
 * the sign-in form.
 */
package com.am.amlmobile.tools.claimmissingmiles

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.models.CabinClass
import com.am.amlmobile.models.ClaimAirline
import com.am.amlmobile.models.LVOAirport
import com.am.amlmobile.profile.AccountTest
import com.am.amlmobile.content.LanguagePackLoader
import com.am.amlmobile.profile.ClaimStatusActivity
import com.am.amlmobile.profile.RejectClaimDetailsActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class ClaimMissingMilesTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn("2233445566", "Another#456")
    }

    /** The claim activity as the drawer starts it, at its summary step with the claim the steps before fill in. */
    private fun summary(flightNumber: String): ClaimMissingMilesActivity {
        val claim = Robolectric.buildActivity(ClaimMissingMilesActivity::class.java, Intent(app, ClaimMissingMilesActivity::class.java)).setup().get()
        val gson = Gson()
        claim.claimController.apply {
            departureDate = "2026-11-02"
            ticketNumber = "160 1234 567890"
            claimAirline = ClaimAirline().apply { code = "CX"; isPreferred = true }
            this.flightNumber = flightNumber
            origin = gson.fromJson("""{"airportCode":"HKG","airportName":"Hong Kong"}""", LVOAirport::class.java)
            destination = gson.fromJson("""{"airportCode":"NRT","airportName":"Tokyo Narita"}""", LVOAirport::class.java)
            cabinClass = CabinClass().apply { code = "Y"; setName("Economy") }
            bookingClassCode = "K"
        }
        claim.showClaimSummary()
        TestApp.until { claim.supportFragmentManager.fragments.any { it is ClaimMissingMilesClaimSummaryFragment } }
        claim.supportFragmentManager.fragments.last { it is ClaimMissingMilesClaimSummaryFragment }.requireView()
            .findViewById<View>(R.id.btn_submit)!!.performClick()
        return claim
    }

    /** Submitted, the claim is acknowledged; the account page's claim status then lists it, in progress. */
    @Test
    fun claimEndToEnd() {
        val claim = summary("500")
        TestApp.until { claim.supportFragmentManager.fragments.any { it is ClaimMissingMilesSubmitSuccessFragment } }
        assertTrue(claim.supportFragmentManager.fragments.any { it is ClaimMissingMilesSubmitSuccessFragment })
        assertInProgress("CX500 HKG-NRT")
    }

    /** Another airline's flight (QF29 SYD-LHR): the cabin step lists the airline's cabins from the server; the centred
     * one chosen, its fare classes follow, and the claim, with its images, is submitted and in progress. */
    @Test
    fun claimForAnotherAirline() {
        val claim = Robolectric.buildActivity(ClaimMissingMilesActivity::class.java, Intent(app, ClaimMissingMilesActivity::class.java)).setup().get()
        val gson = Gson()
        claim.claimController.apply {
            departureDate = "2026-11-02"
            ticketNumber = "081 1234 567890"
            claimAirline = ClaimAirline().apply { code = "QF"; isPreferred = false }
            flightNumber = "29"
            origin = gson.fromJson("""{"airportCode":"SYD","airportName":"Sydney"}""", LVOAirport::class.java)
            destination = gson.fromJson("""{"airportCode":"LHR","airportName":"London Heathrow"}""", LVOAirport::class.java)
        }
        claim.showCabinClassSelection()
        val cabins = { claim.supportFragmentManager.fragments.lastOrNull { it is ClaimMissingMilesCabinClassSelectionFragment }
            ?.view?.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_cabin_classes)?.adapter as CabinClassAdapter? }
        TestApp.until { cabins() != null }
        assertEquals(listOf("Y", "J"), (0 until cabins()!!.count).map { cabins()!!.getItem(it).code })
        val pager = claim.supportFragmentManager.fragments.last { it is ClaimMissingMilesCabinClassSelectionFragment }
            .requireView().requireViewById<android.view.ViewGroup>(R.id.vp_cabin_classes)
        pager.getChildAt(0).performClick()
        TestApp.until { claim.supportFragmentManager.fragments.any { it is ClaimMissingMilesFareClassSelectionFragment } }
        val fares = claim.supportFragmentManager.fragments.last { it is ClaimMissingMilesFareClassSelectionFragment }
            .requireView().requireViewById<RecyclerView>(R.id.rv_fareclass_selection)
        TestApp.until { fares.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Y", "B"), (0 until 2).map { fares.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.tv_fare_class).text.toString() })
        fares.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("B", claim.claimController.bookingClassCode)
        claim.claimController.apply {
            receipt = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            attachment = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        }
        claim.showClaimSummary()
        TestApp.until { claim.supportFragmentManager.fragments.any { it is ClaimMissingMilesClaimSummaryFragment } }
        claim.supportFragmentManager.fragments.last { it is ClaimMissingMilesClaimSummaryFragment }.requireView()
            .findViewById<View>(R.id.btn_submit)!!.performClick()
        TestApp.until { claim.supportFragmentManager.fragments.any { it is ClaimMissingMilesSubmitSuccessFragment } }
        assertTrue(claim.supportFragmentManager.fragments.any { it is ClaimMissingMilesSubmitSuccessFragment })
        assertInProgress("QF29 SYD-LHR")
    }

    /** The account page's claim status lists the claim of that flight, in progress. */
    private fun assertInProgress(flight: String) {
        val main = AccountTest.accountPage()
        main.requireViewById<View>(R.id.msv_claim_status).performClick()
        val status = Robolectric.buildActivity(ClaimStatusActivity::class.java, TestApp.next()!!).setup().get()
        val list = status.requireViewById<RecyclerView>(R.id.rv_claim_status)
        TestApp.until { list.findViewById<TextView>(R.id.tv_activity) != null }
        // The server keeps the claims of earlier tests too.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.firstOrNull { it.findViewById<TextView>(R.id.tv_activity)?.text.toString() == flight }
        assertTrue(rows.map { it.findViewById<TextView>(R.id.tv_activity)?.text }.toString(), row != null)
        assertEquals(app.getString(R.string.transaction_claim_status_processing), row!!.findViewById<TextView>(R.id.tv_status)!!.text.toString())
    }

    /** The member's rejected claim (the record's code 013), listed as rejected in the claim status, opens its details
     * with the reason of its code, from the language pack that the start loads. */
    @Test
    fun rejectedClaimShowsItsReason() {
        var loaded = false
        LanguagePackLoader(app) { loaded = true }.load()
        TestApp.until { loaded }
        AccountTest.accountPage().requireViewById<View>(R.id.msv_claim_status).performClick()
        val status = Robolectric.buildActivity(ClaimStatusActivity::class.java, TestApp.next()!!).setup().get()
        val list = status.requireViewById<RecyclerView>(R.id.rv_claim_status)
        TestApp.until { (list.adapter?.itemCount ?: 0) > 1 }
        val row = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            TestApp.until { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView
                .takeIf { it.findViewById<TextView>(R.id.tv_activity)?.text.toString() == "CX251 HKG-LHR" }
        }!!
        assertEquals(app.getString(R.string.transaction_claim_status_rejected), row.findViewById<TextView>(R.id.tv_status)!!.text.toString())
        row.performClick()
        val details = Robolectric.buildActivity(RejectClaimDetailsActivity::class.java, TestApp.next()!!).setup().get()
        assertEquals("The airline has no record of you on this flight.",
            details.requireViewById<TextView>(R.id.tv_claim_reject_reason).text.toString())
    }

    /** Without a flight number the server refuses the claim: the summary stays, with the reason and its code. */
    @Test
    fun claimMissingARequiredField() {
        val claim = summary("")
        val message = "Unable to submit. Please try again later. (ERR_AMS_CMMA_400)"
        TestApp.until { shows(claim.window.decorView, message) }
        assertTrue(shows(claim.window.decorView, message))
        assertTrue(claim.supportFragmentManager.fragments.none { it is ClaimMissingMilesSubmitSuccessFragment })
    }

    private fun shows(view: View, text: String): Boolean = (view is TextView && view.text.toString() == text) ||
        (view is android.view.ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })
}
