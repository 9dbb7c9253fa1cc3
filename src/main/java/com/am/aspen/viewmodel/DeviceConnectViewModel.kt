/*
 * The device selection page: the fitness apps and devices the wellness programme can read from, the
 * connected ones first. Coming back to the page refreshes the list; a device that became connected or
 * disconnected since the last look is announced (connectSuccess / disconnectSuccess).
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.model.response.SproutAppDeviceDataResponse
import com.am.aspen.page.deviceconnect.adapter.DeviceConnectAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings

/**
 * devices keeps the last list, and each load compares its connected vendor ids with the new list's
 * to decide what to announce.
 */
class DeviceConnectViewModel(app: Application) : BaseViewModel(app) {

    val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val errorMessage: PublishSubject<String> = PublishSubject.create()
    val deviceList: BehaviorSubject<List<DeviceConnectAdapter.Row>> = BehaviorSubject.create()
    val connectSuccess: PublishSubject<Unit> = PublishSubject.create()
    val disconnectSuccess: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Null until the first successful load; refresh does nothing while it stays null.
     */
    private var devices: List<SproutAppDeviceDataResponse>? = null
    private var userId: String? = null
    private var entryPoint: Int = 0

    fun getDevices(): List<SproutAppDeviceDataResponse>? = devices

    fun initialize(userId: String?, deviceId: Int, entryPoint: Int) {
        this.userId = userId
        this.entryPoint = entryPoint
        // Only this first load shows the loading indicator.
        load(showLoading = true)
    }

    fun refresh(userId: String?, entryPoint: Int) {
        this.userId = userId
        this.entryPoint = entryPoint
        // Without a first list there is nothing to compare against, so no request is made.
        if (devices != null) load(showLoading = false)
    }

    private fun load(showLoading: Boolean) {
        // Taken before the request. It is null on the first load, so that load announces nothing.
        val before = devices?.filter { it.connected == true }?.mapNotNull { it.vendorId }?.toSet()
        if (showLoading) loading.onNext(true)
        getComponent().wellnessRepository().getDevices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { if (showLoading) loading.onNext(false) }
            .subscribe({ list ->
                devices = list
                deviceList.onNext(rows(list))
                // Devices without a vendor id are not counted.
                val now = list.filter { it.connected == true }.mapNotNull { it.vendorId }.toSet()
                if (before != null) {
                    // Both events can fire for one load. If before was {1,2} and now is {2,3}, 3
                    // is new and fires connectSuccess, and 1 is gone and fires disconnectSuccess.
                    if ((now - before).isNotEmpty()) connectSuccess.onNext(Unit)
                    if ((before - now).isNotEmpty()) disconnectSuccess.onNext(Unit)
                }
            }, { errorMessage.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    /** Connected devices under one header, the others under another, each group split by lines. */
    private fun rows(list: List<SproutAppDeviceDataResponse>): List<DeviceConnectAdapter.Row> {
        val rows = ArrayList<DeviceConnectAdapter.Row>()
        rows.add(DeviceConnectAdapter.Row.Header(LocalizedStrings.getString("device_connect_selection_title")))
        // partition keeps the list order inside each group. A null connected value counts as not
        // connected.
        val (connected, others) = list.partition { it.connected == true }
        // A group with no devices gets no subheader, so an empty list yields only the title
        // header.
        listOf("device_connect_selection_connected" to connected, "device_connect_selection_available" to others)
            .filter { it.second.isNotEmpty() }
            .forEach { (title, group) ->
                rows.add(DeviceConnectAdapter.Row.SubHeader(LocalizedStrings.getString(title)))
                // Separators go only between devices. Three devices give Device, Separator,
                // Device, Separator, Device.
                group.forEachIndexed { i, device ->
                    if (i > 0) rows.add(DeviceConnectAdapter.Row.Separator)
                    // A missing vendor id becomes -1, the name falls back from display name to
                    // name to empty, and a missing logo falls back to the icon URL.
                    rows.add(DeviceConnectAdapter.Row.Device(device.vendorId ?: -1, device.displayName ?: device.name.orEmpty(),
                        device.logoUrl ?: device.iconUrl, device.connected == true))
                }
            }
        return rows
    }
}
