/*
 * Its message reports a forced value read on an Err result and appends the held error on a new
 * line.
 */
package com.jallenex.mobile.core.utils

class ForceGetOnErr(private val _error: Any?) : Exception() {
    override val message: String
        get() ="Try.forceGet was called on Err! error:\n$_error"
}
