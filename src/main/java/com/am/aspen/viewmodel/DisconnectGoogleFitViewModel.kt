/*
 * Disconnecting Google Fit from the wellness programme: it finds the member's Google Fit connection
 * among their devices, disconnects it with the wellness service, and remembers that Google Fit is no
 * longer connected for this member. A failure shows the module's error text and leaves it connected.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.AppContainer
import com.am.aspen.model.response.SproutAppDeviceDataResponse
import com.am.aspen.util.PreferencesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings

/**
 * disconnect relies on loadDevice having finished first. Until getDevices has delivered a Google
 * Fit entry, device stays null, so disconnect sends no request and only emits the error text.
 * visible and processing are set from outside, and processing is cleared here each time a
 * disconnect ends, whether early, after success or after failure.
 */
class DisconnectGoogleFitViewModel(app: Application) : BaseViewModel(app) {

    /**
     * loading starts false and replays its latest value to each new subscriber. completed and
     * errors reach only the subscribers present when they fire.
     */
    private val loading = BehaviorSubject.createDefault(false)
    private val completed = PublishSubject.create<Unit>()
    private val errors = PublishSubject.create<String>()

    /**
     * Holds the first device whose vendor equals "googlefit" ignoring case, so "GoogleFit"
     * matches. It stays null when no device matches or the load failed.
     */
    private var device: SproutAppDeviceDataResponse? = null
    private var visible = false
    private var processing = false

    fun loadingVisibility(): Observable<Boolean> = loading
    fun disconnectCompleted(): Observable<Unit> = completed
    fun errorMessages(): Observable<String> = errors

    fun setScreenVisible(visible: Boolean) {
        this.visible = visible
    }

    fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    fun loadDevice() {
        // Results are observed on the main thread, where device is written. A later call
        // overwrites it, with null if Google Fit is no longer listed, and a failed load only
        // prints the error.
        getComponent().wellnessRepository().getDevices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ devices -> device = devices.firstOrNull { it.vendor.equals(GOOGLE_FIT, true) } }, { it.printStackTrace() })
            .addTo(disposables)
    }

    fun disconnect() {
        val vendorId = device?.vendorId
        // With no loaded Google Fit vendorId there is nothing to disconnect, so the flag is
        // cleared and the error is reported at once.
        if (vendorId == null) {
            processing = false
            errors.onNext(LocalizedStrings.getString("common_error_message"))
            return
        }
        // doFinally below hides the spinner and clears processing after success, error or disposal
        // alike.
        loading.onNext(true)
        getComponent().wellnessRepository().disconnectDevice(vendorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading.onNext(false)
                processing = false
            }
            .subscribe({
                // The flag is written for the member id of the current profile.
                PreferencesUtils.setGoogleFitConnected(false, AppContainer.getInstance().profile.memberId)
                // When the screen is hidden, completed is skipped and, having no replay, is not
                // delivered later. The preference is still written.
                if (visible) completed.onNext(Unit)
            }, { errors.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    private companion object {
        const val GOOGLE_FIT = "googlefit"
    }
}
