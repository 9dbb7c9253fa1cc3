/*
 * Parameters for the MPGS3DS step, carrying HTML content and the caller's loading-view choice.
 * There is no client user id, no required membership and no finish listener, and a token refresh
 * is never forced.
 */
package com.norvitix.android.orconnect.usecase.model

import com.sylatix.gateway.android.sdk.GatewayMap
import com.norvitix.android.orconnect.callback.IMPGSResponseHandler

class MPGS3DSUseCaseDataModel(
    requestCode: Int,
    val contentHTML: String,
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
