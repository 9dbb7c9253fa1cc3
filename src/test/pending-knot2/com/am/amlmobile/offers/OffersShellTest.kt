/*
 * The offers, promotions and campaigns jobs (part2.md C), each started as the program starts it: the drawer shell's
 * featured and all-promotions sections (the other jobs' tests are in src/test/java; this one, through the drawer's
 * NavigationActivity, is not yet run with the drawer's view binding), against the server replacement's content documents.
 */
package com.am.amlmobile.offers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

@RunWith(RobolectricTestRunner::class)
@Config(application = AMLApplication::class)
class OffersShellTest {

    @Before
    fun setUp() {
        TestApp.serve()
        // Answers come to the main looper, as on the device (TestApp runs them on the calling thread).
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }

    /** Every visible text under the view. */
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
}
