/*
 * Holds one recommended challenge parsed from JSON by Gson and passed between Android components
 * as a Parcelable. Each property takes the JSON key named in its SerializedName, and every one is
 * nullable, so a key missing from the response leaves that property null. The camelCase and
 * snake_case keys for activity slug, image URL and icon URL are separate properties, and each is
 * filled only when its own key is present. Values such as duration, frequency, quantity and
 * restartDay arrive as strings. Only registered is var, so it can be changed after parsing.
 */
package com.am.aspen.model.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor, so every property here, including
 * units and riskIcons, is written and restored.
 */
@Parcelize
data class SproutRecommendedChallenge(
    @SerializedName("goalName") val goalName: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("durationUnits") val durationUnits: String?,
    @SerializedName("frequency") val frequency: String?,
    @SerializedName("quantity") val quantity: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("instruction") val instruction: String?,
    @SerializedName("activity_slug") val activity_slug: String?,
    @SerializedName("activitySlug") val activitySlug: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("image_url") val image_url: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("icon_url") val icon_url: String?,
    @SerializedName("starter") val starter: String?,
    @SerializedName("riskIcons") val riskIcons: List<String>?,
    @SerializedName("isBonusChallenge") val isBonusChallenge: String?,
    @SerializedName("bonusAutoReward") val bonusAutoReward: String?,
    @SerializedName("restartDay") val restartDay: String?,
    @SerializedName("recommendedGoalsId") val recommendedGoalsId: String?,
    @SerializedName("activity") val activity: Int?,
    @SerializedName("category") val category: Int?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("categorySlug") val categorySlug: String?,
    @SerializedName("units") val units: SproutChallengeUnit?,
    @SerializedName("potentialBonusPoints") val potentialBonusPoints: Int?,
    @SerializedName("registered") var registered: Boolean?,
    @SerializedName("challengeId") val challengeId: String?
) : Parcelable
