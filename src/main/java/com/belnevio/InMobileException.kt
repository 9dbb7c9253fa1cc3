/*
 * Provides errorIM, a throw helper whose Nothing return type lets it end any expression.
 */
package com.belnevio

fun errorIM(message: String, code: String, cause: String): Nothing {
    throw InMobileException(message, code, cause)
}
