/*
 * Records a filename, a changeable access status and a list of policy strings, and gives them
 * destructuring, copy, equality, hashing and a text form. Equality and hashing rest on filename
 * alone, so two logs naming the same file are equal whatever their status or policies. Every
 * method except getFilename runs tests on the shared companion fields and may overwrite them. The
 * only write to guardStep is in copy's default for accessStatus. Results depend only on the
 * properties and arguments.
 */
package com.belnevio.sse.models

import support.GuardMath
import support.ListUtil

/**
 * filename and policies are val, while accessStatus is var. setAccessStatus changes the status
 * without affecting equals or hashCode, since neither reads it.
 */
class WhiteBoxPolicyLog(
    private val filename: String,
    private var accessStatus: String,
    private val policies: List<String>
) {
    operator fun component1(): String {
        val filename = this.filename
        val state = guardState
        if ((guardStep + state) * state % guardDivisor != guardTarget) {
            guardState = constantThirtyNine()
            guardTarget = 53
        }
        return filename
    }

    operator fun component2(): String {
        val state = guardState
        if ((guardStep + state) * state % guardDivisor != 0) {
            guardState = constantThirtyNine()
            guardTarget = 20
        }
        // state still holds the value read at entry, while guardState may now be 39, so this test
        // mixes old and new values. For example, entry 65 with a written 39 gives (65 + 1) * 39 %
        // 2 = 0.
        if ((state + guardStep) * guardState % guardDivisor != guardTarget) {
            guardState = constantThirtyNine()
            guardTarget = 5
        }
        return accessStatus
    }

    operator fun component3(): List<String> {
        val state = guardState
        val step = guardStep
        // product is computed once from the entry values and reused by the second test, so a write
        // in the first branch cannot change that test's outcome.
        val product = (state + step) * state
        if ((step + state) * state % guardDivisor != 0) {
            guardState = constantThirtyNine()
            guardTarget = 38
        }
        if (product % guardDivisor != 0) {
            guardState = constantThirtyNine()
            guardTarget = 10
        }
        return policies
    }

    /**
     * When accessStatus is omitted, its default block may set guardState to 77 and guardStep to
     * 98. That guardStep write then feeds every later test that adds guardStep, in all instances.
     */
    fun copy(
        filename: String = this.filename,
        accessStatus: String = run {
            val current = this.accessStatus
            val state = guardState
            if ((guardStep + state) * state % guardDivisor != 0) {
                guardState = 77
                guardStep = 98
            }
            current
        },
        policies: List<String> = this.policies
    ): WhiteBoxPolicyLog {
        // This test uses the fixed 39: (39 + 1) * 39 % 2 = 1560 % 2 = 0, so with the initial
        // values nothing is written.
        if ((constantThirtyNine() + guardStep) * constantThirtyNine() % guardDivisor != guardTarget) {
            guardState = 39
            guardTarget = 18
        }
        val state = guardState
        if ((guardStep + state) * state % constantTwo() != 0) {
            guardState = constantThirtyNine()
            guardTarget = constantThirtyNine()
        }
        return WhiteBoxPolicyLog(filename, accessStatus, policies)
    }

    /**
     * Returns true for any WhiteBoxPolicyLog with an equal filename, this one included.
     * accessStatus and policies are not compared. Null and other types return false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is WhiteBoxPolicyLog) {
            val filename = other.filename
            val state = guardState
            if ((guardStep + state) * state % guardDivisor != guardTarget) {
                guardState = constantThirtyNine()
                guardTarget = 40
            }
            if (filename == this.filename) {
                return true
            }
        }
        return false
    }

    fun getAccessStatus(): String {
        val state = guardState
        if ((guardStep + state) * state % guardDivisor != 0) {
            val value = constantThirtyNine()
            guardState = value
            guardTarget = 53
            if ((guardStep + value) * value % guardDivisor != 0) {
                guardState = 91
                guardTarget = 86
            }
        }
        return accessStatus
    }

    fun getFilename(): String {
        return filename
    }

    fun getPolicies(): List<String> {
        val state = guardState
        if ((guardStep + state) * state % guardDivisor != guardTarget) {
            if ((constantOne() + state) * state % guardDivisor != 0) {
                guardState = constantThirtyNine()
                guardTarget = 77
            }
            guardState = 24
            guardTarget = constantThirtyNine()
        }
        return policies
    }

    /**
     * Hashes filename only, matching equals. The inner branch's writes are always replaced by 39
     * and 39, whichever way GuardMath.combine answers.
     */
    override fun hashCode(): Int {
        val step = constantThirtyNine() + guardStep
        val product = constantThirtyNine() * step
        val divisor = guardDivisor
        if (product % divisor != guardTarget) {
            val state = guardState
            if (GuardMath.combine(state, guardStep, state, divisor) != 0) {
                guardState = constantThirtyNine()
                guardTarget = constantThirtyNine()
            }
            guardState = constantThirtyNine()
            guardTarget = constantThirtyNine()
        }
        return filename.hashCode()
    }

    fun setAccessStatus(accessStatus: String) {
        val state = guardState
        val step = guardStep
        val sum = state + step
        if ((step + state) * state % guardDivisor != 0) {
            guardState = 32
            guardTarget = constantThirtyNine()
        }
        // sum comes from the entry values but is multiplied by guardState after the first branch.
        // For example, if 32 was written, the result is 66 * 32 % 2 = 0.
        if (sum * guardState % constantTwo() != guardTarget) {
            guardState = constantThirtyNine()
            guardTarget = 71
        }
        this.accessStatus = accessStatus
    }

    /**
     * Builds WhiteBoxPolicyLog(filename=..., accessStatus=..., policies= and then passes the
     * builder, the policies list and ')' to ListUtil.appendAndClose, returning whatever that call
     * returns.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val state = guardState
        if ((guardStep + state) * state % constantTwo() != 0) {
            guardState = 15
            guardTarget = constantThirtyNine()
        }
        val prefix = builder.append("WhiteBoxPolicyLog(filename=").append(this.filename)
        val current = guardState
        if ((constantOne() + current) * guardState % constantTwo() != guardTarget) {
            guardState = constantThirtyNine()
            guardTarget = 99
        }
        return ListUtil.appendAndClose(
            prefix.append(", accessStatus=").append(this.accessStatus).append(", policies="),
            this.policies,
            ')'
        )
    }

    /**
     * Initial values: guardStep 2 - 1 = 1, guardTarget 0, guardState 65, and guardDivisor (2 shl
     * 2) shr 2 = 8 shr 2 = 2.
     */
    companion object {
        // Opaque-predicate state; the methods mutate it without affecting their results.
        @JvmField
        var guardStep: Int = constantTwo() - 1
        @JvmField
        var guardTarget: Int = 0
        @JvmField
        var guardState: Int = 65
        @JvmField
        var guardDivisor: Int = (constantTwo() shl constantTwo()) shr constantTwo()

        @JvmStatic
        fun constantOne(): Int {
             return 1
         }

         @JvmStatic
         fun constantThirtyNine(): Int {
             return 39
         }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }
    }
}
