/*
 * Factory functions that wrap an initializer in a memoizing holder. Each one also reads and
 * rewrites the mutable top-level counters declared below, which does not change which holder it
 * returns.
 */
package com.belnevio.sse.datacollection

import guard.FlowCheck

fun <T> lazyMemoizedEval(initializer: () -> T): MemoizedEvaluation<T> {
    val memo = MemoizedEvaluation(initializer)
    // With the initial values, (55 + 1) * 55 = 3080 is even, so this branch is skipped.
    if ((counterB + one()) * counterB % modulus != 0) {
        counterB = 29
        modulus = 20
        if (FlowCheck.spongeHash(29, counterA, 29, 20) != 0) {
            counterB = 7
            counterA = 28
        }
    }
    return memo
}

fun <T> lazyMemoizedEvalSuspendable(initializer: suspend () -> T): MemoizedEvaluationSuspendable<T> {
    // The holder is created first and is returned unchanged, whatever the counter checks below do.
    val memo = MemoizedEvaluationSuspendable(initializer = initializer)

    val a = (counterA + counterB) * counterB
    val b = (twentyNine() + counterA) * twentyNine()
    val c = a % modulus

    if ((b) % modulus != counterC) {
        counterB = 72
        counterC = 44
    }
    if (c != 0) {
        counterB = 29
        counterA = 29
    }
    return memo
}

@JvmField
var modulus = 2

@JvmField
var counterA = 1

@JvmField
var counterB = 55

@JvmField
var counterC = 0

fun one() = 1

fun twentyNine(): Int = 29
