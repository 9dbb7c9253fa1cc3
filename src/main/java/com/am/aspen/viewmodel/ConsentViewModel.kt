/*
 * The consent page of the wellness onboarding: the member accepts or declines the programme's terms.
 * Accepting records the consent with the wellness service and then moves on; declining records the
 * refusal and leaves. While the call runs loadingEvents is true; a failed call sends its message to
 * errorMessages and the page stays.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.extension.trackEvent
import com.am.aspen.extension.trackPageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings

class ConsentViewModel(app: Application) : BaseViewModel(app) {

    private val loading = PublishSubject.create<Boolean>()
    private val accepted = PublishSubject.create<Unit>()
    private val declined = PublishSubject.create<Unit>()
    private val errors = PublishSubject.create<String>()

    fun loadingEvents(): Observable<Boolean> = loading
    fun acceptedEvents(): Observable<Unit> = accepted
    fun declinedEvents(): Observable<Unit> = declined
    fun errorMessages(): Observable<String> = errors

    fun onPageResume() {
        trackPageView("AM/APP/WELLNESS/ONBOARDING/CONSENT", "WELLNESS")
    }

    fun accept() = record(true)

    fun decline() = record(false)

    private fun record(consent: Boolean) {
        trackEvent("AM/APP/WELLNESS/ONBOARDING/CONSENT", "WELLNESS", if (consent) "ACCEPT::CLICK" else "DECLINE::CLICK")
        loading.onNext(true)
        getComponent().wellnessRepository().setConsent(consent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.onNext(false) }
            .subscribe({ if (consent) accepted.onNext(Unit) else declined.onNext(Unit) }, {
                errors.onNext(LocalizedStrings.getString("common_error_message"))
            })
            .addTo(disposables)
    }
}
