/*
 * The kinds of HTTP failure that the app tells apart. InternalServerError stands for every failure
 * whose body carries the server's own error details.
 */
package com.jallenex.mobile.core.helper

enum class CXErrorModel {
    Unauthorized,
    Forbidden,
    NotFound,
    RequestTimeout,
    ServiceUnavailable,
    InternalServerError
}
