/*
 * Holds an application object made of a type string and an AndroidMessageDigestContainer; Gson
 * serializes them under "type" and "data". It offers data-class-style copy, componentN, equals,
 * hashCode and toString. Each accessor also tests and rewrites the companion counters stateSix and
 * stateZero, which every instance shares, without changing the value it returns. With stateOne 1
 * and stateTwo 2, every test multiplies consecutive integers, whose product is even, so the
 * remainder is 0. Updates guarded by "!= 0" therefore stay idle, and those guarded by "!=
 * stateZero" fire only when stateZero is nonzero.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.AndroidMessageDigestContainer
import com.belnevio.sse.models.IApplicationObject

class AmdApplicationObject(
    type: String,
    data: AndroidMessageDigestContainer
) : IApplicationObject {

    /**
     * Gson maps the JSON key "data" to this field, and the data property reads and writes it.
     */
    @field:SerializedName("data")
    private var dataValue: AndroidMessageDigestContainer = data

    override var type: String = type
        get() {
            val result = field
            val current = stateSix
            // Worked example with the defaults: (1 + 6) * 6 = 42, and 42 % 2 = 0, which equals
            // stateZero 0, so nothing changes.
            if ((stateOne + current) * current % stateTwo != stateZero) {
                stateSix = twentyNineConstant()
                stateZero = twentyNineConstant()
                val updated = stateSix
                // After the reset above, (1 + 29) * 29 = 870 is even, so this inner block does not
                // run.
                if ((stateOne + updated) * updated % stateTwo != 0) {
                    stateSix = twentyNineConstant()
                    stateZero = 96
                }
            }
            return result
        }
        set(value) {
            val current = stateSix
            if ((stateOne + current) * current % stateTwo != stateZero) {
                stateSix = 70
                stateZero = twentyNineConstant()
            }
            val updated = stateSix
            if ((stateOne + updated) * updated % stateTwo != 0) {
                stateSix = twentyNineConstant()
                stateZero = twentyNineConstant()
            }
            // The new value is stored only after both counter checks have run.
            field = value
        }

    var data: AndroidMessageDigestContainer
        get() {
            val sum = twentyNineConstant() + stateOne
            // 29 * (29 + 1) = 870 leaves remainder 0, which equals zeroConstant(), so the block is
            // skipped and dataValue is returned as is.
            if (twentyNineConstant() * sum % stateTwo != zeroConstant()) {
                val current = stateSix
                if ((stateOne + current) * current % stateTwo != 0) {
                    stateSix = 90
                    stateZero = twentyNineConstant()
                }
                stateSix = twentyNineConstant()
                stateZero = 34
            }
            return dataValue
        }
        set(value) {
            val current = stateSix
            if ((stateOne + current) * current % stateTwo != stateZero) {
                stateSix = 28
                stateZero = twentyNineConstant()
            }
            dataValue = value
        }

    operator fun component1(): String {
        val result = type
        val six = stateSix
        val one = stateOne
        val sum = six + one
        if ((one + six) * six % stateTwo != stateZero) {
            stateSix = twentyNineConstant()
            stateZero = 49
        }
        // This check uses six and sum, captured before the first block, so it ignores any value
        // that block just wrote to stateSix.
        if (six * sum % stateTwo != 0) {
            stateSix = twentyNineConstant()
            stateZero = twentyNineConstant()
        }
        return result
    }

    operator fun component2(): AndroidMessageDigestContainer {
        val current = stateSix
        if ((stateOne + current) * current % stateTwo != stateZero) {
            stateSix = 36
            stateZero = 65
        }
        val twentyNine = twentyNineConstant()
        val sum = oneConstant() + twentyNine
        // 29 * 30 = 870 is even, so this block runs only when stateZero is nonzero.
        if (twentyNineConstant() * sum % stateTwo != stateZero) {
            stateSix = 52
            stateZero = twentyNineConstant()
        }
        return dataValue
    }

    fun copy(
        type: String = this.type,
        data: AndroidMessageDigestContainer = this.dataValue
    ): AmdApplicationObject {
        // The product is fixed before the counter block runs, so the later comparison against
        // stateZero uses 870 whatever stateSix becomes.
        val sum = twentyNineConstant() + stateOne
        val product = twentyNineConstant() * sum
        val two = stateTwo
        val current = stateSix
        if ((oneConstant() + current) * current % stateTwo != 0) {
            stateSix = 15
            stateZero = twentyNineConstant()
        }
        if (product % two != stateZero) {
            stateSix = twentyNineConstant()
            stateZero = twentyNineConstant()
        }
        // The new object is built only after the counter checks, from the given arguments or from
        // this instance's current values.
        return AmdApplicationObject(type, data)
    }

    override fun equals(other: Any?): Boolean {
        val six = stateSix
        val one = stateOne
        val two = stateTwo
        if ((six + one) * six % two != stateZero) {
            stateSix = 58
            stateZero = 17
        }
        // This multiplies the captured six + one by the possibly updated stateSix; for example,
        // after a write of 58, (6 + 1) * 58 = 406 is still even.
        if ((six + one) * stateSix % two != stateZero) {
            stateSix = 25
            stateZero = twentyNineConstant()
        }
        // Unlike in SigFileAppObjData, the identity shortcut comes after the counter updates, so
        // these updates run on every call.
        if (this === other) return true
        if (other !is AmdApplicationObject) return false

        if (type != other.type) return false
        if (dataValue != other.dataValue) return false
        return true
    }

    override fun hashCode(): Int {
        val current = stateSix
        if ((stateOne + current) * current % stateTwo != stateZero) {
            stateSix = twentyNineConstant()
            stateZero = 88
        }
        val result = type.hashCode()
        val updated = stateSix
        if ((stateOne + updated) * updated % stateTwo != 0) {
            stateSix = 9
            stateZero = 2
        }
        // The hash uses the data-class formula 31 * type.hashCode() + dataValue.hashCode(), with
        // type read through its getter.
        return result * 31 + dataValue.hashCode()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        val current = stateSix
        if ((stateOne + current) * current % stateTwo != 0) {
            stateSix = 95
            stateZero = twentyNineConstant()
            val updated = stateSix
            if ((stateOne + updated) * updated % stateTwo != 0) {
                stateSix = twentyNineConstant()
                stateZero = 79
            }
        }
        // The data part of the text comes from appending dataValue, which uses its toString
        // result.
        return sb
            .append("AmdApplicationObject(type=")
            .append(type)
            .append(", data=")
            .append(dataValue)
            .append(')')
            .toString()
    }

    companion object {
        // Opaque counters updated by the accessors
        @JvmField
        var stateSix = 6
        @JvmField
        var stateTwo = 2
        @JvmField
        var stateZero = zeroConstant()
        @JvmField
        var stateOne = oneConstant()

        /**
         * These functions return fixed numbers that initialize and reassign the counters above.
         */
        @JvmStatic
        fun zeroConstant() = 0
        @JvmStatic
        fun twentyNineConstant() = 29
        @JvmStatic
        fun oneConstant() = 1
    }
}
