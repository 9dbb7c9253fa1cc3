/*
 * Holds a health status summary that Gson fills from JSON and that travels through Java
 * serialization instead of Parcelable.
 */
package com.am.aspen.model.response

import androidx.annotation.Keep

import wellness.WellnessSyncResponse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class HealthStatusResponse(
    @SerializedName("healthScore")
    val healthScore: Double?,
    @SerializedName("avgHealthScore")
    val avgHealthScore: Double?,
    @SerializedName("lastWeekDifference")
    val lastWeekDifference: Int?,
    @SerializedName("showLastWeekDifference")
    val showLastWeekDifference: Boolean?,
    @SerializedName("wellnessSyncResponse")
    val wellnessSyncResponse: WellnessSyncResponse?
) : Serializable {
    companion object {
        /**
         * Stored streams read back only while this ID stays unchanged.
         */
        private const val serialVersionUID = -8774903151969955019L
    }
}
