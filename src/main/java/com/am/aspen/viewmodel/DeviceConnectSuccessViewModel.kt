/*
 * The page after a device was connected: it shows the device, and its next button syncs the new
 * device's data once and then closes the wellness screen (finishEvent), so the dashboard shows the
 * device's figures.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.constant.Constants
import com.am.aspen.model.DeviceSyncDataModel
import com.am.aspen.util.PreferencesUtils
import com.am.aspen.AppContainer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings

/**
 * The device is kept only for the screen to show. The syncing here happens once per tap on next,
 * and nothing is read back into this view model.
 */
class DeviceConnectSuccessViewModel(app: Application) : BaseViewModel(app) {

    /**
     * A BehaviorSubject starting at false, so a screen that subscribes late still gets the current
     * state, and the spinner stays off until next is tapped.
     */
    private val loading = BehaviorSubject.createDefault(false)
    private val finish = PublishSubject.create<Unit>()
    private val errors = PublishSubject.create<String>()

    /**
     * Set only by initialize; null when the page was opened without device info.
     */
    var device: DeviceSyncDataModel? = null
        private set

    fun loadingState(): Observable<Boolean> = loading
    fun finishEvent(): Observable<Unit> = finish
    fun errorMessage(): Observable<String> = errors

    fun initialize(deviceInfo: DeviceSyncDataModel?) {
        device = deviceInfo
        // The nullable equals with ignoreCase is false for a null device or vendor, so no flag is
        // written; "GoogleFit" matches as well.
        if (deviceInfo?.vendor.equals("googlefit", true)) {
            // The flag is stored per member, under the member id of the app-wide profile.
            PreferencesUtils.setGoogleFitConnected(true, AppContainer.getInstance().profile.memberId)
        }
    }

    fun onNextClicked() {
        // The doFinally below clears this on success, on error and on disposal alike.
        loading.onNext(true)
        // On failure finishEvent does not fire, so the page stays open with the generic error
        // text.
        getComponent().wellnessRepository().syncDevices(Constants.SproutSyncUseCase.SYNC_AND_LOAD_DASHBOARD)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.onNext(false) }
            .subscribe({ finish.onNext(Unit) }, { errors.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }
}
