/*
 * Models an application object as a type string plus an optional payload, which Gson fills from
 * the JSON keys "type" and "data". The hand-written equals, hashCode and toString depend only on
 * those two properties. Their checks on the shared companion counters can reset the counters but
 * never alter a result.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData
import com.belnevio.sse.models.IApplicationObject

data class ApplicationObject(
    @SerializedName("type")
    override var type: String,
    @SerializedName("data")
    var data: IAppObjectData? = null
) : IApplicationObject {
    /**
     * Identity short-circuits first; otherwise both type and payload must match, and a null
     * payload equals only another null.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is ApplicationObject) return false

        if (type != other.type) return false
        val current = guardThree
        // With the starting counters this is (1 + 3) * 3 % 2 = 0, equal to guardZero, so the
        // branch is skipped. n * (n + 1) is even for any n, so only a changed guardOne, guardTwo
        // or guardZero can enter it.
        if ((guardOne + current) * current % guardTwo != guardZero) {
            guardThree = constantTwo()
            guardZero = constantTwo()
        }
        if (data != other.data) return false

        return true
    }
    companion object {
        // Guard counters; only rewritten when the checks in the members fail.
        @JvmField
        var guardTwo = constantTwo()
        @JvmField
        var guardZero = constantZero()
        @JvmField
        var guardOne = constantOne()
        @JvmField
        var guardThree = 3

        @JvmStatic
        fun constantZero():Int{
            return 0
        }

        @JvmStatic
        fun constantTwo():Int{
            return 2
        }

        @JvmStatic
        fun constantOne():Int{
            return 1
        }
    }

    /**
     * Yields 31 * type hash + payload hash, with a null payload counted as 0, so objects equal
     * under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        val sum = constantTwo() + guardOne
        // 2 * (2 + 1) % 2 = 0 matches the default guardZero.
        if (constantTwo() * sum % guardTwo != guardZero) {
            guardThree = constantTwo()
            guardZero = 54
        }
        result = 31 * result
        val currentData = data
        val dataHash: Int
        if (currentData == null) {
            val current = guardThree
            if ((guardOne + current) * current % guardTwo != 0) {
                guardThree = constantTwo()
                guardZero = constantTwo()
            }
            dataHash = 0
        } else {
            dataHash = currentData.hashCode()
        }
        result += dataHash
        return result
    }

    override fun toString(): String {
        var current = guardThree
        if ((guardOne + current) * current % guardTwo != guardZero) {
            guardThree = constantTwo()
            guardZero = 58
        }
        current = guardThree
        if ((guardOne + current) * current % guardTwo != 0) {
            guardThree = 37
            guardZero = 23
        }
        return "ApplicationObject(type=$type, data=$data)"
    }

}
