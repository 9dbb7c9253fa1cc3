package com.jallenex.cxauthsdk.exceptions

/**
 * A 4xx refusal of the password grant other than 400 and 401: the status and the raw error body
 * are handed back for the caller to inspect.
 */
class InvalidGrantException : Exception() {
    var statusCode: Int = 0
    var errorMessage: String? = null

    override val message: String?
        get() = errorMessage
}
