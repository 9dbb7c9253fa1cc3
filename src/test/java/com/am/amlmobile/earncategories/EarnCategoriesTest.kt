/*
 * Browse earn categories, as a landing section starts it (EarnCategoriesActivity.startActivity),
 * against the server replacement's categories.
 */
package com.am.amlmobile.earncategories

import android.app.Activity
import android.content.Context
import android.widget.GridView
import com.am.R
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.commonlisting.activities.PartnerListingActivity
import com.am.amlmobile.pillars.air.AirPartnerActivity
import com.am.amlmobile.pillars.hotel.HotelActivity
import com.am.amlmobile.promotion.home.apimodel.Category
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class EarnCategoriesTest {

    @Before
    fun setUp() { TestApp.serve() }

    /** The grid lists the location's categories (the answer comes on the main looper, as on a phone); air opens
     * the airline partners, hotel the hotels with its category, the others their partner list. */
    @Test
    fun categoriesOpenTheirPages() {
        // Kotlin reads the decompiled activity's metadata, which hides its static starter: called as Java calls it.
        EarnCategoriesActivity::class.java.getMethod("startActivity", Context::class.java)
            .invoke(null, Robolectric.buildActivity(Activity::class.java).setup().get())
        val grid = TestApp.screen(TestApp.next()!!).requireViewById<GridView>(R.id.gv_earn_categories)
        TestApp.until { grid.adapter.count > 0 }
        assertEquals(listOf("Airlines", "Hotels", "Dining", "Retail", "Telecoms", "Transport"),
            (0 until grid.adapter.count).map { grid.adapter.getItem(it) })
        grid.performItemClick(null, 0, 0)
        assertEquals(AirPartnerActivity::class.java.name, TestApp.next()!!.component!!.className)
        grid.performItemClick(null, 1, 1)
        val hotels = TestApp.next()!!
        assertEquals(HotelActivity::class.java.name, hotels.component!!.className)
        assertEquals("hotel", hotels.getParcelableExtra("CATEGORY", Category::class.java)!!.code)
        grid.performItemClick(null, 2, 2)
        val dining = TestApp.next()!!
        assertEquals(PartnerListingActivity::class.java.name, dining.component!!.className)
        assertEquals("dining", dining.getStringExtra("CATEGORY"))
    }
}
