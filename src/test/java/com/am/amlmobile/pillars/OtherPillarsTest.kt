/*
 * Other pillars and the air-travel regulations, started as the pillar landing starts them
 * (OtherPillarsActivity with other_pillar_type, other_pillar_json, PILLAR_HOME_TITLE), against the server
 * replacement's partner pages.
 */
package com.am.amlmobile.pillars

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.pillars.others.AirRegulationFragment
import com.am.amlmobile.pillars.others.OtherPillarsActivity
import com.am.amlmobile.webview.WebViewActivity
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
class OtherPillarsTest {

    @Before
    fun setUp() { TestApp.serve() }

    private fun open(type: String) = Robolectric.buildActivity(OtherPillarsActivity::class.java, Intent(app, OtherPillarsActivity::class.java)
        .putExtra("other_pillar_type", type).putExtra("PILLAR_HOME_TITLE", "Telecoms")
        .putExtra("other_pillar_json", """[{"id":"/content/partners/city-mobile.html","name":"City Mobile"}]""")).setup().get()

    /** A partner's tap fetches its page and shows it in the web page, its site-relative links made absolute and
     * the space between tags taken out. Only the air pillar has the regulations button, which opens the notes. */
    @Test
    fun partnerPageAndAirRegulations() {
        val pillar = open("telecoms")
        assertEquals(View.GONE, pillar.requireViewById<View>(R.id.btn_air_regulation).visibility)
        val rows = pillar.requireViewById<RecyclerView>(R.id.rv_partner_list)
        TestApp.until { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestApp.until { shadowOf(app).peekNextStartedActivity() != null }
        val page = TestApp.next()!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("City Mobile", page.getStringExtra("WEB_VIEW_TITLE"))
        assertEquals("<p>Earn 1 mile for every HK$4 on your monthly plan.</p><a href=\"https://www.loyalty.example/en/earn/telecoms\">All telecoms partners</a>\n",
            page.getStringExtra("WEB_VIEW_HTML"))
        val air = open("air")
        air.requireViewById<View>(R.id.btn_air_regulation).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        air.supportFragmentManager.executePendingTransactions()
        assertTrue(air.supportFragmentManager.findFragmentById(R.id.fl_activity_content) is AirRegulationFragment)
    }
}
