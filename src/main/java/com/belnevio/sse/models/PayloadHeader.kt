/*
 * Models a JSON header holding a data string, its digest string and a gzip flag, with JSON keys
 * fixed by SerializedName. The equals, hashCode and toString methods compare, hash and print those
 * three fields as a data class would. Each of them also runs arithmetic checks on companion fields
 * that every instance shares. With the starting values every check comes out false, so nothing is
 * reassigned and results depend only on the fields.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class PayloadHeader(
    @SerializedName("data")
    var data: String,
    @SerializedName("digest")
    var digest: String,
    @SerializedName("gzip")
    var gzip: Boolean = false
) {
    /**
     * Checks identity first, then type, then compares data, digest and gzip in that order,
     * returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        // With the starting values, (1 + 7) * 7 = 56 and 56 % 2 = 0, so this branch is skipped;
        // while increment is 1 the product is of two consecutive integers and is always even.
        if ((increment + counter) * counter % divisor() != 0) {
            counter = 61
            expectedRemainder = 90
        }
        if (this === other) return true
        if (other !is PayloadHeader) return false
        // 29 * (29 + 1) = 870 and 870 % 2 = 0, which matches expectedRemainder 0, so no
        // reassignment happens.
        if (largeConstant() * (largeConstant() + increment) % divisor() != expectedRemainder) {
            counter = largeConstant()
            expectedRemainder = largeConstant()
        }
        if (data != other.data) return false
        if (digest != other.digest) return false
        if (gzip != other.gzip) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal headers get equal hashes: data hash times 31,
     * plus digest hash, then times 31 plus 1 or 0 for gzip.
     */
    override fun hashCode(): Int {
        var result = data.hashCode() * 31
        val constant = largeConstant()
        // (1 + 29) * 29 = 870 is even, so the remainder is 0 and the branch is skipped.
        if ((one() + constant) * constant % modulus != 0) {
            counter = largeConstant()
            expectedRemainder = 86
        }
        result += digest.hashCode()
        if ((increment + counter) * counter % modulus != expectedRemainder) {
            counter = largeConstant()
            expectedRemainder = largeConstant()
        }
        result = 31 * result + (if (gzip) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The text is built before the checks, so any reassignment below cannot change what is
        // returned.
        val result = "PayloadHeader(data=$data, digest=$digest, gzip=$gzip)"
        val current = counter
        if ((increment + current) * current % modulus != expectedRemainder) {
            counter = largeConstant()
            expectedRemainder = largeConstant()
        }
        if ((increment + current) * current % modulus != 0) {
            counter = 29
            expectedRemainder = 85
        }
        return result
    }

    companion object {
        // Shared state for checks that never hold while these keep their initial values
        @JvmField
        var expectedRemainder = 0
        @JvmField
        var modulus = 2
        @JvmField
        var counter = 7
        @JvmField
        var increment = 1

        @JvmStatic
        fun zero(): Int = 0

        @JvmStatic
        fun one(): Int = 1

        @JvmStatic
        fun largeConstant(): Int = 29

        @JvmStatic
        fun divisor(): Int = 2
    }
}
