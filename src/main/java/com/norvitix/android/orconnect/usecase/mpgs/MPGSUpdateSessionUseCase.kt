/*
 * Turns the gateway SDK's callback-based setup and session update into one suspending call that
 * returns the gateway's response map. Invoking it suspends the caller, then initializes the SDK on
 * the main dispatcher with the merchant details and region from the data model. The Session is
 * built and the update sent only after initialization succeeds, so the SDK is always initialized
 * before the update request. An error from either step resumes the caller with that exception
 * instead of a result.
 */
package com.norvitix.android.orconnect.usecase.mpgs

import android.app.Activity

import com.google.gson.Gson
import com.sylatix.gateway.android.sdk.GatewayAPI
import com.sylatix.gateway.android.sdk.GatewayCallback
import com.sylatix.gateway.android.sdk.GatewayMap
import com.sylatix.gateway.android.sdk.GatewaySDK
import com.sylatix.gateway.android.sdk.InitializationCallback
import com.sylatix.gateway.android.sdk.Session
import com.sylatix.gateway.android.sdk.toMPGSRegion
import com.norvitix.android.orconnect.usecase.model.MPGSUpdateSessionUseCaseDataModel
import com.sotwtm.util.Log

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.emvco.threeds.core.ui.UiCustomization

class MPGSUpdateSessionUseCase(
    private val activity: Activity,
    private val dataModel: MPGSUpdateSessionUseCaseDataModel,
) {
    suspend operator fun invoke() = suspendCoroutine<GatewayMap> { continuation ->
        Log.d("Update session: ${dataModel.sessionId}")
        // A fresh scope on Dispatchers.Main runs the SDK initialization on the main thread,
        // whichever thread the caller suspended on.
        CoroutineScope(Dispatchers.Main).launch {
            GatewaySDK.initialize(
                activity.application,
                dataModel.merchantId,
                dataModel.merchantName.orEmpty(),
                dataModel.merchantUrl.orEmpty(),
                dataModel.region.toMPGSRegion(),
                UiCustomization(),
                object : InitializationCallback {
                    override fun onError(error: Throwable) {
                        Log.e("MPGS update session error", error)
                        continuation.resumeWithException(error)
                    }

                    override fun onSuccess() {
                        // A null currency or transaction id falls back to an empty string, and the
                        // amount is passed in its string form.
                        val session = Session(
                            dataModel.sessionId,
                            dataModel.amount.toString(),
                            dataModel.currency.orEmpty(),
                            dataModel.apiGatewayVersion,
                            dataModel.paymentTransactionId.orEmpty()
                        )
                        // Convert the data model's gateway map into the SDK's GatewayMap via JSON
                        val gson = Gson()
                        // The JSON round trip copies the model's map fields into a GatewayMap. A
                        // null map serializes to the JSON null, which fromJson returns as null, so
                        // the !! throws here.
                        val map = gson.fromJson(gson.toJson(dataModel.gateWayMap), GatewayMap::class.java)!!
                        GatewayAPI.updateSession(
                            session,
                            map,
                            object : GatewayCallback {
                                override fun onError(throwable: Throwable) {
                                    Log.e("MPGS update session error", throwable)
                                    continuation.resumeWithException(throwable)
                                }

                                override fun onSuccess(response: GatewayMap) {
                                    Log.d("MPGS update session success")
                                    continuation.resume(response)
                                }
                            })
                    }
                }
            )
        }
    }

}
