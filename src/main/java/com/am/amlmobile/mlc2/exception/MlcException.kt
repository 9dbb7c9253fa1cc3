/*
 * Exception with an optional error message and correlation ID, both folded into its message.
 */
package com.am.amlmobile.mlc2.exception

class MlcException(
    private val errorMessage: String? = null,
    private val correlationId: String? = null,
) : Exception() {

    /**
     * For example, errorMessage "MLC_LOGIN_ERROR" and correlationId "abc" give "MLC_LOGIN_ERROR
     * (CorrelationId: abc)", and a null part prints as "null".
     */
    override val message: String? get() = "$errorMessage (CorrelationId: $correlationId)"

    companion object {

        // Login flow

        const val MLC_LOGIN_ERROR = "MLC_LOGIN_ERROR"

        // Logout flow

        const val MLC_LOGOUT_ERROR = "MLC_LOGOUT_ERROR"

        // Refresh flow

        const val MLC_REFRESH_ERROR = "MLC_REFRESH_ERROR"
    }
}
