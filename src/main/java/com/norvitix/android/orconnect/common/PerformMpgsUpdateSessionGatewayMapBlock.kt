/*
 * Runs MPGSUpdateSessionUseCase for the given activity and request model and returns the
 * GatewayMap it produces; errors are not caught here, so they reach the caller.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import com.sylatix.gateway.android.sdk.GatewayMap
import com.norvitix.android.orconnect.usecase.model.MPGSUpdateSessionUseCaseDataModel
import com.norvitix.android.orconnect.usecase.mpgs.MPGSUpdateSessionUseCase

internal class PerformMpgsUpdateSessionGatewayMapBlock(
    private val activity: Activity,
    private val useCaseDataModel: MPGSUpdateSessionUseCaseDataModel
){
    suspend operator fun invoke(): GatewayMap {
        val updateSessionUseCase = MPGSUpdateSessionUseCase(
            activity,
            useCaseDataModel,
        )
        return updateSessionUseCase.invoke()
    }

}
