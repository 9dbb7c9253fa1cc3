/*
 * The outcome of a call that can fail: ApiSuccess carries the data, ApiFailure the error (an
 * exception or the failed-call model), so callers branch with `when` instead of catching.
 */
package com.jallenex.mobile.core.utils

sealed class ApiResult<out T, out E>

class ApiSuccess<out T>(val data: T) : ApiResult<T, Nothing>()

/** The error may be missing (a failed image load can come without its exception). */
class ApiFailure<out E : Any>(val exception: E?) : ApiResult<Nothing, E>() {
    @Suppress("UNCHECKED_CAST")
    val error: E get() = exception as E
}
