/*
 * Keeps public integer fields that its initializer and inject rewrite through modular arithmetic
 * checks. inject hands the OkHttp builder back unchanged, so the client is built exactly as its
 * caller configured it.
 */
package com.belnevio.sse.networking

import okhttp3.OkHttpClient

internal object NetworkInterceptors {
    @JvmField
    var multiplier = 1

    @JvmField
    var modulus = 2

    @JvmField
    var state = 67

    @JvmField
    var expected = 0

    // Arithmetic on the state fields only; it has no effect on the builder.
    init {
        val sum = base + multiplier
        if (base * sum % modulus != expected) {
            val current = state
            if ((multiplier + current) * current % divisor != expected) {
                state = 14
                expected = 60
            }
            expected = 40
        }
    }

    fun inject(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val current = state
        // With the starting values multiplier 1, state 67, modulus 2 and expected 0, (1+67)*67 =
        // 4556 is even, so the branch is skipped and no field changes.
        if ((multiplier + current) * current % modulus != expected) {
            val next = base
            state = next
            expected = 41
            if ((multiplier + next) * next % modulus != 41) {
                state = base
                expected = 4
            }
        }

        return builder
    }

    val base: Int
        get() = 38

    val divisor: Int
        get() = 2
}
