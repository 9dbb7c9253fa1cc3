/*
 * The wellness introduction pages: what the programme offers, one page each, read from the module's
 * texts (onboarding_page_N_title / _desc, as many pages as onboarding_page_count says, three when it
 * says nothing). The next button leaves the introduction for the consent page.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.extension.trackPageView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings

class OnboardingViewModel(app: Application) : BaseViewModel(app) {

    data class Item(val title: String, val description: String, val imageUrl: String?)

    val items: BehaviorSubject<List<Item>> = BehaviorSubject.create()
    val navigation: PublishSubject<Unit> = PublishSubject.create()

    fun load() {
        val count = LocalizedStrings.getString("onboarding_page_count").toIntOrNull() ?: DEFAULT_PAGES
        items.onNext((1..count).map { n ->
            Item(
                LocalizedStrings.getString("onboarding_page_${n}_title"),
                LocalizedStrings.getString("onboarding_page_${n}_desc"),
                config.RemoteConfig.get().getString("onboarding.page.$n.image").ifEmpty { null }
            )
        })
    }

    fun onNextClicked() {
        navigation.onNext(Unit)
    }

    fun onResumed() {
        trackPageView("AM/APP/WELLNESS/ONBOARDING/INTRODUCTION", "WELLNESS")
    }

    private companion object {
        const val DEFAULT_PAGES = 3
    }
}
