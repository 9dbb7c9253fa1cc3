package com.belnevio.sse.core.api

import com.belnevio.sse.models.ServerKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the SDK's initialization steps in the given scope
 * @param scope - Scope the initialization coroutines are launched in
 * @param companyName - Company identifier
 * @param deviceId - Device identifier
 * @param deviceTag - Optional device description
 * @param serverKeys - Server keys and URLs for SDK data transmission
 * @param advertisingId - Advertising identifier
 * @return Job of the last launched step
 */
internal fun ApiCore.initLauncher(
    scope: CoroutineScope,
    companyName: String,
    deviceId: String,
    deviceTag: String?,
    serverKeys: ServerKeys,
    advertisingId: String?
): Job = scope.run {
    // Each step is its own coroutine launched without waiting, so the steps have no guaranteed
    // order and may run concurrently.
    launch {
        runInitStepOne(this@initLauncher)
    }
    launch {
        runInitStepTwo(this@initLauncher, companyName, deviceId, deviceTag, serverKeys)
    }
    launch {
        this@initLauncher.handleDeviceIdentifiers()
    }
    launch {
        this@initLauncher.handleDeviceAccess()
    }
    // As the last expression, this Job is the one returned; joining it does not wait for the
    // earlier steps.
    launch {
        this@initLauncher.handleAdvertisingId(advertisingId)
    }
}
