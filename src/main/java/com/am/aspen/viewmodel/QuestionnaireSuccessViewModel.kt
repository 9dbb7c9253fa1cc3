/*
 * The page after the health questionnaire: the answers are in, and the member's health score (with its
 * band) and the miles the questionnaire earned are loaded for it. A failed load shows the module's
 * error text.
 */
package com.am.aspen.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.am.aspen.extension.trackPageView
import com.am.aspen.model.response.HealthResultAssessmentResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings

class QuestionnaireSuccessViewModel(app: Application) : BaseViewModel(app) {

    private val loading = BehaviorSubject.createDefault(false)
    private val errors = PublishSubject.create<String>()

    val assessment = MutableLiveData<HealthResultAssessmentResponse>()
    val milesEarned = MutableLiveData<Int>()

    var questionnaireId: String? = null
        private set

    fun loadingState(): Observable<Boolean> = loading
    fun errorMessage(): Observable<String> = errors

    fun setQuestionnaireId(id: String?) {
        questionnaireId = id
        val repository = getComponent().wellnessRepository()
        loading.onNext(true)
        Single.zip(repository.getAssessment(), repository.getMilesAmount()) { result, miles -> result to miles }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.onNext(false) }
            .subscribe({ (result, miles) ->
                assessment.value = result
                milesEarned.value = miles.content?.items?.firstOrNull { it.type == QUESTIONNAIRE_REWARD }?.amount ?: 0
            }, { errors.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    fun onScreenResumed() {
        trackPageView("AM/APP/WELLNESS/QUESTIONNAIRE/RESULT", "WELLNESS")
    }

    private companion object {
        /** The miles item of the questionnaire reward (MilesAmount type 1). */
        const val QUESTIONNAIRE_REWARD = 1
    }
}
