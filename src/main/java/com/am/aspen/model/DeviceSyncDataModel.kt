/*
 * Holds one tracking app's sync details for passing between Android components as a Parcelable. It
 * can be built from either a device-data response or a recommended-app response. The parcel code
 * is generated from the primary constructor's properties, and every property is nullable, so
 * missing server values travel as null.
 */
package com.am.aspen.model

import android.os.Parcelable
import com.am.aspen.model.response.RecommendedTrackingApp
import com.am.aspen.model.response.SproutAppDeviceDataResponse
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceSyncDataModel(
    val loginUrl: String?,
    val troubleshootUrl: String?,
    val connected: Boolean?,
    val displayName: String?,
    val iconUrl: String?,
    val description: String?,
    val lastSyncDate: String?,
    val vendorId: Int?,
    val syncedData: List<String>?,
    val vendor: String?
) : Parcelable {

    /**
     * Copies each field of the device-data response one to one into the primary constructor, in
     * declaration order; a new property must be added here too.
     */
    constructor(response: SproutAppDeviceDataResponse):this(response.loginUrl,response.troubleshootUrl,
        response.connected,response.displayName,response.iconUrl,
        response.description,response.lastSyncDate,response.vendorId,
        response.syncedData,response.vendor)

    /**
     * Copies the same fields from a recommended-app response, so both sources yield identical
     * models.
     */
    constructor(response: RecommendedTrackingApp):this(response.loginUrl,response.troubleshootUrl,
        response.connected,response.displayName,response.iconUrl,
        response.description,response.lastSyncDate,response.vendorId,
        response.syncedData,response.vendor)
}
