/*
 * Holds an error's type as a string that can be reassigned later.
 */
package com.belnevio.sse.models

data class ErrorData(
    var type: String
)
