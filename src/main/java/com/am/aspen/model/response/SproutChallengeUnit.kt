/*
 * Carries a challenge unit's id and points, as Gson reads them from JSON.
 */
package com.am.aspen.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Keys missing from the JSON leave their fields null.
 */
@Parcelize
data class SproutChallengeUnit(
    @SerializedName("id")
        val id: Int? = null,
    @SerializedName("points")
        val points: Int? = null
)
    : Parcelable
