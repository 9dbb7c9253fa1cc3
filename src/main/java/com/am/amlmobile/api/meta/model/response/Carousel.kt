/*
 * Describes one carousel section that Gson parses and that can be passed as a Parcel. viewAllLabel
 * goes through BooleanStringAdapter, so its JSON value becomes a Boolean there rather than through
 * Gson's default handling.
 */
package com.am.amlmobile.api.meta.model.response

import android.os.Parcelable
import com.am.amlmobile.api.utils.BooleanStringAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills fields by reflection, so a missing key can leave even the non-null String fields
 * null.
 */
@Parcelize
data class Carousel(
    @SerializedName("segmentName")
    val segmentName: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("viewAllLabel")
    @JsonAdapter(BooleanStringAdapter::class)
    val viewAllLabel: Boolean?,
    @SerializedName("viewAllUrl")
    val viewAllUrl: String?,
    @SerializedName("sectionName")
    val sectionName: String
) : Parcelable
