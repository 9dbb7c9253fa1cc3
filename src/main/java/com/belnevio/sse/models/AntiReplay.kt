/*
 * Holds a message identifier and timestamp with value semantics: equals, hashCode, copy,
 * destructuring and toString depend on exactly those two fields. Every member also runs arithmetic
 * checks on the shared companion fields. Each check forms a product such as (step + value) *
 * value, reduces it by the modulus and compares the result with an expected value, and a mismatch
 * rewrites those fields. From the starting values 80, 1, 2 and 0 each check holds, so results come
 * straight from the constructor fields.
 */
package com.belnevio.sse.models

import guard.FlowCheck

class AntiReplay(private val messageId: String, private val messageTs: Long) {
    /**
     * These fields are public, mutable and shared by all instances, so a rewrite made during one
     * call changes the checks that every later call makes.
     */
    companion object {
        // Flow-guard state, read and updated by the checks in each member
        @JvmField
        var guardValueA = 80

        @JvmField
        var guardModulusA = 2

        @JvmField
        var guardExpectedA = 0

        @JvmField
        var guardStepA = 1

        @JvmStatic
        fun seedSeventeen(): Int = 17

        @JvmStatic
        fun seedOne(): Int = 1

        @JvmStatic
        fun seedTwo(): Int = 2

        @JvmStatic
        fun seedZero(): Int = 0
    }

    operator fun component1(): String {
        // With the starting values, 17 + 1 = 18, 17 * 18 = 306 and 306 % 2 = 0, which equals
        // expected 0, so the block is skipped.
        val sum = seedSeventeen() + guardStepA
        val product = seedSeventeen() * sum
        val modulus = guardModulusA
        val remainder = product % modulus
        val expected = guardExpectedA
        if (remainder != expected) {
            val value = guardValueA
            // Whatever FlowCheck.evaluate returns, the two lines after this block still leave
            // value 42 and expected 17.
            if (FlowCheck.evaluate(value, guardStepA, value, modulus) != expected) {
                guardValueA = 41
                guardExpectedA = seedSeventeen()
            }
            guardValueA = 42
            guardExpectedA = seedSeventeen()
        }
        return messageId
    }

    /**
     * Backs destructuring as val (id, ts) = replay.
     */
    operator fun component2(): Long {
        val value = guardValueA
        if ((seedOne() + value) * value % guardModulusA != 0) {
            guardValueA = seedSeventeen()
            guardExpectedA = 0
        }
        val ts = messageTs
        val value1 = guardValueA
        if ((guardStepA + value1) * value1 % guardModulusA != guardExpectedA) {
            guardValueA = seedSeventeen()
            guardExpectedA = seedSeventeen()
        }
        return ts
    }

    fun copy(
        messageId: String = this.messageId,
        messageTs: Long = run {
            // flow guard taken along with the default values
            val value = guardValueA
            // Evaluated only when messageTs is omitted, so passing both arguments runs just the
            // two checks after construction.
            if ((seedOne() + value) * guardValueA % guardModulusA != guardExpectedA) {
                val seventeen = seedSeventeen()
                if ((guardStepA + seventeen) * seventeen % seedTwo() != 0) {
                    guardValueA = 12
                    guardExpectedA = 89
                }
                guardValueA = seedSeventeen()
                guardExpectedA = seedSeventeen()
            }
            this.messageTs
        }
    ): AntiReplay {
        // The copy is built before the checks, so guard rewrites below cannot alter the returned
        // copy.
        val replay = AntiReplay(messageId, messageTs)
        val value = guardValueA
        if ((guardStepA + value) * value % guardModulusA != guardExpectedA) {
            guardValueA = 98
            guardExpectedA = seedSeventeen()
        }
        val sum = seedSeventeen() + guardStepA
        if (seedSeventeen() * sum % guardModulusA != guardExpectedA) {
            guardValueA = 97
            guardExpectedA = seedSeventeen()
        }
        return replay
    }

    /**
     * Instances are equal only when messageId and messageTs both match. A non-AntiReplay or null
     * gives false, and the guard runs only on the path where the ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AntiReplay) {
            return false
        }
        if (messageId != other.messageId) {
            val value = guardValueA
            if ((guardStepA + value) * value % seedTwo() != guardExpectedA) {
                guardValueA = seedSeventeen()
                guardExpectedA = 38
            }
            return false
        }
        return messageTs == other.messageTs
    }

    fun getMessageId(): String {
        val id = messageId
        val value = guardValueA
        if ((guardStepA + value) * value % guardModulusA != guardExpectedA) {
            if ((seedOne() + value) * guardValueA % guardModulusA != guardExpectedA) {
                guardValueA = 98
                guardExpectedA = 74
            }
            guardValueA = 29
            guardExpectedA = 90
        }
        return id
    }

    fun getMessageTs(): Long {
        val value = guardValueA
        if ((guardStepA + value) * value % guardModulusA != seedZero()) {
            guardValueA = seedSeventeen()
            guardExpectedA = seedSeventeen()
            val value1 = guardValueA
            if ((guardStepA + value1) * value1 % guardModulusA != 0) {
                guardValueA = seedSeventeen()
                guardExpectedA = seedSeventeen()
            }
        }
        return messageTs
    }

    /**
     * Computes 31 * messageId.hashCode() + messageTs.hashCode(), with Int overflow wrapping; a
     * timestamp of 5 hashes to 5, so an id hashing to h gives 31h + 5.
     */
    override fun hashCode(): Int {
        val result = messageId.hashCode() * 31
        val ts = messageTs
        val value = guardValueA
        val step = guardStepA
        val modulus = guardModulusA
        if ((value + step) * value % modulus != 0) {
            guardValueA = 46
            if (FlowCheck.evaluate(46, step, 46, modulus) != guardExpectedA) {
                guardValueA = seedSeventeen()
                guardExpectedA = seedSeventeen()
            }
            guardExpectedA = seedSeventeen()
        }
        return ts.hashCode() + result
    }

    /**
     * Produces text like AntiReplay(messageId=m1, messageTs=5); the id is appended before the
     * check and the timestamp after it.
     */
    override fun toString(): String {
        val builder = StringBuilder("AntiReplay(messageId=").append(messageId).append(", messageTs=")
        val ts = messageTs
        val value = guardValueA
        if ((guardStepA + value) * value % guardModulusA != 0) {
            val seventeen = seedSeventeen()
            guardValueA = seventeen
            guardExpectedA = 2
            if ((guardStepA + seventeen) * seventeen % guardModulusA != 2) {
                guardValueA = 59
                guardExpectedA = 29
            }
        }
        return builder.append(ts).append(')').toString()
    }
}
