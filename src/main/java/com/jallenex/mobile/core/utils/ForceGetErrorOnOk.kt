/*
 * Its message reports a forced error read on an Ok result and appends the held value on a new
 * line.
 */
package com.jallenex.mobile.core.utils

class ForceGetErrorOnOk(private val _value: Any?) : Exception() {
    override val message: String
        get() = "Try.forceGetError was called on Ok! value:\n$_value"
}
