/*
 * Holds the result of a health-data sync parsed by Gson: a list of device data entries and a list
 * of vendor ids.
 */
package com.am.aspen.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class SyncHealthDataResponse (
    @SerializedName("deviceArrayList") val deviceArrayList: List<SproutAppDeviceDataResponse>?,
    @SerializedName("syncVendorList") val syncVendorList: List<Int>
) : Serializable{
    companion object {
        /**
         * A fixed id lets Java serialization read stored instances after rebuilds.
         */
        private const val serialVersionUID = 6904372092882476688L
    }
}
