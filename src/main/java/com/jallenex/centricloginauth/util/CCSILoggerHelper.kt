/*
 * Builds a CCSI logging event as a JSON object and sends it through ServiceClient, all inside a
 * coroutine launched on the caller's scope, so the call returns at once. Every event carries the
 * journey name and event string, plus the token timestamp when one is available. The event type
 * decides what else is added: start and end events get nothing more, and journey errors get the
 * caller's message and code. FR SDK errors get fields parsed from an exception message that is
 * JSON matching ErrorResponse, or else the raw exception text.
 */
package com.jallenex.centricloginauth.util

import android.content.Context
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import errors.ErrorResponse
import callback.ApiCallback
import okhttp3.ResponseBody
import client.ServiceClient
import payload.EventPayload
import retrofit2.Response

object CCSILoggerHelper {

    /**
     * journeyErrorMsg and journeyErrorCode are read only for JOURNEY_ERROR, and exception only for
     * FR_SDK_ERROR, where a null exception adds nothing beyond the common fields.
     */
    fun generateCCSILogging(
        context: Context,
        journeyType: String,
        scope: CoroutineScope,
        eventType: CCSIEventType,
        exception: Exception? = null,
        journeyErrorMsg: String = "",
        journeyErrorCode: String = ""
    ) {
        scope.launch {
            val paramsJson = JsonObject()

            // Add common event data (token expiration timestamp in ms, journey name, event type)
            SessionHandler.getToken()?.expiration?.let {
                // Added only when both the token and its a() result are non-null, so the key can
                // be absent from the payload.
                paramsJson.addProperty("expirationTimestamp", it.time)
            }
            paramsJson.addProperty("journey", journeyType)
            paramsJson.addProperty("event", eventType.eventString)

            // Try to parse the exception message as an error response
            val errorResponse: ErrorResponse? = if (exception != null && exception.message != null) {
                // Parsing runs for any event type given an exception with a message, but its
                // result is read only in the FR_SDK_ERROR branch; malformed JSON yields null
                // instead of propagating.
                val gson = Gson()
                val type = object : TypeToken<ErrorResponse>() {}.type
                try {
                    gson.fromJson(exception.message, type)
                } catch (_: JsonSyntaxException) {
                    null
                }
            } else null

            // Add event-specific details
            when (eventType) {
                CCSIEventType.JOURNEY_START,
                CCSIEventType.JOURNEY_END -> {
                    // No extra params for these events
                }

                CCSIEventType.FR_SDK_ERROR -> {
                    if (exception != null) {
                        if (errorResponse != null) {
                            // Include parsed fields only
                            paramsJson.addProperty("message", errorResponse.message)
                            paramsJson.addProperty("statusCode", errorResponse.statusCode)
                        } else {
                            // Include original exception string as fallback
                            paramsJson.addProperty("message", exception.message)
                            // Throwable.toString prefixes the message with the exception's class
                            // name, so the class is recorded even when the message alone is
                            // ambiguous.
                            paramsJson.addProperty("exception", exception.toString())
                        }
                    }
                }

                // Both keys are sent even when the strings keep their empty defaults.
                CCSIEventType.JOURNEY_ERROR -> {
                    paramsJson.addProperty("errorMsg", journeyErrorMsg)
                    paramsJson.addProperty("errorCode", journeyErrorCode)
                }
            }

            // Create and send the logging payload
            val payload = EventPayload("CCSIEvent", paramsJson)

            // All three callbacks are empty, so a failed send is neither retried nor reported back
            // to the caller.
            ServiceClient.send(context, "v1", payload, object :
                ApiCallback.ApiServiceCallback<ResponseBody> {
                override fun onSuccess(response: Response<ResponseBody>) {
                }

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                }

                override fun onFinish() {
                }
            })

        }
    }

    /**
     * eventString is the value written under the "event" key of every payload.
     */
    enum class CCSIEventType(val eventString: String) {
        JOURNEY_START("journeyStart"),
        JOURNEY_END("journeyEnd"),
        JOURNEY_ERROR("journeyError"),
        FR_SDK_ERROR("frSDKError")
    }
}
