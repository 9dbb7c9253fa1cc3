/*
 * The parts of a wellness challenge as the wellness API sends them inside a Challenge: the unit of each
 * activity, the invitation, the member's progress, the team-size rule, the tracking deadline and the
 * member's own entity in the challenge. Each is read by Gson and kept Serializable, as Challenge is.
 */
package challenge

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ActivityUnitDetails(
    @SerializedName("activityId") val activityId: String?,
    @SerializedName("activityName") val activityName: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("unitSingular") val unitSingular: String?
) : Serializable

@Keep
data class Invitation(
    @SerializedName("invitedBy") val invitedBy: String?,
    @SerializedName("invitationStatus") val invitationStatus: String?,
    @SerializedName("invitedAt") val invitedAt: String?
) : Serializable

@Keep
data class Progress(
    @SerializedName("currentValue") val currentValue: Double?,
    @SerializedName("maxValue") val maxValue: Double?,
    @SerializedName("periodPercentage") val periodPercentage: Double?,
    @SerializedName("completedPeriods") val completedPeriods: Int?
) : Serializable

@Keep
data class TeamSizeRequirements(
    @SerializedName("min") val min: Int?,
    @SerializedName("max") val max: Int?
) : Serializable

@Keep
data class TrackDeadline(
    @SerializedName("date") val date: String?,
    @SerializedName("timezone") val timezone: String?
) : Serializable

@Keep
data class UserEntity(
    @SerializedName("userId") val userId: String?,
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("joinedAt") val joinedAt: String?
) : Serializable
