/*
 * The campaign jobs, each started as the app starts it, for a member of the data's own (not its first)
 * signed in through the sign-in form, against the server replacement: the campaign's summary and its "check in",
 * which opens the scanner (a merchant's QR code checks in, one of another campaign is refused), the check-in progress
 * and records; the member's earn records (the summary's "view all") and a record's details; a lucky draw's chances and
 * winner with the way to redeem the prize, and its spending-stimulation progress (the lucky-draw summary's cards); and
 * the drawer's picker among campaigns. Campaigns and records are the server's (stubs/data/campaign).
 */
package com.am.amlmobile.blockchain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.blockchain.manager.CampaignManager
import com.am.amlmobile.blockchain.model.CampaignCheckInRecord
import com.am.amlmobile.blockchain.model.CampaignSummary
import com.am.amlmobile.navigation.NavigationActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class CampaignTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn("2233445566", "Another#456")
        // The campaign list is kept for the process; each test stands for a new one.
        CampaignManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** The summary as its deep link's extra starts it, once the campaign list and the member's data are in. */
    private fun summary(campaign: String): CampaignSummaryActivity {
        val summary = Robolectric.buildActivity(CampaignSummaryActivity::class.java,
            Intent(app, CampaignSummaryActivity::class.java).putExtra("mother_id", campaign)).setup().get()
        TestApp.until { list(summary)?.visibility == View.VISIBLE }
        // The list's entrance and scroll animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return summary
    }

    private fun list(summary: Activity): RecyclerView? = summary.findViewById(R.id.rv_main)

    private fun fragment(summary: CampaignSummaryActivity) = summary.supportFragmentManager.fragments.filterIsInstance<CampaignSummaryFragment>().single()

    /** The list's row of that kind, scrolled to. */
    private inline fun <reified T> row(list: RecyclerView): T {
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (list.findViewHolderForAdapterPosition(i) as? T)?.let { return it }
        }
        throw AssertionError("no ${T::class.java.simpleName} in ${list.adapter!!.itemCount} rows")
    }

    /** The scanner as the summary's "check in" opens it: a scanned code goes to its result handler. */
    private fun scan(opened: Intent, text: String): Activity {
        val checkIn = Robolectric.buildActivity(CampaignCheckInActivity::class.java, opened).setup().get()
        val handler = ZXingScannerView::class.java.getDeclaredField("mResultHandler").apply { isAccessible = true }
            .get(checkIn.requireViewById(R.id.aml_zxing_scanner_view)) as ZXingScannerView.ResultHandler
        handler.handleResult(Result(text, null, null, BarcodeFormat.QR_CODE))
        TestApp.until { checkIn.isFinishing }
        return checkIn
    }

    private fun progress(summary: CampaignSummaryActivity) =
        row<CampaignSummaryAdapter.CheckInViewHolder>(list(summary)!!).itemView.findViewById<TextView>(R.id.tv_progress)!!.text.toString()

    /** The campaign from the server's list under its name, with its check-in progress (none yet of its three
     * merchants); its "check in" opens the scanner for the campaign. Another campaign's code is refused and scanning
     * goes on; a merchant's code of this one checks in and returns the merchant, which the summary then counts. */
    @Test
    fun summaryAndCheckInByQrCode() {
        val summary = summary("cmp-2026-dine")
        assertEquals("Dine and check in", summary.requireViewById<TextView>(R.id.tv_header_title).text.toString())
        assertEquals("0 of 3 check-ins", progress(summary))
        val button = summary.requireViewById<View>(R.id.rl_check_in)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // The device's location comes.
        shadowOf(summary.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.28; longitude = 114.16 })
        TestApp.until { true }
        val opened = generateSequence { TestApp.next() }.first { it.component?.className == CampaignCheckInActivity::class.java.name }
        assertEquals("cmp-2026-dine", opened.getStringExtra("MOTHER_ID"))

        assertFalse(scan(opened, """{"motherID":"cmp-2027-shop","childID":"s-001"}""").isFinishing)
        val done = scan(opened, """{"motherID":"cmp-2026-dine","childID":"b-002"}""")
        assertEquals(Activity.RESULT_OK, shadowOf(done).resultCode)
        assertEquals("b-002", shadowOf(done).resultIntent.getStringExtra("CHILD_ID"))
        assertEquals("1 of 3 check-ins", progress(summary("cmp-2026-dine")))
    }

    /** The summary left while the campaign list it lacks still comes: closed, it is left alone; put in the background,
     * it shows the campaign once it comes back. */
    @Test
    fun summaryLeftWhileTheListComes() {
        fun opened() = Robolectric.buildActivity(CampaignSummaryActivity::class.java,
            Intent(app, CampaignSummaryActivity::class.java).putExtra("mother_id", "cmp-2026-dine")).setup()
        opened().pause().stop().destroy()
        val background = opened().pause().saveInstanceState(Bundle()).stop()
        TestApp.until { background.get().supportFragmentManager.fragments.isNotEmpty() }
        background.start().resume()
        TestApp.until { list(background.get())?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list(background.get())?.visibility)
    }

    /** The records page with the summary's check-in records (as its "view all" hands them on): a row a merchant. */
    @Test
    fun checkInRecords() {
        val summary = summary("cmp-2026-dine")
        val data = CampaignSummaryFragment::class.java.getDeclaredField("campaignSummary").apply { isAccessible = true }
            .get(fragment(summary)) as CampaignSummary
        val records = data.findCampaignCheckInRecord("cmp-2026-dine")
        val page = Robolectric.buildActivity(CampaignCheckInRecordsActivity::class.java, Intent(app, CampaignCheckInRecordsActivity::class.java)
            .putParcelableArrayListExtra("CAMPAIGN_CHECK_IN_RECORD_LIST", ArrayList<CampaignCheckInRecord>(records)).putExtra("MOTHER_ID", "cmp-2026-dine")).setup().get()
        assertEquals(3, records.size)
        assertTrue(page.requireViewById<RecyclerView>(R.id.rv_main).adapter!!.itemCount > 0)
    }

    /** The member's earn records in the summary; its "view all" lists them, and a record (a lunch at a merchant)
     * opens its details. */
    @Test
    fun earnRecordsAndDetails() {
        row<CampaignSummaryAdapter.EarnRecordViewHolder>(list(summary("cmp-2026-dine"))!!).itemView.performClick()
        val page = Robolectric.buildActivity(CampaignEarnRecordActivity::class.java, TestApp.next()!!).setup().get()
        val list = page.requireViewById<RecyclerView>(R.id.rv_main)
        fun record() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Lunch" in TestApp.texts(it) }
        TestApp.until { record() != null }
        record()!!.performClick()
        val details = Robolectric.buildActivity(CampaignEarnRecordDetailsActivity::class.java, TestApp.next()!!).setup().get()
        assertEquals("Harbour Noodle House", details.requireViewById<TextView>(R.id.tv_partner_name).text.toString())
    }

    /** The lucky draw's card (the draw over) opens its months: the member's number drew November's prize, whose result
     * opens how to redeem it. */
    @Test
    fun luckyDrawChancesAndWinners() {
        row<CampaignLuckyDrawSummaryAdapter.MonthChanceViewHolder>(list(summary("cmp-2025-lucky"))!!).cvLuckyDrawCard.performClick()
        val draw = Robolectric.buildActivity(CampaignLuckyDrawDetailsActivity::class.java, TestApp.next()!!).setup().get()
        TestApp.until { true }
        assertEquals("You won 10,000 miles!", draw.requireViewById<TextView>(R.id.tv_result).text.toString())
        draw.requireViewById<View>(R.id.rl_result).performClick()
        assertEquals("202511", TestApp.next()!!.getStringExtra("SELECTED_MONTH"))
    }

    /** The spending bonus card opens its progress: its title over the member's bonus records by month. */
    @Test
    fun spendingStimulationProgress() {
        row<CampaignLuckyDrawSummaryAdapter.SpendingStimulationViewHolder>(list(summary("cmp-2025-lucky"))!!).cvCard.performClick()
        val progress = Robolectric.buildActivity(CampaignSpendingStimulationDetailsActivity::class.java, TestApp.next()!!).setup().get()
        assertEquals("Spending bonus", progress.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(progress.requireViewById<RecyclerView>(R.id.rv_transaction).adapter!!.itemCount > 0)
    }

    /** The drawer's campaign picker, as the offers page opens it with more than one campaign: a campaign picked
     * opens its summary's deep link. */
    @Test
    fun chooseAmongCampaigns() {
        summary("cmp-2026-dine")
        val main = Robolectric.buildActivity(NavigationActivity::class.java, Intent(app, NavigationActivity::class.java)).setup().get()
        main.showCampaignSelection(CampaignManager.getInstance().campaignList)
        val picker = main.requireViewById<android.view.ViewGroup>(R.id.ll_campaign_list)
        assertEquals(2, picker.childCount)
        picker.getChildAt(1).performClick()
        val summary = generateSequence { TestApp.next() }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("cmp-2025-lucky", summary.data!!.getQueryParameter("mother_id"))
    }
}
