/*
 * Holds one personal challenge parsed from JSON, with each property bound to its key by Gson's
 * SerializedName, and lets it travel between Android components as a Parcelable. Most fields are
 * nullable, so callers must handle missing values; showPopUp, iconAemPrefix, activityName and
 * recommendedTrackingApps are var and can be changed after parsing.
 */
package com.am.aspen.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor's properties, so a new field is
 * parceled only if it is declared there.
 */
@Parcelize
data class PersonalChallenge(
    @SerializedName("challengeId")
    val challengeId: Int?,
    @SerializedName("challengeName")
    val challengeName: String?,
    @SerializedName("challengeDescription")
    val challengeDescription: String?,
    @SerializedName("challengeInstruction")
    val challengeInstruction: String?,
    @SerializedName("challengeImageURL")
    val challengeImageURL: String?,
    @SerializedName("challengeIconURL")
    val challengeIconURL: String?,
    @SerializedName("challengeDaysLeft")
    val challengeDaysLeft: Int?,
    @SerializedName("earnRate")
    val earnRate: String?,
    @SerializedName("currentValue")
    val currentValue: Double?,
    @SerializedName("periodPercentage")
    val periodPercentage: Double?,
    @SerializedName("maxValue")
    val maxValue: Int?,
    @SerializedName("activityCategory")
    val activityCategory: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("unitSingular")
    val unitSingular: String?,
    @SerializedName("isCompleted")
    val isCompleted: Boolean = false,
    @SerializedName("isJoined")
    val isJoined: Boolean = false,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("endDate")
    val endDate: String?,
    @SerializedName("showPopUp")
    var showPopUp: Boolean,
    @SerializedName("iconAemPrefix")
    var iconAemPrefix: String?,
    @SerializedName("activityName")
    var activityName: String?,
    @SerializedName("recommendedTrackingApps")
    var recommendedTrackingApps: List<RecommendedTrackingApp> = emptyList()
) : Parcelable {

    // Singular unit when the current value is exactly one, plural otherwise.
    fun getUnitForCurrentValue(): String? {
        // A null currentValue counts as 0.0 and picks the plural: 1.0 gives unitSingular, while
        // 0.0, 0.5 or 2.0 give unit. The match is exact, so 0.9999 is plural, and either unit may
        // be null.
        return if ((currentValue ?: 0.0) == 1.0) unitSingular else unit
    }
}
