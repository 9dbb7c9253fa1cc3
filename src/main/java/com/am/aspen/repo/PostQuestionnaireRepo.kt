/*
 * The answers of the post-register questionnaire (step 3 of the wellness questionnaire) while the member
 * goes through its pages, and their submission. Each page stores its answer by question id; submitting
 * checks that every required question has an answer before anything is sent, so an incomplete set ends
 * in "incomplete" without a call. submitState tells the pages "wip", then "ok", "fail" or "incomplete"; accepted
 * answers are recorded for the member, so the landing stops offering the questionnaire.
 */
package com.am.aspen.repo

import com.am.aspen.AppContainer
import com.am.aspen.api.SproutService
import com.am.aspen.model.response.SproutQuestionResponse
import com.am.aspen.util.PreferencesUtils
import com.google.gson.JsonObject
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PostQuestionnaireRepo @Inject constructor(private val service: SproutService) {

    private val answers = LinkedHashMap<String, String>()
    private var questions: List<SproutQuestionResponse> = emptyList()
    private val disposables = CompositeDisposable()

    val submitState: BehaviorRelay<String> = BehaviorRelay.createDefault("")

    /** Loads the step's questions, whose required flags decide what must be answered. */
    fun loadQuestions() {
        service.getQuestions(STEP)
            .subscribeOn(Schedulers.io())
            .subscribe({ questions = it }, { })
            .addTo(disposables)
    }

    fun setQuestions(questions: List<SproutQuestionResponse>) {
        this.questions = questions
    }

    /** Stores one answer; a blank answer clears the question. Several choices are joined with commas. */
    fun setAnswer(questionId: String, answer: String?) {
        if (answer.isNullOrBlank()) answers.remove(questionId) else answers[questionId] = answer
    }

    fun setAnswers(questionId: String, choices: Collection<String>) = setAnswer(questionId, choices.joinToString(","))

    /** The ids of the required questions that have no answer yet. */
    fun missingAnswers(): List<String> =
        questions.filter { it.required == true && it.id != null && answers[it.id].isNullOrBlank() }.mapNotNull { it.id }

    fun submitQuestionnaire() {
        if (questions.isEmpty() || missingAnswers().isNotEmpty()) {
            submitState.accept(INCOMPLETE)
            return
        }
        submitState.accept(WIP)
        val body = JsonObject().apply { answers.forEach { (id, answer) -> addProperty(id, answer) } }
        service.submitAnswers(STEP, body)
            .subscribeOn(Schedulers.io())
            .subscribe({
                PreferencesUtils.setPostQuestionnaireSubmitted(AppContainer.getInstance().getUserSession().getMemberId())
                submitState.accept(OK)
            }, { submitState.accept(FAIL) })
            .addTo(disposables)
    }

    fun reset() {
        answers.clear()
        submitState.accept("")
    }

    companion object {
        const val STEP = 3
        const val WIP = "wip"
        const val OK = "ok"
        const val FAIL = "fail"
        const val INCOMPLETE = "incomplete"
    }
}
