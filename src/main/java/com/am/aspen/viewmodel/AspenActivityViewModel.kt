/*
 * Finds out where the member stands in the wellness programme when the entry screen has nothing else to
 * go on: it opens the member's wellness session, loads the module's config, and reads consent, the
 * health status and the goals. No consent asks for it; consent without a health score, or with one,
 * opens the main page (its Boolean says whether a score exists); a registered goal opens the goal page.
 * A failure anywhere (the member is not known to the wellness service, or it cannot be reached) closes
 * the entry screen. loadingState is true while this runs.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.AppContainer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class AspenActivityViewModel(app: Application) : BaseViewModel(app) {

    enum class Status { NO_CONSENT, NO_HEALTH_SCORE, HEALTH_SCORE, GOAL }

    private val loading = BehaviorSubject.createDefault(false)
    private val mainPage = PublishSubject.create<Boolean>()
    private val goalPage = PublishSubject.create<Unit>()
    private val consent = PublishSubject.create<Unit>()
    private val finish = PublishSubject.create<Unit>()

    fun loadingState(): Observable<Boolean> = loading
    fun mainPageEvent(): Observable<Boolean> = mainPage
    fun goalPageEvent(): Observable<Unit> = goalPage
    fun consentEvent(): Observable<Unit> = consent
    fun finishEvent(): Observable<Unit> = finish

    fun retrieveStatus() {
        val repo = getComponent().wellnessRepository()
        val memberId = AppContainer.getInstance().profile.memberId
        loading.onNext(true)
        repo.signIn(memberId)
            .flatMap { repo.loadConfig().onErrorComplete().andThen(repo.getConsent()) }
            .flatMap { memberConsent ->
                if (!memberConsent.isConsented()) {
                    Single.just(Status.NO_CONSENT)
                } else {
                    repo.getHealthStatus().flatMap { status ->
                        if (status.healthScore == null) Single.just(Status.NO_HEALTH_SCORE)
                        else repo.getRecommendedGoals().map { goals ->
                            if (goals.any { it.registered == true }) Status.GOAL else Status.HEALTH_SCORE
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.onNext(false) }
            .subscribe({ status ->
                when (status) {
                    Status.NO_CONSENT -> consent.onNext(Unit)
                    Status.NO_HEALTH_SCORE -> mainPage.onNext(false)
                    Status.HEALTH_SCORE -> mainPage.onNext(true)
                    Status.GOAL -> goalPage.onNext(Unit)
                }
            }, { finish.onNext(Unit) })
            .addTo(disposables)
    }
}
