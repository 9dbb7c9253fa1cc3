/*
 * Stand-in for PingOne Protect's ForgeRock callbacks (not served): the risk signals SDK. Here it
 * collects no behavioural data (a device stand-in): initialising succeeds, and the evaluation sends
 * the service an empty signal set, leaving the risk decision to the journey service.
 */
package org.forgerock.android.auth

import android.content.Context
import org.forgerock.android.auth.callback.AbstractCallback
import org.json.JSONObject

class PingOneProtectInitException(message: String?) : Exception(message)

class PingOneProtectEvaluationException(message: String?) : Exception(message)

class PingOneProtectInitializeCallback(content: JSONObject) : AbstractCallback(content) {
    @Throws(PingOneProtectInitException::class)
    suspend fun start(context: Context) {
        setInputValue("")
    }
}

class PingOneProtectEvaluationCallback(content: JSONObject) : AbstractCallback(content) {
    @Throws(PingOneProtectEvaluationException::class)
    suspend fun getData(context: Context) {
        setInputValue("{}")
    }
}
