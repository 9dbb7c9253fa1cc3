/*
 * Wraps the JSON "data" array of health score items; the list itself may be null.
 */
package com.am.aspen.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HealthScoreResponse(
        @SerializedName("data")
        val data: List<HealthScoreDataItem>?
) : Parcelable
