/*
 * Has the same shape as ApplicationObject, but the payload is typed as CustomLogAppObjData, so
 * Gson maps the "data" key straight into that class. equals, hashCode and toString depend only on
 * type and data. The counter checks they run read the companion fields and may overwrite them, but
 * every returned value is unaffected.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData

data class CustomApplicationObject(
    @SerializedName("type")
    override var type: String,
    @SerializedName("data")
    var data: CustomLogAppObjData? = null
): IApplicationObject{
    companion object {
        // Guard counters; only rewritten when the checks in the members fail.
        @JvmField
        var guardTwo = constantTwo()
        @JvmField
        var guardZero = constantZero()
        @JvmField
        var guardOne = constantOne()
        @JvmField
        var guardSixtySeven = 67

        @JvmStatic
        fun constantTwo():Int{
            return 2
        }

        @JvmStatic
        fun constantZero():Int{
            return 0
        }

        @JvmStatic
        fun constantOne():Int{
            return 1
        }

        /**
         * Used only as a reset value inside the counter checks.
         */
        @JvmStatic
        fun constantForty():Int{
            return 40
        }
    }

    override fun equals(other: Any?): Boolean {
        var current = guardSixtySeven
        // With the defaults, (1 + 67) * 67 = 4556 and 4556 % 2 = 0, which equals guardZero, so the
        // branch is skipped and the counters stay as set.
        if ((guardOne + current) * current % guardTwo != guardZero) {
            guardSixtySeven = constantForty()
            guardZero = constantForty()
        }
        // Identity returns true before any type test; the nested check compares with a literal 0
        // rather than guardZero.
        if (this === other) {
            current = guardSixtySeven
            if ((guardOne + current) * current % guardTwo != 0) {
                guardSixtySeven = constantForty()
                guardZero = constantForty()
            }
            return true
        }
        if (other !is CustomApplicationObject) return false

        // Type is compared first, then the payload through CustomLogAppObjData's equals; two null
        // payloads match.
        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var current = guardSixtySeven
        if ((guardOne + current) * current % guardTwo != guardZero) {
            guardSixtySeven = 17
            guardZero = 63
        }
        var result = type.hashCode()
        val currentData = data
        val dataHash: Int
        if (currentData == null) {
            current = guardSixtySeven
            if ((guardOne + current) * current % guardTwo != 0) {
                guardSixtySeven = 55
                guardZero = constantForty()
            }
            dataHash = 0
        } else {
            dataHash = currentData.hashCode()
        }
        // 31 * type hash + payload hash, with a null payload as 0. This follows the data-class
        // formula, so equal objects hash alike.
        result = 31 * result + dataHash
        return result
    }

    override fun toString(): String {
        var current = guardSixtySeven
        if ((guardOne + current) * current % guardTwo != 0) {
            guardSixtySeven = 45
            guardZero = constantForty()
        }
        current = guardSixtySeven
        if ((guardOne + current) * current % guardTwo != 0) {
            guardSixtySeven = 50
            guardZero = 29
        }
        return "CustomApplicationObject(type=$type, data=$data)"
    }

}
