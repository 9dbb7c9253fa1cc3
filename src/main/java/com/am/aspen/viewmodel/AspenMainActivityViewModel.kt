/*
 * Chooses the page that the wellness main screen opens, from its launch options, in this order: the
 * Google Fit disconnection; goal selection (available goals given); a challenge's detail; the challenge
 * listing; a daily goal; the device status; then by the member's state: onboarding without consent, the
 * questionnaire intro without a health score, else device selection. Each choice is one event, which
 * the screen turns into a navigation graph.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.AppContainer
import com.am.aspen.constant.Constants
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.model.response.SproutRecommendedChallenge
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AspenMainActivityViewModel(app: Application) : BaseViewModel(app) {

    private val disconnectGoogleFit = PublishSubject.create<Unit>()
    private val onboarding = PublishSubject.create<Unit>()
    private val onboardingIntro = PublishSubject.create<Unit>()
    private val deviceConnect = PublishSubject.create<Boolean>()
    private val goal = PublishSubject.create<Int>()
    private val finish = PublishSubject.create<Unit>()
    private val goalSelection = PublishSubject.create<List<SproutRecommendedChallenge>>()
    private val personalChallengeDetail = PublishSubject.create<Pair<PersonalChallenge, Constants.PersonalChallengeListingType>>()
    private val listing = PublishSubject.create<Constants.PersonalChallengeListingType>()

    fun disconnectGoogleFitEvent(): Observable<Unit> = disconnectGoogleFit
    fun onboardingEvent(): Observable<Unit> = onboarding
    fun onboardingIntroEvent(): Observable<Unit> = onboardingIntro
    fun deviceConnectEvent(): Observable<Boolean> = deviceConnect
    fun goalEvent(): Observable<Int> = goal
    fun finishEvent(): Observable<Unit> = finish
    fun goalSelectionEvent(): Observable<List<SproutRecommendedChallenge>> = goalSelection
    fun personalChallengeDetailEvent(): Observable<Pair<PersonalChallenge, Constants.PersonalChallengeListingType>> = personalChallengeDetail
    fun personalChallengeListingEvent(): Observable<Constants.PersonalChallengeListingType> = listing

    fun initialize(
        hasConsent: Boolean,
        hasHealthScore: Boolean,
        goalId: Int?,
        entryType: Constants.AspenEntryType?,
        availableGoals: List<SproutRecommendedChallenge>?,
        personalChallenge: PersonalChallenge?,
        personalChallengeEntryType: Constants.PersonalChallengeListingType?,
        personalChallengeListing: Boolean,
        preselectedListingType: Constants.PersonalChallengeListingType
    ) {
        when {
            entryType == Constants.AspenEntryType.GOOGLE_FIT_DISCONNECTION -> disconnectGoogleFit.onNext(Unit)
            availableGoals != null -> goalSelection.onNext(availableGoals)
            personalChallenge != null -> personalChallengeDetail.onNext(
                personalChallenge to (personalChallengeEntryType ?: Constants.PersonalChallengeListingType.DASHBOARD))
            personalChallengeListing -> listing.onNext(preselectedListingType)
            goalId != null -> goal.onNext(goalId)
            entryType == Constants.AspenEntryType.DEVICE_STATUS -> deviceConnect.onNext(true)
            !hasConsent -> onboarding.onNext(Unit)
            !hasHealthScore -> onboardingIntro.onNext(Unit)
            else -> deviceConnect.onNext(false)
        }
    }

    /** A goal page changed the day's figures: the dashboard loads again. */
    fun refreshDashboard() {
        AppContainer.getInstance().refreshConsumer.accept(Unit)
    }
}
