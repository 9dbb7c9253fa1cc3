/*
 * The wellness module's jobs against the server replacement: the block alert, and the rules the
 * screens rest on (questionnaire, consent, goals and reminders, devices, challenges, history). The screens themselves
 * are in WellnessScreensTest.
 */
package com.am.aspen

import android.content.Intent
import com.am.aspen.constant.Constants
import com.am.aspen.page.AspenBlockAlertActivity
import com.am.aspen.page.AspenDialogs
import com.am.aspen.page.questionnaire.GenderAnswer
import com.am.aspen.page.questionnaire.QuestionPayload
import com.am.aspen.repo.PostQuestionnaireRepo
import com.am.aspen.schedule.ScheduleHelper
import com.am.aspen.schedule.ScheduleManager
import com.am.aspen.viewmodel.CreditingHistoryViewModel
import com.am.aspen.viewmodel.DeviceConnectViewModel
import com.am.aspen.viewmodel.QuestionnaireViewModel
import com.am.aspen.viewmodel.WaterGoalViewModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import model.WaterGoalReminder
import org.joda.time.DateTime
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
class WellnessTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("wellness.api.baseUrl", StubServer.start(0).baseUrl())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        AppContainer.init(app).setMember(AppContainer.Profile("1234567890", "85291234567", isMember = true, isEligible = true))
        AppContainer.get().getAppComponent().wellnessRepository().signIn("1234567890").blockingGet()
    }

    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A member the programme is not open to gets the block alert. */
    @Test
    fun blockAlert() {
        AspenDialogs.openUnavailable(app)
        val alert = Robolectric.buildActivity(AspenBlockAlertActivity::class.java, nextStarted()).setup().get()
        assertTrue(alert.supportFragmentManager.fragments.any { it is com.am.aspen.page.blockalert.BlockAlertFragment })
    }

    /** The health questionnaire: an unanswered exercise stops the submission; a non-smoker's answers (no height: its page
     * follows the smoking page, which non-smokers skip) give a score, then goals. */
    @Test
    fun healthQuestionnaire() {
        val vm = QuestionnaireViewModel(app)
        val questions = vm.questions().blockingFirst()
        val submitted = vm.submitCriteriaResult.test()
        val errors = vm.errorMessages.test()
        vm.setGenderData(GenderAnswer(1, "1990-01-01"))
        vm.storeMultiChoiceQuestionPayloads(listOf(QuestionPayload(questions.getValue("mood").id!!, listOf(1, 2))), false)
        vm.setConsumeData(Constants.QuestionnaireSmokingOption.CHOICE_NEVER)
        vm.setStepData("3")
        vm.validateQuestionnaireSubmitCriteria()
        assertEquals(listOf("exercise"), vm.missingQuestions())
        submitted.assertNoValues()
        errors.assertValueCount(1)

        vm.storeChoiceQuestionPayload(QuestionPayload(questions.getValue("exercise").id!!, listOf(3)), false)
        vm.validateQuestionnaireSubmitCriteria()
        submitted.assertValue(true)
        val result = vm.assessmentResult.test()
        vm.getAssessmentInfo()
        // exercise 4 of 5, mood best 5 of 5, never smoked 5 of 5, sleep 5 of 5: 19 of 20
        assertEquals(95.0, result.values().single().score!!, 0.0)
        assertEquals("EXCELLENT", result.values().single().state)
        val goals = com.am.aspen.viewmodel.GoalSelectionViewModel(app).apply { refresh() }.challenges
        assertTrue(goals.any { it.activitySlug == "water" })
    }

    /** Consent: accepting records it with the service and moves on. */
    @Test
    fun consent() {
        val vm = com.am.aspen.viewmodel.ConsentViewModel(app)
        val accepted = vm.acceptedEvents().test()
        vm.accept()
        accepted.assertValueCount(1)
        assertTrue(AppContainer.get().getAppComponent().wellnessRepository().getConsent().blockingGet().isConsented())
    }

    /** The post-register questionnaire is not sent while a required question has no answer. */
    @Test
    fun postRegisterQuestionnaire() {
        val component = AppContainer.get().getAppComponent()
        val repo: PostQuestionnaireRepo = component.postQuestionnaireRepo()
        repo.setQuestions(component.wellnessRepository().getQuestions(PostQuestionnaireRepo.STEP).blockingGet())
        repo.setAnswer("q-wellbeing", "2")
        repo.submitQuestionnaire()
        assertEquals(PostQuestionnaireRepo.INCOMPLETE, repo.submitState.value)
        repo.setAnswers("q-insurance", listOf("1", "2"))
        repo.submitQuestionnaire()
        assertEquals(PostQuestionnaireRepo.OK, repo.submitState.value)
    }

    /** Water reminders: 08:00 to 20:00 every 1.5 hours is nine reminders, each a WorkManager job; off, there are none. */
    @Test
    fun waterReminders() {
        val day = DateTime(2026, 12, 16, 0, 0)
        val reminder = WaterGoalReminder(day.withTime(8, 0, 0, 0), day.withTime(20, 0, 0, 0), 1.5f, true)
        val times = ScheduleHelper.reminderTimes(reminder)
        assertEquals(9, times.size)
        assertEquals(day.withTime(9, 30, 0, 0).millis, times[1])
        val component = AppContainer.get().getAppComponent()
        fun pending() = component.workManager().getWorkInfosByTag(ScheduleManager.TAG).get().count { !it.state.isFinished }
        ScheduleHelper.scheduleReminder(component.scheduleManager(), reminder)
        assertEquals(9, pending())
        ScheduleHelper.scheduleReminder(component.scheduleManager(), reminder.copy(enabled = false))
        assertEquals(0, pending())
    }

    /** Water logging: a glass is logged with the service and counts in today's glasses. */
    @Test
    fun waterLogging() {
        val vm = WaterGoalViewModel(app)
        val taken = vm.waterTaken.test()
        vm.addWater()
        taken.assertValue(1)
        vm.waterCount.value = 0
        vm.refreshWaterRecord()
        assertEquals(1, vm.waterCount.value)
    }

    /** Devices: the connected fitness app is listed first; disconnecting Google Fit is announced. */
    @Test
    fun deviceSelection() {
        val vm = DeviceConnectViewModel(app)
        vm.initialize(null, -1, 2)
        val rows = vm.deviceList.value!!
        val devices = rows.filterIsInstance<com.am.aspen.page.deviceconnect.adapter.DeviceConnectAdapter.Row.Device>()
        assertEquals(listOf(true, false), devices.map { it.connected })
        val disconnected = vm.disconnectSuccess.test()
        AppContainer.get().getAppComponent().wellnessRepository().disconnectDevice(11).blockingGet()
        vm.refresh(null, 2)
        disconnected.assertValueCount(1)
    }

    /** Challenges: joining moves one into the joined tab; an ended one cannot be joined. */
    @Test
    fun personalChallenges() {
        val repo = AppContainer.get().getAppComponent().wellnessRepository()
        repo.joinChallenge(702).blockingGet()
        val joined = repo.getPersonalChallenges(Constants.PersonalChallengeListingType.JOINED).blockingGet()
        assertTrue(joined.any { it.challengeId == 702 })
        assertTrue(repo.joinChallenge(703).test().errors().isNotEmpty())
    }

    /** Miles crediting history comes newest first, a page at a time, grouped by month. */
    @Test
    fun creditingHistory() {
        val vm = CreditingHistoryViewModel(app)
        vm.load()
        val first = vm.creditsStream().blockingFirst()
        assertTrue(first.first() is CreditingHistoryViewModel.Item.Month)
        assertEquals("2026-12", (first.first() as CreditingHistoryViewModel.Item.Month).month)
    }
}
