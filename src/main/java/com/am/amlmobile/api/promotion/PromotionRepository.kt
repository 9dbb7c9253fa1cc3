/*
 * Loads a content segment (the components of a landing section, such as the quick links) from the
 * promotion service, cache first: the flow emits a loading state, then the last answer kept for the
 * section (when there is one), then the network's answer, which replaces the kept one, or the
 * failure (an error answer of the service, or the exception of a call that did not complete).
 * The service sits under the app's API address (system property "aml.api.baseUrl", as ApiClient).
 */
package com.am.amlmobile.api.promotion

import android.content.Context
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.api.promotion.model.response.ContentSegmentResponse
import com.am.amlmobile.api.promotion.model.response.RegisterCampaignResponse
import com.am.amlmobile.di.BaseNetworkModule
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object PromotionRepository {

    /** The service's error answer: its code and message. */
    data class ErrorResponse(
        @SerializedName("code") val code: String?,
        @SerializedName("message") val message: String
    )

    /** One emission of fetchContentSegment; at most one of its parts is set. */
    class SegmentResult private constructor(
        val isLoading: Boolean,
        private val cached: ContentSegmentResponse?,
        private val network: ContentSegmentResponse?,
        private val error: ErrorResponse?,
        private val exception: Throwable?
    ) {
        fun cachedResponse(): ContentSegmentResponse? = cached
        fun networkResponse(): ContentSegmentResponse? = network
        fun error(): ErrorResponse? = error
        fun exception(): Throwable? = exception

        companion object {
            fun loading() = SegmentResult(true, null, null, null, null)
            fun cache(response: ContentSegmentResponse) = SegmentResult(false, response, null, null, null)
            fun network(response: ContentSegmentResponse) = SegmentResult(false, null, response, null, null)
            fun error(error: ErrorResponse) = SegmentResult(false, null, null, error, null)
            fun exception(exception: Throwable) = SegmentResult(false, null, null, null, exception)
        }
    }

    private const val PREFS = "promotion_content_segments"
    private val client by lazy { OkHttpClient() }
    private val gson = Gson()
    private val JSON = "application/json; charset=utf-8".toMediaType()

    private fun baseUrl(): String =
        System.getProperty(BaseNetworkModule.API_BASE_URL, "https://www.loyalty.example").trimEnd('/')

    fun fetchContentSegment(
        sessionToken: String,
        appLocale: String?,
        appFullLocale: String?,
        cacheTag: String?,
        segments: String,
        variantEnabled: Boolean,
        customerId: String?,
        type: String?,
        decisionAttributes: Map<String, Any?>?
    ): Flow<SegmentResult> = flow {
        emit(SegmentResult.loading())
        val cacheKey = "${cacheTag.orEmpty()}::$segments::${appFullLocale ?: appLocale.orEmpty()}"
        readCache(cacheKey)?.let { emit(SegmentResult.cache(it)) }

        val body = mapOf(
            "segments" to segments,
            "type" to type,
            "locale" to appLocale,
            "fullLocale" to appFullLocale,
            "variantEnabled" to variantEnabled,
            "customerId" to customerId,
            "decisionAttributes" to decisionAttributes
        )
        val result = try {
            val request = Request.Builder()
                .url(baseUrl() + "/promotion/content-segment")
                .header("Authorization", sessionToken)
                .post(gson.toJson(body).toRequestBody(JSON))
                .build()
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (response.isSuccessful) {
                    val segment = gson.fromJson(text, ContentSegmentResponse::class.java)
                    writeCache(cacheKey, text)
                    SegmentResult.network(segment)
                } else {
                    val error = runCatching { gson.fromJson(text, ErrorResponse::class.java) }.getOrNull()
                    SegmentResult.error(error?.takeIf { it.message != null } ?: ErrorResponse(response.code.toString(), response.message))
                }
            }
        } catch (e: Exception) {
            SegmentResult.exception(e)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Registers the member for a campaign; the answer gives the registration time, or says the
     * campaign has ended. A failed call or an error answer is a failure.
     */
    suspend fun registerCampaign(sessionToken: String, campaignCode: String): Result<RegisterCampaignResponse> =
        withContext(Dispatchers.IO) {
            runCatching {
                val request = Request.Builder()
                    .url(baseUrl() + "/promotion/campaigns/" + campaignCode + "/registration")
                    .header("Authorization", sessionToken)
                    .post("{}".toRequestBody(JSON))
                    .build()
                client.newCall(request).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    if (!response.isSuccessful) throw java.io.IOException("registration ${response.code}: $text")
                    gson.fromJson(text, RegisterCampaignResponse::class.java)
                }
            }
        }

    private fun prefs() = AMLApplication.instance()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun readCache(key: String): ContentSegmentResponse? =
        prefs()?.getString(key, null)?.let { runCatching { gson.fromJson(it, ContentSegmentResponse::class.java) }.getOrNull() }

    private fun writeCache(key: String, json: String) {
        prefs()?.edit()?.putString(key, json)?.apply()
    }
}
