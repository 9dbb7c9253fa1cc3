/*
 * The gateway SDK's callback interfaces: initialisation, a gateway call, the 3-D Secure outcome and
 * the Google Pay result.
 */
package com.sylatix.gateway.android.sdk

import com.google.android.gms.common.api.Status
import org.json.JSONObject

interface InitializationCallback {
    fun onSuccess()
    fun onError(error: Throwable)
}

interface GatewayCallback {
    fun onSuccess(response: GatewayMap)
    fun onError(throwable: Throwable)
}

interface Gateway3DSecureCallback {
    fun on3DSecureComplete(acsResult: GatewayMap?)
    fun on3DSecureCancel()
}

interface GooglePayCallback {
    fun onSuccess(paymentData: JSONObject)
    fun onError(status: Status)
    fun onCancelled()
}

class DefaultDispatcherProvider : DispatcherProvider
