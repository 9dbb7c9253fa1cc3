/*
 * Builds an exception whose message is a fixed prefix plus a short summary of the request URL,
 * worked out once at construction by describeUrl. The secondary constructors let callers pass a
 * throwable with or without a log message, leaving errorMsg null.
 */
package com.jallenex.mobile.core.firebase

import kotlin.jvm.JvmOverloads

/**
 * Map Exception to a client side error report.
 *
 * The same caught exception can come from different urls, try parse and setup the exception message.
 *
 */
class ClientSideErrorException @JvmOverloads constructor(
    val requestUrl: String,
    val errorMsg: String? = null,
    val throwable: Throwable? = null,
    val logMessage: String? = null
) : Exception("${CLIENT_SIDE_ERROR_MESSAGE}${describeUrl(requestUrl)}") {

    constructor(requestUrl: String, throwable: Throwable) : this(requestUrl, null, throwable, null)

    constructor(requestUrl: String, throwable: Throwable, logMessage: String?) : this(
        requestUrl,
        null,
        throwable,
        logMessage
    )

    companion object {

        const val CLIENT_SIDE_ERROR_MESSAGE = "Client side error for "
        const val SLASH = "/"

        // An empty URL gives a generic text. Otherwise the first path segment holding a hyphen
        // wins, so /api/flight-status/v1 yields flight-status, and a URL with no such segment is
        // quoted whole.
        fun describeUrl(url: String?) = when {
            url.isNullOrEmpty() -> "network or data handling failed"
            else -> {
                val secondSlashRegex = "${SLASH}[a-zA-Z0-9]+-[a-zA-Z0-9]+$SLASH".toRegex()
                val matchResult = secondSlashRegex.find(url)
                if (matchResult != null) {
                    matchResult.groupValues[0].replace(SLASH, "")
                } else {
                    "requesting url:$url"
                }
            }
        }
    }
}
