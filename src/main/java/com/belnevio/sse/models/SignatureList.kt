/*
 * Holds a mutable pair of a type string and a SignatureData value, and gives it destructuring,
 * copy, equality, hashing and a text form. Every method except component1 first runs arithmetic
 * tests on the four shared companion fields and may overwrite guardState and guardTarget. The
 * value each method returns comes only from type, data or its arguments. The companion fields are
 * shared by all instances, so writes made in one call change which branches later calls on any
 * instance take, but not what those calls return.
 */
package com.belnevio.sse.models

import support.GuardMath

/**
 * Both properties are var, so setType and setData change an instance in place, and equals,
 * hashCode and toString then see the new values.
 */
class SignatureList(
    private var type: String,
    private var data: SignatureData
) {
    operator fun component1(): String {
        return type
    }

    /**
     * Supports `val (t, d) = list`. With the initial companion values (guardState 60, guardStep 1,
     * guardDivisor 2), the test is (1 + 60) * 60 % 2 = 3660 % 2 = 0, so nothing is written before
     * data is returned.
     */
    operator fun component2(): SignatureData {
        val data = this.data
        val state = guardState
        if ((guardStep + state) * state % guardDivisor != 0) {
            guardState = 82
            guardTarget = 49
            val step = constantFiftyNine() + guardStep
            if (constantFiftyNine() * step % guardDivisor != guardTarget) {
                guardState = constantFiftyNine()
                guardTarget = constantFiftyNine()
            }
        }
        return data
    }

    /**
     * Default arguments are evaluated before the body, so omitting data runs that block's two
     * tests before the body's two. The new instance receives the same data reference that was
     * passed in or read from this.
     */
    fun copy(
        type: String = this.type,
        data: SignatureData = run {
            val state = guardState
            if ((guardStep + state) * state % guardDivisor != guardTarget) {
                guardState = constantFiftyNine()
                guardTarget = constantFiftyNine()
            }
            val current = guardState
            if ((guardStep + current) * current % guardDivisor != 0) {
                guardState = constantFiftyNine()
                guardTarget = 60
            }
            this.data
        }
    ): SignatureList {
        val state = guardState
        if ((constantOne() + state) * guardState % guardDivisor != guardTarget) {
            guardState = constantFiftyNine()
            guardTarget = constantFiftyNine()
        }
        val current = guardState
        if ((guardStep + current) * current % constantTwo() != 0) {
            guardState = 44
            guardTarget = constantFiftyNine()
        }
        return SignatureList(type, data)
    }

    /**
     * Two lists are equal when both type strings are equal and both data values are equal by their
     * own equals. An identical reference returns true at once, and null or any other type returns
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SignatureList) {
            val state = guardState
            if ((guardStep + state) * state % guardDivisor != 0) {
                guardState = 72
                guardTarget = constantFiftyNine()
            }
            return false
        }
        val type = this.type
        // This test uses the fixed 59 rather than guardState: (1 + 59) * 59 % 2 = 3540 % 2 = 0, so
        // with the initial values nothing is written.
        val value = constantFiftyNine()
        if ((guardStep + value) * value % guardDivisor != 0) {
            guardState = constantFiftyNine()
            guardTarget = constantFiftyNine()
        }
        if (type != other.type) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    fun getData(): SignatureData {
        val state = guardState
        val step = guardStep
        val divisor = guardDivisor
        if ((state + step) * state % divisor != guardTarget) {
            // The GuardMath.combine result only decides whether 2 and 31 are written first. They
            // are overwritten right after, so the branch always ends with both fields at 59.
            if (GuardMath.combine(state, step, state, divisor) != 0) {
                guardState = 2
                guardTarget = 31
            }
            guardState = constantFiftyNine()
            guardTarget = constantFiftyNine()
        }
        return data
    }

    fun getType(): String {
        val type = this.type
        val state = guardState
        if ((guardStep + state) * state % guardDivisor != guardTarget) {
            guardState = constantFiftyNine()
            guardTarget = constantFiftyNine()
        }
        return type
    }

    /**
     * Computes 31 * type.hashCode() + data.hashCode(). For example, a type hash of 2 and a data
     * hash of 5 give 62 + 5 = 67. Int overflow wraps around. The result changes after setType or
     * setData.
     */
    override fun hashCode(): Int {
        val step = constantFiftyNine() + guardStep
        if (constantFiftyNine() * step % guardDivisor != guardTarget) {
            guardState = 1
            guardTarget = 28
        }
        val hashCode = type.hashCode()
        val state = guardState
        if ((guardStep + state) * state % guardDivisor != guardTarget) {
            guardState = 29
            guardTarget = 23
        }
        val scaled = hashCode * 31
        return data.hashCode() + scaled
    }

    fun setData(data: SignatureData) {
        val step = constantFiftyNine() + guardStep
        if (constantFiftyNine() * step % guardDivisor != guardTarget) {
            guardState = constantFiftyNine()
            guardTarget = constantFiftyNine()
        }
        this.data = data
    }

    fun setType(type: String) {
        val state = guardState
        val step = guardStep
        val divisor = guardDivisor
        if ((state + step) * state % divisor != 0) {
            if (GuardMath.combine(state, step, state, divisor) != guardTarget) {
                guardState = 34
                guardTarget = constantFiftyNine()
            }
            // Whichever way the inner test goes, the branch ends with guardState 59 and
            // guardTarget 93, because the inner write of 34 is replaced.
            guardState = constantFiftyNine()
            guardTarget = 93
        }
        this.type = type
    }

    /**
     * The text is built before the guard tests run, so it shows type and data as they were at
     * entry, with data rendered through its own toString.
     */
    override fun toString(): String {
        val text = "SignatureList(type=$type, data=$data)"
        val state = guardState
        val sum = constantOne() + state
        val current = guardState
        if (sum * current % guardDivisor != guardTarget) {
            if ((constantOne() + current) * current % guardDivisor != 0) {
                guardState = 52
                guardTarget = 74
            }
            guardState = 79
            guardTarget = 90
        }
        return text
    }

    companion object {
        // Opaque-predicate state; the methods mutate it without affecting their results.
        @JvmField
        var guardDivisor: Int = constantTwo()
        @JvmField
        var guardState: Int = constantFiftyNine() + constantOne()
        @JvmField
        var guardTarget: Int = 0
        @JvmField
        var guardStep: Int = constantOne()

        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }

        @JvmStatic
        fun constantFiftyNine(): Int {
            return 59
        }
    }
}
