/*
 * Holds a server-sent instruction set for Gson to parse: SDK settings and license data as nested
 * data classes, with snake_case JSON keys mapped to camelCase properties through SerializedName.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class ServerInstructionSet (
    val settings : Settings,
    val license : License
) {

    data class Settings (
        @SerializedName("disabled_logs")
        val disabledLogs  : List<String>,
        @SerializedName("replay_detection")
        val replayDetection  :  ReplayDetection,
        @SerializedName("sdk_debug_logging_state_enabled")
        val sdkDebugLoggingStateEnabled  : Boolean
    )

    data class ReplayDetection (
        val status  : String,
        @SerializedName("threshold_time")
        val thresholdTime : Long
    )

    /**
     * Fields without SerializedName, such as entitlements, are read from JSON keys with the same
     * name.
     */
    data class License (
        val entitlements  : List<String>,
        @SerializedName("expiration_date")
        val expirationDate   : Long
    )

}
