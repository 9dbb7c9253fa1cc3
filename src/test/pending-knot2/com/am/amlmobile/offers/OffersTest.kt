/*
 * The offers, promotions and campaigns jobs (part2.md C), each started as the program starts it: the drawer shell's
 * featured and all-promotions sections, a promotion link, the offer list's route, and the full-page promotion, against the server replacement's content documents.
 */
package com.am.amlmobile.offers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.am.amlmobile.AMLApplication
import com.am.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.api.promotion.model.response.Promotion
import com.am.amlmobile.commonlisting.activities.OfferListingActivity
import com.am.amlmobile.navigation.NavigationActivity
import com.am.amlmobile.promotion.details.PromotionDetailsActivity
import com.am.amlmobile.promotionPage.PromotionPageActivity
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
@Config(application = AMLApplication::class)
class OffersTest {

    @Before
    fun setUp() { TestApp.serve() }

    /** Every visible text under the view. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(activity: Activity, text: String) {
        TestApp.until { texts(activity.window.decorView).any { it.contains(text) } }
        assertTrue("${texts(activity.window.decorView)}", texts(activity.window.decorView).any { it.contains(text) })
    }

    /** Signed in, the shell opens on "What's hot" with the region's featured promotions; the drawer's
     * "All promotions" shows the region's promotion list. */
    @Test
    fun featuredAndAllPromotions() {
        TestApp.signIn()
        val shell = Robolectric.buildActivity(NavigationActivity::class.java, Intent(app, NavigationActivity::class.java)).setup().get()
        shows(shell, "Harbour dinner double miles")
        shell.requireViewById<View>(R.id.menu_item_all_promotions).performClick()
        shell.supportFragmentManager.executePendingTransactions()
        shows(shell, "Book week bonus")
    }

    /** A promotion link (?id=) opens the promotion's page with its texts. */
    @Test
    fun promotionDetailsFromLink() {
        val page = Robolectric.buildActivity(PromotionDetailsActivity::class.java, Intent(app, PromotionDetailsActivity::class.java)
            .setData(Uri.parse("amlmobile://promotiondetail?id=/content/offers/harbour-dinner"))).setup().get()
        shows(page, "Earn double miles on dinner")
    }

    /** The offer list of a category (its route's title and category) shows the category's first page. */
    @Test
    fun offerListOfACategory() {
        val landing = Robolectric.buildActivity(Activity::class.java).setup().get()
        OfferListingActivity.startActivity(landing, "Hot deals", "hot", false)
        val list = Robolectric.buildActivity(OfferListingActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        shows(list, "Hot deals")
        shows(list, "Double miles on dinner")
    }

    /** The full-page promotion shows the message it is given and answers RESULT_OK on back. */
    @Test
    fun fullPagePromotion() {
        val promotion = Promotion("Lounge upgrade", null, "Your reward", "Enjoy the lounge", "Book", "ABC123", "SP1", false, null)
        val page = Robolectric.buildActivity(PromotionPageActivity::class.java,
            Intent(app, PromotionPageActivity::class.java).putExtra("PROMOTIONS_MESSAGE", promotion)).setup().get()
        assertEquals("Lounge upgrade", page.viewModel.detailsTitle.value)
        assertEquals("SP1", page.viewModel.copyCode.value)
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
