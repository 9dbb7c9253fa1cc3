/*
 * Receives the gateway's 3-D Secure outcome and forwards it to ORConnectImpl. A cancel becomes a
 * Canceled failure, a result that is3DSFailed marks as failed becomes a Failed failure, and any
 * other result is passed to successUseCase together with the raw ACS result map.
 */
package com.norvitix.android.orconnect.common

import com.sylatix.gateway.android.sdk.Gateway3DSecureCallback
import com.sylatix.gateway.android.sdk.GatewayMap
import com.sylatix.gateway.android.sdk.is3DSFailed
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.usecase.model.UseCaseDataModel
import com.sotwtm.util.Log

internal class ThreeDSecureCallback(
    private val orConnectImpl: ORConnectImpl,
    private val useCaseModel: UseCaseDataModel<*, *>
) : Gateway3DSecureCallback {
    override fun on3DSecureCancel() {
        Log.d("3DS canceled")
        val errorModel =
            SimpleErrorModel(NorviTixErrorCode.Canceled.id, "3DS canceled")
        orConnectImpl.failureUseCase(useCaseModel, errorModel)
    }

    override fun on3DSecureComplete(acsResult: GatewayMap?) {
        // is3DSFailed is called on a nullable map, so a null result also goes through this check
        // before anything reaches successUseCase.
        if (acsResult.is3DSFailed()) {
            Log.d("3DS failed")
            val errorModel =
                SimpleErrorModel(NorviTixErrorCode.Failed.id, "3DS Failed")
            orConnectImpl.failureUseCase(useCaseModel, errorModel)
        } else {
            Log.d("3DS success")
            orConnectImpl.successUseCase(useCaseModel, acsResult)
        }
    }
}
