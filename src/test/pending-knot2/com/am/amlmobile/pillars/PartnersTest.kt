/*
 * The earn partners' jobs (part2.md D), each started as the program starts it: a category's partner list (its
 * route's CATEGORY extra), a partner's details (the bundle the list's tap builds), an earn offer's details
 * (CommonPillarEarnOfferDetailsActivity.startActivity), the airline partners and the hotels (as the earn categories start them), against the server replacement's partner documents.
 */
package com.am.amlmobile.pillars

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.commonlisting.activities.PartnerListingActivity
import com.am.amlmobile.pillars.air.AirPartnerActivity
import com.am.amlmobile.pillars.hotel.HotelActivity
import com.am.amlmobile.promotion.home.apimodel.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = AMLApplication::class)
class PartnersTest {

    private val PILLAR = "com.am.amlmobile.pillars.common.activities"

    @Before
    fun setUp() {
        TestApp.serve()
        // Answers come to the main looper, as on the device (TestApp runs them on the calling thread).
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper, frames included, until the activity shows the text (for at most 10 s). */
    private fun shown(activity: Activity, text: String): Boolean {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (texts(activity.window.decorView).any { it.contains(text) }) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun shows(activity: Activity, text: String) = assertTrue("${texts(activity.window.decorView)}", shown(activity, text))

    /** The pillar pages' classes carry the metadata of another Kotlin build, so Kotlin takes them by name. */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun earnOffer(id: String): Activity {
        Class.forName("$PILLAR.CommonPillarEarnOfferDetailsActivity").getMethod("startActivity", Context::class.java, String::class.java)
            .invoke(null, host, id)
        return open(shadowOf(host).nextStartedActivity)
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
        shows(retail, "Central Books")
        assertFalse(texts(retail.window.decorView).any { it.contains("City Mobile") })
        val rows = find(retail.window.decorView, RecyclerView::class.java)!!
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = TestApp.next()!!
        assertEquals("$PILLAR.CommonPillarPartnerDetailsActivity", opened.component!!.className)
        assertEquals("/content/partners/central-books", opened.getStringExtra("COMMON_PARTNER_ID"))
        assertEquals("retail", opened.getStringExtra("CATEGORY"))
        val none = list("living-wellness")
        assertFalse(shown(none, "Central Books"))
        assertEquals(0, find(none.window.decorView, RecyclerView::class.java)!!.adapter!!.itemCount)
    }

    /** The details page (as the list's tap starts it) shows the partner the server has under that id. */
    @Test
    fun partnerDetails() {
        val page = open(Intent().setClassName(app, "$PILLAR.CommonPillarPartnerDetailsActivity")
            .putExtra("COMMON_PARTNER_ID", "/content/partners/central-books").putExtra("CATEGORY", "retail"))
        shows(page, "Central Books")
    }

    /** An earn offer's page shows the offer; an offer the server doesn't have shows the load error. */
    @Test
    fun earnOfferDetails() {
        shows(earnOffer("offer-001"), "Double miles on dinner")
        earnOffer("offer-404")
        TestApp.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(com.am.R.string.p10_load_failed), ShadowToast.getTextOfLatestToast())
    }

    /** The airline partners come first as the programme's own three, then by their name order. */
    @Test
    fun airlinePartners() {
        AirPartnerActivity.companion.startActivity(app)
        val list = Robolectric.buildActivity(AirPartnerActivity::class.java, TestApp.next()).setup().get()
        shows(list, "Alpine Air")
        val names = listOf("Cathay Pacific", "Cathay Dragon", "HK Express", "Zephyr Airways", "Alpine Air")
        assertEquals(names, texts(list.window.decorView).filter { it in names })
    }

    /** The hotels category (as the earn categories open it) lists the hotels, with the featured group. */
    @Test
    fun hotels() {
        val hotels = Robolectric.buildActivity(HotelActivity::class.java, Intent(app, HotelActivity::class.java)
            .putExtra("CATEGORY", Category("hotel", "Hotels"))).setup().get()
        shows(hotels, "Peak Resort")
        shows(hotels, "Harbour Hotel")
    }
}
