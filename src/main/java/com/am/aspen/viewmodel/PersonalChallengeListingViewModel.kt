/*
 * The personal challenge listing screen: on load it brings the member's joined challenges (the
 * dashboard's set) up to date, so the dashboard shows the same when the member goes back.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.constant.Constants
import com.am.aspen.extension.trackPageView
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PersonalChallengeListingViewModel(app: Application) : BaseViewModel(app) {

    fun load() {
        trackPageView(Constants.PersonalChallengeListingType.JOINED.getTealiumPageName(), "WELLNESS")
        getComponent().wellnessRepository().getPersonalChallenges(Constants.PersonalChallengeListingType.DASHBOARD)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
            .addTo(disposables)
    }
}
