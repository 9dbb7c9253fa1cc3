/*
 * Wraps one Gson JsonElement stored under the JSON key b_payload, and gives it destructuring,
 * copy, equality, hashing and a text form. Every method runs arithmetic tests on the four shared
 * companion fields and may overwrite guardState and guardTarget. What each method returns depends
 * only on payload or its argument.
 */
package com.belnevio.sse.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import support.GuardMath

/**
 * Gson maps the JSON key b_payload onto this private field. Because the field is val, an instance
 * keeps the same payload reference for its whole life.
 */
class UbaData(@SerializedName("b_payload") private val payload: JsonElement) {
    /**
     * With the initial values the test is 8 * (1 + 8) % 2 = 72 % 2 = 0, which equals guardTarget
     * 0, so nothing is written.
     */
    operator fun component1(): JsonElement {
        val value = constantEight()
        val step = constantOne() + value
        if (constantEight() * step % guardDivisor != guardTarget) {
            guardState = 5
            guardTarget = 42
        }
        return payload
    }

    /**
     * Omitting the argument runs the default block's two tests before the body's tests. The
     * returned UbaData holds the same JsonElement reference.
     */
    fun copy(
        payload: JsonElement = run {
            val state = guardState
            if ((guardStep + state) * state % guardDivisor != guardTarget) {
                guardState = constantEight()
                guardTarget = 89
            }
            val current = guardState
            if ((guardStep + current) * current % guardDivisor != guardTarget) {
                guardState = 22
                guardTarget = 14
            }
            this.payload
        }
    ): UbaData {
        val step = constantEight() + guardStep
        val product = constantEight() * step
        val divisor = guardDivisor
        val remainder = product % divisor
        val state = guardState
        // The remainder is fixed before this test, but the next test compares it with guardTarget
        // as it stands after any write here. If 39 was written, then 0 != 39 and guardTarget ends
        // as 88.
        if (GuardMath.combine(state, guardStep, state, divisor) != 0) {
            guardState = constantEight()
            guardTarget = 39
        }
        if (remainder != guardTarget) {
            guardState = constantEight()
            guardTarget = 88
        }
        return UbaData(payload)
    }

    /**
     * Returns true for the same reference, or for another UbaData whose payload is equal by
     * JsonElement.equals. Null and other types return false before any guard test runs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UbaData) {
            return false
        }
        val state = guardState
        val step = guardStep
        val divisor = guardDivisor
        if ((state + step) * state % divisor != guardTarget) {
            guardState = 78
            guardTarget = 11
            // Passes the 78 just written to GuardMath.combine. Its result decides whether 42 and 8
            // replace 78 and 11.
            if (GuardMath.combine(78, step, 78, divisor) != 11) {
                guardState = 42
                guardTarget = constantEight()
            }
        }
        if (payload != other.payload) {
            return false
        }
        return true
    }

    fun getPayload(): JsonElement {
        val state = guardState
        if ((guardStep + state) * state % constantTwo() != guardTarget) {
            guardState = 49
            guardTarget = constantEight()
        }
        return payload
    }

    /**
     * Uses only the payload's hash, which keeps it consistent with equals, since equals also
     * compares only payload.
     */
    override fun hashCode(): Int {
        val state = guardState
        if ((guardStep + state) * state % guardDivisor != guardTarget) {
            guardState = 81
            guardTarget = 74
        }
        return payload.hashCode()
    }

    /**
     * Produces UbaData(payload=<payload text>). The prefix is appended before the guard tests and
     * ')' after them, so those tests cannot alter the text.
     */
    override fun toString(): String {
        val builder = StringBuilder().append("UbaData(payload=").append(this.payload)
        val state = guardState
        if ((guardStep + state) * state % guardDivisor != guardTarget) {
            val step = constantEight() + guardStep
            if (constantEight() * step % constantTwo() != guardTarget) {
                guardState = 33
                guardTarget = constantEight()
            }
            guardState = constantEight()
            guardTarget = constantEight()
        }
        return builder.append(')').toString()
    }

    /**
     * Initial values: guardState 71, guardStep 1, guardDivisor 2 and guardTarget 0. With these, (1
     * + 71) * 71 % 2 = 0.
     */
    companion object {
        // Opaque-predicate state; the methods mutate it without affecting their results.
        @JvmField
        var guardState = 71
        @JvmField
        var guardStep = constantOne()
        @JvmField
        var guardDivisor = constantTwo()
        @JvmField
        var guardTarget = 0

        @JvmStatic
        fun constantEight(): Int {
            return 8
        }

        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }
    }
}
