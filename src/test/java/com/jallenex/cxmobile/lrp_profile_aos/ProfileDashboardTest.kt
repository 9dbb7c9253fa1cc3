/*
 * Robolectric tests of the profile dashboard against the stub server, which the companion starts
 * once for the class. start clears the cached account detail so every test loads afresh, then
 * builds the activity through createIntent with the given token. awaitLoaded idles until the
 * message line leaves its loading text. One test checks the member's name, tier, points and next
 * milestone. The other checks that a refused token shows the load error and that an AUTH_REQUIRED
 * event closes the page.
 */
package com.jallenex.cxmobile.lrp_profile_aos

import android.os.Looper
import android.widget.TextView
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.activity.ProfileActivity
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.enumClass.ProfileLanding
import com.jallenex.mobile.core.utils.CoreStaticValues.EventBusSignInStatus
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The member profile dashboard, started as the app starts it: ProfileActivity.createIntent. */
@RunWith(RobolectricTestRunner::class)
class ProfileDashboardTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        }
    }

    private fun start(token: String?): ProfileActivity {
        val context = RuntimeEnvironment.getApplication()
        // Without this, an account cached by an earlier test could be shown and the token would
        // not be exercised.
        LrpMemberAccountDetailProvider.clearCache(context)
        val intent = ProfileActivity.createIntent(context, ProfileLanding.TRAVEL, token, "1910000360")
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    private fun ProfileActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Waits on the main looper until the dashboard's message line is no longer the loading one. */
    private fun ProfileActivity.awaitLoaded() {
        val loading = getString(R.string.p4_profile_loading)
        // Gives up after 20 s without asserting; a page still loading then fails on the text
        // checks that follow.
        val end = System.currentTimeMillis() + 20_000
        while (text(R.id.profile_message) == loading && System.currentTimeMillis() < end) {
            // Sleeping before each idle gives background results time to post to the main looper.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun dashboardShowsTheMemberTierMilesAndNextMilestone() {
        val page = start("profile-test-token")
        page.awaitLoaded()
        assertEquals("Mei Ling Chan", page.text(R.id.profile_member_name))
        assertEquals("Gold", page.text(R.id.profile_tier))
        assertEquals("720 / 1200 status points", page.text(R.id.profile_status_points))
        // 720 points passed the 600 milestone; 800 is the next one.
        assertEquals("80 status points to: 2 guest Lounge Passes", page.text(R.id.profile_next_milestone))
    }

    @Test
    fun aRefusedTokenShowsTheLoadErrorAndAnEndedSessionClosesTheScreen() {
        // This token is refused, so loading ends in the failure message rather than member data.
        val page = start("refused-token")
        page.awaitLoaded()
        assertEquals(page.getString(R.string.p4_profile_load_failed), page.text(R.id.profile_message))
        // isFinishing is read straight after the post with no idling, so the page has to close
        // while the event is being delivered.
        EventBus.getDefault().post(EventBusSignInStatus.AUTH_REQUIRED)
        assertTrue(page.isFinishing)
    }
}
