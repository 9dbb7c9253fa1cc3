/*
 * The wellness module's state as it is kept between screens (PreferencesUtils stores each as Gson
 * JSON) and handed to its views: the health status, the member's consent, the miles that each step
 * earns, the daily-goal status, a goal campaign, the mini goal game
 * and the water reminder.
 */
package model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/** The member's wellness status as last loaded: registered, consented, scored, and the score. */
@Keep
data class AspenHealthStatus(
    @SerializedName("isRegistered") val isRegistered: Boolean = false,
    @SerializedName("hasConsent") val hasConsent: Boolean = false,
    @SerializedName("hasHealthScore") val hasHealthScore: Boolean = false,
    @SerializedName("healthScore") val healthScore: Double? = null,
    @SerializedName("lastWeekDifference") val lastWeekDifference: Int? = null
)

@Keep
data class MemberConsent(
    @SerializedName("memberId") val memberId: String?,
    @SerializedName("active") val active: Boolean?
) {
    fun isConsented(): Boolean = active == true
}

/** The miles of each kind of reward; type 1 is the questionnaire reward, step numbers its question sets. */
@Keep
data class MilesAmount(@SerializedName("content") val content: Content?) {
    @Keep
    data class Content(@SerializedName("items") val items: List<Item>?)

    @Keep
    data class Item(
        @SerializedName("type") val type: Int?,
        @SerializedName("amount") val amount: Int?,
        @SerializedName("step") val step: Int?,
        @SerializedName("questionCount") val questionCount: Int?
    )
}

/**
 * The daily goals as the dashboard shows them: for each goal whether it is shown, the miles it earns
 * (as text) and its progress against its target.
 */
@Keep
data class GoalStatusData(
    val isActiveVisible: Boolean = false, val activeMilesEarnRate: String = "", val activeProgress: Float = 0f, val activeTarget: Float = 0f,
    val isSleepVisible: Boolean = false, val sleepMilesEarnRate: String = "", val sleepProgress: Float = 0f, val sleepTarget: Float = 0f,
    val isStepVisible: Boolean = false, val stepMilesEarnRate: String = "", val stepProgress: Float = 0f, val stepTarget: Float = 0f,
    val isVeggieVisible: Boolean = false, val veggieMilesEarnRate: String = "", val veggieProgress: Float = 0f, val veggieTarget: Float = 0f,
    val isWaterVisible: Boolean = false, val waterMilesEarnRate: String = "", val waterProgress: Float = 0f, val waterTarget: Float = 0f,
    val isYogaVisible: Boolean = false, val yogaMilesEarnRate: String = "", val yogaProgress: Float = 0f, val yogaTarget: Float = 0f,
    val isStretchVisible: Boolean = false, val stretchMilesEarnRate: String = "", val stretchProgress: Float = 0f, val stretchTarget: Float = 0f,
    val isRunVisible: Boolean = false, val runMilesEarnRate: String = "", val runProgress: Float = 0f, val runTarget: Float = 0f,
    val isCycleVisible: Boolean = false, val cycleMilesEarnRate: String = "", val cycleProgress: Float = 0f, val cycleTarget: Float = 0f,
    val isStairClimbVisible: Boolean = false, val stairClimbMilesEarnRate: String = "", val stairClimbProgress: Float = 0f, val stairClimbTarget: Float = 0f,
    val isShareVisible: Boolean = false
)

/** A goal campaign banner; goalTypes are goal names (RecommendationGoal), campaignKey picks its texts. */
@Keep
data class GoalCampaignData(
    @SerializedName("isEnabled") val isEnabled: Boolean?,
    @SerializedName("isActive") val isActive: Boolean?,
    @SerializedName("goalTypes") val goalTypes: List<String>?,
    @SerializedName("campaignKey") val campaignKey: String?
)

@Keep
data class MiniGoalGameData(
    @SerializedName("url") private val url: String?,
    @SerializedName("isAvailable") val isAvailable: Boolean?
) {
    fun getUrl(): String = url.orEmpty()
}

/** The water reminder: between startTime and endTime, every interval hours, when enabled. */
@Keep
data class WaterGoalReminder(
    var startTime: DateTime? = null,
    var endTime: DateTime? = null,
    var interval: Float = 1f,
    var enabled: Boolean = false
) {
    val isEnabled: Boolean
        get() = enabled
}
