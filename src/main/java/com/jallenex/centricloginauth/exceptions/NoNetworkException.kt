/*
 * Bare Exception with no message or cause, identified only by its class when caught.
 */
package com.jallenex.centricloginauth.exceptions

class NoNetworkException : Exception() {
    companion object {
        private const val serialVersionUID: Long = -7436894676034918683L
    }
}
