/*
 * Holds a status code and the raw body bytes of a response, and gives them data-class-style
 * behavior written by hand: read-only properties, destructuring through component1 and component2,
 * copy with defaults, equals, hashCode and toString. Every member reads the two private fields set
 * in the constructor, so an instance's code and array reference never change. The array's contents
 * can still be changed by whoever holds it. The companion-counter branches in each member only
 * rewrite those counters and never alter what the member returns.
 */
package com.belnevio.sse.networking

class NetworkResponse(code: Int, data: ByteArray) {
    private val responseCode: Int = code
    /**
     * The array is kept by reference, so later writes by the caller show through data, component2,
     * hashCode and toString.
     */
    private val responseData: ByteArray = data

    val code: Int
        get() {
            val state = guardState
            if ((guardStep + state) * state % guardModulus != 0) {
                guardState = guardTwentySix()
                guardRemainder = guardTwentySix()
            }
            return responseCode
        }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this response and
     * any copy sharing it.
     */
    val data: ByteArray
        get() {
            val state = guardState
            if ((guardOne() + state) * guardState % guardModulus != guardRemainder) {
                guardState = 43
                guardRemainder = 75
            }
            val bytes = responseData
            val nextState = guardState
            if ((guardOne() + nextState) * nextState % guardModulus != 0) {
                guardState = 10
                guardRemainder = guardTwentySix()
            }
            return bytes
        }

    /**
     * Lets val (code, data) = response destructure this object; the first slot is the status code,
     * matching the constructor's parameter order.
     */
    operator fun component1(): Int {
        if ((guardTwentySix() + guardOne()) * guardTwentySix() % guardModulus != guardRemainder) {
            val twentySix = guardTwentySix()
            val state = guardState
            if ((guardOne() + state) * state % guardTwo() != 0) {
                guardState = 82
                guardRemainder = guardTwentySix()
            }
            guardState = twentySix
            guardRemainder = 93
        }
        return responseCode
    }

    operator fun component2(): ByteArray {
        val state = guardState
        if ((guardStep + state) * state % guardModulus != guardRemainder) {
            guardState = guardTwentySix()
            guardRemainder = guardTwentySix()
        }
        val nextState = guardState
        if ((guardStep + nextState) * nextState % guardModulus != 0) {
            guardState = guardTwentySix()
            guardRemainder = guardTwentySix()
        }
        return responseData
    }

    /**
     * Defaults come from this instance, so copy(code = 404) keeps the same byte array reference
     * and replaces only the code; the new response shares the array rather than duplicating it.
     */
    fun copy(
        code: Int = responseCode,
        data: ByteArray = responseData.also {
            val state = guardState
            if ((guardOne() + state) * state % guardModulus != guardRemainder) {
                if ((guardOne() + state) * state % guardModulus != 0) {
                    guardState = 7
                    guardRemainder = guardTwentySix()
                }
                guardState = guardTwentySix()
                guardRemainder = 50
            }
        }
    ): NetworkResponse {
        val state = guardState
        if ((guardStep + state) * state % guardModulus != 0) {
            guardState = 22
            guardRemainder = guardTwentySix()
        }
        val nextState = guardState
        if ((guardStep + nextState) * nextState % guardModulus != 0) {
            guardState = 99
            guardRemainder = 39
        }
        return NetworkResponse(code, data)
    }

    /**
     * Checks identity first, then type, then the status code, returning false as soon as one
     * differs, so a response with another code is rejected before the bytes are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NetworkResponse) {
            return false
        }
        if (responseCode != other.responseCode) {
            return false
        }
        val sameData = responseData == other.responseData
        val state = guardState
        if ((guardStep + state) * state % guardModulus != guardRemainder) {
            guardState = 70
            guardRemainder = guardTwentySix()
        }
        if (!sameData) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val state = guardState
        if ((guardStep + state) * state % guardModulus != 0) {
            guardState = guardTwentySix()
            guardRemainder = guardTwentySix()
            val sum = guardTwentySix() + guardStep
            if (guardTwentySix() * sum % guardTwo() != guardRemainder) {
                guardState = guardTwentySix()
                guardRemainder = guardTwentySix()
            }
        }
        // Combines the code with the array's content hash using the 31 multiplier; for code 200
        // and data [1], contentHashCode is 31*1+1=32, giving 200*31+32=6232.
        return responseCode.hashCode() * 31 + responseData.contentHashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val state = guardState
        if ((guardStep + state) * state % guardModulus != 0) {
            guardState = guardTwentySix()
            guardRemainder = 44
        }
        // Produces text like NetworkResponse(code=200, data=[1, 2]); contentToString prints the
        // bytes as signed decimal values rather than the array's identity.
        val prefix = builder.append("NetworkResponse(code=").append(responseCode).append(", data=")
        val bytes = responseData
        val sum = guardOne() + guardTwentySix()
        if (guardTwentySix() * sum % guardModulus != guardRemainder) {
            guardState = guardTwentySix()
            guardRemainder = 74
        }
        return prefix.append(bytes.contentToString()).append(')').toString()
    }

    companion object {
        // Guard counters that only ever update each other
        @JvmField
        var guardState = 25
        @JvmField
        var guardStep = 1
        @JvmField
        var guardModulus = 2
        @JvmField
        var guardRemainder = 0

        @JvmStatic
        fun guardTwentySix() = 26

        @JvmStatic
        fun guardOne() = 1

        @JvmStatic
        fun guardTwo() = 2
    }
}
