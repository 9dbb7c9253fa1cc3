/*
 * Tests the benefits and rewards pages under Robolectric against one StubServer, which is started
 * for the whole class and whose base URL goes into profile.api.url. signIn stores an AppAuth state
 * holding either a bearer token that does not expire or nothing at all. The route tests follow
 * AppRouter's intent into ProfileActivity, which then starts the target page, and the test builds
 * that second intent. Each page is checked through texts, which gathers both TextView text and
 * Compose semantics text, while idleUntil pumps the main looper until an expected text appears.
 * The rewards summary's states are driven directly through its view model, with a delegate that
 * works from a script.
 */
package com.jallenex.cxmobile.lrp_profile_aos

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp_profile_aos.activity.LRPProfileBenefitDetailActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.MyBenefitsViewActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.ProfileActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.RewardsSummaryActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.lionRock.LoungeSummaryPageActivity
import com.jallenex.centricloginauth.handler.SessionHandler
import android.os.SystemClock
import android.view.MotionEvent
import java.time.Duration
import com.jallenex.cxmobile.lrp_profile_aos.enums.ProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.VoucherSection
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.enumClass.ProfileLanding
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RewardsSummaryViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RewardsSummaryViewModel.PageStatus
import com.jallenex.centricloginauth.handler.SsoLoginHandler
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.jetpackCompose.cardSwipe.viewModel.CardSwipeItemViewModel
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.StubServer
import vouchers.Rewards
import vouchers.Voucher
import vouchers.VoucherGroup

/**
 * Benefits and rewards: the app's membership benefit route opens the benefits
 * page over the profile host, with the member's cards; the benefit detail page shows the member's
 * tier, miles and cards, and a card's link opens the signed-in web page; the benefits page asks the server for the member's
 * co-brand cards (without a session it shows the load error), and the rewards summary moves
 * through loading to empty, display or error, opening a voucher's own page or its section's. The
 * app's membership rewards route opens the summary of a member signed in through the journey: its
 * lounge passes, a group of which opens the lounge pass page.
 */
