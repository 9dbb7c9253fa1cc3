/*
 * Carries an encrypted body string, its header and its integrity data under Gson SerializedName
 * keys, plus companion-level mutable integers built from helpers that return constants.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * Payload: badan terenkripsi beserta header dan data integritas
 */
data class Payload(
    @SerializedName("encryptedBody")
    var encryptedBody: String,

    @SerializedName("header")
    var header: PayloadHeader,

    @SerializedName("integrity")
    var integrity: PayloadIntegrity) {

    /**
     * The fields start as 0, 1, 90 (45 * 2) and 2. They are shared by every Payload and can be
     * written from Java as static fields.
     */
    companion object {
        @JvmField
        var opaqueScratch = zero()
        @JvmField
        var opaqueUnit = one()
        @JvmField
        var opaqueCounter = 45 * 2
        @JvmField
        var opaqueDivisor = two()

        @JvmStatic
        fun zero(): Int = 0
        @JvmStatic
        fun one(): Int = 1
        @JvmStatic
        fun two(): Int = 2
        @JvmStatic
        fun thirtyEight(): Int = 38
    }
}
