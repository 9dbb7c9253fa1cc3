/*
 * The earn partners' jobs (part2.md D), each started as the program starts it: a category's partner list (its
 * route's CATEGORY extra), a partner's details (the bundle the list's tap builds), an earn offer's details
 * (CommonPillarEarnOfferDetailsActivity.startActivity) and the airline partners (as the earn categories start them), against the server replacement's partner documents.
 */
package com.am.amlmobile.pillars

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.commonlisting.activities.PartnerListingActivity
import com.am.amlmobile.pillars.air.AirPartnerActivity
import com.am.amlmobile.pillars.common.activities.CommonPillarEarnOfferDetailsActivity
import com.am.amlmobile.pillars.common.activities.CommonPillarPartnerDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = AMLApplication::class)
class PartnersTest {

    @Before
    fun setUp() { TestApp.serve() }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(activity: Activity, text: String): Boolean {
        TestApp.until { texts(activity.window.decorView).any { it.contains(text) } }
        return texts(activity.window.decorView).any { it.contains(text) }
    }

    private fun <T> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun list(category: String): Activity {
        PartnerListingActivity.startActivity(app, Bundle().apply { putString("CATEGORY", category) })
        return Robolectric.buildActivity(PartnerListingActivity::class.java, TestApp.next()).setup().get()
    }

    /** A category lists its partners; a tap opens that partner's details with the category. A category with no
     * partners shows none. */
    @Test
    fun partnersOfACategory() {
        val retail = list("retail")
        assertTrue(shows(retail, "Central Books"))
        assertFalse(texts(retail.window.decorView).any { it.contains("City Mobile") })
        val rows = find(retail.window.decorView, RecyclerView::class.java)!!
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = TestApp.next()!!
        assertEquals(CommonPillarPartnerDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("/content/partners/central-books", opened.getStringExtra("COMMON_PARTNER_ID"))
        assertEquals("retail", opened.getStringExtra("CATEGORY"))
        assertFalse(shows(list("living-wellness"), "Central Books"))
    }

    /** The details page (as the list's tap starts it) shows the partner the server has under that id. */
    @Test
    fun partnerDetails() {
        val page = Robolectric.buildActivity(CommonPillarPartnerDetailsActivity::class.java,
            Intent(app, CommonPillarPartnerDetailsActivity::class.java)
                .putExtra("COMMON_PARTNER_ID", "/content/partners/central-books").putExtra("CATEGORY", "retail")).setup().get()
        assertTrue(shows(page, "Central Books"))
    }

    /** An earn offer's page shows the offer; an offer the server doesn't have shows the load error. */
    @Test
    fun earnOfferDetails() {
        CommonPillarEarnOfferDetailsActivity.startActivity(app, "offer-001")
        val page = Robolectric.buildActivity(CommonPillarEarnOfferDetailsActivity::class.java, TestApp.next()).setup().get()
        assertTrue(shows(page, "Double miles on dinner"))
        CommonPillarEarnOfferDetailsActivity.startActivity(app, "offer-404")
        Robolectric.buildActivity(CommonPillarEarnOfferDetailsActivity::class.java, TestApp.next()).setup()
        TestApp.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(com.am.R.string.p10_load_failed), ShadowToast.getTextOfLatestToast())
    }

    /** The airline partners come first as the programme's own three, then by their name order. */
    @Test
    fun airlinePartners() {
        AirPartnerActivity.companion.startActivity(app)
        val list = Robolectric.buildActivity(AirPartnerActivity::class.java, TestApp.next()).setup().get()
        assertTrue(shows(list, "Alpine Air"))
        val names = listOf("Cathay Pacific", "Cathay Dragon", "HK Express", "Zephyr Airways", "Alpine Air")
        assertEquals(names, texts(list.window.decorView).filter { it in names })
    }
}
