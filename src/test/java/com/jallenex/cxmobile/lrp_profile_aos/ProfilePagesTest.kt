/*
 * Robolectric tests of several Compose profile pages and one web page. Most are fed an account
 * detail parsed with Gson and placed in the provider's cache. idle advances the main looper in
 * small time steps so compositions settle. nodes finds the Compose root under the window and
 * flattens its unmerged semantics tree, which withText and click search. The onboarding test reads
 * flags back from shared preferences. The web-page test replaces the app config by reflection and
 * counts CloseWebEvent posts through this class's own subscriber, registered only for that test.
 */
package com.jallenex.cxmobile.lrp_profile_aos

import accountdetail.LrpMemberAccountDetail
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.activity.CxWithoutCloseConfirmWebActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.MilestoneDetailsActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.TrackerOnboardingActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.YearEndActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.statusPoints.StatusPointsActivity
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.lrp_profile_aos.event.CloseWebEvent
import com.jallenex.mobile.appconfig.CxAppConfig
import com.jallenex.mobile.core.storage.StorageType
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import persistence.PersistentManager
import android.content.Intent
import stubs.server.StubServer
import java.time.Duration

/** The year-end review (YearEndActivity), the milestones page and the profile web page without a close confirmation. */
@RunWith(RobolectricTestRunner::class)
class ProfilePagesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Five steps of 50 ms move the looper clock 250 ms in all, so delayed frames and effects run
     * as well as what is already due.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /**
     * root searches depth first for the first view that is a Compose test root; if the window
     * holds none, the !! below throws.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val out = mutableListOf<SemanticsNode>()
        // The unmerged tree keeps each child's semantics separate, so texts come back one per node
        // in tree order.
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        walk(root(view)!!.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Matches a whole text exactly; first throws when no node matches, so a missing text fails at
     * this call.
     */
    private fun List<SemanticsNode>.withText(text: String) =
        first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * A text node is often not clickable itself, so the loop climbs to the nearest ancestor with
     * an OnClick action and runs it. If no ancestor has one, n becomes null and !! throws.
     */
    private fun click(node: SemanticsNode) {
        var n: SemanticsNode? = node
        while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun yearEndGreetsTheMemberByGivenNameAndItsCtaOpensTheReviewInTheAppBrowser() {
        System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        MetadataDownload.translations()
        // The detail carries only the member's given name and an expiry one minute from now.
        val detail = Gson().fromJson(
            """{"expiryTime":${System.currentTimeMillis() + 60_000},"profile":{"customerRecord":{"memberName":{"givenName":"Mei Ling"}}}}""",
            LrpMemberAccountDetail::class.java
        )
        LrpMemberAccountDetailProvider(context).cacheResponse(detail)

        val page = Robolectric.buildActivity(YearEndActivity::class.java).setup().get()
        idle()
        // Read after idle so the composition already shows the cached name.
        val shown = nodes(page.window.decorView)
        assertNotNull(shown.withText("Mei Ling, your year in review"))
        click(shown.withText("See my year"))
        // The CTA starts CxWebViewActivity, an in-app page, and passes the review URL in
        // ARGUMENT_WEB_VIEW_URL.
        val web = shadowOf(page).nextStartedActivity
        assertEquals(CxWebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.loyalty.example/year-in-review", web.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
        // Back is held on this page.
        page.onBackPressedDispatcher.onBackPressed()
        assertFalse(page.isFinishing)
    }

    @Test
    fun milestonesAreListedReachedOrWithThePointsToGoAndNoAccountListsNone() {
        val provider = LrpMemberAccountDetailProvider(context)
        // Milestones are given out of order and must be listed by points. At balance 720, the 600
        // milestone is "Reached". For 800, 800 − 720 = 80 gives "80 status points to go".
        provider.cacheResponse(Gson().fromJson(
            """{"expiryTime":${System.currentTimeMillis() + 60_000},"profile":{"customerRecord":{"account":{"mpoClubPts":{"mpoClubPtsBalance":720},
              "clubPointsMap":[{"point":800,"message":"2 guest Lounge Passes"},{"point":600,"message":"Renew Gold"}]}}}}""",
            LrpMemberAccountDetail::class.java
        ))
        var page = Robolectric.buildActivity(MilestoneDetailsActivity::class.java).setup().get()
        idle()
        // All texts are kept in tree order, so the assert checks order as well as content.
        val texts = nodes(page.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertEquals(listOf("720 status points", "600 status points: Renew Gold", "Reached", "800 status points: 2 guest Lounge Passes", "80 status points to go"), texts)

        // With the cache cleared, the page has no account and must show its empty message.
        LrpMemberAccountDetailProvider.clearCache(context)
        page = Robolectric.buildActivity(MilestoneDetailsActivity::class.java).setup().get()
        idle()
        assertNotNull(nodes(page.window.decorView).withText("No milestones to show."))
    }

    @Test
    fun statusPointsShowTheBalanceAndWhatRemainsAndWithoutAccountOrSessionOfferARetry() {
        // Balance 720 is at least the renewal 600, which gives "Your tier is kept for next year".
        // The next tier is 1200, and 1200 − 720 = 480 gives "480 more to reach the next tier".
        LrpMemberAccountDetailProvider(context).cacheResponse(Gson().fromJson(
            """{"expiryTime":${System.currentTimeMillis() + 60_000},"profile":{"customerRecord":{"account":{"mpoClubPts":
              {"mpoClubPtsBalance":720,"mpoClubPtsRenewal":600,"mpoClubPtsNextTier":1200}}}}}""",
            LrpMemberAccountDetail::class.java
        ))
        var page = Robolectric.buildActivity(StatusPointsActivity::class.java).setup().get()
        idle()
        var shown = nodes(page.window.decorView)
        assertNotNull(shown.withText("720 status points"))
        assertNotNull(shown.withText("Your tier is kept for next year"))
        assertNotNull(shown.withText("480 more to reach the next tier"))

        LrpMemberAccountDetailProvider.clearCache(context)
        // Neither a cached account nor a session is left, and the page must then show the failure
        // text with a retry action.
        SessionHandler.clearSession()
        page = Robolectric.buildActivity(StatusPointsActivity::class.java).setup().get()
        idle()
        shown = nodes(page.window.decorView)
        assertNotNull(shown.withText("Your status points could not be loaded."))
        assertNotNull(shown.withText("Try again"))
    }

    @Test
    fun trackerOnboardingMarksItsShownPageViewedForTheMemberAndClosesWithoutPages() {
        // Three pages are passed for member 1234; only the YTD flag is expected to be written once
        // setup and idle have run.
        val intent = Intent(context, TrackerOnboardingActivity::class.java)
            .putExtra("tracker_onboarding_member_id", "1234")
            .putStringArrayListExtra("tracker_onboarding_pages", arrayListOf("YTD", "GOLD", "DIAMOND"))
        Robolectric.buildActivity(TrackerOnboardingActivity::class.java, intent).setup()
        idle()
        val store = PersistentManager(context, StorageType.SHARE_PREFERENCE)
        assertEquals(true, store.read("VIEWED_YTD_TRACKER_ONBOARDING_1234", Boolean::class.java))
        // A second key, VIEWED_DM_TRACKER_ONBOARDING_1234, is expected to stay unset.
        assertEquals(null, store.read("VIEWED_DM_TRACKER_ONBOARDING_1234", Boolean::class.java))

        // This intent has GOLD alone and no member id; the activity must already be finishing
        // right after setup.
        val empty = Intent(context, TrackerOnboardingActivity::class.java).putStringArrayListExtra("tracker_onboarding_pages", arrayListOf("GOLD"))
        assertTrue(Robolectric.buildActivity(TrackerOnboardingActivity::class.java, empty).setup().get().isFinishing)
    }

    /**
     * Counts CloseWebEvent deliveries. JUnit builds a new instance for each test, so the count
     * starts at zero.
     */
    private var closed = 0

    @Subscribe
    fun onClose(event: CloseWebEvent) {
        closed++
    }

    @Test
    fun webPageClosesAtTheSignOutUrlAndLoadsOtherPages() {
        // Replaces the whole config map with one that holds only the logout URL, which the web
        // client checks loads against.
        val data = CxAppConfig::class.java.getDeclaredField("configData").apply { isAccessible = true }
        data.set(CxAppConfig.getInstance(), hashMapOf<String, Any>("LRPAuthConfiguration" to mapOf("logoutUrl" to "https://example.invalid/logout")))
        val intent = CxWebViewActivity.newIntent(context, url = "https://example.invalid/profile", activityClass = CxWithoutCloseConfirmWebActivity::class.java)
        val page = Robolectric.buildActivity(CxWithoutCloseConfirmWebActivity::class.java, intent).setup().get()
        // Registered after the page is built and unregistered in finally, so the subscription
        // never outlives this test, whichever assert fails.
        EventBus.getDefault().register(this)
        try {
            val client = page.getCXWebClient()
            // false means the web view loads the page itself; a profile URL leaves the page open.
            assertFalse(client.shouldOverrideUrlLoading(page.cxWebView!!.webView, "https://example.invalid/profile/edit"))
            assertFalse(page.isFinishing)
            // The logout URL, even with a query string added, is taken over: the page finishes and
            // exactly one CloseWebEvent is posted.
            assertTrue(client.shouldOverrideUrlLoading(page.cxWebView!!.webView, "https://example.invalid/logout?next=home"))
            assertTrue(page.isFinishing)
            assertEquals(1, closed)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
