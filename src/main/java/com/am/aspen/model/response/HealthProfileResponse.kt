/*
 * Carries a user's health profile as Gson reads it from JSON: a current and average health score,
 * whole-number week and month differences, per-activity average goal values, and flags for whether
 * each difference should be shown. Every field is nullable, so a key missing from the JSON leaves
 * that field null. It is also Java Serializable, so an instance can be stored or passed as a
 * whole.
 */
package com.am.aspen.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The keep annotation stops code shrinking from stripping or renaming this class and its fields,
 * which Gson fills by reflection using the serialized names.
 */
@Keep
data class HealthProfileResponse(
    @SerializedName("healthScore") val healthScore: Double?,
    @SerializedName("avgHealthScore") val avgHealthScore: Double?,
    @SerializedName("lastWeekDifference") val lastWeekDifference: Int?,
    @SerializedName("lastMonthDifference") val lastMonthDifference: Int?,
    @SerializedName("avgWaterGoalValue") val avgWaterGoalValue: Double?,
    @SerializedName("avgSleepGoalValue") val avgSleepGoalValue: Double?,
    @SerializedName("avgYogaGoalValue") val avgYogaGoalValue: Double?,
    @SerializedName("avgVeggieGoalValue") val avgVeggieGoalValue: Double?,
    @SerializedName("avgStepGoalValue") val avgStepGoalValue: Double?,
    @SerializedName("avgActiveGoalValue") val avgActiveGoalValue: Double?,
    @SerializedName("avgStretchGoalValue") val avgStretchGoalValue: Double?,
    @SerializedName("avgRunGoalValue") val avgRunGoalValue: Double?,
    @SerializedName("avgCycleGoalValue") val avgCycleGoalValue: Double?,
    @SerializedName("avgStairClimbingGoalValue") val avgStairClimbingGoalValue: Double?,
    @SerializedName("showLastWeekDifference") val showLastWeekDifference: Boolean?,
    @SerializedName("showLastMonthDifference") val showLastMonthDifference: Boolean?
) : Serializable {
    companion object{
        /**
         * A fixed serial version keeps Java serialization of saved instances compatible across
         * builds; as a companion constant it compiles to a static field on this class.
         */
        private const val serialVersionUID = -1399382564588920094L
    }
}
