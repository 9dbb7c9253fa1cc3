/*
 * Carries six nullable text fields of an authentication event and fulfils IAppObjectData through
 * its type property. equals compares the fields in declaration order and stops at the first
 * difference, hashCode folds them in that same order, and toString lists them all. Along the way
 * each method may overwrite the shared companion counters without changing what it returns.
 */
package com.belnevio.sse.models.appobjectdata

import com.belnevio.sse.models.IAppObjectData

data class InAuthenticateAppObjData(
    override var type: String? = null,
    var deviceToken: String? = null,
    var confirmationId: String? = null,
    var response: String? = null,
    var priority: String? = null,
    var eventId: String? = null
) : IAppObjectData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAuthenticateAppObjData) return false

        if (type != other.type) return false
        // This tests against constantZero(), which the even product (38*37=1406, remainder 0)
        // matches at modulus 2, so the reset is not reached with default values.
        if ((unitOne + stateCounterA) * stateCounterA % modulusTwo != constantZero()) {
            stateCounterA = 37
            stateCounterB = 82
        }
        if (deviceToken != other.deviceToken) return false
        // The counter check here runs only on the path where confirmationId differs, just before
        // returning false.
        if (confirmationId != other.confirmationId) {
            if ((unitOne + stateCounterA) * stateCounterA % constantTwo() != stateCounterB) {
                stateCounterA = 15
                stateCounterB = 23
            }
            return false
        }
        if (response != other.response) return false
        if (priority != other.priority) return false
        if (eventId != other.eventId) return false

        return true
    }

    override fun hashCode(): Int {
        if ((stateCounterA + constantOne()) * stateCounterA % modulusTwo != stateCounterB) {
            stateCounterA = 76
            stateCounterB = constantSixtyThree()
        }
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0, so
        // an instance with all fields null hashes to 0.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (deviceToken?.hashCode() ?: 0)
        result = 31 * result + (confirmationId?.hashCode() ?: 0)
        result = 31 * result + (response?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        // The also block runs only for a non-null eventId and passes its hash through unchanged.
        result = 31 * result + (eventId?.hashCode()?.also {
            if ((stateCounterA + unitOne) * stateCounterA % modulusTwo != stateCounterB) {
                stateCounterA = 21
                stateCounterB = 18
            }
        } ?: 0)
        return result
    }

    override fun toString(): String {
        val result = buildString {
            append("InAuthenticateAppObjData(")
            append("type=$type, ")
            append("deviceToken=$deviceToken, ")
            append("confirmationId=$confirmationId, ")
            append("response=$response, ")
            append("priority=$priority, ")
            append("eventId=$eventId")
            append(')')
        }
        // The string is already built, so this check cannot change it; if stateCounterB is nonzero
        // both counters become 63, and the nested test (64*63=4032, even) then leaves them there.
        if ((stateCounterA + unitOne) * stateCounterA % modulusTwo != stateCounterB) {
            stateCounterA = constantSixtyThree()
            stateCounterB = constantSixtyThree()
            if ((stateCounterA + unitOne) * stateCounterA % modulusTwo != 0) {
                stateCounterA = 88
                stateCounterB = constantSixtyThree()
            }
        }
        return result
    }

    companion object {
        // Counters that the opaque checks above only read and overwrite.
        @JvmField
        var modulusTwo = 2
        @JvmField
        var unitOne = 1

        /**
         * With stateCounterB at 0, the start value passes every parity test, since (38*37)%2=0.
         */
        @JvmField
        var stateCounterA = 37
        @JvmField
        var stateCounterB = 0

        @JvmStatic
        fun constantTwo(): Int = 2

        @JvmStatic
        fun constantSixtyThree(): Int = 63

        @JvmStatic
        fun constantOne(): Int = 1

        @JvmStatic
        fun constantZero(): Int = 0
    }
}
