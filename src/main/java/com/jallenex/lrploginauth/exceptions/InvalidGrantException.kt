/*
 * Exception with private code, message and map, set to zero and null.
 */
package com.jallenex.lrploginauth.exceptions

class InvalidGrantException : Exception() {
    private var errorCode: Int = 0
    private var errorMessage: String? = null
    private var userInfo: Map<String, String>? = null
}
