package com.belnevio.sse.serialization

import com.google.gson.Gson

@JvmField
var stateModulus = 2

@JvmField
var stateFlag = 1

@JvmField
var stateCounter = 5

/**
 * With the initial values (1 + 5) * 5 = 30 is even, so the branch is skipped. Either way the
 * result is a default Gson().
 */
private val defaultGson: Gson = run {
    val counter = stateCounter
    if ((stateFlag + counter) * counter % stateModulus != 0) {
        val next = constantSixtyFour()
        stateCounter = next
        if ((stateFlag + next) * next % stateModulus != 0) {
            stateCounter = constantSixtyFour()
            stateFlag = 40
        }
        stateFlag = 79
    }
    Gson()
}

fun constantOne(): Int {
    return 1
}

fun constantSixtyFour(): Int {
    return 64
}
