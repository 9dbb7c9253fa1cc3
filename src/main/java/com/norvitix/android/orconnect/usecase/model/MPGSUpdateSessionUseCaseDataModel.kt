/*
 * Bundles the inputs for updating a gateway session and returns a GatewayMap to an MPGS response
 * handler.
 */
package com.norvitix.android.orconnect.usecase.model

import com.sylatix.gateway.android.sdk.GatewayMap
import com.norvitix.android.orconnect.callback.IMPGSResponseHandler

/**
 * Session id, gateway version, domain, merchant id, region and gateway map are required, while
 * merchant name, URL, currency and transaction id may be null. No user, membership, finish
 * listener or forced refresh applies.
 */
class MPGSUpdateSessionUseCaseDataModel(
    requestCode: Int,
    val sessionId: String,
    val apiGatewayVersion: String,
    val domain: String,
    val merchantId: String,
    val region: String,
    val gateWayMap: GatewayMap,
    val merchantName: String?,
    val merchantUrl: String?,
    val amount: Double,
    val currency: String?,
    val paymentTransactionId: String?,
    showLoadingView: Boolean,
    listener: IMPGSResponseHandler
) : UseCaseDataModel<GatewayMap, IMPGSResponseHandler>(
    clientUserId = null,
    requestCode = requestCode,
    isRequireMember = false,
    resultListener = listener,
    requestFinishListener = null,
    showLoadingView = showLoadingView,
    forceRefreshToken = false
)
