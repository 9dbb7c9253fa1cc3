/*
 * Describes one challenge as returned by the server. Gson fills each property from the JSON key
 * named in its SerializedName annotation, so snake_case keys such as group_data and track_deadline
 * land in camelCase properties. Most yes/no flags arrive as Int, while isCreator and isEndingToday
 * are Boolean, so callers must compare the Int flags to numbers rather than test them directly.
 * Nested objects come from the challenge package, and the whole object can be written with Java
 * serialization.
 */
package com.am.aspen.model.response

import androidx.annotation.Keep
import challenge.ActivityUnitDetails
import challenge.Invitation
import challenge.Progress
import challenge.TeamSizeRequirements
import challenge.TrackDeadline
import challenge.UserEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops shrinking from removing or renaming this class and its fields, which Gson reaches by
 * reflection. The class has no no-argument constructor, so Gson builds the instance without
 * running the Kotlin constructor. A key missing from the JSON therefore leaves even a non-null
 * property null. Properties typed Any receive Gson's generic values; for example, a JSON number 12
 * becomes the Double 12.0.
 */
@Keep
data class Challenge(
    @SerializedName("activities")
    val activities: List<String?>,
    @SerializedName("activityUnitDetails")
    val activityUnitDetails: List<ActivityUnitDetails?>,
    @SerializedName("activityUnitsIds")
    val activityUnitsIds: List<String?>,
    @SerializedName("adminChallengeId")
    val adminChallengeId: Any,
    @SerializedName("challengeDeadline")
    val challengeDeadline: String,
    @SerializedName("challengeDescription")
    val challengeDescription: String,
    @SerializedName("challengeEntityType")
    val challengeEntityType: String,
    @SerializedName("challengeIconURL")
    val challengeIconURL: String,
    @SerializedName("challengeId")
    val challengeId: Int,
    @SerializedName("challengeImageURL")
    val challengeImageURL: String,
    @SerializedName("challengeInstruction")
    val challengeInstruction: String,
    @SerializedName("challengeName")
    val challengeName: String,
    @SerializedName("challengeParticipants")
    val challengeParticipants: List<Any?>,
    @SerializedName("challengePublic")
    val challengePublic: Int,
    @SerializedName("challengeSubentityType")
    val challengeSubentityType: String,
    @SerializedName("challengeType")
    val challengeType: String,
    @SerializedName("eligibleActivities")
    val eligibleActivities: List<Any?>,
    @SerializedName("eligibleGroups")
    val eligibleGroups: List<Any?>,
    @SerializedName("frequency")
    val frequency: String,
    @SerializedName("group_data")
    val groupData: List<Any?>,
    @SerializedName("invitation")
    val invitation: Invitation,
    @SerializedName("isBonusChallenge")
    val isBonusChallenge: Int,
    @SerializedName("isCompleted")
    val isCompleted: Int,
    @SerializedName("isCreator")
    val isCreator: Boolean,
    @SerializedName("isDismissed")
    val isDismissed: Int,
    @SerializedName("isEnded")
    val isEnded: Int,
    @SerializedName("isEndingToday")
    val isEndingToday: Boolean,
    @SerializedName("isMember")
    val isMember: Int,
    @SerializedName("isRecommended")
    val isRecommended: Int,
    @SerializedName("isSolo")
    val isSolo: Int,
    @SerializedName("latest_activity_log_id")
    val latestActivityLogId: Any,
    @SerializedName("maxTeamMembers")
    val maxTeamMembers: Int,
    @SerializedName("minTeamMembers")
    val minTeamMembers: Int,
    @SerializedName("numChallengeParticipants")
    val numChallengeParticipants: Int,
    @SerializedName("numPrivateChallengeParticipants")
    val numPrivateChallengeParticipants: Int,
    @SerializedName("participants")
    val participants: List<Any?>,
    @SerializedName("potentialBonusCurrency")
    val potentialBonusCurrency: Int,
    @SerializedName("potentialBonusPoints")
    val potentialBonusPoints: Int,
    @SerializedName("progress")
    val progress: Progress,
    @SerializedName("recommendedGoalsId")
    val recommendedGoalsId: String,
    @SerializedName("recommendedTrackingApps")
    val recommendedTrackingApps: List<RecommendedTrackingApp?>,
    @SerializedName("restartGoalTs")
    val restartGoalTs: String,
    @SerializedName("restartIndex")
    val restartIndex: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("teamSizeRequirements")
    val teamSizeRequirements: TeamSizeRequirements,
    @SerializedName("totalPeriods")
    val totalPeriods: Int,
    @SerializedName("track_deadline")
    val trackDeadline: TrackDeadline,
    @SerializedName("userEntity")
    val userEntity: UserEntity,
    @SerializedName("userTotalCompletedPeriods")
    val userTotalCompletedPeriods: Int
):Serializable
{
    // A fixed serialVersionUID keeps instances written earlier readable after properties change,
    // while a stream whose stored value differs fails to read with InvalidClassException. Every
    // nested field value must itself be Serializable, or writing throws NotSerializableException.
    companion object {
        private const val serialVersionUID: Long = -7432098798138359533L
    }
}
