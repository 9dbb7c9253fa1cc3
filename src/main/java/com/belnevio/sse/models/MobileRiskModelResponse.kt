/*
 * Immutable pairing of a type string with its Models payload.
 */
package com.belnevio.sse.models

data class MobileRiskModelResponse(
    val type: String,
    val data: Models
)
