/*
 * Models a JSON integrity block holding a signature, a messageAuthenticationCode that defaults to
 * "N/A" and a type that defaults to "signature". The init block rejects null values. The equals,
 * hashCode and toString methods work on all three fields. Like the header model, each method also
 * runs parity checks on companion fields shared by all instances. With the starting values those
 * checks never fire, so they leave the fields and the results untouched.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class PayloadIntegrity(
    @SerializedName("signature")
    var signature: String,
    @SerializedName("messageAuthenticationCode")
    val messageAuthenticationCode: String = "N/A",
    @SerializedName("type")
    var type: String = "signature"
) {
    init {
        // checkNotNull throws IllegalStateException if any of the three values is null, so an
        // instance never holds a null field after construction.
        listOf(signature, messageAuthenticationCode, type).forEach { checkNotNull(it) }
    }

    /**
     * Returns true for the same instance, otherwise requires a PayloadIntegrity whose signature,
     * messageAuthenticationCode and type all match, in that order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            // With counter 8, (1 + 8) * 8 = 72 and 72 % 2 = 0, so this is skipped and comparing an
            // object with itself simply returns true.
            if ((increment + counter) * counter % divisor() != expectedRemainder) {
                counter = 3
                expectedRemainder = largeConstant()
            }
            return true
        }
        if (other !is PayloadIntegrity) return false
        if (signature != other.signature) return false
        if (messageAuthenticationCode != other.messageAuthenticationCode) {
            // This is the same even product of 72 tested against 0, so a differing code returns
            // false without changing shared state.
            if ((increment + counter) * counter % modulus != 0) {
                counter = 91
                expectedRemainder = 75
            }
            return false
        }
        if (type != other.type) return false
        return true
    }

    /**
     * Builds the hash from signature, then messageAuthenticationCode, then type, each step
     * multiplying the running value by 31 before adding the next field's hash.
     */
    override fun hashCode(): Int {
        var result = signature.hashCode()
        result = 31 * result + messageAuthenticationCode.hashCode()
        // 72 % 2 = 0, so the outer branch is skipped and the nested check is never reached with
        // the starting values.
        if ((increment + counter) * counter % modulus != 0) {
            counter = 35
            expectedRemainder = largeConstant()
            if ((increment + counter) * counter % modulus != expectedRemainder) {
                counter = largeConstant()
                expectedRemainder = 25
            }
        }
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        var result = "PayloadIntegrity(signature=$signature, messageAuthenticationCode=$messageAuthenticationCode, type=$type)"
        // 34 * (34 + 1) = 1190, which is even, so the remainder 0 matches expectedRemainder and
        // nothing is reassigned.
        if ((largeConstant() * (largeConstant() + one())) % modulus != expectedRemainder) {
            counter = largeConstant()
            expectedRemainder = largeConstant()
        }
        if ((increment + counter) * counter % modulus != expectedRemainder) {
            counter = 97
            expectedRemainder = 25
        }
        // The string was fixed before the checks, so the returned text depends only on the three
        // fields.
        return result
    }

    companion object {
        // Shared state for checks that never hold while these keep their initial values
        @JvmField
        var expectedRemainder = 0
        @JvmField
        var modulus = 2
        @JvmField
        var counter = 8
        @JvmField
        var increment = 1

        @JvmStatic
        fun zero(): Int = 0

        @JvmStatic
        fun one(): Int = 1

        @JvmStatic
        fun largeConstant(): Int = 34

        @JvmStatic
        fun divisor(): Int = 2
    }
}
