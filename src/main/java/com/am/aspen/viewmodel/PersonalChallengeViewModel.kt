/*
 * A personal challenge's detail page: the challenge, the member's progress in it (as text with its
 * unit), and joining it with the wellness service. Once joined, the listings need to load again
 * (needsListingRefresh), which the wellness screen does when the member goes back. A failed join shows
 * the module's error text; the device sync sheet reports its outcome through syncSuccess/syncFailure.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.constant.Constants
import com.am.aspen.extension.trackEvent
import com.am.aspen.extension.trackPageView
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.page.personalchallenge.adapter.PersonalChallengeItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings

class PersonalChallengeViewModel(app: Application) : BaseViewModel(app) {

    private val loading = BehaviorSubject.createDefault(false)
    private val progress = BehaviorSubject.create<String>()
    private val errors = PublishSubject.create<String>()
    private val synced = PublishSubject.create<Unit>()
    private val syncFailed = PublishSubject.create<Unit>()

    var currentChallenge: PersonalChallenge? = null
        private set
    var needsListingRefresh: Boolean = false
        private set
    private var challengeId: Int? = null
    private var listingType: Constants.PersonalChallengeListingType = Constants.PersonalChallengeListingType.DASHBOARD

    val isChallengeJoined: Boolean
        get() = currentChallenge?.isJoined == true

    fun loadingState(): Observable<Boolean> = loading
    fun progressText(): Observable<String> = progress
    fun errorMessage(): Observable<String> = errors
    fun syncSuccess(): Observable<Unit> = synced
    fun syncFailure(): Observable<Unit> = syncFailed

    fun needRefreshListing(): Boolean = needsListingRefresh

    fun setChallenge(challenge: PersonalChallenge) {
        currentChallenge = challenge
        challengeId = challenge.challengeId
        PersonalChallengeItem.from(challenge)?.let { progress.onNext(it.progressText()) }
    }

    fun setChallengeId(id: Int) {
        challengeId = id
    }

    fun setListingType(type: Constants.PersonalChallengeListingType) {
        listingType = type
    }

    fun joinChallenge(id: Int) {
        trackEvent(listingType.getTealiumPageName(), "WELLNESS", "JOIN_CHALLENGE::CLICK")
        loading.onNext(true)
        getComponent().wellnessRepository().joinChallenge(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.onNext(false) }
            .subscribe({ joined ->
                needsListingRefresh = true
                setChallenge(joined)
            }, { errors.onNext(LocalizedStrings.getString("personal_challenge_join_failed_message")) })
            .addTo(disposables)
    }

    /** The member closed the join confirmation without joining. */
    fun onCancel() {
        trackEvent(listingType.getTealiumPageName(), "WELLNESS", "CANCEL::CLICK")
    }

    /** The tracking-app sheet was confirmed: the devices are synced, and the progress loads again. */
    fun onSheetConfirmed() {
        getComponent().wellnessRepository().syncDevices(Constants.SproutSyncUseCase.CLICK_SYNC_ON_PERSONAL_CHALLENGE_PAGE.apply {
            challengeName = currentChallenge?.challengeName
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ synced.onNext(Unit) }, { syncFailed.onNext(Unit) })
            .addTo(disposables)
    }

    fun onSheetShown() = trackPageView("AM/APP/WELLNESS/CHALLENGE/TRACKING_APPS", "WELLNESS")

    fun onSheetDismissedTracking() = trackEvent("AM/APP/WELLNESS/CHALLENGE/TRACKING_APPS", "WELLNESS", "DISMISS")

    fun onResumeTracking() = trackPageView("AM/APP/WELLNESS/CHALLENGE/DETAIL", "WELLNESS")
}
