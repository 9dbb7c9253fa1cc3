/*
 * The wellness module's screens, each job started as the app starts it, against the server replacement. The rules
 * they rest on are in WellnessTest.
 */
package com.am.aspen

import android.content.Intent
import com.am.aspen.constant.Constants
import com.am.aspen.extension.AspenExtensions
import com.am.aspen.page.AspenDialogs
import com.am.aspen.page.AspenEntryActivity
import com.am.aspen.page.AspenHealthStatusActivity
import com.am.aspen.page.AspenMainActivity
import com.am.aspen.page.SocialSharePreviewActivity
import com.am.aspen.page.deviceconnect.DeviceWebViewArgs
import com.am.aspen.page.goal.DeviceConnectSuccessBottomSheet
import com.am.aspen.page.healthstatus.TravelDocItem
import com.am.aspen.questionnaire.PostRegisterQuestionnaireActivity
import com.am.aspen.questionnaire.QuestionnairePageOneFragment
import com.am.amlmobile.TestApp
import com.jallenex.cxmobile.cxServiceMeta.MetadataDownload
import com.jallenex.lsMobile.lsUicomponent.view.BottomSheetContainerFragment
import androidx.compose.ui.semantics.SemanticsProperties
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class WellnessScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = AppContainer.get().getAppComponent().wellnessRepository()

    @Before
    fun setUp() {
        System.setProperty("wellness.api.baseUrl", StubServer.start(0).baseUrl())
        System.setProperty("profile.api.url", StubServer.start(0).baseUrl() + "/")
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The container and the repository keep the context they were first made with; each test's application is a
        // new one, whose preferences the screens read.
        AppContainer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val shared = com.am.aspen.dagger.AspenComponent::class.java.getDeclaredField("shared").apply { isAccessible = true }.get(null)
        shared.javaClass.getDeclaredField("repository").apply { isAccessible = true }.set(shared, null)
        AppContainer.init(app).setMember(AppContainer.Profile("1234567890", "85291234567", isMember = true, isEligible = true))
        repo.signIn("1234567890").blockingGet()
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** The app's route: the entry router with the intent given, then the main screen that it starts. */
    private fun throughEntry(intent: Intent = nextStarted()): AspenMainActivity {
        Robolectric.buildActivity(AspenEntryActivity::class.java, intent).setup()
        return Robolectric.buildActivity(AspenMainActivity::class.java, nextStarted()).setup().get()
    }

    /** An activity to open pages from: the entry router, whose own start of the main screen is dropped. */
    private fun host(): AspenEntryActivity =
        Robolectric.buildActivity(AspenEntryActivity::class.java, Intent(app, AspenEntryActivity::class.java)).setup().get().also { nextStarted() }

    private fun page(screen: AspenMainActivity) = screen.navController.currentDestination?.id

    /** The entry router, opened as the landing opens it: each entry type reaches the main screen with that type, Google
     * Fit disconnection at once, the others after the service's status (this member has no consent yet); a goal and a
     * listing go straight to the main screen. */
    @Test
    fun entryRouter() {
        repo.setConsent(false).blockingGet()
        for (type in Constants.AspenEntryType.values()) {
            AspenDialogs.openWithEntryType(app, type)
            val entry = Robolectric.buildActivity(AspenEntryActivity::class.java, nextStarted()).setup().get()
            assertTrue(entry.isFinishing)
            val main = nextStarted()
            assertEquals(AspenMainActivity::class.java.name, main.component?.className)
            assertEquals(type, main.getSerializableExtra(AspenMainActivity.ASPEN_ENTRY_TYPE))
            assertEquals(false, main.getBooleanExtra(AspenMainActivity.HAS_CONSENT, true))
        }
        val from = Robolectric.buildActivity(AspenEntryActivity::class.java, Intent(app, AspenEntryActivity::class.java)
            .putExtra(AspenEntryActivity.GO_TO_GOAL_PAGE, Constants.RecommendationGoal.WATER.id)).setup().get()
        assertEquals(Constants.RecommendationGoal.WATER.id, nextStarted().getSerializableExtra(AspenMainActivity.GOAL_TYPE))
        AspenDialogs.openListing(from, Constants.PersonalChallengeListingType.HISTORY)
        Robolectric.buildActivity(AspenEntryActivity::class.java, nextStarted()).setup()
        val toListing = nextStarted()
        assertTrue(toListing.getBooleanExtra(AspenMainActivity.PERSONAL_CHALLENGE_LISTING, false))
        assertEquals(Constants.PersonalChallengeListingType.HISTORY, toListing.getSerializableExtra(AspenMainActivity.PERSONAL_CHALLENGE_LISTING_PRESELECTED_TYPE))
    }

    /** Onboarding without consent, then consent, the questionnaire's intro and questionnaire; recommended goals open the
     * goal selection; the post-register questionnaire opens, and its Submit reaches the complete page. */
    @Test
    fun onboardingAndQuestionnaire() {
        repo.setConsent(false).blockingGet()
        AspenDialogs.openLanding(app)
        val intro = throughEntry()
        assertEquals(R.id.aspenOnboardingFragment, page(intro))
        for ((action, id) in listOf(R.id.action_next to R.id.aspenOnboardingConsentFragment,
                R.id.action_accepted to R.id.aspenOnboardingIntroFragment, R.id.action_questionnaire to R.id.questionnaireFragment)) {
            intro.navController.navigate(action)
            assertEquals(id, page(intro))
        }
        AspenDialogs.showRecommendedChallenges(intro, ArrayList(repo.getRecommendedGoals().blockingGet()))
        assertEquals(R.id.goalSelectionFragment, page(throughEntry()))
        AspenDialogs.openPostQuestionnaire(intro)
        val post = Robolectric.buildActivity(PostRegisterQuestionnaireActivity::class.java, nextStarted()).setup().get()
        assertTrue(post.supportFragmentManager.fragments.isNotEmpty())
        // Page one: Next is enabled once an option is chosen.
        val nav = post.supportFragmentManager.fragments.first() as androidx.navigation.fragment.NavHostFragment
        nav.navController.navigate(R.id.action_next_page)
        val disabled = { TestApp.nodes(TestApp.compose(post)).count { it.config.contains(SemanticsProperties.Disabled) } }
        val before = disabled()
        TestApp.tap(post, (nav.childFragmentManager.primaryNavigationFragment as QuestionnairePageOneFragment).viewModel.messages()[0])
        assertEquals(listOf(true, before - 1), listOf(before > 0, disabled()))
        // On to page eleven, with the app's texts: an insurance held leads to page twelve, whose Submit sends the
        // answers (the replacement accepts them) and opens the complete page.
        MetadataDownload.translations()
        nav.navController.navigate(R.id.questionnairePageElevenFragment)
        for (text in listOf("Health", "Next", "I pay myself", "Submit")) TestApp.tap(post, text)
        assertEquals(R.id.questionnairePageCompleteFragment, nav.navController.currentDestination?.id)
        assertTrue(TestApp.composeTexts(post).contains("Thank you!"))
        // The repository is the process's: cleared as the landing clears it once it has told the member.
        AppContainer.get().getAppComponent().postQuestionnaireRepo().reset()
    }

    /** The post-register questionnaire left for another app on its last page and come back to: Submit still opens the
     * complete page. */
    @Test
    fun postQuestionnaireAfterResume() {
        AspenDialogs.openPostQuestionnaire(host())
        val screen = Robolectric.buildActivity(PostRegisterQuestionnaireActivity::class.java, nextStarted()).setup()
        val post = screen.get()
        val nav = post.supportFragmentManager.fragments.first() as androidx.navigation.fragment.NavHostFragment
        nav.navController.navigate(R.id.action_next_page)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        TestApp.tap(post, (nav.childFragmentManager.primaryNavigationFragment as QuestionnairePageOneFragment).viewModel.messages()[0])
        MetadataDownload.translations()
        nav.navController.navigate(R.id.questionnairePageElevenFragment)
        for (text in listOf("Health", "Next")) TestApp.tap(post, text)
        screen.pause().resume()
        for (text in listOf("I pay myself", "Submit")) TestApp.tap(post, text)
        assertEquals(R.id.questionnairePageCompleteFragment, nav.navController.currentDestination?.id)
        AppContainer.get().getAppComponent().postQuestionnaireRepo().reset()
    }

    /** A member who accepts on the consent page goes from the intro's Next to the questionnaire, not its summary. */
    @Test
    fun consentToQuestionnaire() {
        repo.setConsent(false).blockingGet()
        AspenDialogs.openLanding(app)
        val screen = throughEntry()
        screen.navController.navigate(R.id.action_next)
        for (button in listOf(R.id.btnAccept, R.id.btnNext)) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            screen.supportFragmentManager.fragments.first().childFragmentManager.fragments.last()
                .requireView().findViewById<android.view.View>(button)!!.performClick()
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.questionnaireFragment, page(screen))
    }

    /** Each goal's page: water, veggie, sleep (its introduction first) and a body goal. */
    @Test
    fun goalPages() {
        val pages = mapOf(4 to R.id.waterGoalFragment, 5 to R.id.veggieGoalFragment, 6 to R.id.sleepGoalIntroductionFragment,
            1 to R.id.bodyGoalFragment)
        for ((goal, id) in pages) {
            assertEquals(id, page(throughEntry(Intent(app, AspenEntryActivity::class.java).putExtra(AspenEntryActivity.GO_TO_GOAL_PAGE, goal))))
        }
    }

    /** The body goal page turned while its connection-success sheet shows is made again, and the sheet closes. */
    @Test
    fun deviceConnectSuccessTurned() {
        Robolectric.buildActivity(AspenEntryActivity::class.java, Intent(app, AspenEntryActivity::class.java).putExtra(AspenEntryActivity.GO_TO_GOAL_PAGE, 2)).setup()
        val goal = Robolectric.buildActivity(AspenMainActivity::class.java, nextStarted()).setup()
        val sheets = { goal.get().supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<BottomSheetContainerFragment>() }
        goal.get().requireViewById<android.view.View>(R.id.tvDesc).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(sheets().single().childFragmentManager.fragments.single() is DeviceConnectSuccessBottomSheet)
        goal.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.bodyGoalFragment, page(goal.get()))
        assertEquals(emptyList<BottomSheetContainerFragment>(), sheets())
    }

    /** Device status opens the connection pages, whose vendor page is a web view; Google Fit disconnection its page. */
    @Test
    fun deviceConnection() {
        AspenDialogs.openWithEntryType(app, Constants.AspenEntryType.DEVICE_STATUS)
        val device = throughEntry()
        assertEquals(R.id.deviceConnectDescriptionFragment, page(device))
        device.navController.navigate(R.id.deviceWebViewFragment, DeviceWebViewArgs("https://127.0.0.1/connect").toBundle())
        assertEquals(R.id.deviceWebViewFragment, page(device))
        AspenDialogs.openWithEntryType(app, Constants.AspenEntryType.GOOGLE_FIT_DISCONNECTION)
        assertEquals(R.id.disconnectGoogleFitFragment, page(throughEntry()))
    }

    /** Health status and score with the miles earned by kind; its miles lead to the crediting history: each member's
     * own, this member's and then another's who signs in. */
    @Test
    fun healthStatusAndHistory() {
        for ((member, earned, credits) in listOf(Triple("1234567890", listOf("1290", "300"), "Daily steps goal" to "Harbour hiking challenge"),
                Triple("3344556677", listOf("1200", "500"), "Harbour hiking challenge" to "Daily steps goal"))) {
            AppContainer.get().setMember(AppContainer.Profile(member, "85291234567", isMember = true, isEligible = true))
            repo.signIn(member).blockingGet()
            AspenDialogs.showHealthScoreDetail(host())
            val status = Robolectric.buildActivity(AspenHealthStatusActivity::class.java, nextStarted()).setup().get()
            val nav = androidx.navigation.Navigation.findNavController(status, R.id.flNavHostContainer)
            assertEquals(R.id.healthStatusFragment, nav.currentDestination?.id)
            TestApp.until { TestApp.texts(status).containsAll(earned) }
            assertEquals(earned, TestApp.texts(status).filter { it.isNotEmpty() })
            nav.navigate(TravelDocItem.action())
            assertEquals(R.id.milesCreditingHistoryFragment, nav.currentDestination?.id)
            TestApp.until { TestApp.texts(status).contains(credits.first) }
            assertTrue("${TestApp.texts(status)}", TestApp.texts(status).contains(credits.first) && !TestApp.texts(status).contains(credits.second))
        }
    }

    /** Challenge listing on its preselected tab, and a challenge's detail. */
    @Test
    fun personalChallenges() {
        val from = host()
        AspenDialogs.openListing(from, Constants.PersonalChallengeListingType.AVAILABLE)
        assertEquals(R.id.personalChallengeListingFragment, page(throughEntry()))
        val challenge = repo.getPersonalChallenges(Constants.PersonalChallengeListingType.HISTORY).blockingGet().first()
        AspenDialogs.openChallenge(from, challenge, Constants.PersonalChallengeListingType.HISTORY)
        assertEquals(R.id.personalChallengeDetailFragment, page(throughEntry()))
    }

    /** Sharing the dashboard opens the social share preview. */
    @Test
    fun socialShare() {
        val from = host()
        AspenExtensions.shareDashboard(from)
        val preview = Robolectric.buildActivity(SocialSharePreviewActivity::class.java, nextStarted()).setup().get()
        assertTrue(preview.supportFragmentManager.fragments.any { it is com.am.aspen.fragment.SocialSharePreviewFragment })
    }

    /** The share preview, made again from its saved state (the phone turned), shows one preview. */
    @Test
    fun socialShareTurned() {
        AspenExtensions.shareDashboard(host())
        val preview = Robolectric.buildActivity(SocialSharePreviewActivity::class.java, nextStarted()).setup().recreate().get()
        assertEquals(1, preview.supportFragmentManager.fragments.count { it is com.am.aspen.fragment.SocialSharePreviewFragment })
    }
}
