/*
 * The personal challenges block of the wellness dashboard: the challenges it shows (as the dashboard
 * data brought them), a click on one (which opens it), the miles points a completed challenge earned,
 * and whether the block is shown at all (landingFlags, true when there are challenges).
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.page.personalchallenge.adapter.PersonalChallengeItem
import io.reactivex.subjects.PublishSubject

class AspenPersonalChallengeViewModel(app: Application) : BaseViewModel(app) {

    var challenges: List<PersonalChallenge>? = null
        private set

    val challengeClicks: PublishSubject<PersonalChallenge> = PublishSubject.create()
    val pointsUpdates: PublishSubject<Int> = PublishSubject.create()
    val landingFlags: PublishSubject<Boolean> = PublishSubject.create()

    fun updateChallenges(challenges: List<PersonalChallenge>?) {
        this.challenges = challenges
        landingFlags.onNext(!challenges.isNullOrEmpty())
        // A completed challenge whose pop-up is still due shows the points it earned, once.
        challenges?.filter { it.isCompleted && it.showPopUp }?.forEach { challenge ->
            challenge.showPopUp = false
            pointsUpdates.onNext(challenge.earnRate?.toIntOrNull() ?: 0)
        }
    }

    fun onChallengeClicked(item: PersonalChallengeItem) {
        challenges?.firstOrNull { it.challengeId == item.id }?.let { challengeClicks.onNext(it) }
    }
}
