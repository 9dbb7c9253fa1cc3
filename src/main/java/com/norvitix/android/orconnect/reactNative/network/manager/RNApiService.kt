/*
 * Declares suspend HTTP calls where each call supplies the full target URL, the query or body map
 * and the headers. Each call returns the raw response, so callers read the status and body
 * themselves.
 */
package com.norvitix.android.orconnect.reactNative.network.manager

import com.norvitix.android.orconnect.utils.retrofit.ProxyRetrofitQueryMap
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RNApiService {

    /**
     * GET and DELETE send their values as URL query entries from a ProxyRetrofitQueryMap, while
     * POST and PUT send their map as a serialized request body.
     */
    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap params: ProxyRetrofitQueryMap,
        @HeaderMap headers: HashMap<String, Any?>
    ): Response<ResponseBody>

    @POST
    suspend fun post(
        @Url url: String,
        @Body params: HashMap<String, Any?>,
        @HeaderMap headers: HashMap<String, Any?>
    ): Response<ResponseBody>

    @PUT
    suspend fun put(
        @Url url: String,
        @Body params: HashMap<String, Any?>,
        @HeaderMap headers: HashMap<String, Any?>
    ): Response<ResponseBody>

    @DELETE
    suspend fun delete(
        @Url url: String,
        @QueryMap params: ProxyRetrofitQueryMap,
        @HeaderMap headers: HashMap<String, Any?>
    ): Response<ResponseBody>
}
