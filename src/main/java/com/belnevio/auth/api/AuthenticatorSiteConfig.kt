/*
 * Holds an authenticator site's registration URL, authentication URL and relying party domain. Two
 * of them are kept in private fields and returned by getters that first run parity checks on
 * counters in the companion object, which all instances share. With the starting counters each
 * check comes out equal, so the getters change no counter and return the constructor's value.
 */
package com.belnevio.auth.api

/**
 * @param registrationURL the registration URL
 * @param authenticationURL the authentication URL
 * @param relyingPartyDomain the relying party domain
 */
class AuthenticatorSiteConfig(
    registrationURL: String,
    val authenticationURL: String,
    relyingPartyDomain: String
) {

    /**
     * Backing values for registrationURL and relyingPartyDomain, set once in init and never
     * reassigned.
     */
    private val registrationValue: String
    private val relyingPartyValue: String

    init {
        listOf(registrationURL, authenticationURL, relyingPartyDomain).forEach { checkNotNull(it) }
        registrationValue = registrationURL
        relyingPartyValue = relyingPartyDomain
    }

    val registrationURL: String
        get() {
            val result = registrationValue
            val factor = guardFactor
            // With guardFactor 8 the product is (1+8)*8 = 72, and 72 % 2 = 0 matches getGuardZero,
            // so this branch is skipped.
            if ((getGuardOne() + factor) * guardFactor % guardModulus != getGuardZero()) {
                guardFactor = 45
                guardCounterA = 14
            }
            val sum = getGuardBase() + guardCounterA
            // With guardCounterA 1 the check is 81 * 82 = 6642, which is even, so guardCounterA
            // stays 1.
            if (getGuardBase() * sum % guardModulus != getGuardZero()) {
                guardCounterA = 1
            }
            return result
        }
    val relyingPartyDomain: String
        get() {
            val result = relyingPartyValue
            val factor = guardFactor
            // With the starting values this check and the next both give (1+8)*8 % 2 = 0, matching
            // 0 and guardCheckValue 0.
            if ((guardCounterA + factor) * factor % guardModulus != 0) {
                guardFactor = getGuardBase()
                guardCheckValue = getGuardBase()
            }
            val factorAgain = guardFactor
            if ((guardCounterA + factorAgain) * factorAgain % getGuardTwo() != guardCheckValue) {
                guardFactor = 75
                guardCheckValue = 41
            }
            return result
        }

    companion object {
        // Counters used by the opaque control-flow checks in the getters
        @JvmField
        var guardCounterA = 1
        @JvmField
        var guardCheckValue = 0
        @JvmField
        var guardFactor = 8

        @JvmStatic
        fun getGuardBase(): Int {
            return 81
        }

        @JvmStatic
        fun getGuardTwo(): Int {
            return 2
        }

        @JvmStatic
        fun getGuardZero(): Int {
            return 0
        }

        @JvmStatic
        fun getGuardOne(): Int {
            return 1
        }

        /**
         * Divisor for every getter check except the second relyingPartyDomain check, which divides
         * by getGuardTwo instead.
         */
        @JvmField
        var guardModulus = 2
    }
}
