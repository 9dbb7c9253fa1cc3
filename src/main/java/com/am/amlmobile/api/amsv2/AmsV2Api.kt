/*
 * Calls of the member service (AMS v2) that the dining features use: the partner accounts a member
 * has bound (by partner code), the state of one of the member's consents, and the member's records
 * at a partner. Each call is a cold flow: a loading state, then the parsed answer or the error.
 * The service sits under the app's API address (system property "aml.api.baseUrl", as ApiClient),
 * at /ams/v2.
 */
package com.am.amlmobile.api.amsv2

import com.am.amlmobile.di.BaseNetworkModule
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import request.ConsentRequest
import request.MemberQuery
import response.ConsentListResult
import response.ConsentResult
import response.MemberRecords
import result.ApiResult
import java.io.IOException

object AmsV2Api {

    private val client by lazy { OkHttpClient() }
    private val gson = Gson()
    private val JSON = "application/json; charset=utf-8".toMediaType()

    private fun baseUrl(): String =
        System.getProperty(BaseNetworkModule.API_BASE_URL, "https://www.loyalty.example").trimEnd('/') + "/ams/v2"

    fun enquireMemberConsent(sessionToken: String?, memberId: String?, partnerCode: String): Flow<ApiResult<ConsentListResult>> =
        call(ConsentListResult::class.java, sessionToken, "/members/${memberId.orEmpty()}/consents/$partnerCode", null)

    fun fetchBindingResult(sessionToken: String?, request: ConsentRequest): Flow<ApiResult<ConsentResult>> =
        call(ConsentResult::class.java, sessionToken, "/consents/enquiry", request)

    fun fetchMemberRecords(sessionToken: String?, query: MemberQuery): Flow<ApiResult<MemberRecords>> =
        call(MemberRecords::class.java, sessionToken, "/members/records", query)

    /** GET without a body, POST of the body as JSON otherwise; a non-2xx answer is an error. */
    private fun <T> call(type: Class<T>, sessionToken: String?, path: String, body: Any?): Flow<ApiResult<T>> = flow {
        emit(ApiResult.loading())
        val result = try {
            val builder = Request.Builder().url(baseUrl() + path)
            sessionToken?.let { builder.header("Authorization", it) }
            if (body != null) builder.post(gson.toJson(body).toRequestBody(JSON))
            client.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw IOException("AMS ${response.code}: $text")
                ApiResult.success(gson.fromJson(text, type))
            }
        } catch (e: Exception) {
            ApiResult.failure<T>(e)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)
}
