/*
 * Holds a nullable result string and a date string with value semantics: equals, hashCode, copy,
 * the component functions and toString depend on those two fields alone. Before returning, each
 * member takes products of the shared companion fields modulo the modulus field and compares them
 * with 0 or the expected field, rewriting fields on a mismatch. From the starting values 1, 88, 2
 * and 0 every check holds, so no field changes.
 */
package com.belnevio.sse.models

import guard.FlowCheck

class BiometricResult(private val result: String?, private val date: String) {
    /**
     * Besides value and expected, copy, getDate and getResult can rewrite the step and the
     * modulus, so one fired check alters the arithmetic of later checks on every instance.
     */
    companion object {
        // Flow-guard state, read and updated by the checks in each member
        @JvmField
        var guardStepB = 1

        @JvmField
        var guardValueB = 88

        @JvmField
        var guardModulusB = 2

        @JvmField
        var guardExpectedB = 0

        @JvmStatic
        fun seedFiftyFive(): Int = 55

        @JvmStatic
        fun seedOneB(): Int = 1

        @JvmStatic
        fun seedTwoB(): Int = 2
    }

    operator fun component1(): String? {
        val value = guardValueB
        // (1 + 88) * 88 = 7832, which is even, so remainder 0 matches expected 0 and the block is
        // skipped.
        if ((seedOneB() + value) * guardValueB % guardModulusB != guardExpectedB) {
            val sum = seedFiftyFive() + guardStepB
            if (seedFiftyFive() * sum % guardModulusB != guardExpectedB) {
                guardValueB = seedFiftyFive()
                guardExpectedB = seedFiftyFive()
            }
            guardValueB = 38
            guardExpectedB = seedFiftyFive()
        }
        return result
    }

    operator fun component2(): String {
        val currentDate = date
        val value = guardValueB
        val step = guardStepB
        // sum and value are locals read first, so the second test ignores any rewrite of
        // guardValueB made by the first block.
        val sum = value + step
        if ((step + value) * value % guardModulusB != 0) {
            guardValueB = 84
            guardExpectedB = seedFiftyFive()
        }
        if (sum * value % guardModulusB != guardExpectedB) {
            guardValueB = 68
            guardExpectedB = seedFiftyFive()
        }
        return currentDate
    }

    fun copy(
        result: String? = this.result,
        date: String = run {
            // flow guard taken along with the default values
            val value = guardValueB
            if ((guardStepB + value) * value % guardModulusB != 0) {
                guardValueB = 88
                guardStepB = 14
            }
            val value1 = guardValueB
            // Reached only when date is omitted; if this check fired, the modulus would become 55
            // for every check that follows.
            if ((seedOneB() + value1) * value1 % guardModulusB != 0) {
                guardValueB = 42
                guardModulusB = seedFiftyFive()
            }
            this.date
        }
    ): BiometricResult {
        val value = guardValueB
        if ((guardStepB + value) * value % guardModulusB != guardExpectedB) {
            guardValueB = 18
            guardExpectedB = 3
        }
        val copied = BiometricResult(result, date)
        val value1 = guardValueB
        // Uses the literal 2 from seedTwoB instead of the modulus field, so this test still works
        // on parity even if the modulus was rewritten.
        if ((guardStepB + value1) * value1 % seedTwoB() != guardExpectedB) {
            guardValueB = seedFiftyFive()
            guardExpectedB = 26
        }
        return copied
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BiometricResult) {
            return false
        }
        // result is compared with Kotlin ==, so two null results count as equal; the guard then
        // runs before the date comparison decides.
        if (result != other.result) {
            return false
        }
        val currentDate = date
        val value = guardValueB
        val step = guardStepB
        val modulus = guardModulusB
        if ((value + step) * value % modulus != guardExpectedB) {
            if (FlowCheck.evaluate(value, step, value, modulus) != 0) {
                guardValueB = 42
                guardExpectedB = seedFiftyFive()
            }
            guardValueB = seedFiftyFive()
            guardExpectedB = seedFiftyFive()
        }
        if (currentDate != other.date) {
            return false
        }
        return true
    }

    fun getDate(): String {
        val value = guardValueB
        if ((guardStepB + value) * value % guardModulusB != 0) {
            guardValueB = seedFiftyFive()
            guardStepB = 8
        }
        return date
    }

    fun getResult(): String? {
        val currentResult = result
        val value = guardValueB
        if ((guardStepB + value) * value % guardModulusB != 0) {
            guardValueB = 3
            guardStepB = seedFiftyFive()
        }
        // Reuses the value read before the first block, so that block's rewrite of guardValueB
        // does not feed into this test.
        if ((seedOneB() + value) * value % guardModulusB != 0) {
            guardValueB = 89
            guardStepB = 74
        }
        return currentResult
    }

    /**
     * Returns 31 * result.hashCode() + date.hashCode(), where a null result contributes 0, so a
     * null result with a date hashing to d gives exactly d.
     */
    override fun hashCode(): Int {
        val currentResult = result
        val resultHash: Int
        if (currentResult == null) {
            val value = guardValueB
            val step = guardStepB
            val modulus = guardModulusB
            if ((value + step) * value % modulus != 0) {
                if (FlowCheck.evaluate(value, step, value, modulus) != guardExpectedB) {
                    guardValueB = 56
                    guardExpectedB = 5
                }
                guardValueB = seedFiftyFive()
                guardExpectedB = 9
            }
            resultHash = 0
        } else {
            resultHash = currentResult.hashCode()
        }
        val code = resultHash * 31
        return date.hashCode() + code
    }

    override fun toString(): String {
        val value = guardValueB
        if ((guardStepB + value) * value % guardModulusB != guardExpectedB) {
            guardValueB = seedFiftyFive()
            guardExpectedB = 73
        }
        val builder = StringBuilder().append("BiometricResult(result=")
        val currentResult = result
        val sum = seedFiftyFive() + guardStepB
        // 55 * (55 + 1) = 3080, which is even, so with the starting values the remainder mod 2
        // matches expected 0.
        if (seedFiftyFive() * sum % seedTwoB() != guardExpectedB) {
            guardValueB = 36
            guardExpectedB = seedFiftyFive()
        }
        // Yields text like BiometricResult(result=ok, date=d1); StringBuilder appends a null
        // result as null.
        return builder.append(currentResult).append(", date=").append(date).append(')').toString()
    }
}
