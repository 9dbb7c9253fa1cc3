/*
 * The account jobs, started as the program starts them, against the server replacement: the membership
 * card with Google Pay, the expiring miles the account page opens, and the expiry policy's details with its FAQs; after
 * a sign-in on the app's form, the profile module's pages show that member.
 */
package com.am.amlmobile.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.HostedApp
import com.am.amlmobile.R
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsActivity
import com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel
import androidx.lifecycle.ViewModelProvider
import com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyLearnMoreActivity
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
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
        TestApp.akamaiKey()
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

    /** After a sign-in on the app's form, the profile module's pages show that member: the profile route's dashboard, and
     * the sign-in and password page with the member's number, e-mail and mobile. */
    @Test
    fun profilePagesAfterTheFormsSignIn() {
        TestApp.signIn("2233445566", "Another#456")
        AppRouter().navigate(LSRouterType.PROFILE, app)
        val dashboard = TestApp.screen(TestApp.next()!!)
        TestApp.until { "Wei Li" in TestApp.texts(dashboard) }
        assertTrue(TestApp.texts(dashboard).toString(), TestApp.texts(dashboard).containsAll(listOf("Wei Li", "2233445566")))
        AppRouter().navigate(LSRouterType.EDIT_PROFILE_SIGN_IN_PASSWORD, app)
        val page = TestApp.screen(TestApp.next()!!)
        val shown = listOf("2233445566", "wei.li@example.com (sign-in ID)", "+86 13812345678")
        TestApp.until { TestApp.composeTexts(page).containsAll(shown) }
        assertTrue(TestApp.composeTexts(page).toString(), TestApp.composeTexts(page).containsAll(shown))
    }

    /** The account page's miles card opens the expiring miles: one row a bucket not yet expired, the earliest first. */
    @Test
    fun expiringMiles() {
        accountPage().requireViewById<View>(R.id.msv_miles_status).performClick()
        val page = Robolectric.buildActivity(ExpiringMilesActivity::class.java, TestApp.next()!!).setup().get()
        val rows = page.requireViewById<ViewGroup>(R.id.ll_expiring_mile_records)
        assertEquals(2, rows.childCount)
        assertEquals("4,500", rows.getChildAt(0).findViewById<TextView>(R.id.tv_expiring_miles_figure)!!.text.toString())
    }

    /** The policy details (for a member of the data's own, signed in through the sign-in form) list the member's
     * buckets from the balance overview, with the policy's activation date from the content server and no error;
     * "learn more" opens the FAQs. */
    @Test
    fun expiryPolicyDetailsAndFaqs() {
        TestApp.signIn("2233445566", "Another#456")
        ExpiryPolicyDetailsActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), 0)
        val details = Robolectric.buildActivity(ExpiryPolicyDetailsActivity::class.java, TestApp.next()!!).setup().get()
        val model = ViewModelProvider(details)[ExpiryPolicyDetailsViewModel::class.java]
        val buckets = details.requireViewById<RecyclerView>(R.id.rv_expiry_details)
        TestApp.until { (buckets.adapter?.itemCount ?: 0) > 0 && model.isLoading.value == false }
        TestApp.until { true }
        assertEquals(1, buckets.adapter!!.itemCount)
        val error = app.getString(R.string.alert_misc_serverError)
        assertTrue(TestApp.texts(details).toString(), TestApp.texts(details).none { it.startsWith(error) })
        // "Learn more", as its tap calls the details' view model.
        model.onLearnMoreClicked()
        TestApp.until { true }
        val faqs = Robolectric.buildActivity(ExpiryPolicyLearnMoreActivity::class.java, TestApp.next()!!).setup().get()
        val list = faqs.requireViewById<RecyclerView>(R.id.rv_new_policy)
        TestApp.until { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, list.adapter!!.itemCount) // a header over the three FAQs
    }

    companion object {
        /** The account page (the drawer's "My Account"), once its data is in; hosted in a plain activity, as the drawer's
         * shell is the shell's tests' part. */
        fun accountPage(): AppCompatActivity {
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileFragment.newInstance()).commitNow()
            TestApp.until { host.findViewById<View>(R.id.msv_claim_status)?.hasOnClickListeners() == true
                && host.findViewById<View>(R.id.loading_indicator)?.visibility == View.GONE }
            return host
        }
    }
}
