/*
 * The gateway's REST API (under GatewayRegion.apiBaseUrl): updating a payment session with the
 * card or token in the request map, authorised as the merchant for that session.
 */
package com.sylatix.gateway.android.sdk

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface GatewayService {
    @PUT("version/{apiVersion}/merchant/{merchantId}/session/{sessionId}")
    suspend fun updateSession(
        @Path("apiVersion") apiVersion: String,
        @Path("merchantId") merchantId: String,
        @Path("sessionId") sessionId: String,
        @Header("Authorization") authorization: String,
        @Body payload: GatewayMap
    ): GatewayMap
}

/** The 3-D Secure challenge completion call on the gateway host (plain text in and out). */
interface ChallengeCompleteService {
    @retrofit2.http.POST
    suspend fun challengeComplete(@retrofit2.http.Url url: String, @Body body: String): String
}
