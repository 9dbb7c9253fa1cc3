/*
 * Holds one dining partner entry read from hyphenated JSON keys, with every field nullable.
 * external-partner-id is stored in poiId, and the start and end dates stay raw strings for callers
 * to parse.
 */
package com.am.amlmobile.api.meta.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiningServicePartners(
    @SerializedName("action-url")
    var actionUrl: String?,
    @SerializedName("end-date")
    var endDate: String?,
    @SerializedName("external-partner-id")
    var poiId: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("logo-image")
    var logoImage: Image?,
    @SerializedName("start-date")
    var startDate: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("type")
    var type: String?
) : Parcelable
