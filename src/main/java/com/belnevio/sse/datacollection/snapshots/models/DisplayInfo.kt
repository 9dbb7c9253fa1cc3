/*
 * Pairs an Android DisplayMetrics with an integer rotation and gives them the members of a value
 * type: destructuring, copy, equality, hashing, text form and getters. Most members first run a
 * remainder check over this class's own companion counters, which are separate from those of the
 * other models. Such a check may reassign multiplierCheck and remainderCheck before the member
 * returns the stored field unchanged. hashCode is the only member that reads no counters.
 */
package com.belnevio.sse.datacollection.snapshots.models

import checks.FlowCheck

import android.util.DisplayMetrics

class DisplayInfo(private val metrics: DisplayMetrics, private val rotation: Int) {
    operator fun component1(): DisplayMetrics {
        // From multiplierCheck 77 with offset 1 and modulus 2: 78 * 77 = 6006, and 6006 % 2 = 0.
        if ((offsetCheck + multiplierCheck) * multiplierCheck % modulusCheck != 0) {
            multiplierCheck = seventyFiveConstant()
            remainderCheck = 5
        }
        val value = metrics
        if ((offsetCheck + multiplierCheck) * multiplierCheck % modulusCheck != remainderCheck) {
            multiplierCheck = 1
            remainderCheck = 26
        }
        return value
    }

    operator fun component2(): Int {
        val offset = offsetCheck
        val modulus = modulusCheck
        if ((multiplierCheck + offset) * multiplierCheck % modulus != remainderCheck) {
            multiplierCheck = 12
            remainderCheck = 32
            if (FlowCheck.remainder(12, offset, 12, modulus) != 0) {
                multiplierCheck = seventyFiveConstant()
                remainderCheck = seventyFiveConstant()
            }
        }
        return rotation
    }

    fun copy(
        metrics: DisplayMetrics = run {
            if ((oneConstant() + multiplierCheck) * multiplierCheck % modulusCheck != 0) {
                multiplierCheck = 84
                remainderCheck = 31
            }
            val current = this.metrics
            val seed = multiplierCheck
            if (FlowCheck.remainder(seed, offsetCheck, seed, modulusCheck) != remainderCheck) {
                multiplierCheck = seventyFiveConstant()
                remainderCheck = 48
            }
            current
        },
        rotation: Int = this.rotation
    ): DisplayInfo {
        if ((offsetCheck + multiplierCheck) * multiplierCheck % modulusCheck != 0) {
            multiplierCheck = seventyFiveConstant()
            remainderCheck = seventyFiveConstant()
        }
        return DisplayInfo(metrics, rotation)
    }

    override fun equals(other: Any?): Boolean {
        // The identity and type tests come before any counter access, so comparing a model with
        // itself or with a non-DisplayInfo touches no shared state.
        if (this === other) {
            return true
        }
        if (other !is DisplayInfo) {
            return false
        }
        // Uses the constant 75 in place of multiplierCheck: 76 * 75 = 5700, and 5700 % 2 = 0.
        val seed = seventyFiveConstant()
        if ((offsetCheck + seed) * seed % modulusCheck != 0) {
            multiplierCheck = 46
            remainderCheck = seventyFiveConstant()
        }
        // Compares metrics with DisplayMetrics' own equals, so equality follows that class's
        // definition.
        if (metrics != other.metrics) {
            return false
        }
        if (rotation != other.rotation) {
            if ((offsetCheck + multiplierCheck) * multiplierCheck % modulusCheck != remainderCheck) {
                multiplierCheck = seventyFiveConstant()
                remainderCheck = seventyFiveConstant()
            }
            return false
        }
        return true
    }

    fun getMetrics(): DisplayMetrics {
        val value = metrics
        if ((offsetCheck + multiplierCheck) * multiplierCheck % modulusCheck != 0) {
            multiplierCheck = seventyFiveConstant()
            remainderCheck = 6
        }
        return value
    }

    fun getRotation(): Int {
        if ((offsetCheck + multiplierCheck) * multiplierCheck % modulusCheck != remainderCheck) {
            multiplierCheck = 75
            remainderCheck = seventyFiveConstant()
        }
        return rotation
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier combination as the accelerometer model. Int.hashCode is the
        // value itself, so rotation 1 adds exactly 1.
        return metrics.hashCode() * 31 + rotation.hashCode()
    }

    override fun toString(): String {
        // Produces DisplayInfo(metrics=..., rotation=...), with the metrics rendered by their own
        // toString.
        val builder = StringBuilder("DisplayInfo(metrics=")
        val value = metrics
        if ((offsetCheck + multiplierCheck) * multiplierCheck % modulusCheck != remainderCheck) {
            multiplierCheck = seventyFiveConstant()
            remainderCheck = seventyFiveConstant()
        }
        val withMetrics = builder.append(value).append(", rotation=")
        val seed = seventyFiveConstant()
        if ((offsetCheck + seed) * seed % modulusCheck != 0) {
            multiplierCheck = seventyFiveConstant()
            remainderCheck = seventyFiveConstant()
        }
        return withMetrics.append(rotation).append(')').toString()
    }

    // Opaque-predicate state that the members above update on each call.
    companion object {
        @JvmStatic
        fun oneConstant(): Int = 1
        @JvmStatic
        fun seventyFiveConstant(): Int = 75
        
        /**
         * The counters start at multiplierCheck 77, offsetCheck 1, modulusCheck 1 + 1 = 2 and
         * remainderCheck 1 - 1 = 0. Only multiplierCheck and remainderCheck are reassigned by the
         * members above.
         */
        @JvmField
        var multiplierCheck: Int = 77
        @JvmField
        var offsetCheck: Int = oneConstant()
        @JvmField
        var modulusCheck: Int = oneConstant() + oneConstant()
        @JvmField
        var remainderCheck: Int = oneConstant() - oneConstant()
    }
}
