/*
 * The account jobs (part2.md G), started as the program starts them, against the server replacement.
 */
package com.am.amlmobile.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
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
class AccountTest {

    @Before
    fun setUp() {
        TestApp.serve()
        TestApp.signIn(profile = true)
    }

    /** The drawer's card shortcut: the member's name, join year and spaced number; "Save to Google Pay" opens the
     * pay page with the JWT the member API issues. */
    @Test
    fun membershipCardAndGooglePay() {
        val card = Robolectric.buildActivity(MembershipCardActivity::class.java, Intent(app, MembershipCardActivity::class.java)).setup().get()
        assertEquals("Mei Chan", card.requireViewById<TextView>(R.id.tv_member_name).text.toString())
        assertEquals("Member since 2023", card.requireViewById<TextView>(R.id.tv_member_since).text.toString())
        assertEquals("123 456 7890", card.requireViewById<TextView>(R.id.tv_membership_number).text.toString())
        card.requireViewById<View>(R.id.btn_save_to_google_pay).performClick()
        var pay: Intent? = null
        TestApp.until { TestApp.next()?.also { pay = it } != null }
        assertEquals(Intent.ACTION_VIEW, pay!!.action)
        assertTrue("${pay!!.data}", pay!!.data.toString().matches(Regex("https://www.android.com/payapp/savetoandroidpay/[\\w-]+\\.[\\w-]+\\.")))
    }
}
