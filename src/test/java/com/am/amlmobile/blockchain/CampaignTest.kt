/*
 * The campaign jobs (part1.md H), each started as the app starts it, against the server replacement: the campaign's
 * summary, a check-in by a merchant's QR code (one of another campaign refused) and the check-in records; then, with
 * the records the summaries pass on, the earn records and a record's details, a lucky draw's chances and winner with
 * the way to redeem the prize, the spending-stimulation progress, and the drawer's picker among campaigns.
 */
package com.am.amlmobile.blockchain

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.blockchain.manager.CampaignManager
import com.am.amlmobile.navigation.NavigationActivity
import com.am.amlmobile.blockchain.model.Campaign
import com.am.amlmobile.blockchain.model.CampaignCheckInRecord
import com.am.amlmobile.blockchain.model.CampaignEarnRecord
import com.am.amlmobile.blockchain.model.CampaignEarnRecordDeserializer
import com.am.amlmobile.blockchain.model.CampaignTransactionHistory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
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

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class CampaignTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn(profile = true)
        TestApp.akamaiKey()
        // The campaign list is kept for the process; each test stands for a new one.
        CampaignManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
    }

    /** The summary as its deep link's extra starts it, once the campaign list and the member's summary are in. */
    private fun summary(): CampaignSummaryActivity {
        val summary = Robolectric.buildActivity(CampaignSummaryActivity::class.java,
            Intent(app, CampaignSummaryActivity::class.java).putExtra("mother_id", "cmp-2026-dine")).setup().get()
        TestApp.until { fragment(summary) != null }
        return summary
    }

    private fun fragment(summary: CampaignSummaryActivity) = summary.supportFragmentManager.fragments.filterIsInstance<CampaignSummaryFragment>().firstOrNull()

    /** The campaign from the server's list, under its name. */
    @Test
    fun campaignSummary() {
        val summary = summary()
        assertEquals("Dine and check in", summary.requireViewById<TextView>(R.id.tv_header_title).text.toString())
    }

    /** The scanner as the summary's "check in" starts it; a scanned code hands its text to the result handler. */
    private fun scan(text: String): Activity {
        val location = Location("gps").apply { latitude = 22.3; longitude = 114.2 }
        val checkIn = Robolectric.buildActivity(CampaignCheckInActivity::class.java, Intent(app, CampaignCheckInActivity::class.java)
            .putExtra("LOCATION", location).putExtra("MOTHER_ID", "cmp-2026-dine")).setup().get()
        val handler = ZXingScannerView::class.java.getDeclaredField("mResultHandler").apply { isAccessible = true }
            .get(checkIn.requireViewById(R.id.aml_zxing_scanner_view)) as ZXingScannerView.ResultHandler
        handler.handleResult(Result(text, null, null, BarcodeFormat.QR_CODE))
        TestApp.until { checkIn.isFinishing }
        return checkIn
    }

    /** A merchant's code of this campaign checks in and returns the merchant to the summary; another campaign's
     * code is refused and scanning goes on. */
    @Test
    fun checkInByQrCode() {
        val other = scan("""{"motherID":"cmp-2027-shop","childID":"s-001"}""")
        assertFalse(other.isFinishing)
        val done = scan("""{"motherID":"cmp-2026-dine","childID":"b-002"}""")
        assertEquals(Activity.RESULT_OK, shadowOf(done).resultCode)
        assertEquals("b-002", shadowOf(done).resultIntent.getStringExtra("CHILD_ID"))
    }

    /** The records page as the summary's "view all" opens it: one row a check-in. */
    @Test
    fun checkInRecords() {
        summary()
        val records = Gson().fromJson("""[{"childID":"b-001","creationDate":"2026-03-01","isAccomplished":true},
            {"childID":"b-002","creationDate":"2026-03-02","isAccomplished":true}]""", Array<CampaignCheckInRecord>::class.java)
        val page = Robolectric.buildActivity(CampaignCheckInRecordsActivity::class.java, Intent(app, CampaignCheckInRecordsActivity::class.java)
            .putParcelableArrayListExtra("CAMPAIGN_CHECK_IN_RECORD_LIST", ArrayList(records.toList())).putExtra("MOTHER_ID", "cmp-2026-dine")).setup().get()
        assertTrue(page.requireViewById<RecyclerView>(R.id.rv_main).adapter!!.itemCount > 0)
    }

    /** A lucky-draw ("badge") campaign with a month's winning number and a spending bonus, as the campaign list gives it. */
    private val luckyDraw = """{"id":"cmp-2026-lucky","title":"Spend and win","type":"badge","startDate":"2026-10-01","endDate":"2027-03-31",
        "monthlyContent":{"202611":{"winner_ref_number":"LD-0007","winner_message":"You won 10,000 miles!","participant_message":"Thanks for taking part"}},
        "spendingStimulation":{"summaryTitle":"Spending bonus","licenseNumber":"Licence 12345","bonusTitles":["Tier 1","Tier 2"]}}"""

    /** The member's records of the campaign, as its transaction history gives them. */
    private val history = """{"transactions":[
        {"type":"member","memberID":"1234567890","motherID":"cmp-2026-lucky","creationDate":"2026-11-03","transactionDate":"2026-11-02",
         "status":"approved","childID":"b-001","childName":"Harbour Noodle House","txnDescription":"Dinner","baseMiles":120,"luckyDrawNumber":"LD-0007"},
        {"type":"bonus","memberID":"1234567890","motherID":"cmp-2026-lucky","creationDate":"2026-11-20","transactionDate":"2026-11-20",
         "status":"pendingApproval","bonusType":"tier1","bonusAmount":500,"miles":500}]}"""

    private val gson = GsonBuilder().registerTypeAdapter(CampaignEarnRecord::class.java, CampaignEarnRecordDeserializer()).create()

    private fun campaign() = gson.fromJson(luckyDraw, Campaign::class.java)

    private fun records() = gson.fromJson(history, CampaignTransactionHistory::class.java)

    /** The earn records as the summary's "view all" opens them; a record opens its details. */
    @Test
    fun earnRecordsAndDetails() {
        val page = Robolectric.buildActivity(CampaignEarnRecordActivity::class.java, Intent(app, CampaignEarnRecordActivity::class.java)
            .putParcelableArrayListExtra("CAMPAIGN_EARN_RECORD_LIST", ArrayList(records().campaignEarnRecordList)).putExtra("CAMPAIGN", campaign())).setup().get()
        val list = page.requireViewById<RecyclerView>(R.id.rv_main)
        fun record() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is CampaignEarnRecordAdapter.EarnRecordViewHolder }
        TestApp.until { record() != null }
        record()!!.itemView.performClick()
        val details = Robolectric.buildActivity(CampaignEarnRecordDetailsActivity::class.java, TestApp.next()!!).setup().get()
        assertEquals("Harbour Noodle House", details.requireViewById<TextView>(R.id.tv_partner_name).text.toString())
    }

    /** The lucky draw's months: the member's number drew November's prize, whose result opens how to redeem it. */
    @Test
    fun luckyDrawChancesAndWinners() {
        CampaignLuckyDrawDetailsActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), campaign(), records())
        val draw = Robolectric.buildActivity(CampaignLuckyDrawDetailsActivity::class.java, TestApp.next()!!).setup().get()
        TestApp.until { true }
        assertEquals("You won 10,000 miles!", draw.requireViewById<TextView>(R.id.tv_result).text.toString())
        draw.requireViewById<View>(R.id.rl_result).performClick()
        assertEquals("202611", TestApp.next()!!.getStringExtra("SELECTED_MONTH"))
    }

    /** The spending bonus: its title over the bonus records by month. */
    @Test
    fun spendingStimulationProgress() {
        CampaignSpendingStimulationDetailsActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), campaign(), records())
        val progress = Robolectric.buildActivity(CampaignSpendingStimulationDetailsActivity::class.java, TestApp.next()!!).setup().get()
        assertEquals("Spending bonus", progress.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(progress.requireViewById<RecyclerView>(R.id.rv_transaction).adapter!!.itemCount > 0)
    }

    /** The drawer's campaign picker, as the offers page opens it with more than one campaign running: a campaign
     * picked opens its summary's deep link. */
    @Test
    fun chooseAmongCampaigns() {
        val main = Robolectric.buildActivity(NavigationActivity::class.java, Intent(app, NavigationActivity::class.java)).setup().get()
        val dine = gson.fromJson("""{"id":"cmp-2026-dine","title":"Dine and check in","startDate":"2026-01-01","endDate":"2027-12-31"}""", Campaign::class.java)
        main.showCampaignSelection(listOf(dine, campaign()))
        val picker = main.requireViewById<android.view.ViewGroup>(R.id.ll_campaign_list)
        assertEquals(2, picker.childCount)
        picker.getChildAt(1).performClick()
        val summary = generateSequence { TestApp.next() }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("cmp-2026-lucky", summary.data!!.getQueryParameter("mother_id"))
    }
}
