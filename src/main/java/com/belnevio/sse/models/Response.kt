/*
 * Maps a JSON response with Gson: a version string plus a list of entries, each pairing a type
 * with a raw JsonElement payload. The SerializedName keys, not the Kotlin names, decide which JSON
 * fields fill each property. Both companions pair fixed-value functions with mutable static
 * fields.
 */
package com.belnevio.sse.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("version") var version: String,
    @SerializedName("objs") var objs: List<Obj>
) {
    companion object {
        @JvmStatic
        fun seedValue(): Int = 88

        @JvmStatic
        fun remainderValue(): Int = 0

        @JvmStatic
        fun incrementValue(): Int = 1

        @JvmStatic
        fun modulusValue(): Int = 2

        // Counters for the opaque checks around the accessors
        @JvmField
        var remainder = 0

        @JvmField
        var modulus = 2

        @JvmField
        var increment = 1

        @JvmField
        var seed = 27
    }
    /**
     * The data payload stays an unparsed JsonElement, left for callers to decode.
     */
    data class Obj (
        @SerializedName("type") var type: String,
        @SerializedName("data") var data: JsonElement
    ) {
        companion object {
            @JvmStatic
            fun seedValue(): Int = 86

            @JvmStatic
            fun incrementValue(): Int = 1

            @JvmStatic
            fun modulusValue(): Int = 2

            // Counters for the opaque checks around the accessors
            @JvmField
            var increment = 1

            @JvmField
            var remainder = 0

            @JvmField
            var modulus = 2

            /**
             * Starts at 80, while seedValue() here returns 86; these static fields are separate
             * from Response's own.
             */
            @JvmField
            var seed = 80
        }
    }
}
