/*
 * The wellness questionnaires' answers and their submission.
 *
 * The health questionnaire (steps 1 and 2 of the wellness service: personal details, then lifestyle)
 * collects one answer a page; validateQuestionnaireSubmitCriteria checks that every required question
 * has an answer (the drinks question is asked only of members who smoke or quit) and then lets
 * getAssessmentInfo send both steps and fetch the assessment with the member's health score. An
 * incomplete set stops there: missingQuestions names what is missing and errorMessages says so.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.constant.Constants
import com.am.aspen.extension.trackPageView
import com.am.aspen.model.response.HealthResultAssessmentResponse
import com.am.aspen.model.response.SproutQuestionResponse
import com.am.aspen.page.questionnaire.GenderAnswer
import com.am.aspen.page.questionnaire.QuestionPayload
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings

class QuestionnaireViewModel(app: Application) : BaseViewModel(app) {

    data class State(val hasSmoked: Boolean)

    // ---- the health questionnaire ----

    /** The pages of the health questionnaire, as its progress bar counts them. */
    val progressSteps: Int = 7

    val questionnaireState: BehaviorSubject<State> = BehaviorSubject.createDefault(State(false))
    val submitCriteriaResult: PublishSubject<Boolean> = PublishSubject.create()
    val assessmentResult: PublishSubject<HealthResultAssessmentResponse> = PublishSubject.create()
    val nextPageEvent: PublishSubject<Unit> = PublishSubject.create()
    val errorMessages: PublishSubject<String> = PublishSubject.create()
    val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val questionsBySlug = BehaviorSubject.create<Map<String, SproutQuestionResponse>>()
    private val stepOf = HashMap<String, Int>()
    private val answers = LinkedHashMap<String, String>()
    private var smoking: Constants.QuestionnaireSmokingOption = Constants.QuestionnaireSmokingOption.CHOICE_UNSELECTED

    /** The questions of steps 1 to 3 by slug, once loaded. */
    fun questions(): Observable<Map<String, SproutQuestionResponse>> {
        if (!questionsBySlug.hasValue()) loadQuestions()
        return questionsBySlug
    }

    private fun loadQuestions() {
        val repo = getComponent().wellnessRepository()
        Single.zip(repo.getQuestions(1), repo.getQuestions(2), repo.getQuestions(3)) { a, b, c -> Triple(a, b, c) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (one, two, three) ->
                val map = LinkedHashMap<String, SproutQuestionResponse>()
                listOf(1 to one, 2 to two, 3 to three).forEach { (step, list) ->
                    list.forEach { q -> q.slug?.let { map[it] = q; q.id?.let { id -> stepOf[id] = step } } }
                }
                questionsBySlug.onNext(map)
                getComponent().postQuestionnaireRepo().setQuestions(three)
            }, { errorMessages.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    private fun idOf(slug: String): String? = questionsBySlug.value?.get(slug)?.id

    private fun answer(questionId: String?, value: String?) {
        questionId ?: return
        if (value.isNullOrBlank()) answers.remove(questionId) else answers[questionId] = value
    }

    fun setGenderData(gender: GenderAnswer) {
        answer(idOf(SLUG_GENDER), gender.genderOptionId?.toString())
        answer(idOf(SLUG_DOB), gender.dateOfBirth)
    }

    fun storeChoiceQuestionPayload(payload: QuestionPayload?, isUnchecked: Boolean) {
        payload ?: return
        answer(payload.questionId, if (isUnchecked) null else payload.optionIds.joinToString(","))
    }

    fun storeMultiChoiceQuestionPayloads(payloads: List<QuestionPayload>, isUnchecked: Boolean) {
        payloads.forEach { storeChoiceQuestionPayload(it, isUnchecked) }
    }

    fun setConsumeData(choice: Constants.QuestionnaireSmokingOption) {
        smoking = choice
        answer(idOf(SLUG_SMOKING), choice.id.takeIf { it != 0 }?.toString())
        if (!hasSmoked()) answer(idOf(SLUG_ALCOHOL), null)
        questionnaireState.onNext(State(hasSmoked()))
    }

    fun setNumberData(answer: String?) = answer(idOf(SLUG_HEIGHT), answer)

    fun setAlcoholData(answer: String?) = answer(idOf(SLUG_ALCOHOL), if (hasSmoked()) answer else null)

    fun setStepData(answer: String?) = answer(idOf(SLUG_SLEEP), answer)

    /** Going back over the mood page takes its answer away again. */
    fun reverseQuestionnaireStatus() = answer(idOf(SLUG_MOOD), null)

    private fun hasSmoked(): Boolean = smoking == Constants.QuestionnaireSmokingOption.CHOICE_SMOKE ||
        smoking == Constants.QuestionnaireSmokingOption.CHOICE_QUIT

    /** The required questions of steps 1 and 2 that have no answer; drinks count only for smokers. */
    fun missingQuestions(): List<String> {
        val questions = questionsBySlug.value ?: return listOf("questions")
        return questions.values.filter { q ->
            val step = stepOf[q.id] ?: 0
            val required = q.required == true || (q.slug == SLUG_ALCOHOL && hasSmoked())
            step in 1..2 && required && answers[q.id].isNullOrBlank()
        }.mapNotNull { it.slug }
    }

    fun validateQuestionnaireSubmitCriteria() {
        val missing = missingQuestions()
        if (missing.isEmpty()) {
            submitCriteriaResult.onNext(true)
        } else {
            errorMessages.onNext(LocalizedStrings.getString("questionnaire_incomplete_message"))
        }
    }

    /** Sends steps 1 and 2, then fetches the assessment of the answers. */
    fun getAssessmentInfo() {
        val repo = getComponent().wellnessRepository()
        fun body(step: Int) = JsonObject().apply { answers.filterKeys { stepOf[it] == step }.forEach { (k, v) -> addProperty(k, v) } }
        loading.onNext(true)
        repo.submitAnswers(1, body(1))
            .flatMap { repo.submitAnswers(2, body(2)) }
            .flatMap { repo.getAssessment() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.onNext(false) }
            .subscribe({ assessmentResult.onNext(it) }, { errorMessages.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    companion object {
        const val SLUG_GENDER = "gender"
        const val SLUG_DOB = "date_of_birth"
        const val SLUG_HEIGHT = "height"
        const val SLUG_EXERCISE = "exercise"
        const val SLUG_MOOD = "mood"
        const val SLUG_SMOKING = "smoking"
        const val SLUG_ALCOHOL = "alcohol"
        const val SLUG_SLEEP = "sleep"

    }
}
