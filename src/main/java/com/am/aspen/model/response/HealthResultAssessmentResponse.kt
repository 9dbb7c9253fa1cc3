/*
 * Carries a parsed health assessment result: Gson maps JSON keys onto nullable fields, and
 * @Parcelize lets it travel between Android components.
 */
package com.am.aspen.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HealthResultAssessmentResponse(
    @SerializedName("score")
    val score: Double?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("age_gender_avg")
    val ageGenderAvg: String?
) : Parcelable
