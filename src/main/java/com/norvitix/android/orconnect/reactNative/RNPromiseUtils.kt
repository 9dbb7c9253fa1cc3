/*
 * Settles bridge promises with one map shape: an integer status plus either an error or data
 * entry. Failures are resolved rather than rejected, so JS callers must read status;
 * resolveError(504, "timeout") yields {status: 504, error: "timeout"}.
 */
package com.norvitix.android.orconnect.reactNative

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap

fun Promise.resolveError(status: Int, error: String) {
    val obj = Arguments.createMap()
    obj.putInt("status", status)
    obj.putString("error", error)

    resolve(obj)
}

/**
 * The default errorData is a new empty map on each call, since Kotlin evaluates defaults per call.
 */
fun Promise.resolveError(status: Int, errorData: WritableMap = Arguments.createMap()) {
    val obj = Arguments.createMap()
    obj.putInt("status", status)
    obj.putMap("error", errorData)

    resolve(obj)
}

/**
 * With no arguments this resolves {status: 200, data: {}}.
 */
fun Promise.resolveSuccess(status: Int = 200, data: WritableMap = Arguments.createMap()) {
    val obj = Arguments.createMap()
    obj.putInt("status", status)
    obj.putMap("data", data)

    resolve(obj)
}
