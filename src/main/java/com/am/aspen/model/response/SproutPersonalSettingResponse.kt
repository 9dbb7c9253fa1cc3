/*
 * Groups the profile settings Gson reads from JSON. Each setting (gender, birth date, height,
 * weight, waist and preferred units) is its own SproutPersonalSettingResponseItem, and @Parcelize
 * makes the whole tree Parcelable so it can pass through an Intent or Bundle.
 */
package com.am.aspen.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A setting whose key is missing from the JSON stays null.
 */
@Parcelize
data class SproutPersonalSettingResponse(
    @SerializedName("gender")
    val gender: SproutPersonalSettingResponseItem? = null,
    @SerializedName("dateOfBirth")
    val dateOfBirth: SproutPersonalSettingResponseItem? = null,
    @SerializedName("heightInches")
    val heightInches: SproutPersonalSettingResponseItem? = null,
    @SerializedName("weightLbs")
    val weightLbs: SproutPersonalSettingResponseItem? = null,
    @SerializedName("waistInches")
    val waistInches: SproutPersonalSettingResponseItem? = null,
    @SerializedName("userPreferredWeightUnit")
    val userPreferredWeightUnit: SproutPersonalSettingResponseItem? = null,
    @SerializedName("userPreferredHeightUnit")
    val userPreferredHeightUnit: SproutPersonalSettingResponseItem? = null
    )
    : Parcelable
