/*
 * Error status codes: -1 for network failure, 504 for timeout.
 */
package com.norvitix.android.orconnect.reactNative

public object RNConstants {

    object ErrorCode {
        const val HttpNetworkError = -1
        const val HttpNetworkTimeout = 504
    }
}
