package com.belnevio.sse.logging

import android.util.Log

/** The SDK's log, under the tag "InMobile". */
object Bio {
    private const val TAG = "InMobile"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun w(message: String) {
        Log.w(TAG, message)
    }

    fun w(throwable: Throwable) {
        Log.w(TAG, throwable.toString(), throwable)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
    }
}

/** Logs an error whose message is built only when it is written. */
fun Bio.error(throwable: Throwable? = null, lazyMessage: () -> Any?) {
    val message = lazyMessage().toString()
    if (throwable == null) e(message) else Log.e("InMobile", message, throwable)
}
