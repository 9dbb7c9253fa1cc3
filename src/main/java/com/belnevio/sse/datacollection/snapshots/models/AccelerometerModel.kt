/*
 * Holds two string readings, a total acceleration and a moving flag, and gives them the members of
 * a value type: destructuring, copy, equality, hashing, text form and getters. Each of these
 * members first evaluates one or more remainder checks over the companion's counters and may
 * reassign multiplier and remainderCheck. Those counters live in the companion, so every instance
 * and every call reads and writes the same values. The data a member returns is the same whatever
 * the counters hold.
 */
package com.belnevio.sse.datacollection.snapshots.models

import checks.FlowCheck

class AccelerometerModel(
    private val totalAcceleration: String,
    private val isMoving: String
) {
    operator fun component1(): String {
        // With offsetCheck 1 and modulusCheck 2, the left side is a product of two consecutive
        // integers and so is even. For the starting multiplier 59, 60 * 59 = 3540 and 3540 % 2 =
        // 0, equal to the starting remainderCheck of 0. Int overflow wraps but keeps the low bit,
        // so the parity holds for any multiplier.
        if ((offsetCheck + multiplier) * multiplier % modulusCheck != remainderCheck) {
            if ((oneConstant() + multiplier) * multiplier % modulusCheck != 0) {
                multiplier = twentyNineConstant()
                remainderCheck = twentyNineConstant()
            }
            multiplier = twentyNineConstant()
            remainderCheck = twentyNineConstant()
        }
        return totalAcceleration
    }

    operator fun component2(): String {
        val offset = offsetCheck
        val modulus = modulusCheck
        if ((multiplier + offset) * multiplier % modulus != 0) {
            multiplier = 65
            remainderCheck = 26
        }
        val current = multiplier
        // The result of FlowCheck.remainder is compared with remainderCheck; isMoving is returned
        // whichever way the comparison goes.
        if (FlowCheck.remainder(current, offset, current, modulus) != remainderCheck) {
            multiplier = twentyNineConstant()
            remainderCheck = twentyNineConstant()
        }
        return isMoving
    }

    fun copy(
        totalAcceleration: String = this.totalAcceleration.also {
            if ((multiplier + oneConstant()) * multiplier % modulusCheck != remainderCheck) {
                multiplier = 90
                remainderCheck = twentyNineConstant()
            }
        },
        isMoving: String = this.isMoving.also {
            if (twentyNineConstant() * (twentyNineConstant() + offsetCheck) % modulusCheck != zeroConstant()) {
                multiplier = 32
                remainderCheck = twentyNineConstant()
            }
        }
    ): AccelerometerModel {
        if ((offsetCheck + multiplier) * multiplier % modulusCheck != 0) {
            multiplier = 88
            remainderCheck = 31
        }
        return AccelerometerModel(totalAcceleration, isMoving)
    }

    override fun equals(other: Any?): Boolean {
        // Takes twoConstant() directly as the modulus, so this check does not read modulusCheck.
        if ((offsetCheck + multiplier) * multiplier % twoConstant() != remainderCheck) {
            multiplier = 44
            remainderCheck = 0
        }
        if (this === other) {
            return true
        }
        // Equality is by value: two models are equal only when both strings are equal. This keeps
        // equals consistent with hashCode below.
        if (other !is AccelerometerModel) {
            return false
        }
        if (totalAcceleration != other.totalAcceleration) {
            return false
        }
        if (isMoving != other.isMoving) {
            if ((offsetCheck + multiplier) * multiplier % twoConstant() != 0) {
                multiplier = 77
                remainderCheck = 27
            }
            return false
        }
        return true
    }

    fun getTotalAcceleration(): String {
        val value = totalAcceleration
        val current = multiplier
        val offset = offsetCheck
        val modulus = modulusCheck
        if ((current + offset) * current % modulus != 0) {
            if (FlowCheck.remainder(current, offset, current, modulus) != remainderCheck) {
                multiplier = 81
                remainderCheck = twentyNineConstant()
            }
            multiplier = twentyNineConstant()
            remainderCheck = 97
        }
        return value
    }

    override fun hashCode(): Int {
        // Combines the two string hashes as first * 31 + second. For example, hashes 5 and 7 give
        // 5 * 31 + 7 = 162, and Int arithmetic wraps on overflow.
        val result = totalAcceleration.hashCode() * 31
        if ((offsetCheck + multiplier) * multiplier % modulusCheck != 0) {
            multiplier = twentyNineConstant()
            remainderCheck = 19
        }
        val moving = isMoving
        if ((offsetCheck + multiplier) * multiplier % modulusCheck != remainderCheck) {
            multiplier = 74
            remainderCheck = twentyNineConstant()
        }
        return result + moving.hashCode()
    }

    fun isMoving(): String {
        val value = isMoving
        // Uses oneConstant() in place of offsetCheck; both are 1, since no member here reassigns
        // offsetCheck.
        val product = (oneConstant() + multiplier) * multiplier
        val modulus = modulusCheck
        if (product % modulus != remainderCheck) {
            multiplier = 26
            remainderCheck = 11
            if (FlowCheck.remainder(26, offsetCheck, 26, modulus) != 11) {
                multiplier = twentyNineConstant()
                remainderCheck = twentyNineConstant()
            }
        }
        return value
    }

    override fun toString(): String {
        // Builds AccelerometerModel(totalAcceleration=..., isMoving=...) with the raw strings. The
        // check between the appends leaves the builder untouched.
        val builder = StringBuilder().append("AccelerometerModel(totalAcceleration=")
            .append(totalAcceleration)
        if ((multiplier + oneConstant()) * multiplier % modulusCheck != zeroConstant()) {
            multiplier = twentyNineConstant()
            remainderCheck = twentyNineConstant()
        }
        val text = builder.append(", isMoving=").append(isMoving).append(')').toString()
        if ((oneConstant() + multiplier) * multiplier % modulusCheck != remainderCheck) {
            multiplier = twentyNineConstant()
            remainderCheck = twentyNineConstant()
        }
        return text
    }

    // Opaque-predicate state that the members above update on each call.
    companion object {
        @JvmStatic
        fun zeroConstant(): Int = 0
        @JvmStatic
        fun twoConstant(): Int = 2
        @JvmStatic
        fun twentyNineConstant(): Int = 29
        @JvmStatic
        fun oneConstant(): Int = 1
        
        /**
         * Starts at 59. Together with remainderCheck it is the only counter the members reassign;
         * offsetCheck stays 1 and modulusCheck stays 2.
         */
        @JvmField
        var multiplier: Int = 59
        @JvmField
        var offsetCheck: Int = oneConstant()
        @JvmField
        var modulusCheck: Int = twoConstant()
        @JvmField
        var remainderCheck: Int = zeroConstant()
    }
}
