/*
 * The wellness API: the member's wellness account, consent, the health questionnaire and its score,
 * daily goals and water logging, connected devices and their sync, personal challenges and the miles
 * credited for them. Every call is answered as JSON read into the models in model/response. The base URL
 * is SproutService.baseUrl(): the wellness host by default, or the system property wellness.api.baseUrl.
 */
package com.am.aspen.api

import com.am.aspen.model.response.Challenge
import com.am.aspen.model.response.HealthProfileResponse
import com.am.aspen.model.response.HealthResultAssessmentResponse
import com.am.aspen.model.response.HealthScoreResponse
import com.am.aspen.model.response.HealthStatusResponse
import com.am.aspen.model.response.MemberConsentResponse
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.model.response.SproutActivityLogResponse
import com.am.aspen.model.response.SproutAnswerResponse
import com.am.aspen.model.response.SproutAppDeviceDataResponse
import com.am.aspen.model.response.SproutPersonalSettingResponse
import com.am.aspen.model.response.SproutQuestionResponse
import com.am.aspen.model.response.SproutRecommendedChallenge
import com.am.aspen.model.response.SproutUserResponse
import com.am.aspen.model.response.SyncHealthDataResponse
import com.google.gson.JsonObject
import io.reactivex.Single
import model.MilesAmount
import model.PersonalChallengeDashboard
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SproutService {

    /** Signs the member in to the wellness API; the answer carries the token in "accessToken". */
    @POST("wellness/v1/session")
    fun createSession(@Body body: JsonObject): Single<JsonObject>

    @GET("wellness/v1/user")
    fun getUser(): Single<SproutUserResponse>

    @GET("wellness/v1/config")
    fun getConfig(): Single<JsonObject>

    @GET("wellness/v1/consent")
    fun getConsent(): Single<MemberConsentResponse>

    @PUT("wellness/v1/consent")
    fun putConsent(@Body body: JsonObject): Single<MemberConsentResponse>

    @GET("wellness/v1/miles")
    fun getMilesAmount(): Single<MilesAmount>

    /** The questions of one step of the questionnaire (1 personal, 2 lifestyle, 3 post-register). */
    @GET("wellness/v1/questionnaire/{step}/questions")
    fun getQuestions(@Path("step") step: Int): Single<List<SproutQuestionResponse>>

    /** Submits all answers of a step; an answer set with a required question unanswered is refused. */
    @POST("wellness/v1/questionnaire/{step}/answers")
    fun submitAnswers(@Path("step") step: Int, @Body body: JsonObject): Single<SproutAnswerResponse>

    @GET("wellness/v1/personal-settings")
    fun getPersonalSettings(): Single<SproutPersonalSettingResponse>

    @GET("wellness/v1/health/score")
    fun getHealthScore(): Single<HealthScoreResponse>

    @GET("wellness/v1/health/assessment")
    fun getAssessment(): Single<HealthResultAssessmentResponse>

    @GET("wellness/v1/health/status")
    fun getHealthStatus(): Single<HealthStatusResponse>

    @GET("wellness/v1/health/profile")
    fun getHealthProfile(): Single<HealthProfileResponse>

    @GET("wellness/v1/goals/recommended")
    fun getRecommendedGoals(): Single<List<SproutRecommendedChallenge>>

    /** Sets the member's goal for the activity slug given (steps, water, sleep, ...). */
    @POST("wellness/v1/goals")
    fun registerGoal(@Body body: JsonObject): Single<SproutRecommendedChallenge>

    /** Logs an amount for an activity on a day, water glasses for example. */
    @POST("wellness/v1/activities/logs")
    fun logActivity(@Body body: JsonObject): Single<SproutActivityLogResponse>

    @GET("wellness/v1/activities/logs")
    fun getActivityLogs(@Query("from") from: String, @Query("to") to: String): Single<List<SproutActivityLogResponse>>

    @GET("wellness/v1/devices")
    fun getDevices(): Single<List<SproutAppDeviceDataResponse>>

    @POST("wellness/v1/devices/sync")
    fun syncDevices(@Body body: JsonObject): Single<SyncHealthDataResponse>

    @POST("wellness/v1/devices/{vendorId}/disconnect")
    fun disconnectDevice(@Path("vendorId") vendorId: Int): Single<SproutAppDeviceDataResponse>

    @GET("wellness/v1/challenges")
    fun getPersonalChallenges(@Query("status") status: String): Single<PersonalChallengeDashboard.Response>

    @GET("wellness/v1/challenges/{challengeId}")
    fun getChallenge(@Path("challengeId") challengeId: Int): Single<Challenge>

    @POST("wellness/v1/challenges/{challengeId}/join")
    fun joinChallenge(@Path("challengeId") challengeId: Int): Single<PersonalChallenge>

    /** The miles credited to the member, newest first, a page at a time. */
    @GET("wellness/v1/miles/history")
    fun getMilesHistory(@Query("page") page: Int, @Query("size") size: Int): Single<JsonObject>

    companion object {
        const val DEFAULT_BASE_URL = "https://api.wellness.example/"

        @JvmStatic
        fun baseUrl(): String = (System.getProperty("wellness.api.baseUrl") ?: DEFAULT_BASE_URL)
            .let { if (it.endsWith("/")) it else "$it/" }
    }
}
