/*
 * A connected device's page: its name, its recent activities (the last seven days of logs it sent), a
 * sync on request, and disconnecting it. Syncing goes syncRequested, syncEvent, then syncCompleted; a
 * failed sync gives its HTTP code on errorCode. A connected device's sheet of recent activities is
 * hideable (and its list scrolls when expanded); one that is not connected (yet) gets a fixed sheet with
 * its empty state, and the troubleshooting page.
 */
package com.am.aspen.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.am.aspen.constant.Constants
import com.am.aspen.extension.trackEvent
import com.am.aspen.extension.trackPageView
import com.am.aspen.model.DeviceSyncDataModel
import com.am.aspen.model.response.SproutAppDeviceDataResponse
import com.am.aspen.page.deviceconnect.adapter.RecentActivityItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings
import org.joda.time.LocalDate
import retrofit2.HttpException

/**
 * load fills device and vendorId, and loadRecent's filter and onDisconnectConfirmed both read
 * them. A disconnect before any load therefore uses vendorId -1.
 */
class DeviceConnectSyncViewModel(app: Application) : BaseViewModel(app) {

    /**
     * True only while the device list or the disconnect chain is running; a sync does not set it.
     */
    private val connecting = BehaviorSubject.createDefault(false)
    private val snackbar = PublishSubject.create<String>()
    private val requested = PublishSubject.create<Unit>()
    private val disconnected = PublishSubject.create<Unit>()
    /**
     * A BehaviorSubject, so a sheet created after the logs arrived still gets the last list.
     */
    private val recent = BehaviorSubject.create<ArrayList<RecentActivityItem>>()
    private val syncing = PublishSubject.create<Unit>()
    private val synced = PublishSubject.create<Unit>()
    private val errors = PublishSubject.create<Int>()
    private val troubleShooting = PublishSubject.create<Unit>()
    /**
     * It has no default, so nothing is sent until a load succeeds.
     */
    private val hideable = BehaviorSubject.create<Boolean>()
    private val name = MutableLiveData<String>()

    private var device: SproutAppDeviceDataResponse? = null
    /**
     * -1 until load is first called.
     */
    private var vendorId: Int = -1

    fun connectionState(): Observable<Boolean> = connecting
    fun snackbarMessages(): PublishSubject<String> = snackbar
    fun syncRequested(): Observable<Unit> = requested
    fun disconnectCompleted(): Observable<Unit> = disconnected
    fun recentActivities(): Observable<ArrayList<RecentActivityItem>> = recent
    fun syncEvent(): Observable<Unit> = syncing
    fun syncCompleted(): Observable<Unit> = synced
    fun errorCode(): Observable<Int> = errors
    fun troubleShootingEvent(): Observable<Unit> = troubleShooting
    fun bottomSheetState(): Observable<Boolean> = hideable
    fun deviceName(): MutableLiveData<String> = name

    fun device(): SproutAppDeviceDataResponse? = device
    /**
     * Each call wraps the current device in a new DeviceSyncDataModel; it is null while no device
     * has been found.
     */
    fun deviceInfo(): DeviceSyncDataModel? = device?.let { DeviceSyncDataModel(it) }

    /**
     * A getter, so each use builds a fresh AspenComponent through getComponent and takes the
     * repository from it.
     */
    private val repository get() = getComponent().wellnessRepository()

    fun load(deviceType: String?, deviceId: Int) {
        // Set before the request, so calls made while it runs already use the requested id.
        vendorId = deviceId
        connecting.onNext(true)
        // The vendor id match wins, and the vendor name is only a fallback. For example, if id 5
        // is not in the list but type "fitbit" is, the fitbit entry is used.
        repository.getDevices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { connecting.onNext(false) }
            .subscribe({ devices ->
                val found = devices.firstOrNull { it.vendorId == deviceId } ?: devices.firstOrNull { it.vendor == deviceType }
                device = found
                // When nothing matched, the requested id is kept.
                vendorId = found?.vendorId ?: deviceId
                // The display name is used first, then the plain name, then an empty string.
                name.value = found?.displayName ?: found?.name.orEmpty()
                hideable.onNext(found?.connected == true)
                // A device that is missing or not connected goes to troubleshooting, and its
                // recent activities are not requested.
                if (found?.connected == true) loadRecent() else troubleShooting.onNext(Unit)
            }, { fail(it) })
            .addTo(disposables)
    }

    private fun loadRecent() {
        val today = LocalDate.now()
        // From six days back through today is seven days inclusive. Logs with no vendor id are
        // kept for every device; others only when their id equals vendorId as text.
        repository.getActivityLogs(today.minusDays(6), today)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logs ->
                recent.onNext(ArrayList(logs.filter { it.vendorId == null || it.vendorId == vendorId.toString() }.map { log ->
                    val goal = log.activityName?.let { Constants.RecommendationGoal.fromName(it) }
                    // The text is the quantity, a space and the unit, trimmed. A null quantity
                    // with unit "steps" gives "0.0 steps", and no unit gives "0.0". An unknown
                    // activity gets icon 0.
                    RecentActivityItem(log.activityName.orEmpty(), "${log.quantity ?: 0.0} ${log.unit.orEmpty()}".trim(),
                        log.date.orEmpty(), goal?.getDailyGoalIcon() ?: 0)
                }))
            }, { it.printStackTrace() })
            .addTo(disposables)
    }

    /** The device page asked for the newly connected device: it is read again and synced. */
    fun addDevice() {
        // This reuses the stored vendor and id. The reload and the sync below start together and
        // are not ordered.
        load(device?.vendor, vendorId)
        setSyncing(true)
    }

    fun setSyncing(sync: Boolean) {
        // Passing false does nothing.
        if (!sync) return
        // Both events go out before the call starts, while syncCompleted follows only a successful
        // sync.
        requested.onNext(Unit)
        syncing.onNext(Unit)
        repository.syncDevices(Constants.SproutSyncUseCase.CLICK_SYNC_ON_CONNECTED_DEVICE_PAGE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                synced.onNext(Unit)
                // After a sync the recent list is read again, so new logs show up.
                loadRecent()
            }, { fail(it) })
            .addTo(disposables)
    }

    fun onDisconnectClicked() = trackEvent("AM/APP/WELLNESS/DEVICE/SYNC", "WELLNESS", "DISCONNECT::CLICK")

    fun onDisconnectConfirmed() {
        connecting.onNext(true)
        // flatMap runs the sync only after the disconnect succeeds, and disconnectCompleted waits
        // for both calls. A failure in either one goes to fail.
        repository.disconnectDevice(vendorId)
            .flatMap { repository.syncDevices(Constants.SproutSyncUseCase.SYNC_AFTER_DISCONNECT_DEVICE) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { connecting.onNext(false) }
            .subscribe({ disconnected.onNext(Unit) }, { fail(it) })
            .addTo(disposables)
    }

    fun onResumed() = trackPageView("AM/APP/WELLNESS/DEVICE/SYNC", "WELLNESS")

    fun onSupportedActivitiesClicked() = trackEvent("AM/APP/WELLNESS/DEVICE/SYNC", "WELLNESS", "SUPPORTED_ACTIVITIES::CLICK")

    private fun fail(error: Throwable) {
        // An HTTP failure sends its status code, for example 404, to errorCode. Any other error,
        // such as a network failure, sends the generic text to the snackbar.
        if (error is HttpException) errors.onNext(error.code())
        else snackbar.onNext(LocalizedStrings.getString("common_error_message"))
    }
}
