/*
 * Holds one device identifier that Gson reads from the JSON key device_id_1, and bases equality,
 * hashing and text form on that single value. Each method may also rewrite the shared companion
 * counters, but its returned value never depends on them.
 */
package com.belnevio.sse.models.appobjectdata

import integrity.FlowCheck
import com.google.gson.annotations.SerializedName

/**
 * drmId may be null; two null instances compare equal and hash to 0.
 */
data class GdisAppObjData(@SerializedName("device_id_1") val drmId: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GdisAppObjData) {
            return false
        }
        val data = other as GdisAppObjData
        val drmId = drmId
        val counter = stateCounterA
        val unit = unitOne
        val sum = counter + unit
        // (n+1)*n is even, so with modulusTwo at 2 and unitOne at 1 the left side is 0; from the
        // start values (72*71=5112, remainder 0 against stateCounterB 0) no reset happens.
        if ((unit + counter) * counter % modulusTwo != stateCounterB) {
            stateCounterA = 8
            stateCounterB = constantSix()
        }
        if (sum * counter % modulusTwo != stateCounterB) {
            stateCounterA = constantSix()
            stateCounterB = 1
        }
        // Equality uses drmId alone, matching hashCode, which hashes only drmId.
        if (drmId == data.drmId) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val counter = stateCounterA
        val unit = unitOne
        val modulus = modulusTwo
        // This tests against a literal 0, not stateCounterB, so with the default modulus and unit
        // it is never taken.
        if ((counter + unit) * counter % modulus != 0) {
            stateCounterA = 56
            stateCounterB = 52
        }
        val drmId = drmId
        val current = stateCounterA
        if (FlowCheck.check(current, unit, current, modulus) != stateCounterB) {
            stateCounterA = 87
            stateCounterB = 80
        }
        return drmId?.hashCode() ?: 0
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        val counter = stateCounterA
        // If stateCounterB is nonzero, stateCounterA becomes 6, the nested test (7*6=42, remainder
        // 0) resets both counters to 6, and stateCounterB ends at 26 either way.
        if ((unitOne + counter) * counter % modulusTwo != stateCounterB) {
            val next = constantSix()
            stateCounterA = next
            if ((unitOne + next) * next % modulusTwo != stateCounterB) {
                stateCounterA = constantSix()
                stateCounterB = constantSix()
            }
            stateCounterB = 26
        }
        stringBuilder.append("GdisAppObjData(drmId=")
        stringBuilder.append(drmId)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    companion object {
        // Counters that the opaque checks above only read and overwrite.
        @JvmField
        var modulusTwo = 2
        @JvmField
        var unitOne = 1
        @JvmField
        var stateCounterA = 71
        @JvmField
        var stateCounterB = 0

        @JvmStatic
        fun constantSix(): Int = 6

        @JvmStatic
        fun constantOne(): Int = 1

        @JvmStatic
        fun constantTwo(): Int = 2

        @JvmStatic
        fun constantZero(): Int = 0
    }
}
