/*
 * Suspending helper that returns null when no ORApiService is given, and otherwise the Retrofit
 * response of performThirdPartyAuth for clientUserId.
 */
package com.norvitix.android.orconnect.common

import com.norvitix.android.orconnect.models.internal.ThirdPartyAuthModel
import com.norvitix.android.orconnect.network.manager.ORApiService

import retrofit2.Response

suspend fun thirdPartyAuthCall(service: ORApiService?, clientUserId: String?): Response<ThirdPartyAuthModel?>? = if (service == null) null else
    service.performThirdPartyAuth(clientUserId = clientUserId)
