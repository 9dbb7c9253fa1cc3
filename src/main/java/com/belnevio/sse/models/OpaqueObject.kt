/*
 * Holds a versioned list of application objects and their metadata under the JSON keys named by
 * Gson's SerializedName; its companion keeps mutable class-wide integers set from helpers that
 * return constants.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * OpaqueObject: wadah objek aplikasi beserta versi dan metadata
 */
data class OpaqueObject(
    @SerializedName("version") var version: String = "1.1",

    @SerializedName("objs") var objs: List<IApplicationObject>,

    @SerializedName("metadata") var metadata: Metadata) {
    /**
     * The fields start as 0, 1, 34 (17 * 2) and 2. JvmField makes them public static fields, so
     * any caller can change them for every OpaqueObject.
     */
    companion object {
        @JvmField
        var opaqueScratch = zero()
        @JvmField
        var opaqueUnit = one()
        @JvmField
        var opaqueCounter = 17 * 2
        @JvmField
        var opaqueDivisor = two()

        // Fungsi obfuscation
        @JvmStatic
        fun twenty(): Int = 20
        @JvmStatic
        fun one(): Int = 1
        @JvmStatic
        fun two(): Int = 2
        @JvmStatic
        fun zero(): Int = 0
    }
}
