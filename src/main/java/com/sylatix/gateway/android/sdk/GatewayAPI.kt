/*
 * The gateway API client for the region GatewaySDK was initialised with. updateSession sends the
 * request map to the session of the given Session, authorised with Basic "merchant.<id>:<session
 * id>", and answers on the main thread.
 */
package com.sylatix.gateway.android.sdk

import android.util.Base64

object GatewayAPI {
    private var service: GatewayService? = null

    val initialized: Boolean get() = service != null

    fun initialize(region: GatewayRegion) {
        service = ServiceProvider.buildGatewayService(region)
    }

    fun updateSession(session: Session, payload: GatewayMap, callback: GatewayCallback) {
        val api = service
        if (api == null) {
            callback.onError(IllegalStateException("GatewaySDK is not initialized"))
            return
        }
        val merchantId = GatewaySDK.merchantId
        val credentials = Base64.encodeToString("merchant.$merchantId:${session.id}".toByteArray(), Base64.NO_WRAP)
        CoroutineWrapper.callback(CoroutineWrapper.dispatchers.io(), callback::onSuccess, callback::onError) {
            api.updateSession(session.apiVersion, merchantId, session.id, "Basic $credentials", payload)
        }
    }
}
