/*
 * Holds a message's crypto header as a Gson-mapped value: each annotated field takes the JSON key
 * in its annotation, and fields left unset get their fixed default labels. The companion keeps
 * class-wide mutable integers that are set once at class load.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class HeaderDataCrypto(
    @SerializedName("peerEncPubkey") val peerEncPubkey: Array<String>,
    @SerializedName("signingPubkey") val signingPubkey: String,
    @SerializedName("wrappedSymEnckey") val wrappedSymEnckey: String? = null,

    @SerializedName("iv") val iv: String,
    @SerializedName("body-md") val bodyMd: String,
    @SerializedName("antiTamper-md") val antiTamperMd: String = "N/A",
    @SerializedName("antiTamperMode") val antiTamperMode: String = "N/A",
    @SerializedName("asym") val asym: String = "RSAES-OAEP",
    @SerializedName("sym") val sym: String = "AES-256-GCM",
    @SerializedName("encode") val encode: String = "BASE64",
    @SerializedName("wrappedSymIntegKey") val wrappedSymIntegKey: String = "N/A",

    val broadcastMessage: Boolean = false,
    val broadcastKey: String? = null
) {
    /**
     * The JvmField vars show up in Java as mutable static fields shared by every instance, and
     * JvmStatic lets Java call the constant helpers directly on the class.
     */
    companion object {
        // Mutable static counters and constant helpers exposed on the class
        @JvmField
        var stateOne = one()
        @JvmField
        var stateSeventyEight = 78
        @JvmField
        var stateGuard = zero()
        @JvmField
        var stateModulus = two()

        @JvmStatic
        fun zero(): Int = 0

        @JvmStatic
        fun one(): Int = 1

        @JvmStatic
        fun two(): Int = 2

        @JvmStatic
        fun fiftyNine(): Int = 59
    }
}
