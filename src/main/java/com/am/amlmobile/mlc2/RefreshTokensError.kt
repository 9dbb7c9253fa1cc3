/*
 * Refresh-token failure kinds, each with a message equal to its constant name.
 */
package com.am.amlmobile.mlc2

enum class RefreshTokensError(
    val message: String,
) {
    REFRESH_ERROR_NETWORK("REFRESH_ERROR_NETWORK"),
    REFRESH_ERROR_OTHERS("REFRESH_ERROR_OTHERS"),
}
