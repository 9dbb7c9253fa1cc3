/*
 * The post-register questionnaire's pages, one model a page. Each page asks one thing: options to
 * choose (messages, selectedList, selectIndex) or a value on a slider; the answer goes to
 * PostQuestionnaireRepo under the page's question id (the wellness service's question where it has one,
 * the page's own key otherwise), and the repository submits them all at the end; the submitting page's
 * state follows the repository's (PostRegisterSubmitState). The pages call the
 * same things by several names (onBack, backAction(), onBackAction(); progress, progress(); ...), which
 * are the same here. Back steps back in the questionnaire; quit closes it.
 */
package com.am.aspen.questionnaire

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.am.aspen.R
import com.am.aspen.extension.trackPageView
import com.am.aspen.model.response.SproutQuestionResponse
import com.am.aspen.repo.PostQuestionnaireRepo
import goal.RecommendedGoal
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import localization.LocalizedStrings
import kotlin.math.roundToInt

/** What every page shares: where it is in the questionnaire, back and quit, and where answers go. */
open class PostRegisterPageViewModel(
    protected val activity: AppCompatActivity,
    protected val repo: PostQuestionnaireRepo,
    private val questions: () -> Map<String, SproutQuestionResponse>,
    val page: Int,
    val slug: String
) {
    val onBack: () -> Unit = { activity.onBackPressedDispatcher.onBackPressed() }
    val onQuit: () -> Unit = { activity.finish() }

    fun backAction(): () -> Unit = onBack
    fun quitAction(): () -> Unit = onQuit
    fun onBackAction(): () -> Unit = onBack
    fun onQuitAction(): () -> Unit = onQuit

    /** This page's place in the questionnaire, from 0 to 1. */
    val progress: Float get() = page / PAGES.toFloat()
    fun progress(): Float = progress

    protected val question: SproutQuestionResponse? get() = questions()[slug]
    protected val questionId: String get() = question?.id ?: "post-$slug"

    fun onResumed() = trackPageView("AM/APP/WELLNESS/POST_QUESTIONNAIRE/PAGE_$page", "WELLNESS")
    fun onResume() = onResumed()
    fun resume() = onResumed()
    fun onPageResumed() = onResumed()
    fun onFragmentResumed() = onResumed()

    companion object {
        const val PAGES = 12
    }
}

/** A page of options: the service's options for its question, or its own texts (page_N_option_1..4). */
open class PostRegisterChoiceViewModel(
    activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>,
    page: Int, slug: String, private val multiple: Boolean
) : PostRegisterPageViewModel(activity, repo, questions, page, slug) {

    /** Compose state: the page's options and Next button, which read selectedList, are redrawn on a choice. */
    private val chosen = mutableStateListOf<String>()

    val messages: List<String>
        get() = question?.options?.sortedBy { it.order ?: 0 }?.mapNotNull { it.text }
            ?: (1..OWN_OPTIONS).map { LocalizedStrings.getString("post_register_questionnaire_page_${page}_option_$it") }
    fun messages(): List<String> = messages

    val selectedList: List<String> get() = chosen.toList()
    fun selectedList(): List<String> = selectedList

    fun selectIndex(index: Int) {
        val text = messages.getOrNull(index) ?: return
        if (!chosen.remove(text)) {
            if (!multiple) chosen.clear()
            chosen.add(text)
        }
        val ids = question?.options?.filter { it.text in chosen }?.mapNotNull { it.id?.toString() }
            ?: chosen.map { (messages.indexOf(it) + 1).toString() }
        repo.setAnswers(questionId, ids)
    }

    fun onIndexChanged(index: Int) = selectIndex(index)
    fun onIndexSelected(index: Int) = selectIndex(index)
    fun changeIndex(index: Int) = selectIndex(index)

    /** Comes back to the page: the choices made are shown again. */
    fun refresh() = Unit
    fun start() = Unit
    fun initialize() = Unit
    fun load() = Unit
    fun loadData() = Unit
    fun setUp() = Unit
    fun initPage() = Unit

    private companion object {
        const val OWN_OPTIONS = 4
    }
}

/** A page with a slider from 0 to max; the value chosen is the answer. */
open class PostRegisterSliderViewModel(
    activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>,
    page: Int, slug: String, val max: Float
) : PostRegisterPageViewModel(activity, repo, questions, page, slug) {

    val currentValueLiveData = MutableLiveData(0f)
    fun currentValueLiveData(): MutableLiveData<Float> = currentValueLiveData

    val startLabel: String get() = "0"
    val endLabel: String get() = max.roundToInt().toString()
    fun startLabel(): String = startLabel
    fun endLabel(): String = endLabel
    val startLabelLiveData = MutableLiveData(startLabel)
    fun startLabelLiveData(): MutableLiveData<String> = startLabelLiveData

    /** Room under the slider's value and below the page, in dp. */
    val currentValuePadding: Int = 8
    val bottomSpace: Int = 48

    fun setCurrentValue(value: Float?) {
        val v = (value ?: 0f).coerceIn(0f, max)
        currentValueLiveData.value = v
        repo.setAnswer(questionId, v.roundToInt().toString())
    }

    fun updateValue(value: Float?) = setCurrentValue(value)
    fun onValueSelected(value: Float?) = setCurrentValue(value)

    fun start() = Unit
    fun initialize() = Unit
    fun refresh() = Unit
    fun onFragmentCreated() = Unit
}

/**
 * A submitting page's state, which follows the repository's submission. The page asks the repository to submit and
 * then sets "wip", which takes the repository's state at that time (the outcome may be in already; an incomplete set
 * ends as "fail", which the page shows and resets, so the member can try again). While the page waits on "wip", it
 * takes the repository's outcome; what the repository held before ("ok" or "fail" of an earlier Submit, which its relay
 * replays) is not the page's. The repository is followed while the page observes the state.
 */