@RunWith(RobolectricTestRunner::class)
class BenefitsAndRewardsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Started once in @BeforeClass, so every test shares this server. The trailing slash
            // is appended to the base URL before it is stored.
            System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        }
    }

    /**
     * The Robolectric application, used to start activities, save auth state and read started
     * intents.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A null token stores an empty AuthState, which is the signed-out case the load-error test
     * relies on.
     */
    private fun signIn(token: String?) {
        // The configuration only anchors the token request. The test builds the token response
        // itself, so neither endpoint is contacted here.
        val config = AuthorizationServiceConfiguration(Uri.parse("https://s.example/a"), Uri.parse("https://s.example/t"))
        val state = token?.let {
            val request = TokenRequest.Builder(config, "benefits-test").setGrantType("refresh_token").setRefreshToken("rt").build()
            AuthState().apply {
                // An expiry far in the future keeps the token reading as unexpired for the whole
                // test.
                update(TokenResponse.Builder(request).setAccessToken(it).setTokenType("Bearer")
                    .setAccessTokenExpirationTime(Long.MAX_VALUE / 2).build(), null)
            }
        } ?: AuthState()
        // This state is saved through lrploginauth's AuthHandler, while the next call clears the
        // separate cxauthsdk handler.
        AuthHandler.saveAuthState(context, state)
        // An earlier test's sign-in on the app's form (the sign-in SDK keeps it process-wide) is not this test's.
        com.jallenex.cxauthsdk.handler.AuthHandler.clearAuthState(context)
    }

    /** The texts the page shows: its composed texts and those of the views it embeds. */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        // Reads the unmerged tree, so each text node adds its own strings and no merged parent
        // repeats them.
        fun walk(n: SemanticsNode) {
            out.addAll(n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }); n.children.forEach { walk(it) }
        }
        // Has no visibility check, so hidden TextViews count as shown text too.
        fun visit(v: View) {
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) (0 until v.childCount).forEach { visit(v.getChildAt(it)) }
        }
        visit(view)
        return out
    }

    private fun idleUntil(page: android.app.Activity, text: String) {
        // Gives up after 20 seconds, idling the looper and sleeping 10 ms between checks. The
        // assertion message lists every text found, to help diagnose a failure.
        val end = System.currentTimeMillis() + 20_000
        while (text !in texts(page.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(texts(page.window.decorView).toString(), text in texts(page.window.decorView))
    }

    @Test
    fun theBenefitsPageWithoutASessionShowsTheLoadErrorAndIsTaggedAsMyBenefits() {
        // Cleared so that the PageTagger check below sees only this page's log lines.
        ShadowLog.clear()
        signIn(null)
        val page = Robolectric.buildActivity(MyBenefitsViewActivity::class.java, Intent(context, MyBenefitsViewActivity::class.java)).setup().get()
        idleUntil(page, "Your cards could not be loaded.")
        // A single log line must contain both the page tag and "MEMBER".
        assertTrue(ShadowLog.getLogsForTag("PageTagger").any { "AMAPP/MEMBER/MY_BENEFITS" in it.msg && "MEMBER" in it.msg })
    }

    @Test
    fun theMembershipBenefitRouteOpensTheBenefitsPageWithTheMembersCards() {
        signIn("profile-test-token")
        AppRouter().navigate(LSRouterType.MEMBERSHIP_BENEFIT, context)
        // The routed intent names the app's own activity. setClass keeps its extras but sends it
        // to ProfileActivity, which this module can build.
        val routed = shadowOf(context).nextStartedActivity
        // The app's LrpProfileActivity is the profile host with the app's injection added.
        Robolectric.buildActivity(ProfileActivity::class.java, Intent(routed).setClass(context, ProfileActivity::class.java)).setup()
        // This is the intent the profile host starts from the route, and it should be the benefits
        // page.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(MyBenefitsViewActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(MyBenefitsViewActivity::class.java, opened).setup().get()
        // Waits for a card name, which needs the server's cards, and then checks the benefit texts
        // on the same page.
        idleUntil(page, "Miles Visa Signature")
        assertTrue(texts(page.window.decorView).containsAll(listOf("Benefits unlocked", "Priority boarding", "Extra 2,000 miles each year")))
    }

    @Test
    fun theBenefitDetailPageShowsTheTierMilesAndCardsAndOpensACardsLinkSignedIn() {
        signIn("profile-test-token")
        // Opens the host at the benefit details route with the lifestyle landing and the
        // membership number given here.
        val host = ProfileActivity.createIntent(context, ProfileLanding.LIFESTYLE, null, "1910000360", ProfileRoute.NAV_BENEFIT_DETAILS.name)
        Robolectric.buildActivity(ProfileActivity::class.java, host).setup()
        val opened = shadowOf(context).nextStartedActivity
        // The landing given to the host must reach the detail page unchanged.
        assertEquals(ProfileLanding.LIFESTYLE, opened.getSerializableExtra(LRPProfileBenefitDetailActivity.ARGUMENT_LANDING))
        val page = Robolectric.buildActivity(LRPProfileBenefitDetailActivity::class.java, opened).setup().get()
        idleUntil(page, "Miles Visa Signature")
        assertTrue(texts(page.window.decorView).toString(), texts(page.window.decorView).containsAll(listOf("Gold", "Priority boarding")))
        // Calls the page's link handler directly, with a card model that carries only its link
        // URL.
        page.onLinkWithTextItemClick(CardSwipeItemViewModel().apply { linkButtonURL.set("https://example.invalid/terms") })
        val web = shadowOf(context).nextStartedActivity
        assertEquals("https://example.invalid/terms", web.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
        // The web page receives the SsoLoginHandler class name, which is what makes it open signed
        // in.
        assertEquals(SsoLoginHandler::class.java.name, web.getStringExtra(CxWebViewActivity.ARGUMENT_CREDENTIAL_MANAGER_HANDLER_CLASS_NAME))
    }

    @Test
    fun theMembershipRewardsRouteListsTheMembersLoungePassesWhichOpenTheirPage() {
        signInThroughTheJourney("5566778899", "Fourth#246", "445566")
        AppRouter().navigate(LSRouterType.MEMBERSHIP_REWARDS, context)
        val routed = shadowOf(context).nextStartedActivity
        Robolectric.buildActivity(ProfileActivity::class.java, Intent(routed).setClass(context, ProfileActivity::class.java)).setup()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(RewardsSummaryActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(RewardsSummaryActivity::class.java, opened).setup().get()
        // The first group's text, awaited before the whole list of groups is compared in order.
        idleUntil(page, "2 × First class")
        // Lion Rock: 2 first and 1 business class passes, 1 first class pass shared; Business Plus: 1 business class pass.
        assertEquals(listOf("2 × First class", "1 × Business class", "1 × Business class", "1 × First class"),
            texts(page.window.decorView).filter { " × " in it })

        // The kit's rows take touches: one on the first business class group.
        val root = page.requireViewById<ViewGroup>(com.jallenex.cxmobile.lrp.R.id.composeView).getChildAt(0) as ViewRootForTest
        // Lays out the compose root so the node bounds read next are current.
        root.measureAndLayoutForTest()
        // Flattens the semantics tree depth first, parent before children.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The first match is the Lion Rock business class group, because it comes before Business
        // Plus in the list. Its centre in root coordinates serves as the touch point on the root
        // view.
        val at = root.semanticsOwner.unmergedRootSemanticsNode.all()
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "1 × Business class" } }.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        // The down and up events share a down time. The 50 ms idle between them lets the row's
        // pointer handling see one short press.
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Read from the page's own shadow, because the row starts the lounge page from the
        // activity.
        val lounge = shadowOf(page).nextStartedActivity
        assertEquals(LoungeSummaryPageActivity::class.java.name, lounge.component!!.className)
        // The extra's key and value are compared exactly as the lounge page reads them.
        assertEquals("louge_pass_landing_lion_rock_pass", lounge.getStringExtra("louge_pass_landing"))
        // Cleared so that this journey sign-in does not carry into later tests.
        SessionHandler.clearSession()
    }

    @Test
    fun theRewardsSummaryMovesThroughItsStatesAndOpensAVouchersPage() {
        // Each fetchRewards call takes the next queued result. The results must therefore be
        // queued in the same order as the loads, and a load with nothing queued throws.
        val results = ArrayDeque<ApiResult<Rewards, APIServiceFailedModel>>()
        val opened = mutableListOf<String>()
        // Records every voucher opened or URL opened as a string, so both paths can be checked in
        // a single list.
        val delegate = object : RewardsSummaryViewModel.Delegate {
            override suspend fun fetchRewards() = results.removeFirst()
            override fun openVoucher(voucherSection: VoucherSection, voucherIndex: Int) { opened.add("$voucherSection $voucherIndex") }
            override fun openHelp() {}
            override fun openUrl(url: String) { opened.add(url) }
            override fun close() {}
        }
        // Built through the real Factory, with providers made from a bare FrameLayout.
        val model = RewardsSummaryViewModel.Factory(context, AppProviders.create(context, FrameLayout(context)), delegate)
            .create(RewardsSummaryViewModel::class.java)
        // The first group has no URL and the second has one, which selects which delegate call
        // each click makes.
        val first = VoucherGroup("LP", "F", null, listOf(Voucher("FIRST")))
        val second = VoucherGroup("LP", "J", "https://example.invalid/passes", listOf(Voucher("BUSINESS")))

        results.add(ApiSuccess(Rewards()))
        model.onResume()
        shadowOf(Looper.getMainLooper()).idle()
        // A successful result with no lounge passes leads to Empty, not DisplayRewards.
        assertEquals(PageStatus.Empty, model.pageStatus.value)

        results.add(ApiSuccess(Rewards(loungePasses = listOf(first, second))))
        model.onResume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PageStatus.DisplayRewards, model.pageStatus.value)
        model.onLoungePassClicked(first)
        model.onLoungePassClicked(second)
        // The first group, which has no URL, opens section LoungePasses at index 0, its position
        // in the list. The second group opens its URL instead.
        assertEquals(listOf("LoungePasses 0", "https://example.invalid/passes"), opened)

        results.add(ApiFailure(APIServiceFailedModel(APIServiceFailedModel.RetrofitApiErrorType.TECH_ERROR, null, null)))
        // loadRewards fetches without onResume, so only a load is needed to reach the error state.
        model.loadRewards()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PageStatus.ErrorAndRetry, model.pageStatus.value)
        // After the failure, the rewards still hold the two groups from the earlier display.
        assertEquals(2, model.rewards.value.loungePasses.size)
    }
}
