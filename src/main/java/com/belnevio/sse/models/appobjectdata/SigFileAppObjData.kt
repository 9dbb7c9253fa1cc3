/*
 * Holds a signature-file type and version string as a Gson-mapped value object with
 * data-class-style accessors: copy, componentN, equals, hashCode and toString. Every accessor also
 * reads and rewrites the companion counters, which every instance shares, but returns the same
 * value as a plain property would. With the default counters (stateOne 1, stateTwo 2), each check
 * multiplies two consecutive integers, which is always even, so the remainder is 0. Blocks guarded
 * by "!= 0" are then skipped, and blocks guarded by "!= stateZero" run only after stateZero has
 * become nonzero.
 */
package com.belnevio.sse.models.appobjectdata

import checks.StateCheck
import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData
import unnamed.StringBuilderFinisher

class SigFileAppObjData(
    type: String?,
    version: String?
) : IAppObjectData {

    /**
     * Gson reads and writes the JSON key "version" into this field; the public version property
     * below has no backing field of its own.
     */
    @field:SerializedName("version")
    private var versionValue: String? = version

    override var type: String? = type
        get() {
            // The value is captured before the counter updates, so they cannot change what is
            // returned.
            val result = field
            val current = stateEighteen
            // Worked example with the defaults: (1 + 18) * 18 = 342, and 342 % 2 = 0, so the block
            // is skipped.
            if ((stateOne + current) * current % stateTwo != 0) {
                val seventyFive = seventyFiveConstant()
                stateEighteen = seventyFive
                stateZero = 98
                // If this point is reached: (1 + 75) * 75 = 5700, and 5700 % 2 = 0, which differs
                // from 98, so both counters end at 75.
                if ((stateOne + seventyFive) * seventyFive % stateTwo != 98) {
                    stateEighteen = seventyFiveConstant()
                    stateZero = seventyFiveConstant()
                }
            }
            return result
        }
        set(value) {
            field = value
            val current = stateEighteen
            val one = stateOne
            val product = (current + one) * current
            // The product here equals the one precomputed above, so the second check below tests
            // the same number against 0 instead of stateZero.
            if ((one + current) * current % stateTwo != stateZero) {
                stateEighteen = 70
                stateZero = seventyFiveConstant()
            }
            if (product % stateTwo != 0) {
                stateEighteen = 23
                stateZero = 49
            }
        }

    var version: String?
        get() {
            val current = stateEighteen
            if ((oneConstant() + current) * current % stateTwo != 0) {
                stateEighteen = 16
                stateZero = seventyFiveConstant()
            }
            val result = versionValue
            val updated = stateEighteen
            if ((stateOne + updated) * updated % twoConstant() != 0) {
                stateEighteen = 61
                stateZero = 90
            }
            return result
        }
        set(value) {
            val current = stateEighteen
            // This multiplies by stateEighteen directly rather than by current; both hold the same
            // value at this point.
            if ((oneConstant() + current) * stateEighteen % stateTwo != zeroConstant()) {
                stateEighteen = 90
                stateZero = seventyFiveConstant()
            }
            val updated = stateEighteen
            if ((stateOne + updated) * updated % stateTwo != stateZero) {
                stateEighteen = 2
                stateZero = 90
            }
            versionValue = value
        }

    operator fun component1(): String? {
        val result = type
        val current = stateEighteen
        if ((stateOne + current) * current % twoConstant() != stateZero) {
            stateEighteen = seventyFiveConstant()
            stateZero = 43
        }
        return result
    }

    /**
     * 75 * (75 + 1) = 5700 is even, so this branch depends only on whether stateZero is nonzero.
     */
    operator fun component2(): String? {
        val sum = seventyFiveConstant() + stateOne
        val product = seventyFiveConstant() * sum
        val two = stateTwo
        if (product % two != stateZero) {
            val current = stateEighteen
            if (StateCheck.evaluate(current, stateOne, current, two) != 0) {
                stateEighteen = 18
                stateZero = 54
            }
            stateEighteen = 24
            stateZero = seventyFiveConstant()
        }
        return versionValue
    }

    /**
     * The default for type goes through the type getter and its counter updates, while the default
     * for version reads versionValue directly.
     */
    fun copy(type: String? = this.type, version: String? = this.versionValue): SigFileAppObjData {
        val data = SigFileAppObjData(type, version)
        val current = stateEighteen
        if ((stateOne + current) * current % stateTwo != 0) {
            val sum = seventyFiveConstant() + stateOne
            if (seventyFiveConstant() * sum % twoConstant() != stateZero) {
                stateEighteen = seventyFiveConstant()
                stateZero = 78
            }
            stateEighteen = seventyFiveConstant()
            stateZero = seventyFiveConstant()
        }
        return data
    }

    override fun equals(other: Any?): Boolean {
        // An identical reference returns before any counter is touched.
        if (this === other) return true
        val current = stateEighteen
        if ((stateOne + current) * current % stateTwo != 0) {
            stateEighteen = 60
            stateZero = seventyFiveConstant()
        }
        if (other !is SigFileAppObjData) return false

        // Both sides are read through the type getter, so the comparison also runs the getter's
        // counter checks.
        if (type != other.type) return false
        if (versionValue != other.versionValue) return false
        return true
    }

    override fun hashCode(): Int {
        val currentType = type
        val typeHash: Int
        if (currentType == null) {
            val current = stateEighteen
            if ((stateOne + current) * current % stateTwo != stateZero) {
                stateEighteen = 62
                stateZero = 31
            }
            typeHash = 0
        } else {
            typeHash = type.hashCode()
        }
        // Worked example: a null type contributes 0, so with a null version the hash is 0 * 31 + 0
        // = 0.
        val result = typeHash * 31
        return result + (versionValue?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val current = stateEighteen
        if ((oneConstant() + current) * current % stateTwo != 0) {
            stateEighteen = seventyFiveConstant()
            stateZero = seventyFiveConstant()
        }
        val builder = StringBuilder("SigFileAppObjData(type=").append(type).append(", version=")
        // StringBuilderFinisher receives the builder, versionValue and the closing parenthesis to
        // complete the text.
        return StringBuilderFinisher.finish(')', versionValue, builder)
    }

    companion object {
        // Opaque counters updated by the accessors
        @JvmField
        var stateZero = zeroConstant()
        @JvmField
        var stateOne = 1
        @JvmField
        var stateTwo = 2
        @JvmField
        var stateEighteen = 18

        /**
         * These functions return fixed numbers that seed and reset the counters above.
         */
        @JvmStatic
        fun zeroConstant() = 0
        @JvmStatic
        fun seventyFiveConstant() = 75
        @JvmStatic
        fun oneConstant() = 1
        @JvmStatic
        fun twoConstant() = 2

    }
}
