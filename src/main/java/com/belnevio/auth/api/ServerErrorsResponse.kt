package com.belnevio.auth.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Server response carrying a result, an error code, an optional error description and an error id.
 */
@Serializable
data class ServerErrorsResponse (
                            val result: String,
                            val code: String,
                            val description: String?,
                            val errorId: String) {
    /**
     * Not serialized; recomputed from result whenever an instance is built, including after
     * decoding.
     */
    @Transient
    private val successFlag = result == "SUCCESS"
    /**
     * Exact, case-sensitive match, so "success" reads as failure.
     */
    val isSuccess: Boolean get() = successFlag
}