class PostRegisterSubmitState(private val repo: PostQuestionnaireRepo) : MutableLiveData<String>("") {

    private var following: Disposable? = null

    override fun setValue(value: String?) = super.setValue(
        if (value != PostQuestionnaireRepo.WIP) value
        else repo.submitState.value.takeUnless { it == PostQuestionnaireRepo.INCOMPLETE } ?: PostQuestionnaireRepo.FAIL)

    override fun onActive() {
        following = repo.submitState.observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (value == PostQuestionnaireRepo.WIP && it != PostQuestionnaireRepo.WIP) value = it }
    }

    override fun onInactive() {
        following?.dispose()
    }
}

class QuestionnaireViewModel(activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>,
                             page: Int, slug: String, multiple: Boolean) :
    PostRegisterChoiceViewModel(activity, repo, questions, page, slug, multiple) {

    /** The submission's state as the last page shows it: "", "wip", "ok" or "fail". */
    val submitState: MutableLiveData<String> = PostRegisterSubmitState(repo)
    fun submitState(): MutableLiveData<String> = submitState

    fun resetSubmitState() {
        submitState.value = ""
    }

    // ---- the result page ----

    /** Compose state: the result page, drawn before the assessment comes, is redrawn with it. */
    private val loaded = mutableStateOf<com.am.aspen.model.response.HealthResultAssessmentResponse?>(null)
    private val assessment get() = loaded.value

    fun setAssessment(result: com.am.aspen.model.response.HealthResultAssessmentResponse?) {
        loaded.value = result
    }

    fun getScore(): String = assessment?.score?.toInt()?.toString() ?: "-"

    fun getWellbeingType(): String = LocalizedStrings.getString("health_category_" + (assessment?.state ?: "fair").lowercase())

    fun getIconRes(): Int = when (assessment?.state?.uppercase()) {
        "POOR", "FAIR" -> R.drawable.ic_face_unhappy
        "GOOD" -> R.drawable.ic_face_ok
        "VERY_GOOD" -> R.drawable.ic_face_happy
        "EXCELLENT" -> R.drawable.ic_face_very_happy
        else -> -1
    }

    /** The goals the answers point to: water always, sleep for a low score. */
    fun getFilteredIds(): List<Int> {
        val ids = arrayListOf(com.am.aspen.constant.Constants.RecommendationGoal.WATER.id)
        if ((assessment?.score ?: 100.0) < 55.0) ids.add(com.am.aspen.constant.Constants.RecommendationGoal.SLEEP.id)
        return ids
    }

    fun getRecommendations(): List<RecommendedGoal> = getFilteredIds().mapNotNull { id ->
        com.am.aspen.constant.Constants.RecommendationGoal.fromId(id)?.let { goal ->
            RecommendedGoal(goal.id, LocalizedStrings.getString("recommended_goal_" + goal.name.lowercase() + "_title"),
                LocalizedStrings.getString("recommended_goal_" + goal.name.lowercase() + "_desc"), goal.getDailyGoalIcon())
        }
    }
}

/** The last page (insurance payment): its choice, then the submission's state. */
class QuestionnairePageTwelveViewModel(activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>) :
    PostRegisterChoiceViewModel(activity, repo, questions, 12, "insurance_pay", false) {

    private val state: MutableLiveData<String> = PostRegisterSubmitState(repo)
    fun submitState(): MutableLiveData<String> = state

    fun onSubmitFailed() {
        state.value = ""
    }
}

class QuestionnairePageTwoViewModel(activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>) :
    PostRegisterSliderViewModel(activity, repo, questions, 2, "alcohol_units", 50f) {
    val alcoholAmount: MutableLiveData<Float> get() = currentValueLiveData
    fun updateAlcoholAmount(value: Float?) = setCurrentValue(value)
}

class QuestionnairePageThreeViewModel(activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>) :
    PostRegisterSliderViewModel(activity, repo, questions, 3, "sitting_hours", 8f)

class QuestionnairePageFiveViewModel(activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>) :
    PostRegisterChoiceViewModel(activity, repo, questions, 5, "exercise_type", true) {
    fun onBack(): () -> Unit = onBack
    fun onQuit(): () -> Unit = onQuit
}

/** The mood slider, with the face that matches the level chosen. */
class QuestionnairePageSixViewModel(activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>) :
    PostRegisterSliderViewModel(activity, repo, questions, 6, "mood_level", 4f) {
    val selectedValue: MutableLiveData<Float> get() = currentValueLiveData
    val faceIcon = MutableLiveData(R.drawable.ic_face_very_unhappy)

    fun updateValue(value: Float) {
        setCurrentValue(value)
        faceIcon.value = when (value.roundToInt()) {
            0 -> R.drawable.ic_face_very_unhappy
            1 -> R.drawable.ic_face_unhappy
            2 -> R.drawable.ic_face_ok
            3 -> R.drawable.ic_face_happy
            else -> R.drawable.ic_face_very_happy
        }
    }
}

class QuestionnairePageSevenViewModel(activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>) :
    PostRegisterChoiceViewModel(activity, repo, questions, 7, "relax", true)

class QuestionnairePageEightViewModel(activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>) :
    PostRegisterChoiceViewModel(activity, repo, questions, 8, "lifestyle", false) {
    fun onBack(): () -> Unit = onBack
    fun onQuit(): () -> Unit = onQuit
}

class QuestionnairePageTenViewModel(activity: AppCompatActivity, repo: PostQuestionnaireRepo, questions: () -> Map<String, SproutQuestionResponse>) :
    PostRegisterSliderViewModel(activity, repo, questions, 10, "stress_level", 100f)
