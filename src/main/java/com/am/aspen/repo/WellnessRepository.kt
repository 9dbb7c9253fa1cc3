/*
 * The wellness data of the signed-in member, from the wellness API. Each call hands back the server's
 * answer and keeps what later screens read without asking again (the session token, consent, the miles
 * of each reward, the personal-challenge dashboard) in PreferencesUtils. Config values go to
 * RemoteConfig; the mini goal game is held in a relay that the reminder reads.
 */
package com.am.aspen.repo

import android.content.Context
import com.am.aspen.api.SproutService
import com.am.aspen.constant.Constants
import com.am.aspen.model.response.Challenge
import com.am.aspen.model.response.HealthScoreResponse
import com.am.aspen.model.response.HealthStatusResponse
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.model.response.SproutActivityLogResponse
import com.am.aspen.model.response.SproutAppDeviceDataResponse
import com.am.aspen.model.response.SproutRecommendedChallenge
import com.am.aspen.model.response.SyncHealthDataResponse
import com.am.aspen.util.PreferencesUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import config.RemoteConfig
import io.reactivex.Completable
import io.reactivex.Single
import model.MemberConsent
import model.MilesAmount
import model.MiniGoalGameData
import model.PersonalChallengeDashboard
import org.joda.time.LocalDate
import token.SproutToken
import javax.inject.Inject

class WellnessRepository @Inject constructor(
    private val context: Context,
    private val service: SproutService,
    private val gson: Gson
) {

    private val miniGoalGameData: BehaviorRelay<MiniGoalGameData> = BehaviorRelay.create()

    fun getMiniGoalGameData(): BehaviorRelay<MiniGoalGameData> = miniGoalGameData

    /** Opens the member's wellness session and keeps its token for the calls that follow. */
    fun signIn(memberId: String): Single<SproutToken> {
        val body = JsonObject().apply { addProperty("memberId", memberId) }
        return service.createSession(body).map { json ->
            SproutToken(
                json.get("accessToken").asString,
                json.get("userId")?.takeUnless { it.isJsonNull }?.asString,
                json.get("expiresAt")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
            ).also { PreferencesUtils.saveSproutToken(context, gson, it) }
        }
    }

    /** Reads the config document into RemoteConfig, and the mini goal game into its relay. */
    fun loadConfig(): Completable = service.getConfig().doOnSuccess { json ->
        val strings = object : TypeToken<Map<String, String>>() {}.type
        val anyMap = object : TypeToken<Map<String, Any?>>() {}.type
        val list = object : TypeToken<List<String>>() {}.type
        RemoteConfig.get().update(
            json.get("values")?.let { gson.fromJson<Map<String, String>>(it, strings) },
            json.get("titles")?.let { gson.fromJson<Map<String, Any?>>(it, anyMap) },
            json.get("countryCodes")?.let { gson.fromJson<List<String>>(it, list) }
        )
        json.get("miniGoalGame")?.let { miniGoalGameData.accept(gson.fromJson(it, MiniGoalGameData::class.java)) }
    }.ignoreElement()

    fun getConsent(): Single<MemberConsent> = service.getConsent()
        .map { MemberConsent(it.memberId, it.active) }
        .doOnSuccess { PreferencesUtils.saveAspenMemberConsent(context, gson, it) }

    /** Not stored: the stored record is the consent read on entry, by which the intro tells an earlier consent from this one. */
    fun setConsent(active: Boolean): Single<MemberConsent> =
        service.putConsent(JsonObject().apply { addProperty("active", active) })
            .map { MemberConsent(it.memberId, it.active) }

    fun getMilesAmount(): Single<MilesAmount> = service.getMilesAmount()
        .doOnSuccess { PreferencesUtils.saveAspenMilesAmount(context, gson, it) }

    fun getHealthScore(): Single<HealthScoreResponse> = service.getHealthScore()

    fun getQuestions(step: Int): Single<List<com.am.aspen.model.response.SproutQuestionResponse>> = service.getQuestions(step)

    fun submitAnswers(step: Int, answers: JsonObject): Single<com.am.aspen.model.response.SproutAnswerResponse> =
        service.submitAnswers(step, answers)

    fun getHealthStatus(): Single<HealthStatusResponse> = service.getHealthStatus()
        .doOnSuccess { PreferencesUtils.saveAspenHealthStatus(context, gson.toJson(it)) }

    fun getAssessment(): Single<com.am.aspen.model.response.HealthResultAssessmentResponse> = service.getAssessment()

    fun getRecommendedGoals(): Single<List<SproutRecommendedChallenge>> = service.getRecommendedGoals()

    /** Makes the goal of the activity slug given (for example "water") the member's goal. */
    fun registerGoal(activitySlug: String): Single<SproutRecommendedChallenge> =
        service.registerGoal(JsonObject().apply { addProperty("activitySlug", activitySlug) })

    /** Logs glasses of water (or another activity's units) for today. */
    fun logActivity(activity: Constants.ActivityType, quantity: Double, day: LocalDate = LocalDate.now()): Single<SproutActivityLogResponse> =
        service.logActivity(JsonObject().apply {
            addProperty("activityId", activity.id.toString())
            addProperty("activityName", activity.name.lowercase())
            addProperty("quantity", quantity)
            addProperty("date", day.toString())
        })

    fun getActivityLogs(from: LocalDate, to: LocalDate): Single<List<SproutActivityLogResponse>> =
        service.getActivityLogs(from.toString(), to.toString())

    fun getDevices(): Single<List<SproutAppDeviceDataResponse>> = service.getDevices()

    fun syncDevices(useCase: Constants.SproutSyncUseCase): Single<SyncHealthDataResponse> =
        service.syncDevices(JsonObject().apply { addProperty("useCase", useCase.getUseCaseString()) })

    fun disconnectDevice(vendorId: Int): Single<SproutAppDeviceDataResponse> = service.disconnectDevice(vendorId)

    /** The challenges of one listing tab; the dashboard is the joined ones and is kept for the landing view. */
    fun getPersonalChallenges(type: Constants.PersonalChallengeListingType): Single<List<PersonalChallenge>> {
        val status = when (type) {
            Constants.PersonalChallengeListingType.AVAILABLE -> "available"
            Constants.PersonalChallengeListingType.HISTORY -> "history"
            else -> "joined"
        }
        return service.getPersonalChallenges(status).doOnSuccess {
            if (type == Constants.PersonalChallengeListingType.DASHBOARD) {
                PreferencesUtils.saveAspenPersonalChallengeDashboard(context, gson, PersonalChallengeDashboard(it))
            }
        }.map { it.challenges.orEmpty() }
    }

    fun getChallenge(challengeId: Int): Single<Challenge> = service.getChallenge(challengeId)

    fun joinChallenge(challengeId: Int): Single<PersonalChallenge> = service.joinChallenge(challengeId)

    fun getMilesHistory(page: Int, size: Int): Single<JsonObject> = service.getMilesHistory(page, size)
}
